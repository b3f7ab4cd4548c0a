/*
 * Connects FragmentSettings' two bound fields to their views: the constructor looks up each
 * required view by id and type and assigns it, and unbind clears both fields.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentSettings_ViewBinding implements Unbinder {

    private FragmentSettings target;

    @UiThread
    public FragmentSettings_ViewBinding(FragmentSettings target, View source) {
        this.target = target;

        target.cvLogOut = Utils.findRequiredViewAsType(source, R.id.setting_log_out, "field 'cvLogOut'", CardView.class);
        target.tvLogOut = Utils.findRequiredViewAsType(source, R.id.tvLogout, "field 'tvLogOut'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSettings target = this.target;
        // unbind works once; the target is cleared first, so a second call throws instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cvLogOut = null;
        target.tvLogOut = null;

    }

}
