/*
 * Fetches account settings for the appeal screen. process ignores the request's contents and calls
 * AccountService.getAccountSettings. parseRemoteModel parses the response straight into an
 * AccountAppealModel, and toModel hands that same object back. There is no separate bean or mapper
 * step and no params class, so any Request2 may be passed.
 */
package com.selritix.jollychic.network.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;

public class AccountAppealRequest extends VolleyUseCase {

    private AccountService repository;

    public AccountAppealRequest(UseCaseBundle bundle, AccountService repository) {
        super(bundle);
        this.repository = repository;
    }

    @Override
    protected short getTag() {
        return 244;
    }

    @Override
    protected Object process(Request2 request2) {
        // No cast is done, so even a null request reaches fetchAppeal, which does not read it.
        return fetchAppeal(request2);
    }

    protected Repo<com.android.volley.d.a.a_2<String>> fetchAppeal(Request2 request2) {
        return repository.getAccountSettings();
    }

    @Override
    protected AccountAppealModel parseDataBean(@NonNull ResponseVolleyOkEntity branchEntity) {
        // parseDataBean already returns the final model type, so the bean stage and the model
        // stage share one object.
        return parseResponse(branchEntity);
    }

    @Override
    protected AccountAppealModel parseDataModel(@NonNull ResponseVolleyOkEntity branchEntity, Object dataBean) {
        // The cast expects the AccountAppealModel built by parseDataBean.
        return toModel(branchEntity, (AccountAppealModel) dataBean);
    }

    protected AccountAppealModel parseResponse(@NonNull ResponseVolleyOkEntity<String> branchEntity) {
        //noinspection unchecked
        return (AccountAppealModel) parseRemoteModel(branchEntity, AccountAppealModel.class);
    }

    // The parsed bean already is the model
    protected AccountAppealModel toModel(@NonNull ResponseVolleyOkEntity<String> branchEntity, AccountAppealModel remoteModel) {
        return remoteModel;
    }
}
