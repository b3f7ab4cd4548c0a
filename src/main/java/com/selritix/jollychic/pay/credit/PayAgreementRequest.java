/*
 * Loads a list from PaymentService and returns it as a PayAgreementModel. process forwards params
 * without a cast, and fetch ignores them and calls requester.getPaymentList. There is no
 * parseDataBean override; toModel parses the model directly from the response.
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
import com.selritix.jollychic.ui.pay.credit.model.PayAgreementModel;

public class PayAgreementRequest extends VolleyUseCase {
    /**
     * Set once in the constructor; fetch reaches the server only through it.
     */
    private PaymentService requester;
    public PayAgreementRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }
    @Override
    protected short getTag() { return 172; }

    @Override
    protected Object process(UseCase.Request2 params) { return fetch(params); }

    protected Repo<a_2<String>> fetch(UseCase.Request2 params) { return requester.getPaymentList(); }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data){ return toModel(response,(PayAgreementModel) data); }

    protected PayAgreementModel toModel(@NonNull ResponseVolleyOkEntity<String> response, PayAgreementModel model){ return (PayAgreementModel) parseRemoteModel(response,PayAgreementModel.class); }


 }
