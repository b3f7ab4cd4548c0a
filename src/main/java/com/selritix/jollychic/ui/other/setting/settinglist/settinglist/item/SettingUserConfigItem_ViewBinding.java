/*
 * Looks up the language, currency and country text views and the country row of a
 * SettingUserConfigItem by id in the source view, throwing when one is missing or has the wrong
 * type; unbind sets all four back to null.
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

public class SettingUserConfigItem_ViewBinding implements Unbinder {
    private SettingUserConfigItem target;

    @UiThread
    public SettingUserConfigItem_ViewBinding(SettingUserConfigItem target, View source) {
        this.target = target;

        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is taken and cleared first, so a repeated unbind throws rather than running
        // again.
        SettingUserConfigItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLanguage = null;
        target.tvCurrency = null;
        target.tvCountry = null;
        target.rlCountry = null;
    }
}
