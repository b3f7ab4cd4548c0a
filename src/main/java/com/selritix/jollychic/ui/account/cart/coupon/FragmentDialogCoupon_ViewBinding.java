/*
 * Binds the title, close button and coupon list of FragmentDialogCoupon by resource id, and clears
 * them in unbind. Every lookup is required, so a layout missing one of these views fails at bind
 * time with the field name.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * ViewBinding
 */
public class FragmentDialogCoupon_ViewBinding implements Unbinder {

    private FragmentDialogCoupon target;

    @UiThread
    public FragmentDialogCoupon_ViewBinding(FragmentDialogCoupon target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_coupon_title, "field 'tvTitle'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_coupon_close, "field 'ivClose'", ImageView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_dialog_coupon, "field 'rvCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target before clearing the fields makes a second unbind throw instead of
        // running twice.
        FragmentDialogCoupon target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After clearing, the dialog holds no view references, and code that uses tvTitle, ivClose
        // or rvCoupon would hit nulls.
        target.tvTitle = null;
        target.ivClose = null;
        target.rvCoupon = null;
    }

}
