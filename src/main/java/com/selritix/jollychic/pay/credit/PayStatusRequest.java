/*
 * Looks up a pay status by order number through PaymentService and turns the reply into a
 * PayStatusModel. process casts the request to PayStatusParams, and fetch passes its order number
 * to requester.deleteCreditCard. parseDataBean parses the reply into a PayStatusBean, and
 * parseDataModel casts that bean back from its data argument and maps it with PayStatusMapper.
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
import com.selritix.jollychic.data.entity.pay.credit.PayStatusBean;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusMapper;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;

/**
 * 获取支付状态
 */

public class PayStatusRequest extends VolleyUseCase{
    /**
     * Constructor-supplied service used by fetch.
     */
    private PaymentService requester;

    public PayStatusRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 175, distinct from the other request classes in these files.
        return 175;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // A null params passes this cast but throws NullPointerException in fetch at getOrderNo.
        return fetch((PayStatusParams) params);
    }

    protected Repo<a_2<String>> fetch(PayStatusParams params) {
        // Only the order number String is sent, not the params object.
        return requester.deleteCreditCard(params.getOrderNo());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected PayStatusBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, PayStatusBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // data must be null or a PayStatusBean; other types throw ClassCastException.
        return toModel(response, (PayStatusBean) data);
    }

    protected PayStatusModel toModel(@NonNull ResponseVolleyOkEntity<String> response, PayStatusBean data) {
        // A fresh PayStatusMapper is used for each response.
        return new PayStatusMapper().transform(data);
    }

    /**
     * Wraps a String order number so it can travel as a UseCase.Request2; it is set only in the
     * constructor.
     */
    public static class PayStatusParams implements UseCase.Request2 {
        private String orderNo;

        public PayStatusParams(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
