/*
 * Binds the four views of an AdapterCheckOutDelivery row: the selection icon, shipping name,
 * shipping time and price. Each lookup fails when the holder is built if the view is missing or
 * not of the expected type. unbind nulls the target and then each field, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckOutDelivery$ViewHolder_ViewBinding implements Unbinder {

    private AdapterCheckOutDelivery.ViewHolder target;

    @UiThread
    public AdapterCheckOutDelivery$ViewHolder_ViewBinding(AdapterCheckOutDelivery.ViewHolder target, View source) {
        this.target = target;

        target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_name, "field 'tvShippingName'", TextView.class);
        target.tvShippingTime = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tvShippingTime'", TextView.class);
        target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCheckOutDelivery.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivSelect = null;
        target.tvShippingName = null;
        target.tvShippingTime = null;
        target.tvPrices = null;
    }
}
