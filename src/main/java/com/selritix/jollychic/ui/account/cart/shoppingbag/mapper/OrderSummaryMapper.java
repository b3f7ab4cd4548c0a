/*
 * Converts area summary beans into OrderSummaryModel entries. Each bean keeps its key and, if
 * present, its value bean becomes a SumValueModel with name, value, symbol and style copied. The
 * public list method is the entry point, and the two private helpers do the per-item and per-value
 * work.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.cart.bean.AreaSummaryListBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartSummaryValueBean;
import com.selritix.jollychic.ui.account.checkout.model.OrderSummaryModel;
import com.selritix.jollychic.ui.account.checkout.model.SumValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description order summary model mapper
 *
 */
public class OrderSummaryMapper {


    @NonNull
    public List<OrderSummaryModel> toSummaryList(List<AreaSummaryListBean> summaryListBeanList) {
        // Empty input, as ListUtils.isEmpty judges it, returns a new empty list from ToolListExt
        // instead of null, keeping the NonNull promise.
        if(ListUtils.isEmpty(summaryListBeanList)){
            return ToolListExt.createEmptyArrayList();
        }

        // Sized to the input, but null entries are skipped, so the result can be shorter. For
        // example, three beans with one null give two models in their original order.
        List<OrderSummaryModel> summaryList = new ArrayList<>(summaryListBeanList.size());
        for (AreaSummaryListBean summaryListBean : summaryListBeanList) {
            if(summaryListBean != null) {
                summaryList.add(toSummaryModel(summaryListBean));
            }
        }

        return summaryList;
    }


    @NonNull
    private OrderSummaryModel toSummaryModel(@NonNull AreaSummaryListBean summaryListBean) {
        OrderSummaryModel summaryModel = new OrderSummaryModel();
        summaryModel.setKey(summaryListBean.getKey());

        // Without a value bean, the model's value is not set and keeps whatever OrderSummaryModel
        // starts with.
        if(summaryListBean.getValue() != null) {
            summaryModel.setValue(toValueModel(summaryListBean.getValue()));
        }

        return summaryModel;
    }


    @NonNull
    private SumValueModel toValueModel(@NonNull CartSummaryValueBean summaryValueBean) {
        SumValueModel valueModel = new SumValueModel();

        valueModel.setName(summaryValueBean.getName());
        valueModel.setValue(summaryValueBean.getValue());
        valueModel.setSymbol(summaryValueBean.getSymbol());
        valueModel.setStyle(summaryValueBean.getStyle());

        return valueModel;
    }


}
