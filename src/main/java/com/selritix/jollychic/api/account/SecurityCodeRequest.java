/*
 * Requests a security code for a phone number, handing the whole SecurityCodeParams to
 * getSecurityCode. Bean and model are both typed SecurityCodeModel, and there is no parseDataBean
 * override. parseDataModel reads the response straight into the model through parseRemoteModel,
 * with no mapper step.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.SecurityCodeModel;

public class SecurityCodeRequest extends VolleyUseCase<SecurityCodeRequest.SecurityCodeParams, SecurityCodeModel,
        SecurityCodeModel> {


    private AccountService api;

    public SecurityCodeRequest(UseCaseBundle useCaseBundle, AccountService accountService) {
        super(useCaseBundle);
        this.api = accountService;
    }

    /**
     * Fixed tag 303, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {

        return 303;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SecurityCodeParams requestParams) {
        return api.getSecurityCode(requestParams);
    }

    /**
     * The incoming model argument is ignored; each call parses a new SecurityCodeModel from the
     * response.
     */
    @Override
    protected SecurityCodeModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, SecurityCodeModel model) {
        return parseRemoteModel(response, SecurityCodeModel.class);
    }


    /**
     * Immutable phone holder; getPhone is its only accessor.
     */
    public static class SecurityCodeParams implements UseCase.Request2 {

        private String phone;

        public SecurityCodeParams(String phone) {
            this.phone = phone;
        }

        public String getPhone() {
            return phone;
        }
    }
}
