/*
 * Attaches the title TextView to SellerRecommendTitleHolder.tvTitle and clears it again on unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerRecommendTitleHolder_ViewBinding implements Unbinder {
    private SellerRecommendTitleHolder holder;

    @UiThread
    public SellerRecommendTitleHolder_ViewBinding(SellerRecommendTitleHolder holder, View source) {
        this.holder = holder;

        // Looks up the view by id and checks it is a TextView; the quoted field name appears in
        // the error raised when the view is missing or of another type.
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_account_like, "field 'tvTitle'", TextView.class);
    }

    @CallSuper @Override public void unbind() {
        SellerRecommendTitleHolder holder = this.holder;
        // A second unbind throws, since the first one cleared the holder reference.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvTitle = null;
    }
}
