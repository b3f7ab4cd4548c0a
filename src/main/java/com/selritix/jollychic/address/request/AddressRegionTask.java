/*
 * Fetches a region list in two stages. process sends the whole Params object to the account API's
 * updateAvatar call, and parseDataBean reads the body into a RegionListBean. parseDataModel then
 * maps that bean to an AddressRegionListModel through RegionListMapper, so the mapper decides
 * which fields reach the model.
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
import com.selritix.jollychic.data.entity.account.address.RegionListBean;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionListMapper;

/**
 * Loads the regions below a country or province for the pick-up store search.
 */
public class AddressRegionTask extends VolleyUseCase<AddressRegionTask.Params, RegionListBean, AddressRegionListModel> {

    private AccountApi api;

    public AddressRegionTask(UseCaseBundle useCaseBundle, AccountApi api) {
        super(useCaseBundle);
        this.api = api;
    }

    @Override
    protected short getTag() {
        return 272;
    }

    @Override
    protected Repo<a_2<String>> process(Params params) {
        // The API receives Params itself, not its fields, and reads them through getParentId and
        // getPageIndex; it sits in another package, so those getters must stay public.
        return api.updateAvatar(params);
    }

    @Override
    protected RegionListBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, RegionListBean.class);
    }

    @Override
    protected AddressRegionListModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, RegionListBean bean) {
        // A new mapper is made for each reply; entity is not used here.
        return new RegionListMapper().transform(bean);
    }

    /**
     * The parent region (sent as countryId) and the level asked for (sent as provinceId).
     */
    public static final class Params implements Request2 {

        private int parentId;
        private int pageIndex;

        /**
         * regionId is stored as parentId and regionIndex as pageIndex; for example, new Params(5,
         * 2) gives getParentId() 5 and getPageIndex() 2.
         */
        public Params(int regionId, int regionIndex) {
            this.parentId = regionId;
            this.pageIndex = regionIndex;
        }

        public int getParentId() {
            return parentId;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
