/*
 * Validates a payment for an order through the payment service's validatePayment call, sending the
 * order id and pay id together. The result is a PaymentValidateModel. No bean step is overridden.
 * parseDataModel gets the model by parsing the response directly with parseRemoteModel.
 */
package com.selritix.jollychic.pay.method;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.method.model.PaymentValidateModel;

public class PaymentValidateTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public PaymentValidateTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Requires a PaymentValidateParam; another Request2 type throws ClassCastException.
        return createRequest((PaymentValidateParam) request);
    }

    @Override
    protected short getTag() {
        // Tag distinct from the other payment tasks here.
        return 192;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object model) {
        // A non-null model argument must already be a PaymentValidateModel or the cast fails.
        return toValidateModel(response, (PaymentValidateModel) model);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(PaymentValidateParam request) {
        // Both ids travel inside the one param object passed to the service.
        return paymentApi.validatePayment(request);
    }

    protected PaymentValidateModel toValidateModel(@NonNull ResponseVolleyOkEntity<String> response,
                                                   PaymentValidateModel model) {
        // Parses the response body into a PaymentValidateModel and casts the result to that type.
        return (PaymentValidateModel) parseRemoteModel(response, PaymentValidateModel.class);
    }

    /**
     * Both ids are set only in the constructor and have no setters, so they stay fixed afterward.
     */
    public static class PaymentValidateParam implements UseCase.Request2 {
        private long orderId;
        private long payId;

        public PaymentValidateParam(long orderId, long payId) {
            this.orderId = orderId;
            this.payId = payId;
        }

        public long getOrderId() {
            return orderId;
        }

        public long getPayId() {
            return payId;
        }
    }

}
