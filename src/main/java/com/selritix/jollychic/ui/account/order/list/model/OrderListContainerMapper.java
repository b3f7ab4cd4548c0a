/*
 * Fills an OrderListContainerModel from the server's order list container bean as a
 * BaseServerMapper subclass: createModel supplies the empty target, and transformSelf copies this
 * class's own fields into it.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderListContainerBean;

/**
 * <p>Description：订单列表容器数据转换器<br/>
 * <p>
 * <p>
 */

public class OrderListContainerMapper extends BaseServerMapper<OrderListContainerBean, OrderListContainerModel> {

    @NonNull
    @Override
    protected OrderListContainerModel createModel() {
        return new OrderListContainerModel();
    }

    /**
     * isReturnOrder is not set here, so it keeps its default false, which marks a normal order
     * list and not a return list.
     */
    @Override
    protected void transformSelf(
            @NonNull OrderListContainerBean serverBean,
            @NonNull OrderListContainerModel model) {
        model.setIsLastPage(serverBean.getIsLastPage());
        model.setOrderListNotice(serverBean.getOrderListNotice());
        // A new OrderListMapper converts the nested orders, and an empty input gives an empty
        // list, not null.
        model.setOrderList(new OrderListMapper().transform(serverBean.getOrderList()));
        model.setPageCount(serverBean.getPageCount());
        model.setCallBack(serverBean.getCallBack());
    }

}
