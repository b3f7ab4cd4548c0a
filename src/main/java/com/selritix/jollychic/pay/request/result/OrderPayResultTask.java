/*
 * Fetches a payment result by calling PaymentService.getPaymentByType with the param's resultId.
 * The reply is parsed into an OrderPayResultContainerBean, which OrderPayResultContainerMapper
 * then maps to an OrderPayResultContainerModel. Only the id goes to the service, not the whole
 * param object.
 */
package com.selritix.jollychic.pay.request.result;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultContainerBean;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerMapper;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;

public class OrderPayResultTask extends VolleyUseCase<OrderPayResultTask.OrderPayResultParam, OrderPayResultContainerBean, OrderPayResultContainerModel> {

    private PaymentService api;

    public OrderPayResultTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 180;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderPayResultParam param) {
        // Reads the private resultId directly. This is allowed because the param class is nested
        // in this task, and the param has no getter for it.
        return api.getPaymentByType(param.resultId);
    }

    @Override
    protected OrderPayResultContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> responseEntity) {
        // Parses the raw response into the container bean declared to the base class.
        return parseRemoteBean(responseEntity, OrderPayResultContainerBean.class);
    }

    @Override
    protected OrderPayResultContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, OrderPayResultContainerBean bean) {
        // Maps the bean argument, creating a new mapper on each call. The response entity is not
        // read here.
        return new OrderPayResultContainerMapper().transform(bean);
    }

    public static class OrderPayResultParam implements UseCase.Request2{

        /**
         * Reachable only from this task, since the param exposes no accessor.
         */
        private int resultId;

        public OrderPayResultParam(int resultId) {
            this.resultId = resultId;
        }
    }
}
