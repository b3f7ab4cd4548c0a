/*
 * Binds the CDD dialog's back icon, date list and description text into its package-visible fields
 * with ButterKnife, and clears them on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCdd_ViewBinding implements Unbinder {
    private FragmentDialogCdd target;

    @UiThread
    public FragmentDialogCdd_ViewBinding(FragmentDialogCdd target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_cdd_dialog, "field 'recyclerView'", RecyclerView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_cdd_dialog_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding works once. target is nulled first, so a second call throws instead of
        // clearing twice.
        FragmentDialogCdd target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
        target.tvDesc = null;
    }
}
