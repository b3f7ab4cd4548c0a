package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerWholePromoteHolder_ViewBinding implements Unbinder {
    private SellerWholePromoteHolder holder;

    @UiThread
    public SellerWholePromoteHolder_ViewBinding(SellerWholePromoteHolder target, View source) {
        this.holder = target;

        // Fails with an error naming tvPromoteInfo if the view is absent or not a TextView.
        target.tvPromoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_whole_promote_info, "field 'tvPromoteInfo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SellerWholePromoteHolder holder = this.holder;
        // A second unbind throws, because the first set the holder reference to null.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvPromoteInfo = null;
    }
}
