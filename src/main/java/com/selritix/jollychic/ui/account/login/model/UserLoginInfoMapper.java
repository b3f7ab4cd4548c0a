/*
 * Converts a server UserLoginInfoBean into a UserLoginInfoModel: createModel supplies a new empty
 * model and transformSelf copies twelve bean fields onto it, one setter per field. userName,
 * gender and the direct flag are not copied, so they keep their defaults of null, null and false.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.login.UserLoginInfoBean;

/**
 * <br> ClassName:   UserLoginInfoMapper
 * <br> Description:
 */

public class UserLoginInfoMapper extends BaseServerMapper<UserLoginInfoBean, UserLoginInfoModel> {

    @NonNull
    @Override
    protected UserLoginInfoModel createModel() {
        return new UserLoginInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull UserLoginInfoBean bean, @NonNull UserLoginInfoModel model) {
        model.setAlias(bean.getAlias());
        model.setAvatar(bean.getAvatar());
        // loginType is copied unchanged; on the model, a value of 0 makes isSocialRegister return
        // true.
        model.setLoginType(bean.getLoginType());

        model.setTimestamp(bean.getTimestamp());
        model.setToken(bean.getToken());
        model.setTokenNew(bean.getTokenNew());

        model.setUserId(bean.getUserId());
        model.setUserToken(bean.getUserToken());
        model.setValidCode(bean.getValidCode());

        model.setEmail(bean.getEmail());
        model.setWholeMobilePhone(bean.getWholeMobilePhone());

        model.setShowDialog(bean.isShowDialog());
    }
}
