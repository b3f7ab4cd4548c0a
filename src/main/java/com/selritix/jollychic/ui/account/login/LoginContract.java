package com.selritix.jollychic.ui.account.login;

import android.content.Intent;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

/**
 * Ties the login view and presenter together.
 */
public interface LoginContract {

    /**
     * The view side, called back with login, register and verification results.
     */
    interface LoginView extends BaseView.ViewMarker {

        // Show SMS verification code result
        void onSmsCodeResult(boolean result, SmsCodeModel smsCodeModel);

        // Handle account/phone verification result
        void onVerifyResult(boolean isLoginPage, boolean verifyResult);

        // Handle registration result
        void onRegisterResult(UserLoginInfoModel userLoginInfoModel);

        // Handle login result
        void onLoginResult(UserLoginInfoModel userLoginInfoModel);

        // Handle login with source parameter
        void onLoginResultWithSource(UserLoginInfoModel userLoginInfoModel, String source);

        // State change notification
        void onStateChanged(boolean isLoginPage, boolean difState);

        // Show generic toast message
        void showToast(String errorText, boolean isVerifyRight);

        // Show error message with title
        void showMessage(String title, String errorText);

        // Show error with code
        void showErrorMessage(int errorCode, String errorText);

        // Show available area codes list
        void showAreaCodes(AllAreaCodeModel allAreaCodeModel);

        // Show selected area code
        void showSelectedAreaCode(AreaCodeModel areaCodeModel);

        // Handle phone existence check result
        void onPhoneExistResult(PhoneIsExistModel phoneIsExistModel, boolean sendPhoneNumber);

        /**
         * Closes a dialog shown by the view.
         */
        void dismissDialog();

        /**
         * True shows progress, false hides it.
         */
        void setProgress(boolean progress);
    }

    /**
     * The presenter side, driving login, registration and verification requests.
     */
    interface LoginPresenter extends Presenter.PresenterMarker {

        // Request the area codes the phone forms offer
        void requestAreaCodes();

        // Handle activity result
        void handleActivityResult(Intent data);

        // Request password/account login
        void requestLogin(RequestLoginParamsModel requestLoginParamsModel);

        // Social media login
        void socialLogin(SocialLoginParamModel socialLoginParamModel);

        // Get previously selected area code
        AreaCodeModel getSelectedAreaCode();

        // Verify account
        void verifyAccount(String account, String identity, boolean isEmailLogin);

        // Check account
        void checkAccount(String phoneNumber, String verifyCode, boolean isConPar);

        // Request phone verification
        void sendVerifyCode(String phoneNumber, String areaCode);

        // Handle login success with user data
        void onLoginSuccess(UserLoginInfoModel userLoginInfoModel);

        // Handle login success with source tracking
        void onLoginSuccessWithSource(UserLoginInfoModel userLoginInfoModel, String source);

        // Request SMS verification code
        void requestSmsCode(String verifyCode, boolean isConPar);
    }
}
