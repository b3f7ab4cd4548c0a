/*
 * Sends a city id through the account API's setDefaultAddress call and parses the reply into an
 * AddressLatLngModel. Callers build Params with the id, process passes only that int on, and
 * parseDataModel reads the model straight from the response body.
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
import com.selritix.jollychic.ui.account.address.add.model.AddressLatLngModel;

/**
 * Looks up the map position of a city, so the map opens there.
 */
public class AddressLatLngTask extends VolleyUseCase<AddressLatLngTask.Params, AddressLatLngModel, AddressLatLngModel> {

    private AccountApi api;

    public AddressLatLngTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Tag 276; each address task shown returns its own value between 271 and 278.
        return 276;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // cityId is an int, so a Params always carries a value, and 0 is passed on like any other
        // id.
        return api.setDefaultAddress(params.cityId);
    }

    @Override
    protected AddressLatLngModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddressLatLngModel model) {
        return parseRemoteModel(entity, AddressLatLngModel.class);
    }

    public static final class Params implements Request2 {

        private int cityId;

        public Params(int cityId) {
            this.cityId = cityId;
        }
    }
}
