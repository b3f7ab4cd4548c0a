/*
 * Connects AdapterCheckoutBottom.ViewHolder to its layout: the constructor finds each required
 * view by id in the source view and stores it in the matching holder field, and unbind clears
 * those fields again. ButterKnife.bind in the holder's constructor creates this class, and unbind
 * may run only once per instance.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutBottom$ViewHolder_ViewBinding implements Unbinder {
    private AdapterCheckoutBottom.ViewHolder target;

    @UiThread
    public AdapterCheckoutBottom$ViewHolder_ViewBinding(AdapterCheckoutBottom.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not the stated type;
        // the quoted field name goes into that error message.
        target.tvShippingHelp = Utils.findRequiredViewAsType(source, R.id.tv_shipping_help, "field 'tvShippingHelp'", TextView.class);
        target.llShippingFee = Utils.findRequiredViewAsType(source, R.id.ll_shipping_fee, "field 'llShippingFee'", LinearLayout.class);
        target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'tvShippingFee'", TextView.class);
        target.tvShippingDiscount = Utils.findRequiredViewAsType(source, R.id.tv_shipping_discount, "field 'tvShippingDiscount'", TextView.class);
        target.tvClearanceHelp = Utils.findRequiredViewAsType(source, R.id.tv_clearance_help, "field 'tvClearanceHelp'", TextView.class);
        target.tvClearance = Utils.findRequiredViewAsType(source, R.id.tv_clearance, "field 'tvClearance'", TextView.class);
        target.tvOrderTip = Utils.findRequiredViewAsType(source, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCheckoutBottom.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its references to the views.
        target.tvShippingHelp = null;
        target.llShippingFee = null;
        target.tvShippingFee = null;
        target.tvShippingDiscount = null;
        target.tvClearanceHelp = null;
        target.tvClearance = null;
        target.tvOrderTip = null;
    }
}
