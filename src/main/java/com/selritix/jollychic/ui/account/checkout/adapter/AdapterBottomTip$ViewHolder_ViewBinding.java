/*
 * Binds the tip text view of an AdapterBottomTip row and releases it again. The constructor looks
 * up the view by id and fails if it is missing or of another type. unbind clears both the target
 * and its field, and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBottomTip$ViewHolder_ViewBinding implements Unbinder {

    private AdapterBottomTip.ViewHolder target;

    @UiThread
    public AdapterBottomTip$ViewHolder_ViewBinding(AdapterBottomTip.ViewHolder target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_shipment_bottom_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterBottomTip.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvTip = null;
    }
}
