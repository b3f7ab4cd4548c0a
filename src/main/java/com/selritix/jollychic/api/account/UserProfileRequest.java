/*
 * Requests a user profile. UserProfileParams is filled through setters and handed whole to
 * requestUserProfile. Bean and model are both UserLoginInfoModel, so parseDataModel reads the
 * response straight into that model with parseRemoteModel. This skips the UserLoginInfoMapper that
 * the login requests use for the same type.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class UserProfileRequest extends VolleyUseCase<UserProfileRequest.UserProfileParams, UserLoginInfoModel,
        UserLoginInfoModel> {

    /**
     * Account service set in the constructor and read only by process.
     */
    private AccountService api;

    public UserProfileRequest(UseCaseBundle useCaseBundle, AccountService accountService){
        super(useCaseBundle);
        this.api = accountService;

    }

    /**
     * Fixed tag 302, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 302;
    }

    /**
     * Passes the params object whole, so whatever the setters left unset travels with it as well.
     */
    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(UserProfileParams requestParams) {
        return api.requestUserProfile(requestParams);
    }

    /**
     * The model argument is ignored; a new UserLoginInfoModel is parsed from the response on each
     * call.
     */
    @Override
    protected UserLoginInfoModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, UserLoginInfoModel model) {
        return parseRemoteModel(response, UserLoginInfoModel.class);
    }


    /**
     * Mutable holder created through the implicit no-argument constructor and filled by setters. A
     * field that is never set stays null, or 0 for regionType, when the object reaches the
     * service.
     */
    public static class UserProfileParams implements UseCase.Request2 {

        private String account;

        private String token;

        private String email;

        private int regionType;

        private String captchaCode;

        private String phone;

        public String getAccount() {
            return account;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }

        public int getRegionType(){
            return regionType;
        }

        public String getCaptchaCode() {
            return captchaCode;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setEmail(String email){
            this.email = email;
        }

        public void setRegionType(int regionType){
            this.regionType = regionType;
        }

        public void setCaptchaCode(String captchaCode) {
            this.captchaCode = captchaCode;
        }
    }


}
