/*
 * Converts an InstalmentInfoBean into an InstalmentInfoModel. createModel supplies the empty
 * model, and transformSelf copies the card family name and hands the option list to
 * InstalmentOptionMapper.
 */
package com.selritix.jollychic.ui.pay.credit.model.instalment;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.credit.InstalmentInfoBean;

public class InstalmentInfoMapper extends BaseServerMapper<InstalmentInfoBean, InstalmentInfoModel> {

    @Override
    @NonNull
    protected InstalmentInfoModel createModel() {
        return new InstalmentInfoModel();
    }

    @Override
    protected void transformSelf(@NonNull InstalmentInfoBean entity, @NonNull InstalmentInfoModel model) {
        model.setCardFamilyName(entity.getCardFamilyName());
        // transForm always builds and returns a new list, so the model never shares the bean's
        // list object.
        model.setInstallmentPrices(new InstalmentOptionMapper().transForm(entity.getInstallmentPrices()));
    }
}
