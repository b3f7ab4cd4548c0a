/*
 * Binds a credit card by sending BindCreditCardParams (card id, verify code, timestamp) through
 * PaymentService.bindWalletCreditCard. The response body is parsed once, in parseDataBean, with
 * DefaultJsonParser instead of the parseRemoteBean helper. parseDataModel then returns the object
 * it is given unchanged, because bean and model share the BindCreditCardModel type.
 */
package com.selritix.jollychic.pay.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;

/**
 * Payment 绑定信用卡
 */
public class BindCreditCardRequest extends VolleyUseCase<BindCreditCardRequest.BindCreditCardParams, BindCreditCardModel, BindCreditCardModel> {

    /**
     * Set by the constructor and used only by process.
     */
    private PaymentService api;

    public BindCreditCardRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 165;
    }

    @Override
    protected Repo<a_2<String>> process(BindCreditCardParams request) {
        return api.bindWalletCreditCard(request);
    }

    /**
     * Parses the raw string from response.getResponse() into a BindCreditCardModel with
     * DefaultJsonParser.
     */
    @Override
    protected BindCreditCardModel parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return DefaultJsonParser.transform2Object(response.getResponse(), BindCreditCardModel.class);
    }

    /**
     * Returns the model unchanged and ignores the response, so any conversion has to happen in
     * parseDataBean.
     */
    @Override
    protected BindCreditCardModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, BindCreditCardModel model) {
        return model;
    }

    /**
     * Values are set only by the constructor and read through getters, with no setters. A params
     * object therefore keeps the card id, verify code and timestamp it was built with.
     */
    public static class BindCreditCardParams implements UseCase.Request2 {

        private long cardId;
        private String verifyCode;
        /**
         * Supplied by the caller; this class never reads the clock itself.
         */
        private long timestamp;

        public BindCreditCardParams(long cardId, String verifyCode, long timestamp) {
            this.cardId = cardId;
            this.verifyCode = verifyCode;
            this.timestamp = timestamp;
        }

        public long getCardId() {
            return cardId;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
