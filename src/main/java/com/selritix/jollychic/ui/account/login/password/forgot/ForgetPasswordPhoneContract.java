/*
 * Declares the two sides of the phone recovery screen. ActivityForgetPasswordPhone implements the
 * view side, and PhonePasswordPresenter implements the presenter side. Each presenter request ends
 * in one or more view callbacks.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

public interface ForgetPasswordPhoneContract {

    interface PhoneViewContract extends BaseView.ViewMarker{

        void showAreaCodes(AllAreaCodeModel model);

        /**
         * Called only when the existence check succeeded on the server; the view decides from
         * isExists whether to request an SMS.
         */
        void onPhoneExistChecked(PhoneIsExistModel model);

        void showMobileError(String msg);

        /**
         * Called only for a successful SMS response, and always before onSmsCodeResult.
         */
        void onSmsCodeSuccess(SmsCodeModel model);

        void showAppealEntry(AccountAppealModel appealModel);

        /**
         * Called for every SMS response, successful or not.
         */
        void onSmsCodeResult(SmsCodeModel model);
    }

    interface PhonePresenterContract extends Presenter.PresenterMarker{

        void loadAreaCodes();

        void sendSmsCode(SendSmsParamModel paramModel);

        void checkPhoneExists(String countryCode, String mobile);

        void loadAppealInfo();
    }
}
