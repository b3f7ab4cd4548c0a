/*
 * Logs in with a user name, password and SMS code. LoginCredentialsParams holds the three strings,
 * and process hands the whole params object to login. The reply is parsed into a
 * UserLoginInfoBean, and UserLoginInfoMapper builds the UserLoginInfoModel. It shares bean, mapper
 * and model with the other two login requests, so callers get the same model type whichever route
 * they take.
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
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoMapper;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class UserLoginInfoRequest extends VolleyUseCase<UserLoginInfoRequest.LoginCredentialsParams, UserLoginInfoBean,
        UserLoginInfoModel> {


    /**
     * Account service set in the constructor and read only by process.
     */
    private AccountService api;

    public UserLoginInfoRequest(UseCaseBundle useCaseBundle, AccountService accountService ){
        super(useCaseBundle);
        this.api = accountService;

    }

    /**
     * Fixed tag 301, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 301;
    }

    /**
     * Passes the params object itself, not unwrapped values, so the service gets the credentials
     * through the getters below.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(LoginCredentialsParams requestParams) {
        return api.login(requestParams);
    }

    @Override
    protected UserLoginInfoBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, UserLoginInfoBean.class);
    }

    /**
     * Converts the parsed bean with a new mapper on each call; the response argument is unused.
     */
    @Override
    protected UserLoginInfoModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, UserLoginInfoBean bean) {
        return new UserLoginInfoMapper().transform(bean);
    }



    /**
     * Immutable; all three values are stored as given, and none is checked for null or empty, so a
     * blank SMS code is passed on unchanged.
     */
    public static class LoginCredentialsParams implements UseCase.Request2 {

        private String userName;

        private String password;

        private String smsCode;

        public LoginCredentialsParams(String userName, String password, String smsCode) {
            this.userName = userName;
            this.password = password;
            this.smsCode = smsCode;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }

        public String getSmsCode() {
            return smsCode;
        }

    }

}
