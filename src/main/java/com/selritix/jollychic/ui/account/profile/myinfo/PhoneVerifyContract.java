/*
 * Declares the view and presenter roles for phone verification. The presenter validates input,
 * loads area codes, requests an SMS code and reports whether it serves a binding flow. The view
 * shows errors, the chosen area code and the length limit, and opens the verify-code screen.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public interface PhoneVerifyContract {

    interface PhoneVerifyView extends BaseView.ViewMarker {
        void showInvalidPhoneError();

        void onSmsCodeSent(SmsCodeModel smsCodeModel);

        void openVerifyCode(VerifyCodeParamsModel verifyParams);

        void showAreaCode(AreaCodeModel areaCodeModel);

        void setPhoneLengthLimit(int maxLength);

        /**
         * Gives presenters the view as a BaseFragment rather than only as the marker interface.
         */
        BaseFragment asBaseView();
    }

    interface PhoneVerifyPresenter extends Presenter.PresenterMarker {
        void validatePhoneInput(String phone);

        boolean isPaymentBindPhone();

        boolean isBindPhone();

        void setAreaCodeModel(AreaCodeModel areaCodeModel);

        void requestSmsCode(String phone);

        void loadAreaCodes();

        void initArguments(Bundle arguments, int phoneVerifyUsage);

        AllAreaCodeModel getAllAreaCodeModel();
    }
}
