/*
 * Connects the dialog's three view fields to views found by id in the inflated layout, and clears
 * them again on unbind. The constructor fails at once if a required view is missing or has the
 * wrong type, and unbind may run only once.
 */
package com.selritix.jollychic.ui.pay.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogPayResultDiscount_ViewBinding implements Unbinder {

    private FragmentDialogPayResultDiscount target;

    @UiThread
    public FragmentDialogPayResultDiscount_ViewBinding(FragmentDialogPayResultDiscount target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_result_discount_dialog_tip, "", TextView.class);
        target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_pay_result_discount_dialog_coupon, "field 'rvCoupon'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentDialogPayResultDiscount target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        target.ivClose = null;
        target.tvTip = null;
        target.rvCoupon = null;
    }

}
