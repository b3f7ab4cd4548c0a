/*
 * Fetches an order's payment status through PaymentService as a VolleyUseCase. The whole
 * OrderPayStatusParam goes to getOrderPayStatus, and the reply is parsed straight into an
 * OrderPayStatusModel. The bean and model type parameters are the same class, so no mapper step
 * takes part.
 */
package com.selritix.jollychic.pay.request.payment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.pay.credit.model.OrderPayStatusModel;

public class OrderPayStatusTask extends VolleyUseCase<OrderPayStatusTask.OrderPayStatusParam, OrderPayStatusModel, OrderPayStatusModel> {

    private PaymentService api;

    public OrderPayStatusTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag value handed to the base class. Each task shown here returns a different one, in the
        // range 179 to 186.
        return 186;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(OrderPayStatusParam param) {
        return api.getOrderPayStatus(param);
    }

    @Override
    protected OrderPayStatusModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, OrderPayStatusModel statusModel) {
        // The statusModel argument is ignored, and a new model is parsed from the response entity.
        return parseRemoteModel(responseEntity, OrderPayStatusModel.class);
    }

    public static class OrderPayStatusParam implements UseCase.Request2 {
        /**
         * Order id for the status request, set once in the constructor and not changed afterwards.
         */
        private int orderId;
        public OrderPayStatusParam(int orderId) {
            this.orderId = orderId;
        }
        public int getOrderId() {
            return orderId;
        }
    }
}
