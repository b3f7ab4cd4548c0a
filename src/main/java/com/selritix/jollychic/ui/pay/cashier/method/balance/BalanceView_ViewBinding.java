/*
 * ButterKnife binding for BalanceView. The constructor finds the required pay button and attaches
 * a debouncing listener that forwards clicks to onViewClicked. unbind detaches that listener and
 * clears both references, and a second call throws.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <pre>
 *      desc   : 视图绑定(配合ButterKnife, 不能混淆)
 * </pre>
 */
public class BalanceView_ViewBinding implements Unbinder {

    private BalanceView target;

    private View useBalanceView;

    @UiThread
    public BalanceView_ViewBinding(final BalanceView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source. The description string names
        // the bound method in that error.
        view = Utils.findRequiredView(source, R.id.tv_payment_pay_order_use_balance, "method 'onViewClicked'");
        useBalanceView = view;
        // The debouncing listener folds rapid repeated taps into a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) {
            // A second unbind fails loudly instead of passing silently.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Removing the listener stops later taps from reaching a target that has already been torn
        // down.
        useBalanceView.setOnClickListener(null);
        useBalanceView = null;
    }

}
