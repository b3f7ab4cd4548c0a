/*
 * Loads a region list through the account API's fetchAccount call, with no input, and turns it
 * into an AddressRegionListModel in two steps. parseDataBean reads the body as a RegionListBean,
 * then parseDataModel maps it with RegionListMapper. The bean, model and mapper types are shared
 * with RegionListTask and AddressRegionTask, so a change to RegionListMapper affects all three.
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
import com.selritix.jollychic.data.entity.account.address.RegionListBean;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionListMapper;

/**
 * Loads every country the shop delivers to.
 */
public class RegionListAllTask extends VolleyUseCase<UseCase.Request2, RegionListBean, AddressRegionListModel> {

    private AccountApi api;

    public RegionListAllTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 271;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        // params is never read.
        return api.fetchAccount();
    }

    @Override
    protected RegionListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, RegionListBean.class);
    }

    @Override
    protected AddressRegionListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, RegionListBean bean) {
        // A fresh mapper is made for each reply; the entity argument is unused here.
        return new RegionListMapper().transform(bean);
    }
}
