/*
 * Converts order-review goods beans into OrderReviewGoodsModel objects one for one, keeping the
 * input order.
 */
package com.selritix.jollychic.ui.account.review.model;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewGoodsMapper {

    /**
     * Returns a new list, empty when ListUtils reports no beans. Each model gets the status, goods
     * id, image URL, goods name and order-goods id copied from its bean, and no other field is set
     * here. For example, three beans give three models in the same order.
     */
    public List<OrderReviewGoodsModel> transformBean(List<OrderReviewGoodsBean> orderReviewGoodsBeanList){
        List<OrderReviewGoodsModel> orderReviewGoodsModelList = new ArrayList<>();
        if(ListUtils.size(orderReviewGoodsBeanList) > 0) {
            for (OrderReviewGoodsBean orderReviewGoodsBean : orderReviewGoodsBeanList) {
                OrderReviewGoodsModel orderReviewGoodsModel = new OrderReviewGoodsModel();
                orderReviewGoodsModel.setStatus(orderReviewGoodsBean.getStatus());
                orderReviewGoodsModel.setGoodsId(orderReviewGoodsBean.getGoodsId());
                orderReviewGoodsModel.setImgUrl(orderReviewGoodsBean.getImgUrl());
                orderReviewGoodsModel.setGoodsName(orderReviewGoodsBean.getGoodsName());
                orderReviewGoodsModel.setOrderGoodsId(orderReviewGoodsBean.getOrderGoodsId());

                orderReviewGoodsModelList.add(orderReviewGoodsModel);
            }
        }
        return orderReviewGoodsModelList;
    }

}
