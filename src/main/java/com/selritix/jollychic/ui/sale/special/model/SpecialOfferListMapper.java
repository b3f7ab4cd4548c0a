/*
 * Builds a SpecialOfferListModel from a SpecialOfferListBean. It hands goods and offer info to
 * their own mappers, created fresh on each call, and copies type and the last-page value as they
 * are.
 */
package com.selritix.jollychic.ui.sale.special.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.special.SpecialOfferListBean;

public class SpecialOfferListMapper extends BaseServerMapper<SpecialOfferListBean, SpecialOfferListModel> {

    @NonNull
    @Override
    protected SpecialOfferListModel createModel() {
        return new SpecialOfferListModel();
    }

    @Override
    protected void transformSelf(@NonNull SpecialOfferListBean bean, @NonNull SpecialOfferListModel model) {
        // Goods come back either as a filled list or as ToolListExt's empty list, while
        // specialInfo is null whenever the bean's info is null.
        model.setGoodsList(new SpecialOfferGoodsMapper().transform(bean.getGoodsList()));
        model.setSpecialInfo(new SpecialOfferInfoMapper().transform(bean.getSpecialInfo()));
        model.setType(bean.getType());
        model.setIsLastPage(bean.getIsLastPage());
    }

}
