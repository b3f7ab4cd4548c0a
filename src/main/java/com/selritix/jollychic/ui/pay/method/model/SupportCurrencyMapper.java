/*
 * Converts SupportCurrencyBean data into SupportCurrencyModel objects by copying the card type and
 * the currency list, either for a single bean or for a whole list. The list form returns an empty
 * list, not null, when given empty input.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.SupportCurrencyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SupportCurrencyModel conversion
 */
class SupportCurrencyMapper {

    @NonNull
    public List<SupportCurrencyModel> transform(List<SupportCurrencyBean> beanList) {
        // Input that ListUtils.isEmpty rejects yields an empty list from ToolListExt instead of
        // null.
        if (ListUtils.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }

        List<SupportCurrencyModel> modelList = new ArrayList<>(beanList.size());
        for (SupportCurrencyBean supportCurrencyBean : beanList) {
            // Null entries are skipped, so the result can be shorter than the input: three beans
            // with one null give two models.
            if (supportCurrencyBean == null) {
                continue;
            }
            modelList.add(transform(supportCurrencyBean));
        }

        return modelList;
    }

    @NonNull
    public SupportCurrencyModel transform(@NonNull SupportCurrencyBean supportCurrencyBean) {
        SupportCurrencyModel supportCurrencyModel = new SupportCurrencyModel();

        supportCurrencyModel.setCreditCardType(supportCurrencyBean.getCreditCardType());
        supportCurrencyModel.setCurrencies(supportCurrencyBean.getCurrencies());

        return supportCurrencyModel;
    }

}
