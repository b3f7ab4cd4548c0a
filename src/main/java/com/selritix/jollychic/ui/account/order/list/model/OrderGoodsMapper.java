/*
 * Converts order goods beans from the data layer into OrderGoodsModel objects for the order list,
 * one model per bean in the same order. The public list method handles the empty case and loops,
 * and a private method copies each bean's fields.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description：订单列表商品数据转换器<br/>
 * <p>
 * <p>
 */

public class OrderGoodsMapper {

    @NonNull
    public ArrayList<OrderGoodsModel> transformGoodsList(List<OrderGoodsBean> goodsBeanList) {
        // When ListUtils reports the input empty, the result comes from
        // ToolListExt.createEmptyArrayList instead of null, which keeps the @NonNull contract for
        // callers.
        if (ListUtils.isEmpty(goodsBeanList)) {
            return ToolListExt.createEmptyArrayList();
        }
        ArrayList<OrderGoodsModel> list = new ArrayList<>();
        // Every element must be non-null, because transform reads from each bean directly and a
        // null element would throw NullPointerException.
        for (OrderGoodsBean goodsBean : goodsBeanList) {
            list.add(transform(goodsBean));
        }
        return list;
    }

    /**
     * Copies every field one to one with no conversion. The image link is passed on as received,
     * and OrderGoodsModel.getWholeImgLink adds the picture suffix when the link is read.
     */
    @NonNull
    private OrderGoodsModel transform(OrderGoodsBean goodsBean) {
        OrderGoodsModel goodsModel = new OrderGoodsModel();
        goodsModel.setBriefSku(goodsBean.getBriefSku());
        goodsModel.setBriefSkuList(goodsBean.getBriefSkuList());
        goodsModel.setGoodsNumber(goodsBean.getGoodsNumber());
        goodsModel.setGoodsPrice(goodsBean.getGoodsPrice());
        goodsModel.setId(goodsBean.getId());
        goodsModel.setSkuId(goodsBean.getSkuId());
        goodsModel.setIsGift(goodsBean.getIsGift());
        goodsModel.setSkuValue(goodsBean.getSkuValue());
        goodsModel.setGoodsSn(goodsBean.getGoodsSn());
        goodsModel.setImgUrl(goodsBean.getImgUrl());
        goodsModel.setGoodsName(goodsBean.getGoodsName());
        goodsModel.setSkuValueId(goodsBean.getSkuValueId());
        goodsModel.setGoodsThumb(goodsBean.getGoodsThumb());
        goodsModel.setGoodsId(goodsBean.getGoodsId());
        goodsModel.setRefundName(goodsBean.getRefundName());
        goodsModel.setRefundStatus(goodsBean.getRefundStatus());
        goodsModel.setWholeImgLink(goodsBean.getWholeImgLink());
        goodsModel.setReturnRecId(goodsBean.getReturnRecId());
        return goodsModel;
    }

}
