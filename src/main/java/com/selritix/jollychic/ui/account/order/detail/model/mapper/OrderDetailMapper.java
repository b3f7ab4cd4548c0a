/*
 * Maps a whole order detail bean to an OrderDetailModel. Scalar fields are copied directly, and
 * each nested part is handed to its own mapper, a fresh instance per call. A null bean yields
 * null. The nested mappers treat a missing part differently. The discount, COD and cancel-status
 * mappers return null. The fee-list mapper returns an empty list. The fee-info and user-info
 * mappers read the bean without a check, so that part must be present.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.OrderDetailBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsMapper;

/**
 * 订单详情
 */
public class OrderDetailMapper {

    /**
     * Returns null for a null bean, so callers such as OrderDetailListMapper must handle a null
     * order detail.
     */
    public OrderDetailModel transform(OrderDetailBean incomingBean) {
        OrderDetailModel outgoingModel = null;
        if (incomingBean != null) {
            // The model is created only inside the null check, so every field below is set on a
            // model that exists.
            outgoingModel = new OrderDetailModel();
            outgoingModel.setShippingStatus(incomingBean.getShippingStatus());
            outgoingModel.setOrderId(incomingBean.getOrderId());
            outgoingModel.setOrderSn(incomingBean.getOrderSn());
            outgoingModel.setOrderStatus(incomingBean.getOrderStatus());
            outgoingModel.setPayStatus(incomingBean.getPayStatus());
            outgoingModel.setIsShiped(incomingBean.getIsShiped());
            outgoingModel.setPayTime(incomingBean.getPayTime());
            outgoingModel.setAddTime(incomingBean.getAddTime());
            outgoingModel.setIsFlashsale(incomingBean.getIsFlashsale());
            outgoingModel.setReason(incomingBean.getReason());
            outgoingModel.setWholeImgUrl(incomingBean.getWholeImgUrl());
            outgoingModel.setOrderCountdown(incomingBean.getOrderCountdown());
            outgoingModel.setPaymentTip(incomingBean.getPaymentTip());
            outgoingModel.setPopId(incomingBean.getPopId());
            outgoingModel.setSallerName(incomingBean.getSallerName());
            outgoingModel.setActionSwitch(incomingBean.getActionSwitch());
            outgoingModel.setCodOrder(incomingBean.isCodOrder());                //是否 COD 订单
            outgoingModel.setIsComment(incomingBean.getIsComment());

            //价格信息
            outgoingModel.setOrderFeeInfo(new OrderFeeInfoMapper().transform(incomingBean.getOrderFeeInfo()));

            //优惠价格信息
            outgoingModel.setOrderDiscountInfo(new OrderDiscountInfoMapper().transform(incomingBean.getOrderDiscountInfo()));

            //客户信息
            outgoingModel.setOrderUserInfo(new OrderUserInfoMapper().transform(incomingBean.getOrderUserInfo()));

            //商品列表
            outgoingModel.setOrderGoodsList(new OrderGoodsMapper().transformGoodsList(incomingBean.getOrderGoodsList()));

            //COD信息
            outgoingModel.setCodInfo(new CodInfoMapper().transform(incomingBean.getCodInfo()));

            //orderFeeList
            outgoingModel.setOrderFeeList(new OrderFeeMapper().transformEntities(incomingBean.getOrderFeeList()));

            //cancelStatus
            outgoingModel.setCancelStatus(new CancelStatusMapper().transform(incomingBean.getCancelStatus()));

            outgoingModel.setCurrency(incomingBean.getCurrency());

            outgoingModel.setGroupOrderStatus(incomingBean.getGroupOrderStatus());

            outgoingModel.setRefundStatus(incomingBean.getRefundStatus());

            outgoingModel.setRefundStatusCode(incomingBean.getRefundStatusCode());
        }

        return outgoingModel;
    }



}
