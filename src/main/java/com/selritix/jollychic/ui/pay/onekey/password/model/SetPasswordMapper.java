/*
 * Supplies an empty SetPasswordModel and fills it from a server SetPasswordBean, copying only the
 * status and the error code; no other value is copied here.
 */
package com.selritix.jollychic.ui.pay.onekey.password.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.onekey.SetPasswordBean;

public class SetPasswordMapper extends BaseServerMapper<SetPasswordBean, SetPasswordModel> {

    @NonNull
    @Override
    protected SetPasswordModel createModel() {
        return new SetPasswordModel();
    }

    @Override
    protected void transformSelf(@NonNull SetPasswordBean bean, @NonNull SetPasswordModel model) {
        model.setStatus(bean.getStatus());
        model.setErrorCode(bean.getErrorCode());
    }
}
