/*
 * Looks up the eleven order-section views of an AccountOrderItem inside a source view and stores
 * each one in the matching field of that item. unbind later sets those same fields back to null.
 * The binding must be created before the item's views are used, and it can be unbound only once.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AccountOrderItem_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it as a flag to tell
     * whether it has already run.
     */
    private AccountOrderItem target;

    @UiThread
    public AccountOrderItem_ViewBinding(AccountOrderItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the source view or the view is not of the
        // requested type, so a layout lacking any of these ids fails here instead of later.
        target.tlAllOrders = Utils.findRequiredViewAsType(source, R.id.tv_my_account_all_orders, "field 'tlAllOrders'", TextView.class);
        target.llUnPaid = Utils.findRequiredViewAsType(source, R.id.ll_my_account_orders_un_paid, "field 'llUnPaid'", LinearLayout.class);
        target.tvUnpaidNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_un_paid_num, "field 'tvUnpaidNum'", TextView.class);
        target.llUnShipped = Utils.findRequiredViewAsType(source, R.id.ll_my_account_orders_un_shipped, "field 'llUnShipped'", LinearLayout.class);
        target.tvUnShippedNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_un_shipped_num, "field 'tvUnShippedNum'", TextView.class);
        target.llShipped = Utils.findRequiredViewAsType(source, R.id.ll_my_account_shipped, "field 'llShipped'", LinearLayout.class);
        target.tvShippedNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_shipped_num, "field 'tvShippedNum'", TextView.class);
        target.llReviews = Utils.findRequiredViewAsType(source, R.id.ll_my_account_reviews, "field 'llReviews'", LinearLayout.class);
        target.tvReviewsNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_reviews_num, "field 'tvReviewsNum'", TextView.class);
        target.llReturns = Utils.findRequiredViewAsType(source, R.id.ll_my_account_returns, "field 'llReturns'", LinearLayout.class);
        target.tvReturnsNum = Utils.findRequiredViewAsType(source, R.id.tv_my_account_returns_num, "field 'tvReturnsNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountOrderItem target = this.target;
        // A second unbind throws rather than silently doing nothing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the binding's own reference first means a later unbind call sees null and
        // throws.
        this.target = null;

        // Nulling every field releases the item's references to the views, so the item no longer
        // holds the view hierarchy after unbinding.
        target.tlAllOrders = null;
        target.llUnPaid = null;
        target.tvUnpaidNum = null;
        target.llUnShipped = null;
        target.tvUnShippedNum = null;
        target.llShipped = null;
        target.tvShippedNum = null;
        target.llReviews = null;
        target.tvReviewsNum = null;
        target.llReturns = null;
        target.tvReturnsNum = null;
    }
}
