/*
 * Looks up the shipment fee dialog's six view fields by id in the inflated layout and assigns them
 * on construction. unbind clears them again.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogShipmentFee_ViewBinding implements Unbinder {
    private FragmentDialogShipmentFee target;

    @UiThread
    public FragmentDialogShipmentFee_ViewBinding(FragmentDialogShipmentFee target, View source) {
        this.target = target;

        target.tvShipmentFeeName = Utils.findRequiredViewAsType(source, R.id.tv_shipment_fee_name, "field 'tvShipmentFeeName'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvJollyChic = Utils.findRequiredViewAsType(source, R.id.tv_jolly_chic, "field 'tvJollyChic'", TextView.class);
        target.llJollyChic = Utils.findRequiredViewAsType(source, R.id.ll_jolly_chic, "field 'llJollyChic'", LinearLayout.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogShipmentFee target = this.target;
        // Binding can be cleared only once, because target is nulled below, so a second unbind
        // throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the fragment's references to the released view tree.
        target.tvShipmentFeeName = null;
        target.ivClose = null;
        target.tvJollyChic = null;
        target.llJollyChic = null;
        target.tvStore = null;
        target.llStore = null;
    }
}
