/*
 * Declares both sides of the bind-phone screen. The presenter loads the area codes, holds the
 * selected one and checks the typed number. It then drives View2 to show area codes, set the input
 * limit, show the SMS code or a phone error, and open the code page.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.base.component.PageComponent;

/**
 * Contract of binding a phone number after a social sign-in (ActivityBindMobile and
 * BindMobilePresenter).
 */
public interface BindMobileContract {

    interface View2 extends BaseView.ViewMarker {

        void showAreaCode(AreaCodeModel areaCodeModel);

        /**
         * Longest phone number the selected area code allows.
         */
        void setPhoneLimit(int phoneLength);

        PageComponent getPageComponent();

        void showSmsCode(SmsCodeModel smsCodeModel);

        void showPhoneError();

        /**
         * Opens the SMS code page for the typed number.
         */
        void openVerifyCodePage(VerifyCodeParamsModel paramsModel);
    }

    interface Presenter extends PresenterMarker {

        /**
         * Takes the extras and the request code of a page that returns a result, so that the
         * result reaches the presenter.
         */
        void onExtraResult(Bundle intentExtras, int requestCode);

        boolean canRetry();

        boolean canGoBack();

        AllAreaCodeModel getAllAreaCodeModel();

        void loadAreaCodes();

        void setSelectedAreaCode(AreaCodeModel selectedAreaCode);

        /**
         * Shows the phone error when the number cannot be checked yet.
         */
        void verifyPhone(String nowPhone);

        /**
         * Checks that the number has no account yet, then sends the SMS code.
         */
        void commitPhone(String phone);
    }
}
