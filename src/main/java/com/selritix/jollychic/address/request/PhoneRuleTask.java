/*
 * Fetches phone-number rules through the account API's logout call and parses the body into a
 * PhoneRuleContainerBean. PhoneRuleContainerMapper then turns the bean into a
 * PhoneRuleContainerModel. When cacheResult is set, the rule list is also written to
 * CacheDaoManager. Of the overridden steps, only onDataParsed has a side effect: a write to that
 * shared store.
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
import android.support.annotation.Nullable;
import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.data.entity.account.address.PhoneRuleContainerBean;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerMapper;
import com.selritix.jollychic.ui.account.address.add.model.PhoneRuleContainerModel;

/**
 * Loads the phone number rules of every country. Started at app start with cacheResult set, it
 * keeps the rules under "key_country_phone_rule", where the address and checkout pages read them
 * before their own request answers.
 */
public class PhoneRuleTask extends VolleyUseCase<UseCase.Request2, PhoneRuleContainerBean, PhoneRuleContainerModel> {

    private AccountApi api;
    /**
     * Fixed at construction; false unless the three-argument constructor is used.
     */
    private boolean cacheResult;

    public PhoneRuleTask(UseCaseBundle useCaseBundle, AccountApi api) {
        // Plain fetch: nothing is cached.
        this(useCaseBundle, api, false);
    }

    public PhoneRuleTask(UseCaseBundle useCaseBundle, AccountApi api, boolean cacheResult) {
        super(useCaseBundle);
        this.api = api;
        this.cacheResult = cacheResult;
    }

    @Override
    protected short getTag() {
        return 277;
    }

    @Override
    protected Repo<a_2<String>> process(Request2 params) {
        // params is not read, so the request object carries nothing.
        return api.logout();
    }

    @Override
    protected PhoneRuleContainerBean parseDataBean(@NonNull ResponseVolleyOkEntity<String> entity) {
        return parseRemoteBean(entity, PhoneRuleContainerBean.class);
    }

    @Override
    protected PhoneRuleContainerModel parseDataModel(@NonNull ResponseVolleyOkEntity<String> entity, PhoneRuleContainerBean bean) {
        return new PhoneRuleContainerMapper().transform(bean);
    }

    @Override
    protected void onDataParsed(@Nullable PhoneRuleContainerBean bean, @Nullable PhoneRuleContainerModel model) {
        // All four checks must pass. If cacheResult is false, the model is null, the result is
        // non-zero or the list is null, nothing is written and any earlier cached value stays. An
        // empty list is still saved, as "[]".
        if (cacheResult && model != null && model.isServerDataOk() && model.getPhoneRuleList() != null) {
            // Only the list is stored, as JSON, not the whole model, so the envelope fields are
            // not kept.
            CacheDaoManager.getInstance().saveValue("key_country_phone_rule", JSON.toJSONString(model.getPhoneRuleList()));
        }
    }
}
