/*
 * Creates a SellerMemberModel constructed with 8. When both the container and its member info
 * exist, it copies the member message into it; otherwise the model is returned without a message,
 * and the result is never null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerMemberModel;

/**
 * Description member is same shop message model mapper
 *
 */
public class SellerMemberMapper {


    @NonNull
    public SellerMemberModel toModel(CartContainerBean containerBean) {
        SellerMemberModel sellerMember = new SellerMemberModel(8);

        if(containerBean!=null && containerBean.getMemberInfo()!=null){
            sellerMember.setMessage(containerBean.getMemberInfo().getMessage());
        }
        return sellerMember;
    }


}
