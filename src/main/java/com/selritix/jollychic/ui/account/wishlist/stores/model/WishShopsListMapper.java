/*
 * Converts a wishlist store page bean into its UI model. createModel returns an empty
 * WishShopsListModel, and transformSelf copies the last-page value into it and converts the shop
 * beans through WishShopsMapper.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopListBean;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopsBean;

import java.util.List;

public class WishShopsListMapper extends BaseServerMapper<WishShopListBean, WishShopsListModel> {

    @NonNull
    @Override
    protected WishShopsListModel createModel() {
        return new WishShopsListModel();
    }

    @Override
    protected void transformSelf(@NonNull WishShopListBean bean, @NonNull WishShopsListModel model) {
        List<WishShopsBean> shopsBeans = bean.getWishShopsListBean();
        // WishShopsMapper returns an empty list for an empty or missing bean list, so the model
        // receives a list either way.
        List<WishShopModel> shopModels = new WishShopsMapper().transform(shopsBeans);

        model.setIsLastPage(bean.getIsLastPage());
        model.setWishShopsListModel(shopModels);
    }

}
