/*
 * Converts the server's order beans into OrderListModel objects, keeping their order. Each order's
 * goods go through a shared OrderGoodsMapper. The display subset is then derived from the
 * converted goods, so goods conversion must run before that step.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderListBean;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;

import java.util.ArrayList;

/**
 *
 * Description:订单列表数据转换器<br/>
 * <p>
 *
 */

public class OrderListMapper {

    /**
     * The same goods mapper is reused for every order; it holds no fields, so sharing it carries
     * no state between orders.
     */
    private OrderGoodsMapper mOrderGoodsMapper = new OrderGoodsMapper();

    @NonNull
    public ArrayList<OrderListModel> transform(ArrayList<OrderListBean> orderListBeans) {
        // An empty input returns the ToolListExt empty list instead of null, matching the @NonNull
        // contract.
        if (ListUtils.isEmpty(orderListBeans)) {
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<OrderListModel> orderList = new ArrayList<>();
        for (OrderListBean orderBean :orderListBeans){
            orderList.add(transform(orderBean));
        }
        return orderList;
    }

    /**
     * orderCountdown and returnRecId are not copied, so on a mapped model they stay 0 until they
     * are set elsewhere.
     */
    @NonNull
    private OrderListModel transform(@NonNull OrderListBean orderBean) {
        OrderListModel orderModel = new OrderListModel();
        orderModel.setActionSwitch(orderBean.getActionSwitch());
        orderModel.setAddTime(orderBean.getAddTime());
        orderModel.setAddTimeInt(orderBean.getAddTimeInt());
        orderModel.setCodOrder(orderBean.isCodOrder());
        orderModel.setIsComment(orderBean.getIsComment());
        orderModel.setTotalPrice(orderBean.getTotalPrice());
        orderModel.setTotalNum(orderBean.getTotalNum());
        orderModel.setShippingStatus(orderBean.getShippingStatus());
        orderModel.setPayStatus(orderBean.getPayStatus());
        orderModel.setPackagesNum(orderBean.getPackagesNum());
        orderModel.setOrderStatus(orderBean.getOrderStatus());
        orderModel.setOrderState(orderBean.getOrderState());
        orderModel.setOrderSn(orderBean.getOrderSn());
        orderModel.setOrderPayableAmountFact(orderBean.getOrderPayableAmountFact());
        orderModel.setOrderGoods(mOrderGoodsMapper.transformGoodsList(orderBean.getOrderGoods()));
        // Must come after setOrderGoods, because it reads the converted goods back from the model;
        // OrderListDialogs.getFirstTwoGoods derives the display list from them.
        orderModel.setShowGoodsList(OrderListDialogs.getFirstTwoGoods(orderModel.getOrderGoods()));
        orderModel.setIsShiped(orderBean.getIsShiped());
        orderModel.setOrderId(orderBean.getOrderId());
        orderModel.setCurrency(orderBean.getCurrency());
        orderModel.setGroupOrderStatus(orderBean.getGroupOrderStatus());
        return orderModel;
    }

}
