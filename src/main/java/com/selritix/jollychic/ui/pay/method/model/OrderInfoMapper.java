/*
 * Turns order beans from the pay-method response into OrderInfoModel objects. Scalar fields are
 * copied directly, while nested user info and the goods list are handed to the account-order
 * mappers. The list overload maps each bean in order, and OrderPaymentInfoMapper calls the
 * single-bean overload for the one order it carries.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.method.OrderInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.mapper.OrderUserInfoMapper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单model
 */
public class OrderInfoMapper {

    @NonNull
    public List<OrderInfoModel> transform(List<OrderInfoBean> listBean) {
        List<OrderInfoModel> listModel;
        // An empty input yields the ToolListExt list rather than null, which honours the @NonNull
        // return.
        if (ListUtils.isEmpty(listBean)) {
            listModel = ToolListExt.createEmptyArrayList();
        } else {
            listModel = new ArrayList<>(listBean.size());
            for (OrderInfoBean orderInfoBean : listBean) {
                listModel.add(transform(orderInfoBean));
            }
        }
        return listModel;
    }

    @NonNull
    public OrderInfoModel transform(@NonNull OrderInfoBean bean) {
        OrderInfoModel model = new OrderInfoModel();
        model.setOrderCountdown(bean.getOrderCountdown());
        model.setOrderSn(bean.getOrderSn());
        model.setOrderTime(bean.getOrderTime());
        model.setPayResultUrl(bean.getPayResultUrl());
        model.setOrderType(bean.getOrderType());
        // User info is mapped only when the bean has it; otherwise the model's orderUserInfo stays
        // null, so readers of it must check for null.
        if (bean.getOrderUserInfo() != null) {
            model.setOrderUserInfo(new OrderUserInfoMapper().transform(bean.getOrderUserInfo()));
        }

        model.setTariff(bean.getTariff());
        model.setTariffType(bean.getTariffType());
        // The goods list is passed on without a null check here, so handling of an absent list is
        // left to transformGoodsList.
        model.setOrderGoodsList(new OrderGoodsMapper().transformGoodsList(bean.getOrderGoodsList()));
        model.setPaymentTip(bean.getPaymentTip());

        return model;
    }
}
