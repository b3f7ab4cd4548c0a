/*
 * Sends one address id through AccountApi.deleteAddress and parses the answer directly into an
 * AddressDeleteModel; the Params hold only that id.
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
import com.selritix.jollychic.ui.account.address.book.model.AddressDeleteModel;

/**
 * Deletes the address with the given id from the address book.
 */
public class AddressDeleteTask extends VolleyUseCase<AddressDeleteTask.Params, AddressDeleteModel, AddressDeleteModel> {

    private AccountApi api;

    public AddressDeleteTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // This tag is the lowest of the three address tasks: 268, against 269 and 270.
        return 268;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // The private id can be read directly here because Params is nested in this class.
        return api.deleteAddress(params.addressId);
    }

    @Override
    protected AddressDeleteModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddressDeleteModel model) {
        // The base class's parseRemoteModel builds the model from the answer entity.
        return parseRemoteModel(entity, AddressDeleteModel.class);
    }

    public static final class Params implements Request2 {

        /**
         * The id is a primitive int, so it is never null, and 0 is sent as it is.
         */
        private int addressId;

        public Params(int addressId) {
            this.addressId = addressId;
        }
    }
}
