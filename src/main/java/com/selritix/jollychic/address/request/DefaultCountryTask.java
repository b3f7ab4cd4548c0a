/*
 * Calls the account API's fetchBalance and parses the reply into a DefaultCountryModel; the task
 * takes no input of its own. Its request type is the plain Request2 interface, and process never
 * reads it, so the request object carries nothing.
 */
package com.selritix.jollychic.address.request;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.ui.account.address.add.model.DefaultCountryModel;

/**
 * Loads the country a new address starts with.
 */
public class DefaultCountryTask extends VolleyUseCase<UseCase.Request2, DefaultCountryModel, DefaultCountryModel> {

    private AccountApi api;

    public DefaultCountryTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 275;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        // params is never read, so its value has no effect on the call.
        return api.fetchBalance();
    }

    @Override
    protected DefaultCountryModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, DefaultCountryModel model) {
        // Built from entity alone; the model argument is ignored.
        return parseRemoteModel(entity, DefaultCountryModel.class);
    }
}
