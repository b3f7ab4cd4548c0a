/*
 * Sends a credit card payment parameter model through the payment service's updateCreditCard call
 * and returns the reply as a CreditCardPayResultModel. The overridden VolleyUseCase hooks split
 * the work. process casts the request and starts the service call. parseDataBean parses the
 * response body into a CreditCardPayResultBean. parseDataModel hands that bean to
 * CreditCardPayResultMapper.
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

public class CreditCardPayTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public CreditCardPayTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Only a CreditCardPayParam is accepted; another Request2 type throws ClassCastException
        // here.
        return createRequest((CreditCardPayParam) request);
    }

    @Override
    protected short getTag() {
        // Tag value distinct from the other payment tasks shown here.
        return 173;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // Relies on the bean being the CreditCardPayResultBean produced by parseResponse.
        return toResultModel(response, (CreditCardPayResultBean) bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(CreditCardPayParam request) {
        // Unwraps the param model before the call, so the service never sees the wrapper.
        return paymentApi.updateCreditCard(request.getParam());
    }

    protected CreditCardPayResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CreditCardPayResultBean.class);
    }

    protected CreditCardPayResultModel toResultModel(@NonNull ResponseVolleyOkEntity<String> response, CreditCardPayResultBean bean) {
        // The mapper is built anew for every conversion and holds no shared state here.
        return new CreditCardPayResultMapper().transform(bean);
    }

    /**
     * Wrapper carrying the card payment model as a Request2; unlike the check task's param, its
     * getter is public.
     */
    public static class CreditCardPayParam implements UseCase.Request2 {
        private CreditCardPayParamModel param;

        public CreditCardPayParam(CreditCardPayParamModel param) {
            this.param = param;
        }

        public CreditCardPayParamModel getParam() {
            return param;
        }
    }

}
