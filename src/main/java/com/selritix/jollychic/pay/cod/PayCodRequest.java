/*
 * Submits a Cod payment for an order through PaymentService and turns the reply into a
 * PayCodModel. process casts the generic request to PayCodParams and hands it to fetch, which
 * returns the Repo from requester.payCod. The response is parsed into a PayCodBean by
 * parseDataBean and then mapped to the model by parseDataModel, which casts its data argument back
 * to that bean.
 */
package com.selritix.jollychic.pay.cod;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.cod.PayCodBean;
import com.selritix.jollychic.ui.pay.cod.model.PayCodMapper;
import com.selritix.jollychic.ui.pay.cod.model.PayCodModel;

public class PayCodRequest extends VolleyUseCase {

    /**
     * Constructor-supplied service that fetch sends the payment through.
     */
    private PaymentService requester;

    public PayCodRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 187; no other request class in these files uses it.
        return 187;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // Throws ClassCastException for any Request2 that is not a PayCodParams.
        return fetch((PayCodParams)params);
    }

    protected Repo<a_2<String>> fetch(PayCodParams params) {
        return requester.payCod(params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected PayCodBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // The parseRemoteBean result is returned with no explicit cast, unlike the Cod SMS
        // requests.
        return parseRemoteBean(response, PayCodBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // data must be null or a PayCodBean; anything else fails this cast.
        return toModel(response, (PayCodBean)data);
    }

    protected PayCodModel toModel(@NonNull ResponseVolleyOkEntity<String> response, PayCodBean data) {
        return new PayCodMapper().transform(data);
    }

    /**
     * Holds the order id plus two int values that are read by the service call.
     */
    public static class PayCodParams implements UseCase.Request2{

        /**
         * type and status are adjacent int arguments, so swapping them, for example
         * PayCodParams(5L, 2, 1) instead of (5L, 1, 2), compiles without error.
         */
        public PayCodParams(long orderId, int type, int status) {
            this.orderId = orderId;
            this.type = type;
            this.status = status;
        }
        private long orderId;
        private int type;
        private int status;

        public long getOrderId() {
            return orderId;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }
    }
}
