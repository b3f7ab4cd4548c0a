/*
 * Asks the payment service's getPayStatus call for the payment state of an order and returns a
 * PayStatusModel. The order id is given as a String. This task overrides no parseDataBean.
 * parseDataModel builds the model straight from the response with parseRemoteModel.
 */
package com.selritix.jollychic.pay.method;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;

public class PayStatusTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public PayStatusTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Only a PayStatusParam passes this cast.
        return createRequest((PayStatusParam) request);
    }

    @Override
    protected short getTag() {
        // Task tag, distinct from its sibling tasks.
        return 193;
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object model) {
        // A non-null model argument of another type fails this cast.
        return toStatusModel(response, (PayStatusModel) model);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(PayStatusTask.PayStatusParam request) {
        // The whole PayStatusParam object goes to the service.
        return paymentApi.getPayStatus(request);
    }

    protected PayStatusModel toStatusModel(@NonNull ResponseVolleyOkEntity<String> response, PayStatusModel model) {
        // The result comes from parsing the response body into a PayStatusModel.
        return parseRemoteModel(response, PayStatusModel.class);
    }

    public static class PayStatusParam implements UseCase.Request2 {
        /**
         * Kept as a String, whereas the other params here use long ids.
         */
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public PayStatusParam(String orderId) {
            this.orderId = orderId;
        }
    }


}
