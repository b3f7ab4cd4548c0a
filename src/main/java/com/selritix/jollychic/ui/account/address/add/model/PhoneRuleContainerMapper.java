/*
 * Maps the server's phone-rule container bean to its model by passing the rule list to
 * PhoneRuleMapper.toModelList.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.address.PhoneRuleContainerBean;
import com.selritix.jollychic.ui.account.checkout.mapper.PhoneRuleMapper;

public class PhoneRuleContainerMapper extends BaseServerMapper<PhoneRuleContainerBean, PhoneRuleContainerModel> {

    @NonNull
    @Override
    protected PhoneRuleContainerModel createModel() {
        return new PhoneRuleContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull PhoneRuleContainerBean dataBean,
                                 @NonNull PhoneRuleContainerModel model) {
        // Creates a new PhoneRuleMapper on every transform; the converted list replaces whatever
        // the model held.
        model.setPhoneRuleList(new PhoneRuleMapper().toModelList(dataBean.getPhoneRuleList()));
    }
}
