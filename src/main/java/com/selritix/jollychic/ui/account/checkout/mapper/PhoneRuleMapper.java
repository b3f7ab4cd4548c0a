/*
 * Converts phone-rule beans from the data layer into PhoneRuleModel objects. toModelList walks a
 * bean list and hands each non-null bean to toModel, which copies the six country and phone-length
 * fields one by one.
 */
package com.selritix.jollychic.ui.account.checkout.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.cart.PhoneRuleBean;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：国际电话规则转化器
 */
public class PhoneRuleMapper {

    public PhoneRuleMapper() {
    }

    @NonNull
    public List<PhoneRuleModel> toModelList(List<PhoneRuleBean> beanList) {
        List<PhoneRuleModel> modelList;
        // A null or empty input gives an empty list from ToolListExt rather than null, which keeps
        // the @NonNull promise.
        if (ListUtils.isEmpty(beanList)) {
            modelList = ToolListExt.createEmptyArrayList();
        } else {
            modelList = new ArrayList<>(beanList.size());
            for (PhoneRuleBean bean : beanList) {
                // Null entries are dropped, so the result can be shorter than the input; a list of
                // three beans with one null gives two models.
                if (bean != null) {
                    modelList.add(toModel(bean));
                }
            }
        }

        return modelList;
    }

    @NonNull
    public PhoneRuleModel toModel(@NonNull PhoneRuleBean bean) {
        PhoneRuleModel model = new PhoneRuleModel();
        model.setCountryId(bean.getCountryId());
        model.setCountryName(bean.getCountryName());
        model.setIsoCode(bean.getIsoCode());
        model.setPhoneLength(bean.getPhoneLength());
        model.setShortCountryName(bean.getShortCountryName());
        model.setPhoneLengths(bean.getPhoneLengths());
        return model;
    }

}
