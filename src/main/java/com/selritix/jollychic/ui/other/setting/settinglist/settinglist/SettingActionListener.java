/*
 * Callbacks through which the setting item objects reach their host screen: clicks, page
 * navigation, login, tracking, cache clearing and setting updates.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist;

import android.view.View;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public interface SettingActionListener {
    View.OnClickListener getClickListener();

    void updateSetting(String key, String value);

    void showFragmentOrLogin(BaseFragment f, int requestCode);

    void showFragment(BaseFragment f);

    void showAbout();

    void confirmClearCache();

    void trackEvent(String eventName, String[] ids, String[] values);

    void handleLoginAction();
}
