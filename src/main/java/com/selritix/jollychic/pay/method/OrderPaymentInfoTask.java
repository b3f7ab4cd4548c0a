/*
 * Fetches payment information for an order through the payment service's getOrderPaymentInfo call
 * and returns it as an OrderPaymentInfoModel. process casts the request to an
 * OrderPaymentInfoParam and passes the whole param object to the service. parseDataBean parses the
 * reply into an OrderPaymentInfoBean. parseDataModel converts that bean with
 * OrderPaymentInfoMapper.
 */
package com.selritix.jollychic.pay.method;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.method.OrderPaymentInfoBean;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoMapper;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public class OrderPaymentInfoTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public OrderPaymentInfoTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Any Request2 that is not an OrderPaymentInfoParam throws ClassCastException.
        return createRequest((OrderPaymentInfoParam) request);
    }

    @Override
    protected short getTag() {
        // Tag distinct from the other tasks in this group.
        return 191;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // The bean is assumed to be the OrderPaymentInfoBean from parseResponse.
        return toInfoModel(response, (OrderPaymentInfoBean) bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(OrderPaymentInfoParam request) {
        // The whole param object is passed, so both the order id and the pay status are available
        // to the service.
        return paymentApi.getOrderPaymentInfo(request);
    }

    protected OrderPaymentInfoBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (OrderPaymentInfoBean) parseRemoteBean(response, OrderPaymentInfoBean.class);
    }

    protected OrderPaymentInfoModel toInfoModel(@NonNull ResponseVolleyOkEntity<String> response, OrderPaymentInfoBean bean) {
        // New mapper per call; no state kept between conversions.
        return new OrderPaymentInfoMapper().transform(bean);
    }

    public static class OrderPaymentInfoParam implements UseCase.Request2 {
        /**
         * Final, so the order id is fixed once the param is built.
         */
        private final long orderId;
        /**
         * Optional field; it stays 0, Java's int default, unless setPayStatus is called.
         */
        private int payStatus;

        public OrderPaymentInfoParam(long orderId) {
            this.orderId = orderId;
        }

        /**
         * The only mutable part of the param, unlike orderId.
         */
        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public long getOrderId() {
            return orderId;
        }

        public int getPayStatus() {
            return payStatus;
        }
    }

}
