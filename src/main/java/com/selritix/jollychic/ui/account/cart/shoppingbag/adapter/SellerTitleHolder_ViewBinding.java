/*
 * Attaches the three header views to SellerTitleHolder's fields by id and releases them on unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerTitleHolder_ViewBinding implements Unbinder {
    private SellerTitleHolder holder;

    @UiThread
    public SellerTitleHolder_ViewBinding(SellerTitleHolder holder, View source) {
        this.holder = holder;

        // Each lookup fails with an error naming its field if the id is missing from the row
        // layout or the view has another type, so a layout change breaks holder creation at once.
        holder.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tvSellerName, "field 'tvSellerName'", TextView.class);
        holder.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_title_delivery, "field 'tvDelivery'", TextView.class);
        holder.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_area_check_box, "field 'checkBox'", AppCompatCheckBox.class);
    }

    @CallSuper @Override public void unbind() {
        SellerTitleHolder holder = this.holder;
        // The holder reference is dropped before the fields are nulled, so a repeat call reaches
        // this check and throws.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvSellerName = null;
        holder.tvDelivery = null;
        holder.checkBox = null;
    }
}
