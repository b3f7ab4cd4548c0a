/*
 * Butter Knife binding for the goods detail screen. The constructor finds ten views by id and
 * stores them in FragmentGoodsDetailNew's fields: the toolbar, the status-bar spacer, the mask
 * image, the RecyclerViewLoadMore list, and the bag button with its icon and its tip, add-to-bag
 * and count texts. unbind clears target first and then nulls each field, so calling it twice
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

public class FragmentGoodsDetailNew_ViewBinding implements Unbinder {
  private FragmentGoodsDetailNew target;

  @UiThread
  public FragmentGoodsDetailNew_ViewBinding(FragmentGoodsDetailNew target, View source) {
    this.target = target;

    target.tbTitleContainer = Utils.findRequiredViewAsType(source, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
    // vStatusBar uses findRequiredView without a type, so it is held as a plain View and any view
    // class at that id is accepted.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_good_detail_status_bar, "field 'vStatusBar'");
    target.llTitleContain = Utils.findRequiredViewAsType(source, R.id.ll_title_contain, "field 'llTitleContain'", RelativeLayout.class);
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_good_detail_mask, "field 'ivMask'", ImageView.class);
    // The view at rvGoodsDetail must be a RecyclerViewLoadMore; a different class at this id fails
    // the type check when the binding is created.
    target.rvGoodsDetailView = Utils.findRequiredViewAsType(source, R.id.rvGoodsDetail, "field 'rvGoodsDetailView'", RecyclerViewLoadMore.class);
    target.llBag = Utils.findRequiredViewAsType(source, R.id.ll_bag, "field 'llBag'", RelativeLayout.class);
    target.ivBagIcon = Utils.findRequiredViewAsType(source, R.id.iv_bag_icon, "field 'ivBagIcon'", ImageView.class);
    target.tvAddBagTip = Utils.findRequiredViewAsType(source, R.id.tvAddBagTip, "field 'tvAddBagTip'", TextView.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tvAddToBag, "field 'tvAddToBag'", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoodsDetailNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitleContainer = null;
    target.vStatusBar = null;
    target.llTitleContain = null;
    target.ivMask = null;
    target.rvGoodsDetailView = null;
    target.llBag = null;
    target.ivBagIcon = null;
    target.tvAddBagTip = null;
    target.tvAddToBag = null;
    target.tvBagNum = null;
  }
}
