/*
 * Splits phone verification into requests and results. PhoneView issues the requests (a
 * verification code, an existence check for a number with its area code, and sending an SMS code)
 * and hands out the area code model. PhonePresenter receives the matching results, finishCountDown
 * and error messages.
 */
package com.selritix.jollychic.ui.account.checkout.contract;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

public interface PhoneContract {

    interface PhoneView extends Presenter.PresenterMarker {

        void requestVerifyCode();
        void checkPhoneExists(String phone, String areaCode);
        void sendSmsCode(SendSmsParamModel params);
        AllAreaCodeModel getAreaCodeModel();
    }


    /**
     * Results of PhoneView calls come back here, and failures arrive as a message through
     * showPhoneError.
     */
    interface PhonePresenter extends BaseView.ViewMarker {

        void onAreaCodesLoaded(AllAreaCodeModel model);
        void onPhoneExistsChecked(PhoneIsExistModel model);
        void onSmsCodeResult(SmsCodeModel model);
        void finishCountDown();
        void showPhoneError(String msg);
    }
}
