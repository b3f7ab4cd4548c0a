/*
 * Loads the default payment through PaymentService.getDefaultPayment and parses the reply into a
 * ShowMyWalletModel. The request object is never read, so every run issues the same call.
 */
package com.selritix.jollychic.pay.request.payment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel;

public class ShowMyWalletTask extends VolleyUseCase<UseCase.Request2, ShowMyWalletModel, ShowMyWalletModel> {

    private PaymentService api;

    public ShowMyWalletTask(UseCaseBundle useCaseBundle, PaymentService api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag for the base class, different from the other tasks shown.
        return 185;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UseCase.Request2 param) {
        return api.getDefaultPayment();
    }

    @Override
    protected ShowMyWalletModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> responseEntity, ShowMyWalletModel myWalletModel) {
        // The myWalletModel argument is ignored, and a new model comes from the response entity.
        return parseRemoteModel(responseEntity, ShowMyWalletModel.class);
    }
}
