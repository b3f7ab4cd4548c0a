/*
 * Issues the PaymentService cancelPayment call as a VolleyUseCase and parses the reply into a
 * PrepareWalletModel. It accepts any plain Request2 and never reads it, so every run makes the
 * same call.
 */
package com.selritix.jollychic.pay.request.payment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel;

public class PrepareWalletTask extends VolleyUseCase<UseCase.Request2, PrepareWalletModel, PrepareWalletModel> {

    private PaymentService api;

    public PrepareWalletTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag for the base class, different from the other tasks shown.
        return 182;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UseCase.Request2 param) {
        // The param is unused because the service call takes no arguments.
        return api.cancelPayment();
    }

    @Override
    protected PrepareWalletModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, PrepareWalletModel walletModel) {
        // The walletModel argument is ignored, and the model is parsed directly from the response
        // entity.
        return parseRemoteModel(responseEntity, PrepareWalletModel.class);
    }

}
