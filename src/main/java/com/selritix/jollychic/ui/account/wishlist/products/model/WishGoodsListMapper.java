/*
 * Turns one wishlist page bean into a WishGoodsListModel. The goods beans are converted by
 * WishGoodsMapper, and the paging fields (last-page flag, page count and total) are copied across
 * unchanged.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsBean;
import com.selritix.jollychic.data.entity.account.wishlist.WishGoodsListBean;

import java.util.List;

/**
 * Description：收藏商品列表，列表bean转换成列表model
 */
public class WishGoodsListMapper extends BaseServerMapper<WishGoodsListBean, WishGoodsListModel> {

    @NonNull
    @Override
    protected WishGoodsListModel createModel() {
        return new WishGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull WishGoodsListBean bean, @NonNull WishGoodsListModel model) {
        List<WishGoodsBean> goodsBeanList = bean.getWishGoodsList();
        // A new WishGoodsMapper is made on each call. It returns a fresh list, which is empty when
        // ListUtils.size reports no beans, so the model gets a list rather than the raw bean list.
        model.setWishGoodsList(new WishGoodsMapper().transform(goodsBeanList));
        model.setIsLastPage(bean.getIsLastPage());
        model.setPageCount(bean.getPageCount());
        model.setTotal(bean.getTotal());
    }

}
