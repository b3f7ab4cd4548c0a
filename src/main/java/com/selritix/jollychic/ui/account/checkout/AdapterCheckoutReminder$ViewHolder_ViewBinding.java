/*
 * Connects AdapterCheckoutReminder.ViewHolder to its layout by finding the dismiss button and
 * message text by id and storing them in the holder. unbind clears both fields and may run only
 * once.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutReminder$ViewHolder_ViewBinding implements Unbinder {
    private AdapterCheckoutReminder.ViewHolder target;

    @UiThread
    public AdapterCheckoutReminder$ViewHolder_ViewBinding(AdapterCheckoutReminder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.btn = Utils.findRequiredViewAsType(source, R.id.btn_reminder_checkout_dismiss, "field 'btn'", ImageButton.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_reminder_checkout_message, "field 'textView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterCheckoutReminder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn = null;
        target.textView = null;
    }
}
