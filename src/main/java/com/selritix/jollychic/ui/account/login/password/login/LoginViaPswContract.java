/*
 * Pairs the password login view and presenter interfaces. The activity implements View2 and the
 * presenter implements Presenter; the presenter reports each login outcome through the View2
 * callbacks.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class LoginViaPswContract {

    interface View2 extends BaseView.ViewMarker {

        /**
         * After a successful login the presenter reads this model to save the area code and phone
         * number.
         */
        LoginViaPswParamModel getLoginParamsModel();
        void onLoginSuccess(UserLoginInfoModel loginInfoModel);
        void showErrorDialog(int titleResId,String tipContent);
        void showSecurityCheck(UserLoginInfoModel loginInfoModel);
        void trackEvent(String eventName, String result);
    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        /**
         * The result of this call does not come back here; it arrives later through the View2
         * callbacks.
         */
        void login(RequestLoginParamsModel loginParamsModel);
    }
}
