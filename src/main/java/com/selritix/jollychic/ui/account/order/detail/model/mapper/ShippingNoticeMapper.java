/*
 * Copies a shipping notice into a new ShippingNoticeModel: its date range, order number, shipping
 * name, show flag, text and cddTime. A null bean returns null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.ShippingNoticeBean;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;

/**
 * 物流的通知
 */
public class ShippingNoticeMapper {

    public ShippingNoticeModel transform(ShippingNoticeBean incomingBean) {
        ShippingNoticeModel outgoingModel = null;
        if (incomingBean != null) {
            outgoingModel = new ShippingNoticeModel();
            outgoingModel.setDateBegin(incomingBean.getDateBegin());
            outgoingModel.setDateEnd(incomingBean.getDateEnd());
            outgoingModel.setOrderSn(incomingBean.getOrderSn());
            outgoingModel.setShippingName(incomingBean.getShippingName());
            // The flag is copied as read through isShow, so a notice is mapped whether or not it
            // is marked to be shown.
            outgoingModel.setShow(incomingBean.isShow());
            outgoingModel.setText(incomingBean.getText());
            outgoingModel.setCddTime(incomingBean.getCddTime());
        }

        return outgoingModel;
    }



}
