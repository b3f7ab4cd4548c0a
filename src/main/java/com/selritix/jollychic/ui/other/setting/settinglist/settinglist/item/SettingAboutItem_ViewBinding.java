/*
 * Looks up the two text views of a SettingAboutItem by id in the source view and assigns them,
 * failing when a view is missing or has the wrong type; unbind releases them.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SettingAboutItem_ViewBinding implements Unbinder {
    private SettingAboutItem target;

    @UiThread
    public SettingAboutItem_ViewBinding(SettingAboutItem target, View source) {
        this.target = target;

        target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
        target.tvRateUs = Utils.findRequiredViewAsType(source, R.id.tv_rate_us, "field 'tvRateUs'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and cleared before its fields are nulled, so a second unbind throws
        // instead of running again.
        SettingAboutItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAbout = null;
        target.tvRateUs = null;
    }
}
