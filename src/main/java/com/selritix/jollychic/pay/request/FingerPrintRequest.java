/*
 * Calls PaymentService.getCreditCardList() and parses the response directly into a
 * FingerPrintModel. With no parseDataBean override, parseDataModel ignores its model argument and
 * builds the result from the response alone.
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
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.FingerPrintModel;

/**
 * Payment 指纹
 */
public class FingerPrintRequest extends VolleyUseCase<UseCase.Request2, FingerPrintModel, FingerPrintModel> {

    private PaymentService api;

    public FingerPrintRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 163;
    }

    /**
     * The request argument is ignored because the service call takes no parameters.
     */
    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        return api.getCreditCardList();
    }

    @Override
    protected FingerPrintModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, FingerPrintModel model) {
        return parseRemoteModel(response, FingerPrintModel.class);
    }
}
