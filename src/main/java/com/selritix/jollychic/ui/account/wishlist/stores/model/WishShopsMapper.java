/*
 * Maps a list of wishlist store beans to WishShopModel objects one for one, copying id, name, logo
 * image and status and keeping the input order.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.wishlist.WishShopsBean;

import java.util.ArrayList;
import java.util.List;

public class WishShopsMapper {

    public WishShopsMapper() {
    }

    public List<WishShopModel> transform(List<WishShopsBean> wishShopsBeans) {
        final List<WishShopModel> wishShopModels = new ArrayList<>();
        // Returns a new empty list rather than null when ListUtils.size reports no elements, so
        // callers can iterate the result directly.
        if (ListUtils.size(wishShopsBeans) <= 0) {
            return wishShopModels;
        }

        for (WishShopsBean wishShopsBean : wishShopsBeans) {
            WishShopModel wishShopModel = new WishShopModel();
            wishShopModel.setStoreId(wishShopsBean.getStoreId());
            wishShopModel.setStoreName(wishShopsBean.getStoreName());
            wishShopModel.setStoreLogoImage(wishShopsBean.getStoreLogoImage());
            wishShopModel.setStatus(wishShopsBean.getStatus());
            wishShopModels.add(wishShopModel);
        }
        return wishShopModels;
    }

}
