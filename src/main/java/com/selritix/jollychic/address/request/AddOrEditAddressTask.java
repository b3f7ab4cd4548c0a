/*
 * A VolleyUseCase with a bean stage. process sends the whole Params object through
 * AccountApi.updateProfile, parseDataBean reads the answer into an AddOrEditAddressBean, and
 * parseDataModel turns that bean into the screen model with AddOrEditAddressMapper.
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
import com.selritix.jollychic.data.entity.account.address.AddOrEditAddressBean;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressMapper;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;

/**
 * Saves a new address or the changes to an existing one (opType 1 adds, 2 edits) and maps the
 * answer to an AddOrEditAddressModel.
 */
public class AddOrEditAddressTask extends VolleyUseCase<AddOrEditAddressTask.Params, AddOrEditAddressBean, AddOrEditAddressModel> {

    /**
     * Set by the constructor and called by process on each run.
     */
    private AccountApi api;

    public AddOrEditAddressTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        // Each address task returns its own tag: 268 for delete, 269 for the position lookup and
        // 270 here.
        return 270;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // Unlike the other address tasks, this one passes the whole Params object rather than
        // single fields.
        return api.updateProfile(params);
    }

    @Override
    protected AddOrEditAddressBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, AddOrEditAddressBean.class);
    }

    @Override
    protected AddOrEditAddressModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, AddOrEditAddressBean bean) {
        // Builds the model from the bean alone, using a new mapper on each call; the entity is not
        // read here.
        return new AddOrEditAddressMapper().transform(bean);
    }

    /**
     * The address with the scene it is edited in (sent as addressType) and the operation
     * (sent as opType: 1 add, 2 edit).
     */
    public static final class Params implements Request2 {

        private AddressModel address;
        private int pageIndex;
        private int pageSize;

        /**
         * Stores sceneType in pageIndex and opType in pageSize, and callers read them back through
         * getPageIndex and getPageSize.
         */
        public Params(AddressModel address, int sceneType, int opType) {
            // Only the reference is stored, so changes to the address before the request is sent
            // show up in it.
            this.address = address;
            this.pageIndex = sceneType;
            this.pageSize = opType;
        }

        public AddressModel getAddress() {
            return address;
        }

        /** The scene type, sent as addressType. */
        public int getPageIndex() {
            return pageIndex;
        }

        /** The operation, sent as opType: 1 add, 2 edit. */
        public int getPageSize() {
            return pageSize;
        }
    }
}
