/*
 * Submits a credit card payment parameter model through the payment service's saveCreditCard call
 * and turns the reply into a CreditCardPayResultModel. It does this by overriding VolleyUseCase
 * hooks. process unwraps the caller's CreditCardCheckParam into the service call. parseDataBean
 * reads the response into a CreditCardPayResultBean. parseDataModel expects that bean type and
 * maps it through CreditCardPayResultMapper.
 */
package com.selritix.jollychic.pay.credit;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.credit.CreditCardPayResultBean;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultMapper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

public class CreditCardPayCheckTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public CreditCardPayCheckTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // The request must be a CreditCardCheckParam; any other Request2 type fails this cast with
        // ClassCastException.
        return createRequest((CreditCardCheckParam) request);
    }

    @Override
    protected short getTag() {
        // Fixed tag for this task; each task alongside it returns its own distinct value.
        return 176;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // The bean must be the CreditCardPayResultBean type that parseResponse yields, or this
        // cast fails.
        return toResultModel(response, (CreditCardPayResultBean) bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(CreditCardCheckParam request) {
        // Only the wrapped CreditCardPayParamModel goes to the service, not the wrapper.
        return paymentApi.saveCreditCard(request.getParam());
    }

    protected CreditCardPayResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CreditCardPayResultBean.class);
    }

    protected CreditCardPayResultModel toResultModel(@NonNull ResponseVolleyOkEntity<String> response, CreditCardPayResultBean bean) {
        // A fresh mapper per call, so nothing carries over between responses.
        return new CreditCardPayResultMapper().transform(bean);
    }

    /**
     * Lets a CreditCardPayParamModel travel as a UseCase.Request2; its getter is package-private,
     * so only code in this package reads it.
     */
    public static class CreditCardCheckParam implements UseCase.Request2 {
        private CreditCardPayParamModel param;

        public CreditCardCheckParam(CreditCardPayParamModel param) {
            this.param = param;
        }

        CreditCardPayParamModel getParam() {
            return param;
        }
    }

}
