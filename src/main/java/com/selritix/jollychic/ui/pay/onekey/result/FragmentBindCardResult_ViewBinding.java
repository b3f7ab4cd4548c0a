/*
 * Binds the fragment's RecyclerView and ProgressBar from the inflated layout into its fields, and
 * clears them again on unbind. Both lookups are required, so a layout missing either id fails at
 * binding time rather than later.
 */
package com.selritix.jollychic.ui.pay.onekey.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentBindCardResult_ViewBinding implements Unbinder {

    private FragmentBindCardResult target;

    @UiThread
    public FragmentBindCardResult_ViewBinding(FragmentBindCardResult target, View source) {
        this.target = target;

        target.rvBindResult = Utils.findRequiredViewAsType(source, R.id.rv_bind_card_result, "field 'rvBindResult'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FragmentBindCardResult target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rvBindResult = null;
        target.pbLoading = null;

    }
}
