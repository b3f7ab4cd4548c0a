/*
 * Wires the eleven views of a payment-method row into the ViewHolder's fields and sets them all
 * back to null on unbind. The constructor must run first, and unbind throws if it is called a
 * second time.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPaymentMethod$ViewHolder_ViewBinding implements Unbinder {

    private AdapterPaymentMethod.ViewHolder target;

    @UiThread
    public AdapterPaymentMethod$ViewHolder_ViewBinding(AdapterPaymentMethod.ViewHolder target, View source) {
        this.target = target;

        // Each required lookup throws if its id is missing from the row or the view has a
        // different class. The quoted field name ends up in that message, which names the holder
        // field whose view could not be found.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_payment_method, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_desc, "field 'tvDesc'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_payment_method_discount, "field 'tvDiscount'", TextView.class);
        target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_payment_selected, "field 'ivSelected'", ImageView.class);
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_payment_method_desc_discount, "field 'llDiscount'", LinearLayout.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_payment_message, "field 'tvMessage'", TextView.class);
        target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_payment_message_detail, "field 'tvDetail'", TextView.class);
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_payment_message, "field 'rlMessage'", RelativeLayout.class);
        target.rlMethod = Utils.findRequiredViewAsType(source, R.id.rl_payment_method, "field 'rlMethod'", RelativeLayout.class);
        // vLine is a plain View, so it uses findRequiredView, which needs no type check or cast.
        target.vLine = Utils.findRequiredView(source, R.id.line_divider, "field 'vLine'");
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying the target to a local variable and nulling the field before clearing the views
        // means a repeated unbind hits the IllegalStateException rather than clearing the fields
        // twice.
        AdapterPaymentMethod.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvName = null;
        target.tvDesc = null;
        target.tvDiscount = null;
        target.ivSelected = null;
        target.llDiscount = null;
        target.tvMessage = null;
        target.tvDetail = null;
        target.rlMessage = null;
        target.rlMethod = null;
        target.vLine = null;
    }
}
