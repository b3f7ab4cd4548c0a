/*
 * Logs a user in from a RequestLoginParamsModel. process unwraps the params and passes the model
 * to requestLogin. The reply becomes a UserLoginInfoBean, and UserLoginInfoMapper produces a
 * UserLoginInfoModel. The onDataParsed hook then stamps that model with this instance's direct
 * flag. Bean, mapper and model match SocialLoginRequest and UserLoginInfoRequest, so all three
 * login routes hand back the same model type.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class DirectUserLoginRequest extends VolleyUseCase <DirectUserLoginRequest.RequestLoginParams, UserLoginInfoBean,
        UserLoginInfoModel> {

    /**
     * Value that onDataParsed writes onto each non-null parsed model.
     */
    private boolean direct;

    private AccountService api;

    public DirectUserLoginRequest(UseCaseBundle useCaseBundle, AccountService accountService){
        super(useCaseBundle);
        this.api = accountService;
    }

    @Override
    protected short getTag() {
        return 304;
    }

    /**
     * requestParams must be non-null because getParams is called on it; the unwrapped model is
     * passed on as it is, without checks.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(RequestLoginParams requestParams) {
        return api.requestLogin(requestParams.getParams());
    }

    @Override
    protected UserLoginInfoBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, UserLoginInfoBean.class);
    }

    @Override
    protected UserLoginInfoModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, UserLoginInfoBean bean) {
        return new UserLoginInfoMapper().transform(bean);
    }

    /**
     * Both arguments are nullable. When mapping produced no model, nothing is set, so a null model
     * passes through without an exception.
     */
    @Override
    protected void onDataParsed(@Nullable UserLoginInfoBean bean, @Nullable UserLoginInfoModel model) {
        if(model != null){
            model.setsDirect(direct);
        }
    }

    /**
     * Wraps RequestLoginParamsModel so it satisfies the Request2 type that the base use case is
     * parameterised on.
     */
    public static class RequestLoginParams implements UseCase.Request2 {

        private RequestLoginParamsModel params;

        public RequestLoginParams(RequestLoginParamsModel params) {
            this.params = params;
        }

        public RequestLoginParamsModel getParams() {
            return params;
        }
    }

}
