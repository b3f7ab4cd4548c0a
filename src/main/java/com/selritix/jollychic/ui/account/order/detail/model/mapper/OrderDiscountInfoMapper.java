/*
 * Copies the nine discount amounts from the bean into a new OrderDiscountInfoModel. A null bean
 * returns null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.OrderDiscountInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDiscountInfoModel;

/**
 * 优惠金额
 */
class OrderDiscountInfoMapper {


    public OrderDiscountInfoModel transform(OrderDiscountInfoBean incomingBean) {
        OrderDiscountInfoModel outgoingModel = null;
        if (incomingBean != null) {
            // The order of these calls does not matter, since each setter shown in
            // OrderDiscountInfoModel only assigns its own field. The parcel layout is fixed
            // separately, in that model's writeToParcel and Parcel constructor.
            outgoingModel = new OrderDiscountInfoModel();
            outgoingModel.setAdditionalDiscount(incomingBean.getAdditionalDiscount());
            outgoingModel.setAppOrderDiscount(incomingBean.getAppOrderDiscount());
            outgoingModel.setBonus(incomingBean.getBonus());
            outgoingModel.setCoupon(incomingBean.getCoupon());
            outgoingModel.setCreditCardDiscountAmount(incomingBean.getCreditCardDiscountAmount());
            outgoingModel.setExclusiveDiscount(incomingBean.getExclusiveDiscount());
            outgoingModel.setFaceBookDiscount(incomingBean.getFaceBookDiscount());
            outgoingModel.setFirstOrderDiscount(incomingBean.getFirstOrderDiscount());
            outgoingModel.setShippingDiscount(incomingBean.getShippingDiscount());
        }

        return outgoingModel;
    }

}
