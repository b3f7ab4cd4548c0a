/*
 * Connects a SettingUserContactItem to its layout: the constructor looks up the phone, email and
 * change-password text views and the phone and email rows inside the given source view and assigns
 * them to the target's fields, and unbind clears those fields again. The two must run in that
 * order, and unbind only once.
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

/**
 * <br> ClassName:   SettingUserContactItem_ViewBinding
 */
public class SettingUserContactItem_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which is how a second unbind call is detected.
     */
    private SettingUserContactItem target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from source or the
     * view has a different type.
     */
    @UiThread
    public SettingUserContactItem_ViewBinding(SettingUserContactItem target, View source) {
        this.target = target;

        target.tvPhoneNumber     = Utils.findRequiredViewAsType(source, R.id.tv_phone_number,   "field 'tvPhoneNumber'",  TextView.class);
        target.tvEmailText       = Utils.findRequiredViewAsType(source, R.id.tv_email_text,     "field 'tvEmailText'",    TextView.class);
        target.tvChangePassword  = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
        target.rlPhone           = Utils.findRequiredViewAsType(source, R.id.rl_phone,          "field 'rlPhone'",        RelativeLayout.class);
        target.rlEmail           = Utils.findRequiredViewAsType(source, R.id.rl_email,          "field 'rlEmail'",        RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingUserContactItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhoneNumber    = null;
        target.tvEmailText      = null;
        target.tvChangePassword = null;
        target.rlPhone          = null;
        target.rlEmail          = null;
    }
}
