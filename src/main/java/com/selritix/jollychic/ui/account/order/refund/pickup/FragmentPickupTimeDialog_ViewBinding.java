/*
 * Binds the dialog's four view fields to the views with matching ids inside the given root view
 * and clears them again on unbind. The constructor looks up each required view and casts it to its
 * field's type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.refund.pickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.brith.WheelView;

public class FragmentPickupTimeDialog_ViewBinding implements Unbinder {

    private FragmentPickupTimeDialog target;

    @UiThread
    public FragmentPickupTimeDialog_ViewBinding(FragmentPickupTimeDialog target, View source) {
        this.target = target;

        target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositive'", TextView.class);
        target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegative'", TextView.class);
        target.wvDate = Utils.findRequiredViewAsType(source, R.id.wheelview_date, "field 'wvDate'", WheelView.class);
        target.wvPeriod = Utils.findRequiredViewAsType(source, R.id.wheelview_period, "field 'wvPeriod'", WheelView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentPickupTimeDialog target = this.target;
        // target doubles as the bound flag: it is nulled before the view fields so a repeated
        // unbind is detected.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPositive = null;
        target.tvNegative = null;
        target.wvDate = null;
        target.wvPeriod = null;
    }

}
