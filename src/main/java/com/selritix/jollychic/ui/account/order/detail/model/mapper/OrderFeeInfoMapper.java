/*
 * Copies seven price figures of an order, such as the order total, the amount paid and the
 * shipping fee, from the bean into a new OrderFeeInfoModel.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.order.OrderFeeInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeInfoModel;

/**
 * 价格信息
 */
class OrderFeeInfoMapper {


    /**
     * The bean is read with no null check, so the caller must pass a non-null bean. The result is
     * never null.
     */
    @NonNull
    public OrderFeeInfoModel transform(@NonNull OrderFeeInfoBean incomingBean) {
        OrderFeeInfoModel outgoingModel = new OrderFeeInfoModel();
        outgoingModel.setOrderTotal(incomingBean.getOrderTotal());
        outgoingModel.setPaymentAmount(incomingBean.getPaymentAmount());
        outgoingModel.setPaidAmount(incomingBean.getPaidAmount());
        outgoingModel.setAdditionalFee(incomingBean.getAdditionalFee());
        outgoingModel.setProductTotal(incomingBean.getProductTotal());
        outgoingModel.setShippingFee(incomingBean.getShippingFee());
        outgoingModel.setCodPaymentAmount(incomingBean.getCodPaymentAmount());
        return outgoingModel;
    }


}
