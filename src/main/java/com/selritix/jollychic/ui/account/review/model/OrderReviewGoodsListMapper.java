/*
 * Maps the server bean for an order's review goods into an OrderReviewGoodsListModel. createModel
 * supplies a blank model, and transformSelf fills it by converting the bean's goods list through
 * OrderReviewGoodsMapper.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsBean;
import com.selritix.jollychic.data.entity.account.review.OrderReviewGoodsListBean;

import java.util.ArrayList;
import java.util.List;

public class OrderReviewGoodsListMapper extends BaseServerMapper<OrderReviewGoodsListBean, OrderReviewGoodsListModel> {

    @NonNull
    @Override
    protected OrderReviewGoodsListModel createModel() {
        return new OrderReviewGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderReviewGoodsListBean bean, @NonNull OrderReviewGoodsListModel model) {
        // Starts as an empty list, so the model gets an empty goods list rather than null when the
        // bean holds no goods.
        List<OrderReviewGoodsModel> orderReviewGoodsModels = new ArrayList<>();
        List<OrderReviewGoodsBean> orderReviewGoodsBeans = bean.getOrderGoodsList();
        // Conversion runs only when ListUtils reports at least one bean; otherwise the empty list
        // above is kept.
        if(ListUtils.size(orderReviewGoodsBeans) > 0){
           orderReviewGoodsModels = new OrderReviewGoodsMapper().transformBean(orderReviewGoodsBeans);
        }
        model.setOrderGoodsList(orderReviewGoodsModels);
    }
}
