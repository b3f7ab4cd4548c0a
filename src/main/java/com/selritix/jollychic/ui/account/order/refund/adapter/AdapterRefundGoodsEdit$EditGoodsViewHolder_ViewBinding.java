/*
 * Wires the six view fields of an AdapterRefundGoodsEdit.EditGoodsViewHolder to the views with
 * matching ids under a source view, and releases them in unbind. The constructor fills the
 * holder's fields once. unbind may then run only once, because it nulls the stored target and a
 * second call finds nothing to clear.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundGoodsEdit$EditGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterRefundGoodsEdit.EditGoodsViewHolder target;

  @UiThread
  public AdapterRefundGoodsEdit$EditGoodsViewHolder_ViewBinding(AdapterRefundGoodsEdit.EditGoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. A layout
    // that lacks any of these ids therefore cannot be bound at all.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_return_order_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_name, "field 'tvGoodsName'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_item_return_order_goods_sku, "field 'llSku'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_num, "field 'tvNum'", TextView.class);
    target.tvNumMoney = Utils.findRequiredViewAsType(source, R.id.tv_item_return_order_goods_price, "field 'tvNumMoney'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_order_good_type, "field 'tvGoodType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRefundGoodsEdit.EditGoodsViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the item views.
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.llSku = null;
    target.tvNum = null;
    target.tvNumMoney = null;
    target.tvGoodType = null;
  }
}
