/*
 * Submits an SMS code for Cod verification through PaymentService and turns the reply into a
 * CodCode4VerifyModel. process casts the generic request to CodSmsVerifyParams and hands it to
 * fetch, which returns the Repo from requester.verifyCodSms. The reply then passes through
 * parseDataBean, which parses it into a CodSmsCode4VerifyBean, and parseDataModel, which casts
 * that bean back from its data argument and maps it with CodSmsCode4VerifyMapper. Its structure
 * mirrors CodSmsSendRequest, but the parameters add the entered code and a token.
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
import com.selritix.jollychic.data.entity.pay.cod.CodSmsCode4VerifyBean;
import com.selritix.jollychic.ui.pay.cod.model.CodCode4VerifyModel;
import com.selritix.jollychic.ui.pay.cod.model.CodSmsCode4VerifyMapper;

public class CodSmsVerifyRequest extends VolleyUseCase {

    /**
     * Set once by the constructor; the only route fetch uses to reach the server.
     */
    private PaymentService requester;

    public CodSmsVerifyRequest(UseCaseBundle useCaseBundle, PaymentService requester) {
        super(useCaseBundle);
        this.requester = requester;
    }

    @Override
    protected short getTag() {
        // Fixed tag 188, distinct from every other request class in these files.
        return 188;
    }

    @Override
    protected Object process(UseCase.Request2 params) {
        // Only a CodSmsVerifyParams or null gets past this cast; any other Request2 throws
        // ClassCastException.
        return fetch((CodSmsVerifyParams)params);
    }

    protected Repo<a_2<String>> fetch(CodSmsVerifyParams params) {
        return requester.verifyCodSms(params);
    }

    @Override
    protected Object parseDataBean(@NonNull ResponseVolleyOkEntity response) {
        return parseResponse(response);
    }

    protected CodSmsCode4VerifyBean parseResponse(@NonNull ResponseVolleyOkEntity<String> response) {
        // parseRemoteBean is asked for CodSmsCode4VerifyBean.class, and its result is cast to that
        // same type.
        return (CodSmsCode4VerifyBean) parseRemoteBean(response, CodSmsCode4VerifyBean.class);
    }

    @Override
    protected Object parseDataModel(@NonNull ResponseVolleyOkEntity response, Object data) {
        // The cast expects the bean parseResponse produced; data of another type throws
        // ClassCastException.
        return toModel(response, (CodSmsCode4VerifyBean)data);
    }

    protected CodCode4VerifyModel toModel(@NonNull ResponseVolleyOkEntity<String> response, CodSmsCode4VerifyBean data) {
        // The mapper is created fresh for each call and only its transform result is kept.
        return new CodSmsCode4VerifyMapper().transform(data);
    }

    /**
     * Carries the six values the verify call reads; fields are written only in the constructor.
     */
    public static class CodSmsVerifyParams implements UseCase.Request2{

        /**
         * code, ticket and token are three adjacent String arguments, so passing them in the wrong
         * order still compiles and silently sends wrong values.
         */
        public CodSmsVerifyParams(int sceneType, String phone, int retryCount, String code, String ticket, String token) {
            this.sceneType = sceneType;
            this.phone = phone;
            this.retryCount = retryCount;
            this.code = code;
            this.ticket = ticket;
            this.token = token;
        }
        private int sceneType;
        private String phone;
        private int retryCount;
        private String code;
        private String ticket;
        private String token;

        public int getSceneType() {
            return sceneType;
        }

        public String getPhone() {
            return phone;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public String getCode() {
            return code;
        }

        public String getTicket() {
            return ticket;
        }

        public String getToken() {
            return token;
        }
    }
}
