/*
 * Maps a submit-order server bean into a SubmitOrderModel through two overrides of
 * BaseServerMapper hooks, createModel and transformSelf. Each override delegates to a protected
 * hook typed to SubmitOrderModel and SubmitOrderBean, which subclasses can override in turn.
 */
package com.selritix.jollychic.ui.account.checkout.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.checkout.SubmitOrderBean;
import com.selritix.jollychic.ui.account.checkout.model.SubmitOrderModel;

/**
 * Describe:提交订单转换器
 */
public class SubmitOrderMapper extends BaseServerMapper {

    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return createSubmitOrderModel();
    }

    @Override
    protected void transformSelf(@NonNull BaseRemoteBean bean, @NonNull BaseRemoteModel model) {
        // The casts require the bean to be a SubmitOrderBean and the model to be a
        // SubmitOrderModel, such as the one createModel returns; any other type throws
        // ClassCastException.
        transformSubmitOrder((SubmitOrderBean) bean, (SubmitOrderModel) model);
    }

    @NonNull
    protected SubmitOrderModel createSubmitOrderModel() {
        return new SubmitOrderModel();
    }

    /**
     * Copies order id, amount, title and the invalid cart ids.
     */
    protected void transformSubmitOrder(@NonNull SubmitOrderBean bean, @NonNull SubmitOrderModel model) {
        model.setOrderId(bean.getOrderId());
        model.setOrderAmount(bean.getOrderAmount());
        model.setTitle(bean.getTitle());
        model.setInvalidCartIds(bean.getInvalidCartIds());
    }

}
