/*
 * Declares the two sides of the user info screen. The presenter loads, caches or updates account
 * data and maps gender between picker positions and codes. The view receives the account model and
 * an uploaded avatar path to display.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;

public interface UserInfoContract {

    interface UserInfoContractView extends BaseView.ViewMarker {

        void showUserInfo(UserAccountInfoModel userInfo);

        void showAvatarPath(String path);
    }

    interface UserInfoContractPresenter extends Presenter.PresenterMarker {

        void loadUserInfo();

        void initArguments(Bundle bundle);

        void loadOrShowUserInfo();

        void updateUserInfo(String parName, String parValue);

        /**
         * Takes a picker position, not a gender code.
         */
        String getGenderText(int position, Resources resources);

        int getGenderIndex();

        UserAccountInfoModel getUserAccountInfo();

        @NonNull
        UseCaseBundle getUseCaseBundle();

        boolean isAvatarUploaded();
    }
}
