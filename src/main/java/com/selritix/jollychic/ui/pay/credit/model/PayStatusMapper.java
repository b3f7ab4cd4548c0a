/*
 * Maps a PayStatusBean into a PayStatusModel through BaseServerMapper's hooks. It copies the one
 * status code unchanged.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.credit.PayStatusBean;

public class PayStatusMapper extends BaseServerMapper<PayStatusBean, PayStatusModel> {
    @NonNull
    @Override
    protected PayStatusModel createModel() {
        // Returns a new model on every call.
        return new PayStatusModel();
    }

    @Override
    protected void transformSelf(@NonNull PayStatusBean bean, @NonNull PayStatusModel model) {
        model.setPayStatus(bean.getPayStatus());
    }
}
