package com.selritix.jollychic.ui.pay.result.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:Maps OrderPayResultBean items to the ui model OrderPayResultModel<br/>
 */
public class OrderPayResultMapper {

    @NonNull
    public OrderPayResultModel transform(@NonNull OrderPayResultBean bean) {
        // Field-by-field copy with no conversion; primitive fields take whatever default the bean
        // getters return.
        OrderPayResultModel model = new OrderPayResultModel();
        model.setAreaName(bean.getAreaName());
        model.setDateEnd(bean.getDateEnd());
        model.setDateBegin(bean.getDateBegin());
        model.setGoodsNumber(bean.getGoodsNumber());
        model.setOrderId(bean.getOrderId());
        model.setOrderSn(bean.getOrderSn());
        model.setOrderTotal(bean.getOrderTotal());
        model.setPopId(bean.getPopId());
        model.setSellerName(bean.getSellerName());
        model.setPaymentAmount(bean.getPaymentAmount());
        model.setCodStatus(bean.getCodStatus());
        return model;
    }

    @NonNull
    public ArrayList<OrderPayResultModel> transform(List<OrderPayResultBean> list) {
        ArrayList<OrderPayResultModel> result;
        if (ListUtils.isEmpty(list)) {
            result = ToolListExt.createEmptyArrayList();
        } else {
            result = new ArrayList<>(list.size());
            for (OrderPayResultBean bean : list) {
                result.add(transform(bean));
            }
        }
        return result;
    }

}
