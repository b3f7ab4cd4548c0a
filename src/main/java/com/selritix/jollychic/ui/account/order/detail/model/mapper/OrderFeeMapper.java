/*
 * Converts a list of fee beans into a list of fee models, each carrying the fee's name, English
 * name, value and mark flag.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderFeeBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * OrderFee
 */
class OrderFeeMapper {


    @NonNull
    public ArrayList<OrderFeeModel> transformEntities(List<OrderFeeBean> beansList) {
        ArrayList<OrderFeeModel> outgoingList;
        // Null or empty input returns ToolListExt's empty list. Otherwise the output is sized to
        // the input, but null beans are skipped: three beans with one null give two models, in the
        // original order of the other two.
        if (ListUtils.isEmpty(beansList)) {
            outgoingList = ToolListExt.createEmptyArrayList();
        } else {
            outgoingList = new ArrayList<>(beansList.size());
            for (OrderFeeBean bean : beansList) {
                if (bean != null) {
                    outgoingList.add(transform(bean));
                }
            }
        }

        return outgoingList;
    }

    @NonNull
    private OrderFeeModel transform(@NonNull OrderFeeBean incomingBean) {
        OrderFeeModel outgoingModel = new OrderFeeModel();
        outgoingModel.setEnglishName(incomingBean.getEnglishName());
        outgoingModel.setFeeName(incomingBean.getFeeName());
        outgoingModel.setFeeValue(incomingBean.getFeeValue());
        outgoingModel.setIsMark(incomingBean.getIsMark());

        return outgoingModel;
    }

}
