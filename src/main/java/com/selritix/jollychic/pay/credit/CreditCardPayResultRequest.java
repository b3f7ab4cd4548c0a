package com.selritix.jollychic.pay.credit;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.credit.CreditCardPayResultBean;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultMapper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;

/**
 * 获取信用卡付款结果
 */

public class CreditCardPayResultRequest extends VolleyUseCase {
    /**
     * Constructor-supplied service; fetch submits the card payment through it.
     */
    private PaymentService requester;

    /**
     * Submits a credit card payment through PaymentService and turns the reply into a
     * CreditCardPayResultModel. process casts the request to CreditCardPayParams, and fetch
     * unwraps its CreditCardPayParamModel before calling requester.submitCreditCardPay.
     * parseDataBean parses the reply into a CreditCardPayResultBean, and parseDataModel casts that
     * bean back from its data argument and maps it with CreditCardPayResultMapper.
     */
    public CreditCardPayResultRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 173, unique among the request classes in these files.
        return 173;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // A null params passes this cast but then throws NullPointerException in fetch when
        // getPayParams is called.
        return fetch((CreditCardPayParams) params);
    }

    protected Repo<a_2<String>> fetch(CreditCardPayParams params) {
        // Only the wrapped payParams is sent, not the CreditCardPayParams wrapper itself.
        return requester.submitCreditCardPay(params.getPayParams());
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected CreditCardPayResultBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, CreditCardPayResultBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // data must be null or a CreditCardPayResultBean; other types throw ClassCastException.
        return toModel(response, (CreditCardPayResultBean) data);
    }

    protected CreditCardPayResultModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CreditCardPayResultBean data) {
        // A fresh mapper is created per response.
        return new CreditCardPayResultMapper().transform(data);
    }

    /**
     * Wrapper that lets a CreditCardPayParamModel travel as a UseCase.Request2.
     */
    public static class CreditCardPayParams implements UseCase.Request2 {
        private CreditCardPayParamModel payParams;

        public CreditCardPayParams(CreditCardPayParamModel payParams) {
            this.payParams = payParams;
        }

        public CreditCardPayParamModel getPayParams() {
            return payParams;
        }
    }
}
