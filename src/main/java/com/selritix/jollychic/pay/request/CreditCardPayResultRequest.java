/*
 * Asks PaymentService.getCreditCardPayResult for the result of a credit-card payment, passing the
 * whole CreditCardPayResultParams object. The response becomes a CreditCardPayResultModel in a
 * single step in parseDataModel. Because there is no parseDataBean override, the model argument
 * that method receives is never read.
 */
package com.selritix.jollychic.pay.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * Payment 信用卡支付结果
 */
public class CreditCardPayResultRequest extends VolleyUseCase<CreditCardPayResultRequest.CreditCardPayResultParams, CreditCardPayResultModel, CreditCardPayResultModel> {

    private PaymentService api;

    public CreditCardPayResultRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 166;
    }

    /**
     * Forwards the params object unchanged to the service.
     */
    @Override
    protected Repo<a_2<String>> process(CreditCardPayResultParams request) {
        return api.getCreditCardPayResult(request);
    }

    @Override
    protected CreditCardPayResultModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, CreditCardPayResultModel model) {
        return parseRemoteModel(response, CreditCardPayResultModel.class);
    }

    /**
     * Carries an order id, a payment token, a card number and a PaymentModel. All four are fixed
     * by the constructor and read back only through getters.
     */
    public static class CreditCardPayResultParams implements UseCase.Request2 {

        private long orderId;
        private String paymentToken;
        /**
         * Kept as a String, so leading zeros and any formatting in the card number are preserved.
         */
        private String cardNo;
        /**
         * Held by reference, so changes made to that PaymentModel after construction are visible
         * through getPaymentModel.
         */
        private PaymentModel paymentModel;

        public CreditCardPayResultParams(long orderId, String paymentToken, String cardNo, PaymentModel paymentModel) {
            this.orderId = orderId;
            this.paymentToken = paymentToken;
            this.cardNo = cardNo;
            this.paymentModel = paymentModel;
        }

        public long getOrderId() {
            return orderId;
        }

        public String getPaymentToken() {
            return paymentToken;
        }

        public String getCardNo() {
            return cardNo;
        }

        public PaymentModel getPaymentModel() {
            return paymentModel;
        }
    }
}
