/*
 * Logs in through a social account. process unwraps SocialLoginParams and passes its
 * SocialLoginParamModel to socialLogin. The reply is parsed into a UserLoginInfoBean, and
 * UserLoginInfoMapper turns it into a UserLoginInfoModel. There is no onDataParsed override,
 * unlike DirectUserLoginRequest, so the model is returned as the mapper builds it.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class SocialLoginRequest extends VolleyUseCase<SocialLoginRequest.SocialLoginParams, UserLoginInfoBean,
        UserLoginInfoModel> {


    /**
     * Account service set in the constructor and used only by process.
     */
    private AccountService api;

    public SocialLoginRequest(UseCaseBundle useCaseBundle, AccountService accountService){
        super(useCaseBundle);
        this.api = accountService;
    }

    /**
     * Fixed tag 298, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 298;
    }

    /**
     * requestParams must be non-null because it is unwrapped here; the inner model is passed on
     * unchecked.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SocialLoginParams requestParams) {
        return api.socialLogin(requestParams.getParams());
    }

    @Override
    protected UserLoginInfoBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, UserLoginInfoBean.class);
    }

    /**
     * A fresh mapper per call converts the bean; the response argument is not read.
     */
    @Override
    protected UserLoginInfoModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, UserLoginInfoBean bean) {
        return new UserLoginInfoMapper().transform(bean);
    }


    /**
     * Immutable wrapper holding the social login model.
     */
    public static class SocialLoginParams implements  UseCase.Request2 {

        private SocialLoginParamModel params;

        public SocialLoginParams(SocialLoginParamModel params) {
            this.params = params;
        }

        public SocialLoginParamModel getParams() {
            return params;
        }

    }

}
