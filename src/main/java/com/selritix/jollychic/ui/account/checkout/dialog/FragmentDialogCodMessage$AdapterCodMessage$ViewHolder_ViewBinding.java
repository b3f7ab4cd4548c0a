/*
 * Binds the title and message text views of one COD message row into its ViewHolder with
 * ButterKnife, and clears them on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCodMessage$AdapterCodMessage$ViewHolder_ViewBinding implements Unbinder {
    private FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target;

    @UiThread
    public FragmentDialogCodMessage$AdapterCodMessage$ViewHolder_ViewBinding(FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing is one-shot. The second unbind finds target null and throws
        // IllegalStateException.
        FragmentDialogCodMessage.AdapterCodMessage.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;
    }
}
