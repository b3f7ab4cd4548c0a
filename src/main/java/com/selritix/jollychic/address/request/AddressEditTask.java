/*
 * Sends one AddressModel to the account API's saveAddress call and turns the reply into an
 * AddOrEditAddressModel. The caller wraps the address in Params. process hands it to the API, and
 * parseDataModel reads the response body straight into the model class.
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
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * Saves a pick-up store address chosen on the pick-up page; it reaches the account repository
 * itself.
 */
public class AddressEditTask extends VolleyUseCase<AddressEditTask.Params, AddOrEditAddressModel, AddOrEditAddressModel> {

    /**
     * Taken from RepositoryProvider rather than passed in, unlike the other address tasks, so the
     * constructor needs no AccountApi argument.
     */
    private AccountApi api;

    public AddressEditTask(UseCaseBundle useCaseBundle) {
        super(useCaseBundle);
        this.api = RepositoryProvider.getAccountRepository();
    }

    @Override
    protected short getTag() {
        return 273;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // Reads params.address directly, so a null Params throws NullPointerException here before
        // the API is reached.
        return api.saveAddress(params.address);
    }

    @Override
    protected AddOrEditAddressModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddOrEditAddressModel model) {
        // The model argument is ignored; the result is built from entity alone.
        return parseRemoteModel(entity, AddOrEditAddressModel.class);
    }

    public static final class Params implements Request2 {

        private AddressModel address;

        public Params(AddressModel address) {
            this.address = address;
        }
    }
}
