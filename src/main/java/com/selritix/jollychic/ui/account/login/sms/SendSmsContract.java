/*
 * Declares the two sides of the SMS-code screen. View2 is implemented by ActivitySendSms, and
 * Presenter is reached by casting the presenter's getSub(). The activity calls loadPhoneParams
 * from initVariable, requestVerifyCode when a code should be sent, and submitVerifyCode with the
 * entered code and useType. The presenter answers through the View2 callbacks.
 */
package com.selritix.jollychic.ui.account.login.sms;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

/**
 * <pre>
 *     desc   : 输入手机验证码
 * </pre>
 */
public class SendSmsContract {
    /**
     * view接口
     */
    interface View2 extends BaseView.ViewMarker {
        /**
         * ActivitySendSms implements this by casting its view params model to PhoneParamModel.
         */
        PhoneParamModel getPhoneParams();

        /**
         * 结束验证码倒计时并允许重发
         */
        void startCountDown();

        /**
         * 显示错误信息
         */
        void showCodeError(String message);

        /**
         * 结束页面，返回结果
         */
        void finishWithSuccess();

        /**
         * 显示登录成功结果
         */
        void showLoginSuccess(UserLoginInfoModel userLoginInfoModel);

        /**
         * 显示验证码输入错误
         */
        void showCodeInputError();

        /**
         * 显示登录结果
         */
        void showLoginResult(UserLoginInfoModel userLoginInfoModel);

        /**
         * 显示验证码，给出提示
         */
        void showSmsCode(SmsCodeModel smsCodeModel);

    }

    /**
     * presenter接口，规定presenter需要对model层<操作>
     */
    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {
        /**
         * 登录
         */
        void submitVerifyCode(String phoneCode, int useType);

        /**
         * Called from initVariable before the activity reads useType, with the same params model.
         */
        void loadPhoneParams(PhoneParamModel phoneParamModel);

        /**
         * The activity calls this after showing loading and starting the countdown, passing
         * getPhoneParams().getUseType().
         */
        void requestVerifyCode(int useType);

        /**
         * 通知登录成功
         */
        void onLoginSucceeded(int methodType);

    }
}
