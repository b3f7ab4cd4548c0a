/*
 * Connects FragmentAddressStoreShipping's two card fields to views in its inflated layout. The
 * constructor looks each one up by id and fails if it is missing or is not a CardView. unbind()
 * clears both fields and the target reference, so a second unbind() throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentAddressStoreShipping_ViewBinding implements Unbinder {
    private FragmentAddressStoreShipping target;

    @UiThread
    public FragmentAddressStoreShipping_ViewBinding(FragmentAddressStoreShipping target, View source) {
        this.target = target;

        target.cvShipToStore = Utils.findRequiredViewAsType(source, R.id.cv_store_shipping_to_store, "field 'cvShipToStore'", CardView.class);
        target.cvShipToHome = Utils.findRequiredViewAsType(source, R.id.cv_store_shipping_to_home, "field 'cvShipToHome'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentAddressStoreShipping target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvShipToStore = null;
        target.cvShipToHome = null;
    }
}
