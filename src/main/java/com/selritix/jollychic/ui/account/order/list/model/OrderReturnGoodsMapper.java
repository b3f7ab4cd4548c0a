/*
 * Converts return-order goods beans into OrderGoodsModel objects, one per bean in the same order.
 * It copies only the name, image link, price, quantity, SKU list and gift type, and identifiers,
 * SKU strings and refund fields keep their defaults.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;

import java.util.ArrayList;

/**
 *
 * Description:退货订单列表商品数据转换器<br/>
 * <p>
 *
 */

public class OrderReturnGoodsMapper {

    @NonNull
    public ArrayList<OrderGoodsModel> transform(ArrayList<OrderGoodsBean> origin) {
        // An empty input gives the ToolListExt empty list instead of null, and any element of a
        // non-empty list must be non-null.
        if (ListUtils.isEmpty(origin)) {
            return ToolListExt.createEmptyArrayList();
        }

        ArrayList<OrderGoodsModel> list = new ArrayList<>();
        for (OrderGoodsBean item : origin){
            list.add(transform(item));
        }
        return list;
    }

    /**
     * refundStatus is not copied and stays 0, so canApplyForRefund returns false for every model
     * built here.
     */
    @NonNull
    private OrderGoodsModel transform(@NonNull OrderGoodsBean goodsBean) {
        OrderGoodsModel orderGoodsModel = new OrderGoodsModel();
        orderGoodsModel.setGoodsName(goodsBean.getGoodsName());
        orderGoodsModel.setWholeImgLink(goodsBean.getWholeImgLink());
        orderGoodsModel.setGoodsPrice(goodsBean.getGoodsPrice());
        orderGoodsModel.setGoodsNumber(goodsBean.getGoodsNumber());
        orderGoodsModel.setBriefSkuList(goodsBean.getBriefSkuList());
        orderGoodsModel.setIsGift(goodsBean.getIsGift());
        return orderGoodsModel;
    }

}
