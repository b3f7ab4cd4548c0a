/*
 * Generated ButterKnife binding for the shipment list row holder. The constructor looks up each
 * view by id in the inflated row and stores it on the holder. `unbind` later clears those same
 * fields and detaches the holder, so the pair must be called in that order, and at most once each.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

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

/**
 * Only this binding keeps a reference to the holder, and only until `unbind` nulls it.
 */
public class AdapterShipmentList$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; null after `unbind`, which is how a second `unbind` is detected.
     */
    private AdapterShipmentList.ViewHolder target;

    /**
     * Must run on the main thread. Each lookup fails with an exception that names the field if the
     * row layout lacks a view with the given id or its type does not match.
     */
    @UiThread
    public AdapterShipmentList$ViewHolder_ViewBinding(AdapterShipmentList.ViewHolder target, View source) {
        this.target = target;

        // Every lookup here is required, so the row layout has to contain all of these ids.
        target.rlShipmentTitle = Utils.findRequiredViewAsType(source, R.id.rl_shipment_title, "field 'rlShipmentTitle'", RelativeLayout.class);
        target.tvShipmentName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_name, "field 'tvShipmentName'", TextView.class);
        target.tvShipmentFrom = Utils.findRequiredViewAsType(source, R.id.tv_shipment_from, "field 'tvShipmentFrom'", TextView.class);
        target.ivGoodsArrow = Utils.findRequiredViewAsType(source, R.id.iv_shipment_goods_enter, "field 'ivGoodsArrow'", ImageView.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_shipment_goods, "field 'rvGoods'", RecyclerView.class);
        target.rlGoodsItem = Utils.findRequiredViewAsType(source, R.id.rl_shipment_goods_list, "field 'rlGoodsItem'", RelativeLayout.class);
        target.tvDeliveryErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_error_tip, "field 'tvDeliveryErrorTip'", TextView.class);
        target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_name, "field 'tvDeliveryName'", TextView.class);
        target.tvDeliveryDesc = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_desc, "field 'tvDeliveryDesc'", TextView.class);
        target.tvDeliveryCoast = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_coast, "field 'tvDeliveryCoast'", TextView.class);
        target.tvDeliverySave = Utils.findRequiredViewAsType(source, R.id.tv_shipping_delivery_coast_save, "field 'tvDeliverySave'", TextView.class);
        target.ivDeliveryEnter = Utils.findRequiredViewAsType(source, R.id.iv_shipment_delivery_enter, "field 'ivDeliveryEnter'", ImageView.class);
        target.ivDeliveryHelp = Utils.findRequiredViewAsType(source, R.id.iv_shipment_delivery_help, "field 'ivDeliveryHelp'", ImageView.class);
        target.rlDeliveryItem = Utils.findRequiredViewAsType(source, R.id.rl_shipping_delivery_tip, "field 'rlDeliveryItem'", RelativeLayout.class);
        target.tvCddTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_title, "field 'tvCddTitle'", TextView.class);
        target.tvCddEnable = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_enable, "field 'tvCddEnable'", TextView.class);
        target.tvCddTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_time, "field 'tvCddTime'", TextView.class);
        target.tvCddTimeDesc = Utils.findRequiredViewAsType(source, R.id.tv_delivery_cdd_time_desc, "field 'tvCddTimeDesc'", TextView.class);
        target.ivCddEnter = Utils.findRequiredViewAsType(source, R.id.iv_delivery_cdd_arrow, "field 'ivCddEnter'", ImageView.class);
        target.rlCddItem = Utils.findRequiredViewAsType(source, R.id.rl_delivery_cdd, "field 'rlCddItem'", RelativeLayout.class);
        target.llCheckoutSingleGoods = Utils.findRequiredViewAsType(source, R.id.ll_checkout_single_goods, "field 'llCheckoutSingleGoods'", LinearLayout.class);
        target.nivGoodsIco = Utils.findRequiredViewAsType(source, R.id.nivGoodsIco, "field 'nivGoodsIco'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
        // The description argument is only used in the failure message when the view cannot be
        // found; it does not affect a successful lookup.
        target.llSku = Utils.findRequiredViewAsType(source, R.id.llSku, "", LinearLayout.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tvQty, "field 'tvQty'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.llOrderSummary = Utils.findRequiredViewAsType(source, R.id.ll_order_summary, "field 'llOrderSummary'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call through to it so the holder fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdapterShipmentList.ViewHolder target = this.target;
        // Calling `unbind` twice throws here, because the first call already set the reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even a partly finished unbind
        // counts as done.
        this.target = null;

        // Clears exactly the fields set in the constructor, so the holder no longer keeps the
        // row's views alive.
        target.rlShipmentTitle = null;
        target.tvShipmentName = null;
        target.tvShipmentFrom = null;
        target.ivGoodsArrow = null;
        target.rvGoods = null;
        target.rlGoodsItem = null;
        target.tvDeliveryErrorTip = null;
        target.tvDeliveryName = null;
        target.tvDeliveryDesc = null;
        target.tvDeliveryCoast = null;
        target.tvDeliverySave = null;
        target.ivDeliveryEnter = null;
        target.ivDeliveryHelp = null;
        target.rlDeliveryItem = null;
        target.tvCddTitle = null;
        target.tvCddEnable = null;
        target.tvCddTime = null;
        target.tvCddTimeDesc = null;
        target.ivCddEnter = null;
        target.rlCddItem = null;
        target.llCheckoutSingleGoods = null;
        target.nivGoodsIco = null;
        target.tvGoodsName = null;
        target.tvGoodType = null;
        target.llSku = null;
        target.tvQty = null;
        target.tvGoodsPrice = null;
        target.llOrderSummary = null;
    }
}
