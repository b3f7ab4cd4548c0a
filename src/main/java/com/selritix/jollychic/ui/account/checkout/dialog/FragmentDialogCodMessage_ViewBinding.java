/*
 * Binds the COD dialog's close icon and detail list into its fields with ButterKnife, and clears
 * them on unbind.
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

public class FragmentDialogCodMessage_ViewBinding implements Unbinder {
    private FragmentDialogCodMessage target;

    @UiThread
    public FragmentDialogCodMessage_ViewBinding(FragmentDialogCodMessage target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.rlDetail = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'rlDetail'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only one unbind is allowed. The target is nulled first, and a repeat call throws.
        FragmentDialogCodMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rlDetail = null;
    }
}
