/*
 * ButterKnife view binding for FragmentDialogDelivery. The constructor looks up the back icon and
 * the RecyclerView by id in the inflated view and assigns them into the dialog's package-private
 * fields; a view that is missing or has the wrong type fails at that lookup. unbind clears both
 * fields, and it works once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogDelivery_ViewBinding implements Unbinder {
    private FragmentDialogDelivery target;

    @UiThread
    public FragmentDialogDelivery_ViewBinding(FragmentDialogDelivery target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDelivery target = this.target;
        // A second unbind on the same binding throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.recyclerView = null;
    }
}
