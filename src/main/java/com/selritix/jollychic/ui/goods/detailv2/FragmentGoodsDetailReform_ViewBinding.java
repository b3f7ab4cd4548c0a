/*
 * Binds the goods detail fragment's views from its inflated layout into its fields and clears them
 * again. The constructor looks up twelve views by id, casting most to the field's widget type.
 * unbind nulls the same twelve fields and releases the target. After that, a second unbind throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentGoodsDetailReform_ViewBinding implements Unbinder {
  private FragmentGoodsDetailReform target;

  @UiThread
  public FragmentGoodsDetailReform_ViewBinding(FragmentGoodsDetailReform target, View source) {
    this.target = target;

    target.rvGoodsDetailView = Utils.findRequiredViewAsType(source, R.id.rvGoodsDetail, "field 'rvGoodsDetailView'", RecyclerView.class);
    // findRequiredView does no type check, so the status bar and tab line fields stay plain Views.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_good_detail_status_bar, "field 'vStatusBar'");
    target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_good_detail_mask, "field 'ivMask'", ImageView.class);
    target.llTitleContain = Utils.findRequiredViewAsType(source, R.id.ll_title_contain, "field 'llTitleContain'", LinearLayout.class);
    target.tbTitleContainer = Utils.findRequiredViewAsType(source, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
    target.tlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tl_goods_detail, "field 'tlGoodsDetail'", TabLayout.class);
    target.ivTitleImg = Utils.findRequiredViewAsType(source, R.id.iv_title_img, "field 'ivTitleImg'", ImageView.class);
    target.vTabLine = Utils.findRequiredView(source, R.id.v_tab_line, "field 'vTabLine'");
    // These three lookups pass an empty description, so a failed lookup gives a message without
    // the field name.
    target.llBag = Utils.findRequiredViewAsType(source, R.id.ll_bag, "", RelativeLayout.class);
    target.tvAddBagTip = Utils.findRequiredViewAsType(source, R.id.tvAddBagTip, "", TextView.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tvAddToBag, "", TextView.class);
    target.tvBagNum = Utils.findRequiredViewAsType(source, R.id.tv_bag_num, "field 'tvBagNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentGoodsDetailReform target = this.target;
    // Guards against unbinding twice; target is the only state and becomes null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind.
    target.rvGoodsDetailView = null;
    target.vStatusBar = null;
    target.ivMask = null;
    target.llTitleContain = null;
    target.tbTitleContainer = null;
    target.tlGoodsDetail = null;
    target.ivTitleImg = null;
    target.vTabLine = null;
    target.llBag = null;
    target.tvAddBagTip = null;
    target.tvAddToBag = null;
    target.tvBagNum = null;
  }
}
