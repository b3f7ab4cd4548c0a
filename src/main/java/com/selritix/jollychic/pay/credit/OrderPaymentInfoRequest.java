/*
 * Fetches payment info for an order through PaymentService and turns it into an
 * OrderPaymentInfoModel. process casts the request to OrderPaymentInfoParams, and fetch reads its
 * order id and calls requester.getCreditCardById with it. parseDataBean parses the reply into an
 * OrderPaymentInfoBean, and parseDataModel casts that bean back from its data argument and maps it
 * with OrderPaymentInfoMapper.
 */
package com.selritix.jollychic.pay.credit;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.method.OrderPaymentInfoBean;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoMapper;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public class OrderPaymentInfoRequest extends VolleyUseCase {

    /**
     * Constructor-supplied service that fetch calls.
     */
    private PaymentService requester;

    public OrderPaymentInfoRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 171, unique among the request classes in these files.
        return 171;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // Throws ClassCastException for other Request2 types; a null params fails in fetch when
        // orderId is read.
        return fetch((OrderPaymentInfoParams) params);
    }

    protected Repo<a_2<String>> fetch(OrderPaymentInfoParams params) {
        // Reads the private orderId field directly, which is allowed because the params class is
        // nested in this class.
        return requester.getCreditCardById(params.orderId);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected OrderPaymentInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (OrderPaymentInfoBean) parseRemoteBean(response, OrderPaymentInfoBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // data must be null or an OrderPaymentInfoBean; other types fail this cast.
        return toModel(response, (OrderPaymentInfoBean) data);
    }

    protected OrderPaymentInfoModel toModel(@NonNull ResponseVolleyOkEntity<String> response, OrderPaymentInfoBean data) {
        return new OrderPaymentInfoMapper().transform(data);
    }

    /**
     * Has no getter, so only this enclosing class can read orderId.
     */
    public static class OrderPaymentInfoParams implements UseCase.Request2 {
        private long orderId;

        public OrderPaymentInfoParams(long orderId) {
            this.orderId = orderId;
        }
    }
}
