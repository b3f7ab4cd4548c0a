/*
 * Attaches the order summary LinearLayout to SellerSummaryHolder.llOrderSummary and detaches it on
 * unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerSummaryHolder_ViewBinding implements Unbinder {
    private SellerSummaryHolder holder;

    @UiThread
    public SellerSummaryHolder_ViewBinding(SellerSummaryHolder holder, View source) {
        this.holder = holder;

        // Fails with an error naming llOrderSummary if the layout lacks this id or the view is not
        // a LinearLayout.
        holder.llOrderSummary = Utils.findRequiredViewAsType(source, R.id.ll_cart_order_summary, "field 'llOrderSummary'", LinearLayout.class);
    }

    @CallSuper @Override public void unbind() {
        SellerSummaryHolder holder = this.holder;
        // unbind may run once; a second call throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.llOrderSummary = null;
    }
}
