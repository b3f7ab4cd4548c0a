/*
 * Pairs the SMS verification screen with its presenter. The view exposes UI reactions and result
 * reports. The presenter takes parameters, sends and verifies codes, binds the card and returns
 * the last submitted code.
 */
package com.selritix.jollychic.ui.pay.onekey.sms;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;

/**
 * Describe：MVP，短信验证
 */

public interface SmsVerificationContract {

    interface SmsVerificationView extends BaseView.ViewMarker {

        boolean isFirstVisitNet();

        void showVerifyCodeError();

        void onVerifyError(String msg);

        void reportVerifyResult(boolean success);

        void onSendError(String msg);

        void reportResendResult(boolean success);

        void enableSendButton();

        void enableVerifyButton();

        void startSendCountDown();

        void showSendTip(String phone);

        void goToPasswordPage();

        void exitPage();

        void showNetError();
    }

    interface SmsVerificationPresenter extends Presenter.PresenterMarker {

        /**
         * The mode picks the use-case type; orderId and id are used only by bindCard.
         */
        void setParams(int mode, long orderId, long id);

        void sendSmsCode();

        void submitVerifyCode(String verifyCode);

        void bindCard();

        String getVerifyCode();
    }
}
