/*
 * Runs the Notifications and Clear Cache rows. Clicks open the notification settings or ask the
 * listener to confirm clearing. The item keeps the last cache-size text, both to display it and to
 * report it with the click event.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.notification.FragmentNotificationSettings;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingActionListener;

public class SettingOtherItem {

    @BindView(R.id.tv_notification) TextView tvNotification;
    @BindView(R.id.tv_clear_catch_number) TextView tvClearCatchNumber;
    @BindView(R.id.rl_clear_cache) RelativeLayout rlCache;

    private SettingActionListener listener;
    /**
     * Last size text passed to setCacheSize; null after a successful clear.
     */
    private String cacheSize;

    public SettingOtherItem(View parent, SettingActionListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, parent);
    }

    public void refresh(int fontSize) {
        ToolViewExt.setViewsTag(fontSize, tvNotification, rlCache);
        ViewUtils.setOnClickListener(listener.getClickListener(), new View[]{tvNotification, rlCache});
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notification:
                listener.showFragment(FragmentNotificationSettings.newInstance());
                break;
            case R.id.rl_clear_cache:
                listener.confirmClearCache();
                // The event sends the current size, or "0" when none is known; for example, a null
                // size after clearing is reported as "0".
                listener.trackEvent(
                        "setting_clearcache_click", new String[] {""},
                        new String[] {TextUtils.isEmpty(cacheSize) ? "0" : cacheSize});
                break;
        }
    }

    /**
     * A failed clear changes nothing and shows no toast. Success blanks the size label by passing
     * null.
     */
    public void onCacheCleared(boolean isSuccess) {
        if (isSuccess) {
            setCacheSize(null);

            CustomToast.showToast(R.string.cache_cleared);
        }
    }

    public void setCacheSize(String cacheSize) {
        this.cacheSize = cacheSize;
        // Field and label are updated together so the tracked value matches the displayed text.
        this.tvClearCatchNumber.setText(this.cacheSize);
    }
}
