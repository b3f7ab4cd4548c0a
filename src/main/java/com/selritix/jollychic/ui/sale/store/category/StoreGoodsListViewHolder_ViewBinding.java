/*
 * Connects the three view fields of StoreGoodsListViewHolder to views found by id in source, and
 * clears them in unbind. Each lookup fails with an error naming the field if the view is missing
 * or has another type.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class StoreGoodsListViewHolder_ViewBinding implements Unbinder {
  private StoreGoodsListViewHolder target;

  @UiThread
  public StoreGoodsListViewHolder_ViewBinding(StoreGoodsListViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoods'", ImageViewForGoodsList.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
  }

  /**
   * target is cleared before the fields, so a repeat call is detected and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreGoodsListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.tvGoodsName = null;
  }
}
