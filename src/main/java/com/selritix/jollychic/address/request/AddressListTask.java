/*
 * Passes the enablePickup flag to the account API's setNewsletter call and parses the body into an
 * AddressListModel. Params holds only that boolean; process forwards it and parseDataModel builds
 * the model from entity alone.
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
import com.selritix.jollychic.ui.account.address.book.model.AddressListModel;

/**
 * Loads the address book; pick-up store addresses are included when enablePickup is set.
 */
public class AddressListTask extends VolleyUseCase<AddressListTask.Params, AddressListModel, AddressListModel> {

    private AccountApi api;

    public AddressListTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        // Supplied by the caller instead of looked up, unlike AddressEditTask.
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 274;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        return api.setNewsletter(params.enablePickup);
    }

    @Override
    protected AddressListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddressListModel model) {
        // The incoming model argument is not used; a fresh AddressListModel is parsed from the
        // response every time.
        return parseRemoteModel(entity, AddressListModel.class);
    }

    public static final class Params implements Request2 {

        /**
         * A boolean field would default to false, but the only constructor always sets it.
         */
        private boolean enablePickup;

        public Params(boolean enablePickup) {
            this.enablePickup = enablePickup;
        }
    }
}
