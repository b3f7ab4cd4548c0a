/*
 * Converts the returned-order beans from the data layer into row models for the order list, one
 * model per bean in input order. Each row takes the return status message, order id, apply time
 * and return record id from the bean. It builds its goods through OrderReturnGoodsMapper and a
 * preview list through OrderListDialogs.getFirstTwoGoods.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderReturnBean;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;

import java.util.ArrayList;

/**
 * description：退款商品转换类
 */
public class OrderReturnListMapper{

    public OrderReturnListMapper(){

    }

    @NonNull
    public ArrayList<OrderListModel> transform(ArrayList<OrderReturnBean> beanList){
        ArrayList<OrderListModel> modelList;

        // A null or empty beanList is handled by ToolListExt.createEmptyArrayList, so it never
        // reaches the loop below.
        if(ListUtils.isEmpty(beanList)){
            modelList = ToolListExt.createEmptyArrayList();

        }else{
            modelList = new ArrayList<>();
            // Output order matches input order, so row i of the result comes from bean i.
            for(OrderReturnBean bean : beanList){
                modelList.add(transform(bean));
            }
        }

        return modelList;
    }

    @NonNull
    private OrderListModel transform(@NonNull OrderReturnBean bean){
        OrderListModel listModel = new OrderListModel();
        listModel.setOrderState(bean.getReturnStatusMsg());
        listModel.setOrderId(bean.getReturnedOrderId());
        listModel.setAddTimeInt(bean.getApplyTime());
        listModel.setReturnRecId(bean.getReturnedRecId());
        listModel.setOrderGoods(new OrderReturnGoodsMapper().transform(bean.getReturnedOrderGoodsList()));
        // This must run after setOrderGoods, because it reads the goods list back from the model
        // that line just filled.
        listModel.setShowGoodsList(OrderListDialogs.getFirstTwoGoods(listModel.getOrderGoods()));

        return listModel;
    }
}
