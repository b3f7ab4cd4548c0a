/*
 * Pairs the settings view with its presenter. FragmentSettings implements SettingsView and creates
 * a SettingListPresenter for SettingsPresenter; each side reaches the other only through these
 * methods.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;

import java.util.ArrayList;

public interface SettingsContract {

    interface SettingsView extends BaseView.ViewMarker {

        void refreshUserInfo(UserAccountInfoModel model);

        void setOtherItemText(String size);

        void updateMember(ShowMemberModel model);

        void refreshMember(ShowMemberModel model);

        void setRegions(ArrayList<RegionModel> regions);

        /**
         * code selects the page: 2033 opens the profile page and 2032 opens a password page; other
         * codes do nothing.
         */
        void navigateAccountItem(int code, UserAccountInfoModel model);

        void handleWebViewLink(@NonNull WebViewBundle bundle);

        /**
         * The fragment also hides the loading indicator shown when cache clearing started.
         */
        void refreshOtherItem(boolean rebuild);

        void onLogoutSuccess();
    }

    interface SettingsPresenter extends Presenter.PresenterMarker {

        void loadProfile(boolean isUserLoggedIn, Bundle bundle);

        void loadCurrency();

        void updateSetting(String settingKey, String settingId);

        void clearCache();

        void reloadProfile(boolean shouldReloadMember);

        /**
         * The fragment passes request codes from login and page results, 0 for one response, and
         * its own page code 40 after restoring state.
         */
        void handleRequestCode(int requestCode);

        void logout(String tagGAScreenName);

        void checkLoginStatus();

        void refreshUserData();
    }

}
