/*
 * process sends the position text and a sequence number through AccountApi.verifyPhoneCode.
 * parseDataModel reads the answer straight into an AddressDetailByLatLngModel, with no separate
 * bean stage.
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
import com.selritix.jollychic.ui.account.address.add.model.AddressDetailByLatLngModel;

/**
 * Resolves a map position ("lat,lng") into the address fields (country, province, city, street).
 */
public class AddressByLatLngTask extends VolleyUseCase<AddressByLatLngTask.Params, AddressDetailByLatLngModel, AddressDetailByLatLngModel> {

    private AccountApi api;

    public AddressByLatLngTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // This tag lies between delete (268) and add or edit (270).
        return 269;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // The private Params fields can be read directly here because Params is nested in this
        // class.
        return api.verifyPhoneCode(params.latLng, params.seq);
    }

    @Override
    protected AddressDetailByLatLngModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddressDetailByLatLngModel model) {
        // parseRemoteModel from the base class builds the model from the answer entity.
        return parseRemoteModel(entity, AddressDetailByLatLngModel.class);
    }

    public static final class Params implements Request2 {

        /**
         * Latitude and longitude joined by a comma, for example "12.5,45.25".
         */
        private String latLng;
        /**
         * Passed through unchanged as the second argument of the API call.
         */
        private int seq;

        public Params(String latLng, int seq) {
            this.latLng = latLng;
            this.seq = seq;
        }
    }
}
