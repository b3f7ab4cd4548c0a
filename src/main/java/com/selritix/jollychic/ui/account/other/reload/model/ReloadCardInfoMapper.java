/*
 * Turns a server ReloadCardInfoBean into a ReloadCardInfoModel, building a fresh model and copying
 * the recharge status and recharge error code across, on top of whatever BaseServerMapper already
 * handles.
 */
package com.selritix.jollychic.ui.account.other.reload.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.other.ReloadCardInfoBean;

/**
 * <p>ReloadCardInfoBean对象转为ReloadCardInfoModel对象</p>
 */

public class ReloadCardInfoMapper extends BaseServerMapper<ReloadCardInfoBean, ReloadCardInfoModel> {

    /**
     * Returns a new instance on every call, so no model is shared between two conversions.
     */
    @NonNull
    @Override
    protected ReloadCardInfoModel createModel() {
        return new ReloadCardInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull ReloadCardInfoBean obj, @NonNull ReloadCardInfoModel model) {
        model.setRechargeStatus(obj.getRechargeStatus());
        model.setRechargeErrorCode(obj.getRechargeErrorCode());
    }
}
