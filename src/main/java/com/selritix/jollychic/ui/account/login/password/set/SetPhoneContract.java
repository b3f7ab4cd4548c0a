package com.selritix.jollychic.ui.account.login.password.set;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

/**
 * <pre>
 *     desc   : 设置手机-发送验证码
 * </pre>
 */
public interface SetPhoneContract {
    /**
     * view接口
     */
    interface View2 extends BaseView.ViewMarker {

        /**
         * 显示验证码，给出提示
         */
        void showSmsCode(SmsCodeModel smsCodeModel);

        /**
         * 停止重发验证码倒计时
         */
        void stopCountDown();

        /**
         * 设置手机返回结果
         */
        void goBackWithResult();

    }

    /**
     * presenter接口，规定presenter需要对model层<操作>
     */
    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        /**
         * 发送验证码
         */
        void requestSmsCode(SendSmsParamModel paramModel);

        /**
         * 提交设置手机参数
         */
        void submitSetPhone(SetNewPhoneRequestModel requestModel);

    }
}
