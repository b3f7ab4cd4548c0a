/*
 * Wires the seven view fields of an AdapterRefundOrderGoods.OrderGoodsViewHolder, including its
 * selection checkbox, to the views with matching ids under a source view, and releases them in
 * unbind. The constructor runs once per holder, and unbind may run only once, because it nulls the
 * stored target and a repeat call throws.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundOrderGoods$OrderGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterRefundOrderGoods.OrderGoodsViewHolder target;

  @UiThread
  public AdapterRefundOrderGoods$OrderGoodsViewHolder_ViewBinding(AdapterRefundOrderGoods.OrderGoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, so the
    // layout must contain all seven ids.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_return_order_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_name, "field 'tvGoodsName'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_item_return_order_goods_sku, "field 'llSku'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_num, "field 'tvNum'", TextView.class);
    target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_price, "field 'tvNumMoney'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_order_good_type, "field 'tvGoodType'", TextView.class);
    // The checkbox is bound as AppCompatCheckBox, so the view under that id must be of that type.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_item_list_refund_order_goods, "field 'cbCheck'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRefundOrderGoods.OrderGoodsViewHolder target = this.target;
    // A second unbind call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's view references, the checkbox included.
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.llSku = null;
    target.tvNum = null;
    target.tvNumMoney = null;
    target.tvGoodType = null;
    target.cbCheck = null;
  }
}
