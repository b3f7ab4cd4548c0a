/*
 * Binds the name and description TextViews of a Pop shipment row to the ViewHolder, and clears
 * both on unbind. A second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPopOrderNew$ViewHolder_ViewBinding implements Unbinder {

    private AdapterPopOrderNew.ViewHolder target;

    @UiThread
    public AdapterPopOrderNew$ViewHolder_ViewBinding(AdapterPopOrderNew.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated row or the view is not a
        // TextView.
        target.tvPopName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_pop_name, "field 'tvPopName'", TextView.class);
        target.tvPopDesc = Utils.findRequiredViewAsType(source, R.id.tv_shipment_pop_desc, "field 'tvPopDesc'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterPopOrderNew.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPopName = null;
        target.tvPopDesc = null;
    }
}
