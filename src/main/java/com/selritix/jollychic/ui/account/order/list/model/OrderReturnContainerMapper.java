/*
 * Fills an OrderListContainerModel from the return-order list bean. It reuses the container model
 * of the normal order list but marks the result as a return list.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderReturnListContainerBean;

/**
 * Description:退货订单列表容器数据转换器<br/>
 * <p>
 */

public class OrderReturnContainerMapper extends BaseServerMapper<OrderReturnListContainerBean, OrderListContainerModel> {

    @NonNull
    @Override
    protected OrderListContainerModel createModel() {
        return new OrderListContainerModel();
    }

    /**
     * Only the paging values, the orders and the return flag are set, so orderListNotice and
     * callBack stay null on this container.
     */
    @Override
    protected void transformSelf(
            @NonNull OrderReturnListContainerBean serverBean,
            @NonNull OrderListContainerModel model) {
        model.setIsLastPage(serverBean.getIsLastPage());
        model.setPageCount(serverBean.getPageCount());
        model.setOrderList(new OrderReturnListMapper().transform(serverBean.getOrderList()));
        // This flag is what separates this container from one built by OrderListContainerMapper,
        // which leaves it false.
        model.setReturnOrder(true);
    }

}
