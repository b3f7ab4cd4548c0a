/*
 * Builds the cart-wide notice row from the container's notice list. It copies the message, type,
 * url and image link of each notice into a notice item.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartNoticeInfoBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;

import java.util.ArrayList;

/**
 * <Pre>
 * Message data processing prompted by shopping cart
 * </Pre>
 */
public class NoticeInfoMapper {

    /**
     * Always returns a row: a null bean or empty notice list leaves its item list empty. Null
     * notices are skipped, so item order follows the source with the nulls removed.
     */
    @NonNull
    public SellerNoticeInfoModel mapNoticeInfo(CartContainerBean containerBean) {
        SellerNoticeInfoModel model = new SellerNoticeInfoModel(6);

        ArrayList<CartNoticeInfoModel> infoModels = new ArrayList<>();
        for (int i = 0; containerBean != null && i < ListUtils.size(containerBean.getNoticeInfoList()); i++) {
            CartNoticeInfoBean infoBean = containerBean.getNoticeInfoList().get(i);
            if (infoBean != null) {
                infoModels.add(mapNoticeItem(infoBean));
            }
        }
        model.setNoticeInfoList(infoModels);

        return model;
    }
    /**
     * Creates a new item for each notice and copies the four fields unchanged.
     */
    @NonNull
    private CartNoticeInfoModel mapNoticeItem(CartNoticeInfoBean infoBean) {
        CartNoticeInfoModel model = new CartNoticeInfoModel();
        model.setMessage(infoBean.getMessage());
        model.setNoticeType(infoBean.getNoticeType());
        model.setUrl(infoBean.getUrl());
        model.setWhoImgLink(infoBean.getWhoImgLink());
        return model;
    }
}
