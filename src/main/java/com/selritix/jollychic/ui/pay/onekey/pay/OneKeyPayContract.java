/*
 * Declares both sides of the one-key payment screen. The view side receives card payment success,
 * status results and error text. The presenter side can restore saved dialog parameters, submit a
 * card payment and run follow-up queries.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.content.Context;
import android.os.Bundle;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public interface OneKeyPayContract {
    interface OneKeyPayView extends BaseView.ViewMarker {
        void onCreditCardPaySuccess(CreditCardPayResultModel paySuccessModel);
        /**
         * OneKeyPayPresenterImpl calls this method or showPayError first, then onPayStatusReceived
         * with the same model.
         */
        void showPayResult(PayStatusModel payStatusModel);
        void showPayError(String error);
        void onPayStatusReceived(PayStatusModel payStatusModel);
    }

    interface OneKeyPayPresenter extends Presenter.PresenterMarker {
        void restoreParams(Bundle bundle);
        void submitPayment(long orderId, String paymentToken, String deviceId, PaymentModel paymentModel);
        void queryPayStatus();
        void checkFingerprint(Context ctx);
        void queryBankInfo(String paymentId);
    }
}
