/*
 * Pairs the view and presenter interfaces for the phone new-password activity.
 * ActivitySetPhoneNewPassword implements SetPasswordView, and it casts its presenter's sub to
 * SetPasswordPresenter to send both its requests.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

public class SetPasswordContract {

    interface SetPasswordView extends BaseView.ViewMarker {

        /**
         * The activity's implementation closes the screen with result code 22.
         */
        void goBackWithResult();

        /**
         * 结束发送验证码的倒计时
         */
        void stopCountDown();

        /**
         * 处理发送验证码的响应结果
         * @param smsCode results
         */
        void showSmsCode(SmsCodeModel smsCode);

    }


    /**
     * Both methods receive models that ActivitySetPhoneNewPassword builds with use type 6.
     */
    interface SetPasswordPresenter extends Presenter.PresenterMarker {

        /**
         * 请求发送验证码
         * @param model 发送短信结构Param
         */
        void requestSmsCode(SendSmsParamModel model);

        /**
         * 提交设置的新密码
         * @param model 请求Param
         */
        void submitSetPassword(SetNewPhoneRequestModel model);
    }
}
