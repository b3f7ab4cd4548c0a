/*
 * Turns the container's invalid goods into invalid item rows. Each row wraps a goods model built
 * by ShoppingGoodMapper and carries first and last flags.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * Shopping cart invalid list data processing
 * </Pre>
 */
public class InvalidListMapper {

    /**
     * Always returns a list; a null bean or a null or empty invalid list gives an empty one.
     */
    @NonNull
    public List<SellerInvalidItemModel> mapInvalidList(CartContainerBean containerBean) {
        List<SellerInvalidItemModel> models = new ArrayList<>();

        // First and last are judged by index in the source list, before null entries are dropped.
        // With [A, B, null], no row is marked last.
        for (int i = 0; containerBean != null && i < ListUtils.size(containerBean.getInvalidList()); i++) {
            boolean isFirstOne = (i == 0);
            boolean isLastOne = (i == ListUtils.size(containerBean.getInvalidList()) - 1);
            CartGoodBean goodBean = containerBean.getInvalidList().get(i);
            if (goodBean != null) {
                SellerInvalidItemModel model = new SellerInvalidItemModel(5);
                model.setFirstOne(isFirstOne);
                model.setLastOne(isLastOne);
                model.setShoppingBag(new ShoppingGoodMapper().toModel(goodBean));
                models.add(model);
            }
        }

        return models;
    }
}
