/*
 * Converts server amount-detail beans into parcelable OrderAmountDetailModel objects for the
 * payment screens. The list overload walks the input in order and hands each element to the
 * single-bean overload, which copies the four fields one to one.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.OrderAmountDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单 费用明细 model
 */
public class OrderAmountDetailMapper {

    @NonNull
    public List<OrderAmountDetailModel> transform(List<OrderAmountDetailBean> listBean) {
        List<OrderAmountDetailModel> listModel;
        // An empty input takes the ToolListExt branch, so the result keeps the @NonNull contract
        // instead of coming back as null.
        if (ListUtils.isEmpty(listBean)) {
            listModel = ToolListExt.createEmptyArrayList();
        } else {
            // Presized to the input length because every bean yields exactly one model here;
            // unlike PaymentMapper, nothing is filtered out.
            listModel = new ArrayList<>(listBean.size());
            for (OrderAmountDetailBean bean : listBean) {
                listModel.add(transform(bean));
            }
        }
        return listModel;
    }

    @NonNull
    public OrderAmountDetailModel transform(@NonNull OrderAmountDetailBean bean) {
        OrderAmountDetailModel model = new OrderAmountDetailModel();
        model.setAmount(bean.getAmount());
        model.setIsBorder(bean.getIsBorder());
        model.setName(bean.getName());
        model.setCurrency(bean.getCurrency());

        return model;
    }
}
