/*
 * Maps the server bean for a return order onto a ReturnOrderContainerModel. createModel supplies
 * an empty model, and transformSelf copies the order-level fields from the bean into it,
 * converting the goods list with ReturnOrderGoodsMapper.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderContainerBean;

/**
 * mapper
 */
public class ReturnOrderContainerMapper extends BaseServerMapper<ReturnOrderContainerBean, ReturnOrderContainerModel> {

    @NonNull
    @Override
    protected ReturnOrderContainerModel createModel() {
        return new ReturnOrderContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull ReturnOrderContainerBean bean, @NonNull ReturnOrderContainerModel model) {
        model.setIsMembership(bean.getIsMembership());
        model.setOrderId(bean.getOrderId());
        model.setCurrency(bean.getCurrency());
        model.setNotice(bean.getNotice());
        model.setNeedBindRefundAccount(bean.getNeedBindRefundAccount());
        // A new ReturnOrderGoodsMapper is created for each call; it holds no fields, so a fresh
        // instance behaves the same as a shared one.
        model.setOrderGoodsList(new ReturnOrderGoodsMapper().transform(bean.getOrderGoodsList()));
    }
}
