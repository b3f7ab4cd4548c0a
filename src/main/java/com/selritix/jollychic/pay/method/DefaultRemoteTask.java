/*
 * Requests data for one numeric entity id through the payment service's paymentIdPayment call and
 * returns it as a DefaultRemoteModel. process takes the id out of a DefaultRemoteParam.
 * parseDataBean parses the reply into a DefaultRemoteBean. parseDataModel converts that bean with
 * DefaultServerMapper.
 */
package com.selritix.jollychic.pay.method;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteTask extends VolleyUseCase {

    private PaymentService paymentApi;

    public DefaultRemoteTask(UseCaseBundle bundle, PaymentService paymentApi) {
        super(bundle);
        this.paymentApi = paymentApi;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Callers must pass a DefaultRemoteParam; other Request2 types fail the cast.
        return createRequest((DefaultRemoteParam) request);
    }

    @Override
    protected short getTag() {
        // Tag value unique among these payment tasks.
        return 194;
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object bean) {
        // Expects the DefaultRemoteBean that parseResponse returns.
        return toRemoteModel(response, (DefaultRemoteBean) bean);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> createRequest(DefaultRemoteParam request) {
        // Reads the private id field directly, which Java permits because the param class is
        // nested here.
        return paymentApi.paymentIdPayment(request.entityId);
    }

    protected DefaultRemoteBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // Narrows the parsed result to DefaultRemoteBean.
        return (DefaultRemoteBean) parseRemoteBean(response, DefaultRemoteBean.class);
    }

    protected DefaultRemoteModel toRemoteModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        return new DefaultServerMapper().transform(bean);
    }

    /**
     * Holds only the id and has no getter, so outside this file nothing reads it back.
     */
    public static class DefaultRemoteParam implements UseCase.Request2 {
        private long entityId;

        public DefaultRemoteParam(long entityId) {
            this.entityId = entityId;
        }
    }

}
