/*
 * Defines the two halves of the cash-on-delivery confirmation page: View2, which the fragment
 * implements to show state, and Presenter, whose operations the fragment calls through
 * getPre().getSub(). Control goes from view events to Presenter calls, and results come back
 * through View2 callbacks.
 */
package com.selritix.jollychic.ui.pay.cod;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;

/**
 * cod验证码页面合约类
 */
public interface PayCodConfirmContract {

    interface View2 extends BaseView.ViewMarker {

        void showCodeTipError();

        void handleVerifyResult(boolean success, String message);

        /**
         * type is the send type the fragment passed to sendVerifyCode, and timer is the countdown
         * start in seconds.
         */
        void onCodeSent(long timer, int type);

        void finishWithResult();

        void showDataError();

        void dismissHotlineLoading();

        void showVoiceCallTip();

        void cancelTimer();

        void showCodeLengthError();

        void clearVerifyCode();

        void onPaymentSuccess(OrderPayModel orderPayModel, String entrance);

        void showMessageDialog(String message);

        void showRejectDialog(String message);

        void setVoiceButtonEnabled(boolean enabled);

        void setSendButtonEnabled(boolean enabled);

        void setVerifyButtonEnabled(boolean enabled);

        void showPhoneInfo(String priFix, String phoneNum, int maxNumLength);
    }

    interface Presenter extends com.selritix.jollychic.base.activity.Presenter.PresenterMarker {

        void sendVerifyCode(int sendType, String tel);

        void markVoiceCallTipShown();

        void release();

        void verifyCode(String verifyCode);

        void loadData();

        /**
         * The fragment passes true once the buyer has chosen to call the hotline.
         */
        void checkPayStatus(boolean fromHotline);

        boolean needCheckOnResume();

        int getOrderId();

        String getOrderInfo();

        String[] getCodHelpContents();

        String getPayAmount();

        boolean shouldShowHotline();

        CodConfigModel getCodConfig();

        boolean shouldShowVoiceCallTip();

        /**
         * The fragment checks this before inflating views, attaching listeners and loading data.
         */
        boolean isDataValid();

        void initData(int orderId, OrderPaymentInfoModel orderCodConfigEntity);

    }
}
