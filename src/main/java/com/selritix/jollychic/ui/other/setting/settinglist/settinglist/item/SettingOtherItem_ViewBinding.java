/*
 * Looks up a SettingOtherItem's notification text, cache-size text and clear-cache row by id in
 * the source view, throwing when a required view is missing or has the wrong type; unbind sets
 * them back to null.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SettingOtherItem_ViewBinding implements Unbinder {
    private SettingOtherItem target;

    @UiThread
    public SettingOtherItem_ViewBinding(SettingOtherItem target, View source) {
        this.target = target;

        // Each lookup carries the field name for the message used when the view is absent or
        // mistyped.
        target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
        target.tvClearCatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_clear_catch_number, "field 'tvClearCatchNumber'", TextView.class);
        target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlCache'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing the target first makes any second unbind throw instead of nulling the fields
        // twice.
        SettingOtherItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNotification = null;
        target.tvClearCatchNumber = null;
        target.rlCache = null;
    }
}
