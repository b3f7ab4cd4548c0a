/*
 * Copies exchange-rate data field by field. Server beans become ExchangeRateModel objects, either
 * one at a time or as a list, and cloneModel turns an existing model into a new model object. Both
 * directions copy the same seven values: rate, symbol, name, icon URL, currency, position and
 * blank. A field added to the model therefore has to be added to both transform and cloneModel.
 */
package com.selritix.jollychic.ui.other.currency.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.other.currency.ExchangeRateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：货币映射
 */
public class ExchangeRateMapper {

    @NonNull
    public ExchangeRateModel transform(@NonNull ExchangeRateBean from) {
        ExchangeRateModel to = new ExchangeRateModel();

        to.setRate(from.getRate());
        to.setSymbol(from.getSymbol());
        to.setName(from.getName());
        to.setIconUrl(from.getIconUrl());
        to.setCurrency(from.getCurrency());
        to.setPosition(from.getPosition());
        to.setBlank(from.getBlank());

        return to;
    }

    /**
     * Null and empty input both return an empty list from ToolListExt. Otherwise the result has
     * one model per bean, in the same order; for example, three beans give three models.
     */
    @NonNull
    public List<ExchangeRateModel> transform(List<ExchangeRateBean> fromList) {
        if (ListUtils.isEmpty(fromList)) {
            return ToolListExt.createEmptyArrayList();
        }

        // Sizing the list to the input up front avoids growing its backing array while the loop
        // adds entries.
        List<ExchangeRateModel> toList = new ArrayList<>(fromList.size());
        for (ExchangeRateBean from : fromList) {
            toList.add(transform(from));
        }

        return toList;
    }

    /**
     * Returns a separate model object carrying the same seven values, so later setter calls on the
     * copy do not change the fields of the source object.
     */
    @NonNull
    public ExchangeRateModel cloneModel(@NonNull ExchangeRateModel exchangeRateModel) {
        ExchangeRateModel destRateModel = new ExchangeRateModel();

        destRateModel.setRate(exchangeRateModel.getRate());
        destRateModel.setSymbol(exchangeRateModel.getSymbol());
        destRateModel.setName(exchangeRateModel.getName());
        destRateModel.setIconUrl(exchangeRateModel.getIconUrl());
        destRateModel.setCurrency(exchangeRateModel.getCurrency());
        destRateModel.setPosition(exchangeRateModel.getPosition());
        destRateModel.setBlank(exchangeRateModel.getBlank());

        return destRateModel;
    }

}
