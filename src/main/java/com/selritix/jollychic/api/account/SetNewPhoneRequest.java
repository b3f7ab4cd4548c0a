/*
 * Submits a new phone number. SetNewPhoneParams wraps a SetNewPhoneRequestModel, which process
 * unwraps for setNewPhone. parseDataModel reads the response directly into a DefaultRemoteModel
 * with parseRemoteModel, without using the DefaultRemoteBean argument or a mapper.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;

public class SetNewPhoneRequest extends VolleyUseCase<SetNewPhoneRequest.SetNewPhoneParams, DefaultRemoteBean,
        DefaultRemoteModel> {

    /**
     * Package-private, unlike the private api fields of the sibling requests, so code in the same
     * package can read or reassign it after construction.
     */
    AccountService api;

    public SetNewPhoneRequest(UseCaseBundle useCaseBundle, AccountService accountService) {
        super(useCaseBundle);
        this.api = accountService;
    }

    /**
     * Fixed tag 299, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {

        return 299;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process(SetNewPhoneParams requestParams) {
        return api.setNewPhone(requestParams.getParams());
    }

    /**
     * The bean argument is never read. Contrast DefaultRemoteRequest, which builds the same model
     * type by mapping the bean through DefaultServerMapper.
     */
    @Override
    protected DefaultRemoteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, DefaultRemoteBean bean) {
        return parseRemoteModel(response, DefaultRemoteModel.class);
    }

    /**
     * Immutable wrapper that lets SetNewPhoneRequestModel travel as the Request2 type.
     */
    public static class SetNewPhoneParams implements UseCase.Request2{

        private SetNewPhoneRequestModel params;

        public SetNewPhoneParams(SetNewPhoneRequestModel params) {
            this.params = params;
        }

        public SetNewPhoneRequestModel getParams() {
            return params;
        }
    }
}
