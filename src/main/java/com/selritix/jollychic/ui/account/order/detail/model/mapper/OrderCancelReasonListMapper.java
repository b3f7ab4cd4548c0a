/*
 * Fills an OrderCancelReasonListModel from its bean through two BaseServerMapper hooks.
 * createModel supplies a fresh model. transformSelf copies three note strings into it, along with
 * the reason list converted by OrderCancelReasonMapper.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonListBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;

public class OrderCancelReasonListMapper extends BaseServerMapper<OrderCancelReasonListBean, OrderCancelReasonListModel> {


    @NonNull
    @Override
    protected OrderCancelReasonListModel createModel() {
        return new OrderCancelReasonListModel();
    }


    @Override
    protected void transformSelf(@NonNull OrderCancelReasonListBean incomingBean,
                                 @NonNull OrderCancelReasonListModel outgoingModel) {
        outgoingModel.setReasonList(new OrderCancelReasonMapper().transform(incomingBean.getReasonList()));
        // TextUtils.isEmpty is true for both null and a zero-length string. Each of the three
        // notes therefore ends up as either the bean's text or "", never null; for example, a null
        // notes value becomes "".
        outgoingModel.setNotes(TextUtils.isEmpty(incomingBean.getNotes()) ? "" : incomingBean.getNotes());

        outgoingModel.setAfterPaymentNotesContent(TextUtils.isEmpty(incomingBean.getAfterPaymentNotesContent()) ? "" : incomingBean.getAfterPaymentNotesContent());
        outgoingModel.setBeforePaymentNotesContent(TextUtils.isEmpty(incomingBean.getBeforePaymentNotesContent()) ? "" : incomingBean.getBeforePaymentNotesContent());

    }

}
