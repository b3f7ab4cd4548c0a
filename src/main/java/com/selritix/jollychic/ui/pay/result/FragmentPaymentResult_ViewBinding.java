/*
 * Connects FragmentPaymentResult's two bound fields to their views in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.selritix.jollychic.ui.pay.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentPaymentResult_ViewBinding implements Unbinder {
    private FragmentPaymentResult target;

    @UiThread
    public FragmentPaymentResult_ViewBinding(FragmentPaymentResult target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // quoted field name is used in that message.
        target.rvPaymentResult = Utils.findRequiredViewAsType(source, R.id.rv_payment_result, "field 'rvPaymentResult'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentPaymentResult target = this.target;
        // Calling unbind a second time throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPaymentResult = null;
        target.pbLoading = null;
    }
}
