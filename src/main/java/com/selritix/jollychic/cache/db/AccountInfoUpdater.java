/*
 * Updates the phone fields of the account record cached as JSON under a fixed key. The record is
 * read and deserialized through CacheDaoManager, three fields are set from the request's
 * VerifyCodeParamsModel, and the record is serialized back with fastjson under the same key.
 * process is the entry point for the IntegerUseCase base and expects a VerifyParams request.
 */
package com.selritix.jollychic.cache.db;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.IntegerUseCase;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

public class AccountInfoUpdater extends IntegerUseCase {

    private CacheDaoManager cacheManager;

    public AccountInfoUpdater(@NonNull CacheDaoManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    protected Object process(UseCase.Request2 request) {
        // Any other Request2 type fails here with a ClassCastException.
        return updateAccountInfo((VerifyParams) request);
    }

    protected Integer updateAccountInfo(VerifyParams request) {
        String key = "my_account_user_info";
        UserAccountInfoModel userInfoModel = cacheManager.getEntity4Json(key, UserAccountInfoModel.class);
        // When nothing is cached, the update is skipped and no record is created, yet 0 is still
        // returned, so the result does not show whether anything was written.
        if (userInfoModel != null) {
            userInfoModel.setWholeMobilePhone(request.getParams().getCountryNum() + request.getParams().getPhoneNum());
            userInfoModel.setPhone(request.getParams().getPhoneNum());
            userInfoModel.setCountryNumber(request.getParams().getCountryNum());
            cacheManager.saveValue(key, JSON.toJSONString(userInfoModel));
        }
        return 0;
    }

    //======================================================================================
    //========================================request params
    //======================================================================================
    public static final class VerifyParams implements UseCase.Request2 {

        private VerifyCodeParamsModel params;

        public VerifyParams(VerifyCodeParamsModel params) {
            this.params = params;
        }

        public VerifyCodeParamsModel getParams() {
            return params;
        }
    }
}
