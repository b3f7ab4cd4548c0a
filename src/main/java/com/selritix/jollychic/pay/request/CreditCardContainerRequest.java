/*
 * Calls PaymentService.refreshPaymentStatus(), which takes no parameters, and turns the reply into
 * a CreditCardContainerModel in two stages. parseDataBean reads the response into a
 * CreditCardContainerBean. parseDataModel then converts that bean with a new
 * CreditCardContainerMapper.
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
import com.selritix.jollychic.data.entity.pay.onekey.CreditCardContainerBean;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardContainerMapper;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardContainerModel;

/**
 * Payment 信用卡列表
 */
public class CreditCardContainerRequest extends VolleyUseCase<UseCase.Request2, CreditCardContainerBean, CreditCardContainerModel> {

    private PaymentService api;

    public CreditCardContainerRequest(UseCaseBundle bundle, PaymentService api) {
        super(bundle);

        this.api = api;
    }

    @Override
    protected short getTag() {
        return 168;
    }

    /**
     * The request argument is ignored because the service call takes no parameters.
     */
    @Override
    protected Repo<a_2<String>> process(UseCase.Request2 request) {
        return api.refreshPaymentStatus();
    }

    @Override
    protected CreditCardContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CreditCardContainerBean.class);
    }

    /**
     * A new mapper is created on each call, so no mapper state carries over between responses.
     */
    @Override
    protected CreditCardContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, CreditCardContainerBean bean) {
        return new CreditCardContainerMapper().transform(bean);
    }
}
