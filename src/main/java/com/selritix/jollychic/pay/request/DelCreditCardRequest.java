/*
 * Sends a card id to PaymentService.setDefaultPayment and maps the reply to a DelCreditCardModel.
 * process reads the id from DelCreditCardParams. parseDataBean parses the response into a
 * DelCreditCardBean, and parseDataModel converts that bean with a new DelCreditCardMapper.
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
import com.selritix.jollychic.data.entity.pay.onekey.DelCreditCardBean;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.DelCreditCardMapper;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.DelCreditCardModel;

/**
 * Payment 删除信用卡
 */
public class DelCreditCardRequest extends VolleyUseCase<DelCreditCardRequest.DelCreditCardParams, DelCreditCardBean, DelCreditCardModel> {

    private PaymentService api;

    public DelCreditCardRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 167;
    }

    @Override
    protected Repo<a_2<String>> process(DelCreditCardParams request) {
        // Reads the private cardId field directly. DelCreditCardParams has no getter, and Java
        // lets an outer class access a nested class's private members.
        return api.setDefaultPayment(request.cardId);
    }

    @Override
    protected DelCreditCardBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DelCreditCardBean.class);
    }

    @Override
    protected DelCreditCardModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DelCreditCardBean bean) {
        return new DelCreditCardMapper().transform(bean);
    }

    /**
     * Holds only the card id and has no accessor, so no code outside DelCreditCardRequest can read
     * it back.
     */
    public static class DelCreditCardParams implements UseCase.Request2 {

        private long cardId;

        public DelCreditCardParams(long cardId) {
            this.cardId = cardId;
        }
    }
}
