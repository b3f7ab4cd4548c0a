/*
 * Fetches credit card payment info through PaymentService and returns it as a CreditPayInfoModel.
 * process casts the request to CreditPayInfoParams and fetch sends the whole object to
 * requester.getCreditPayInfo. Unlike the bean-based requests, parseDataBean already produces the
 * final model with parseRemoteModel, so parseDataModel only casts its data argument and returns it
 * unchanged through passThrough.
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
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditPayInfoModel;

/**
 * 获取信用卡付款信息
 */

public class CreditPayInfoRequest extends VolleyUseCase {
    /**
     * Set once by the constructor; fetch sends the request through it.
     */
    private PaymentService requester;

    public CreditPayInfoRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 174, distinct from the other request classes in these files.
        return 174;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // Throws ClassCastException for any Request2 other than CreditPayInfoParams.
        return fetch((CreditPayInfoParams) params);
    }

    protected Repo<a_2<String>> fetch(CreditPayInfoParams params) {
        return requester.getCreditPayInfo(params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected CreditPayInfoModel parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // Parses straight to the model class, so no separate bean or mapper step is needed.
        return (CreditPayInfoModel) parseRemoteModel(response, CreditPayInfoModel.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // The cast expects the CreditPayInfoModel produced by parseResponse; data of another type
        // throws ClassCastException.
        return passThrough(response, (CreditPayInfoModel) data);
    }

    protected CreditPayInfoModel passThrough(@NonNull ResponseVolleyOkEntity<String> response, CreditPayInfoModel data) {
        // Returns data as is; the response argument is not read.
        return data;
    }

    /**
     * Combines the card edit parameters with a pay type and an order id; all fields are set only
     * in the constructor.
     */
    public static class CreditPayInfoParams implements UseCase.Request2 {
        private CreditCardPayEditParamsModel editParams;
        private int payType;

        private long orderId;

        /**
         * payType is an int and orderId is a long, so their values keep separate types but still
         * need to be passed in this order.
         */
        public CreditPayInfoParams(CreditCardPayEditParamsModel editParams, int payType, long orderId) {
            this.editParams = editParams;
            this.payType = payType;
            this.orderId = orderId;
        }

        public int getPayType() {
            return payType;
        }

        public long getOrderId() {
            return orderId;
        }

        public CreditCardPayEditParamsModel getEditParams() {
            return editParams;
        }
    }
}
