/*
 * Turns a recommended-goods bean into its model. The nested goods beans are converted through
 * GoodsGeneralMapper, and the page flag and image show type are copied unchanged.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：推荐产品列表
 */

public class RecommendGoodsListMapper extends BaseServerMapper<RecommendGoodListBean, RecommendGoodsListModel> {

    @NonNull
    @Override
    protected RecommendGoodsListModel createModel() {
        return new RecommendGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull RecommendGoodListBean bean, @NonNull RecommendGoodsListModel model) {
        // Each call builds a new GoodsGeneralMapper for the goods list. The list it returns is
        // stored in the model as it is.
        ArrayList<GoodsGeneralBean> goods = bean.getGoods();
        List<GoodsGeneralModel> goodsList = new GoodsGeneralMapper().transform(goods);
        // The last-page flag is copied as a raw int, with no conversion to a boolean.
        model.setIsLastPage(bean.getIsLastPage());
        model.setGoodsList(goodsList);
        model.setImgeShowType(bean.getImgeShowType());
    }
}
