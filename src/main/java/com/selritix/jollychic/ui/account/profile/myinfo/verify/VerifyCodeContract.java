/*
 * Defines the two sides of the code-verification screen: View2 is what the presenter calls back on
 * the fragment, and Presenter is what the fragment calls at start and on clicks.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

public interface VerifyCodeContract {
    interface View2 extends BaseView.ViewMarker{

        //回到指定fragment直接返回result
        void onVerifyPassed(short usecaseTag, @NonNull Bundle extras);

        void showSmsCodeSent(SmsCodeModel smsCodeModel);

        void showSmsCodeError(SmsCodeModel smsCodeModel);

        void showPasswordPage(String validCode);

        void startCountDown();

        void stopCountDown();
    }


    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        /**
         * Must be called before the other three methods, since it creates the source they use.
         */
        void setParams(@NonNull VerifyCodeParamsModel params);

        /**
         * Null or empty input is ignored.
         */
        void verifyCode(@Nullable String verifyCode);

        void sendCode();

        String getAccountText();
    }
}
