/*
 * Binds the content text, update button and close icon of FragmentDialogAppUpdate to views found
 * by id in the inflated layout, and unbind releases them. Binding has to happen before any of
 * those fields is read. After unbind the fields are null, and a second unbind throws.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogAppUpdate_ViewBinding implements Unbinder {

    private FragmentDialogAppUpdate target;

    @UiThread
    public FragmentDialogAppUpdate_ViewBinding(FragmentDialogAppUpdate target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has the
        // wrong type.
        target.tvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_app_update_content, "field 'tvUpdateContent'", TextView.class);
        target.tvUpdateNormal = Utils.findRequiredViewAsType(source, R.id.tv_app_update_normal, "field 'tvUpdateNormal'", TextView.class);
        target.ivDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The member is cleared right after being copied, so any repeated call hits the check
        // below instead of nulling the fields a second time.
        FragmentDialogAppUpdate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUpdateContent = null;
        target.tvUpdateNormal = null;
        target.ivDialogClose = null;
    }

}
