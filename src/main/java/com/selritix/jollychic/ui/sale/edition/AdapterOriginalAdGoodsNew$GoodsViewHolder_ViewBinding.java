/*
 * Butter Knife binding for the goods view holder: the constructor looks up each view by id in the
 * inflated item and stores it in the holder's fields, and unbind clears them. The findRequired
 * lookups throw an IllegalStateException when a view id is absent or has the wrong type, so the
 * layout must contain every one of these ids.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;

public class AdapterOriginalAdGoodsNew$GoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterOriginalAdGoodsNew.GoodsViewHolder target;

  @UiThread
  public AdapterOriginalAdGoodsNew$GoodsViewHolder_ViewBinding(
      AdapterOriginalAdGoodsNew.GoodsViewHolder target, View source) {
    this.target = target;

    target.nivImg = Utils.findRequiredViewAsType(source, R.id.niv_item_home_tab_img, "field 'nivImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_home_tab_price, "field 'tvPrice'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_home_tab_like, "field 'tvLike'", TextView.class);
    // Looked up without a type check because the holder field is a plain View.
    target.vSpace = Utils.findRequiredView(source, R.id.v_item_home_tab_space, "field 'vSpace'");
    target.llGoodsContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_tab_goods_container, "field 'llGoodsContainer'", LinearLayout.class);
    target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tv_stock_tip, "field 'tvStockTip'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextViewForLeftBitmap.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOriginalAdGoodsNew.GoodsViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views once they are no longer
    // bound.
    target.nivImg = null;
    target.tvPrice = null;
    target.tvLike = null;
    target.vSpace = null;
    target.llGoodsContainer = null;
    target.tvStockTip = null;
    target.tvGoodsName = null;
  }
}
