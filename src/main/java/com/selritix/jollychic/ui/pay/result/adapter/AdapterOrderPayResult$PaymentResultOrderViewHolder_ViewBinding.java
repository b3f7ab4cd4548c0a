/*
 * Butter Knife view binding for the order row holder of AdapterOrderPayResult. The constructor
 * looks up each required child view of the row by id and stores it in the matching holder field.
 * findRequiredViewAsType fails with the quoted field description when a view is missing or has the
 * wrong type. unbind clears every field and the target reference, so the holder no longer holds
 * the row's views.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderPayResult$PaymentResultOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private AdapterOrderPayResult.PaymentResultOrderViewHolder target;

  @UiThread
  public AdapterOrderPayResult$PaymentResultOrderViewHolder_ViewBinding(
      AdapterOrderPayResult.PaymentResultOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup pairs a layout id with the holder field of the same role. A layout change that
    // removes or retypes one of these views makes binding fail at this point instead of at first
    // use.
    target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
    target.tvCodStatus = Utils.findRequiredViewAsType(source, R.id.tv_cod_status, "field 'tvCodStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_seller, "field 'tvSeller'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_total, "field 'tvTotal'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_payment, "field 'tvPayment'", TextView.class);
    target.rlShipment = Utils.findRequiredViewAsType(source, R.id.rl_shipment, "field 'rlShipment'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlSeller = Utils.findRequiredViewAsType(source, R.id.rl_seller, "field 'rlSeller'", RelativeLayout.class);
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", RelativeLayout.class);
    target.rlQty = Utils.findRequiredViewAsType(source, R.id.rl_qty, "field 'rlQty'", RelativeLayout.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    target.btnOrderDetail = Utils.findRequiredViewAsType(source, R.id.btnOrderDetail, "field 'btnOrderDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderPayResult.PaymentResultOrderViewHolder target = this.target;
    // A second unbind call is refused with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding is marked cleared
    // even while the fields are still being reset.
    this.target = null;

    target.tvShipment = null;
    target.tvCodStatus = null;
    target.tvOrderTime = null;
    target.tvSeller = null;
    target.tvOrderNo = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvPayment = null;
    target.rlShipment = null;
    target.rlTime = null;
    target.rlSeller = null;
    target.rlOrderNo = null;
    target.rlQty = null;
    target.rlTotal = null;
    target.btnOrderDetail = null;
  }
}
