/*
 * Wires a goods view holder to its layout. The constructor finds the goods image, the price text
 * and the name text by id, checks each type and stores it in the holder, and unbind sets the three
 * fields back to null. A missing or wrongly typed view makes the lookup fail at bind time rather
 * than later, when the view is used.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class AdapterGoodsRecommendEdtion$GoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsRecommendEdtion.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsRecommendEdtion$GoodsViewHolder_ViewBinding(
      AdapterGoodsRecommendEdtion.GoodsViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoods'", ImageViewForGoodsList.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsRecommendEdtion.GoodsViewHolder target = this.target;
    // Only one unbind is allowed; the nulled target marks the binding as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvPrice = null;
    target.tvName = null;
  }
}
