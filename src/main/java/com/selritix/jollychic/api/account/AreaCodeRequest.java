/*
 * Fetches the area codes for one region. AreaCodeParams carries the region id, and process hands
 * the whole params object to the account service. parseRemoteBean reads the response body into an
 * AllAreaCodeBean, and GetAreaCodeMapper turns that bean into the AllAreaCodeModel that callers
 * receive.
 */
package com.selritix.jollychic.api.account;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.entity.account.profile.AllAreaCodeBean;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.GetAreaCodeMapper;

public class AreaCodeRequest extends VolleyUseCase<AreaCodeRequest.AreaCodeParams, AllAreaCodeBean,
        AllAreaCodeModel> {

    /**
     * Account service set once in the constructor; only process reads it.
     */
    private AccountService api;

    public AreaCodeRequest(UseCaseBundle useCaseBundle, AccountService accountService){
        super(useCaseBundle);
        this.api = accountService;

    }

    /**
     * Fixed tag 300, distinct from the tags of the other request classes in this package.
     */
    @Override
    protected short getTag() {
        return 300;
    }

    @Override
    protected Repo<com.android.volley.d.a.a_2<String>> process( AreaCodeParams requestParams) {
        return api.getAreaCode(requestParams);
    }

    /**
     * Parses the response by passing the target bean class to the base use case's parseRemoteBean.
     */
    @Override
    protected AllAreaCodeBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> response) {
        return parseRemoteBean(response, AllAreaCodeBean.class);
    }

    /**
     * Builds the model from the parsed bean alone, using a fresh mapper on each call; the raw
     * response argument is not read.
     */
    @Override
    protected AllAreaCodeModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> response, AllAreaCodeBean bean) {
        return new GetAreaCodeMapper().transform(bean);
    }


    /**
     * Immutable holder for the region id; it has no setter, so each region needs a new instance.
     */
    public static class AreaCodeParams implements UseCase.Request2 {

        private int regionId;

        public AreaCodeParams(int regionId){
            this.regionId = regionId;
        }


        public int getRegionId() {
            return regionId;
        }
    }

}
