/*
 * Builds the top-level order detail model from its bean. The order detail goes to
 * OrderDetailMapper and the shipping notice to ShippingNoticeMapper. Both return null for a null
 * part, so either model field may be null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderDetailListBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;

public class OrderDetailListMapper extends BaseServerMapper<OrderDetailListBean, OrderDetailListModel> {


    @NonNull
    @Override
    protected OrderDetailListModel createModel() {
        return new OrderDetailListModel();
    }


    @Override
    protected void transformSelf(OrderDetailListBean incomingBean,
                                 @NonNull OrderDetailListModel outgoingModel) {
        outgoingModel.setOrderDetail(new OrderDetailMapper().transform(incomingBean.getOrderDetail()));
        outgoingModel.setShippingNotice(new ShippingNoticeMapper().transform(incomingBean.getShippingNotice()));
    }

}
