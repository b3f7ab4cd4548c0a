/*
 * Binds and releases the two TextViews of a settings menu row for ButterKnife. The constructor
 * finds each view by id in the row layout and assigns it onto the holder. unbind clears those
 * fields and drops its holder reference, so it can run only once per binding.
 */
package com.selritix.jollychic.ui.other.setting.settinglist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSettingsMenu$SettingViewHolder_ViewBinding implements Unbinder {
    private AdapterSettingsMenu.SettingViewHolder holder;

    @UiThread
    public AdapterSettingsMenu$SettingViewHolder_ViewBinding(AdapterSettingsMenu.SettingViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and the quoted field name appears in the error.
        holder.tvSettingsMenu = Utils.findRequiredViewAsType(source, R.id.tvSettingsMenu, "field 'tvSettingsMenu'", TextView.class);
        holder.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvSettingsMenu_app_version, "field 'tvAppVersion'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterSettingsMenu.SettingViewHolder holder = this.holder;
        // A second unbind finds the reference already cleared and throws instead of returning
        // quietly.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tvSettingsMenu = null;
        holder.tvAppVersion = null;
    }
}
