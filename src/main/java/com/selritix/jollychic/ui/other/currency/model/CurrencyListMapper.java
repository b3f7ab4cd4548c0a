/*
 * Fills a CurrencyListModel from a CurrencyListBean. createModel supplies the fresh target, and
 * transformSelf writes the bean's exchange-rate entries into it as ExchangeRateModel objects,
 * using ExchangeRateMapper.
 */
package com.selritix.jollychic.ui.other.currency.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.other.currency.CurrencyListBean;
import com.selritix.jollychic.data.entity.other.currency.ExchangeRateBean;

import java.util.List;

/**
 * 类描述：货币列表Model映射
 */
public class CurrencyListMapper extends BaseServerMapper<CurrencyListBean, CurrencyListModel> {

    @Override
    protected void transformSelf(@NonNull CurrencyListBean from,
                                 @NonNull CurrencyListModel to) {
        List<ExchangeRateBean> currencyList = from.getCurrencyList();

        // A null or empty bean list becomes an empty list from ToolListExt, never null, because
        // ExchangeRateMapper's list transform checks for that first.
        to.setCurrencyList(new ExchangeRateMapper().transform(currencyList));
    }

    @NonNull
    @Override
    protected CurrencyListModel createModel() {
        return new CurrencyListModel();
    }

}
