/*
 * Sends a request for a Cod SMS code through PaymentService and turns the reply into a
 * CodCode4SendModel. process casts the generic request to CodSmsSendParams and passes it to fetch,
 * which returns the Repo built by requester.sendCodSms. The reply is handled in two steps:
 * parseDataBean parses the response into a CodSmsCode4SendBean, then parseDataModel casts its data
 * argument back to that bean and maps it with CodSmsCode4SendMapper.
 */
package com.selritix.jollychic.pay.cod;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4SendBean;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4SendModel;
import com.selritix.jollychic.ui.pay.cod.model.CodSmsCode4SendMapper;

public class CodSmsSendRequest extends VolleyUseCase {

    /**
     * Supplied by the constructor and never reassigned here; fetch sends every request through it.
     */
    private PaymentService requester;

    public CodSmsSendRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 189; each request class in these files returns a different tag value.
        return 189;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // A Request2 of any other type fails this cast with ClassCastException; null passes the
        // cast and reaches fetch as null.
        return fetch((CodSmsSendParams)params);
    }

    protected Repo<a_2<String>> fetch(CodSmsSendParams params) {
        return requester.sendCodSms(params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected CodSmsCode4SendBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        return (CodSmsCode4SendBean) parseRemoteBean(response, CodSmsCode4SendBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // data must be null or a CodSmsCode4SendBean, such as the bean parseResponse returns; any
        // other type throws ClassCastException here.
        return toModel(response, (CodSmsCode4SendBean)data);
    }

    protected CodCode4SendModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CodSmsCode4SendBean data) {
        // A new mapper is created for every response, so no mapper state is kept between calls.
        return new CodSmsCode4SendMapper().transform(data);
    }

    /**
     * Holds the four values the send call reads; fields are set only in the constructor and have
     * no setters.
     */
    public static class CodSmsSendParams implements UseCase.Request2{

        private int sceneType;
        private String phone;
        private String ticket;
        private int retryCount;

        /**
         * retryCount comes before ticket in the arguments, unlike the field order.
         */
        public CodSmsSendParams(int sceneType, String phone, int retryCount, String ticket) {
            this.sceneType = sceneType;
            this.phone = phone;
            this.retryCount = retryCount;
            this.ticket = ticket;
        }

        public int getSceneType() {
            return sceneType;
        }

        public String getPhone() {
            return phone;
        }

        public String getTicket() {
            return ticket;
        }

        public int getRetryCount() {
            return retryCount;
        }
    }
}
