/*
 * Looks up each view field of an AdapterCheckoutShipment.ViewHolder by resource id inside the row
 * view and assigns it, then clears those same fields on unbind. The constructor runs on the UI
 * thread with the inflated item view as source. unbind works once: it nulls the held target, so a
 * second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutShipment$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AdapterCheckoutShipment.ViewHolder target;

  @UiThread
  public AdapterCheckoutShipment$ViewHolder_ViewBinding(AdapterCheckoutShipment.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row view or the view is not of
    // the given class, so the item layout must contain every id below with a matching widget type.
    // The quoted text names the field in that error message.
    target.tvShipmentIndex = Utils.findRequiredViewAsType(source, R.id.tv_shipment_index, "field 'tvShipmentIndex'", TextView.class);
    target.tvShipFrom = Utils.findRequiredViewAsType(source, R.id.tv_ship_from, "field 'tvShipFrom'", TextView.class);
    target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.iv_goods_arrow, "field 'ivGoodsArrow'", ImageView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.llCheckoutSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_checkout_single_goods, "field 'llCheckoutSingleGoods'", LinearLayout.class);
    target.nivGoodsIco = Utils.findRequiredViewAsType(source, R.id.nivGoodsIco, "field 'nivGoodsIco'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.llSku = Utils.findRequiredViewAsType(source, R.id.llSku, "", LinearLayout.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.rlShippingFee = Utils.findRequiredViewAsType(source, R.id.rl_shipping_fee, "field 'rlShippingFee'", RelativeLayout.class);
    target.tvShippingErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_error_tip, "field 'tvShippingErrorTip'", TextView.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_name, "field 'tvShippingName'", TextView.class);
    target.tvShippingTime = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tvShippingTime'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
    target.tvShippingNotice = Utils.findRequiredViewAsType(source, R.id.tv_shipping_notice, "field 'tvShippingNotice'", TextView.class);
    target.llOrderSummary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'llOrderSummary'", LinearLayout.class);
    target.tvSubTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_price, "field 'tvSubTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled so the views can still be cleared below.
    AdapterCheckoutShipment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the row's views reachable
    // after unbinding.
    target.tvShipmentIndex = null;
    target.tvShipFrom = null;
    target.ivGoodsArrow = null;
    target.rvGoods = null;
    target.llCheckoutSingleGoods = null;
    target.nivGoodsIco = null;
    target.tvGoodsName = null;
    target.tvGoodType = null;
    target.llSku = null;
    target.tvQty = null;
    target.tvGoodsPrice = null;
    target.rlShippingFee = null;
    target.tvShippingErrorTip = null;
    target.tvShippingName = null;
    target.tvShippingTime = null;
    target.tvShippingFee = null;
    target.tvShippingNotice = null;
    target.llOrderSummary = null;
    target.tvSubTotalPrice = null;
  }
}
