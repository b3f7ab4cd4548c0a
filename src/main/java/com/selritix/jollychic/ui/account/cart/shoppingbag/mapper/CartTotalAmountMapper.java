/*
 * Copies the order total, total quantity, deduction and order discount from the container's count
 * info into a new total amount model.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartTotalCountInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartTotalAmountInfoModel;

/**
 * <Pre>
 * Shopping cart total field information data processing
 * </Pre>
 */
public class CartTotalAmountMapper {

    /**
     * containerBean itself must not be null, because it is dereferenced without a check. A null
     * count info instead returns a model whose four fields are left at their defaults.
     */
    @NonNull
    public CartTotalAmountInfoModel mapTotalAmount(CartContainerBean containerBean) {
        CartTotalAmountInfoModel totalAmountInfoModel = new CartTotalAmountInfoModel();

        CartTotalCountInfoBean countInfoBean = containerBean.getTotalCountInfo();
        if (countInfoBean != null) {
            totalAmountInfoModel.setOrderTotal(countInfoBean.getOrderTotal());
            totalAmountInfoModel.setTotalQty(countInfoBean.getTotalQty());
            totalAmountInfoModel.setDeduction(countInfoBean.getDeduction());
            totalAmountInfoModel.setOrderDiscount(countInfoBean.getOrderDiscount());
        }

        return totalAmountInfoModel;
    }
}
