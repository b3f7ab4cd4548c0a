/*
 * Asks the push API to unsubscribe a token and reports the server's generic result as a
 * DefaultRemoteModel. TokenParams wraps the token string, and process unwraps it before calling
 * unsubscribePush, so only the string reaches the API. The response body is parsed into a
 * DefaultRemoteBean and then converted by a fresh DefaultServerMapper, the same reply path several
 * other requests here use.
 */
package com.selritix.jollychic.api.message;

import android.support.annotation.NonNull;

import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.ui.other.func.model.mapper.server.DefaultServerMapper;

public class DefaultRemoteRequest extends VolleyUseCase<DefaultRemoteRequest.TokenParams, DefaultRemoteBean, DefaultRemoteModel> {

    private PushApi service;

    //Constructor===================================================================================
    public DefaultRemoteRequest(UseCaseBundle bundle, PushApi service) {
        super(bundle);
        this.service = service;
    }

    //Implemented method============================================================================
    @Override
    protected short getTag() {
        // Fixed tag identifying this use case among the requests in this document.
        return 230;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(TokenParams params) {
        // Only the token string is passed; a null token given to the constructor would reach the
        // API unchanged.
        return service.unsubscribePush(params.getToken());
    }

    @Override
    protected DefaultRemoteBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, DefaultRemoteBean.class);
    }

    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        // A new DefaultServerMapper is built per response; nothing is cached between calls.
        return new DefaultServerMapper().transform(bean);
    }

    //Inner classes=================================================================================
    public static final class TokenParams implements UseCase.Request2 {

        /**
         * Set once by the constructor and never changed afterward.
         */
        private String token;

        public TokenParams(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}
