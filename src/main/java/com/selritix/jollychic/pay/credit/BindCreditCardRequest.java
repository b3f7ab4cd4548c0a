/*
 * Binds a credit card through PaymentService and returns the server reply as a
 * BindCreditCardModel. process casts the generic request to BindCreditCardParams and fetch passes
 * the whole object to requester.bindCreditCard. There is no parseDataBean override; parseDataModel
 * hands the response to toModel, which parses the model straight from the response with
 * parseRemoteModel.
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
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;

public class BindCreditCardRequest extends VolleyUseCase {
    /**
     * Set once in the constructor and used only by fetch.
     */
    private PaymentService requester;
    public BindCreditCardRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() { return 178; }

    @Override
    protected Object process(UseCase.Request2 params) { return fetch((BindCreditCardParams)params); }

    protected Repo<a_2<String>> fetch(BindCreditCardParams params) { return requester.bindCreditCard(params); }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data){ return toModel(response,(BindCreditCardModel)data); }

    /**
     * Builds the result from the response with parseRemoteModel; the model argument is ignored.
     */
    protected BindCreditCardModel toModel(@NonNull ResponseVolleyOkEntity<String> response, BindCreditCardModel model){ return (BindCreditCardModel) parseRemoteModel(response, BindCreditCardModel.class); }

    /**
     * Pairs the card edit parameters with a pay token; both are set only in the constructor.
     */
    public static class BindCreditCardParams implements UseCase.Request2 {
        private CreditCardPayEditParamsModel editParams;
        private String payToken;

        public BindCreditCardParams(CreditCardPayEditParamsModel editParams, String payToken) {
            this.editParams = editParams;
            this.payToken = payToken;
        }

        public CreditCardPayEditParamsModel getEditParams() {
            return editParams;
        }

        public String getPayToken() {
            return payToken;
        }
    }
 }
