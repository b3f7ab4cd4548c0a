/*
 * Converts an OrderPayResultContainerBean from the server into the ui
 * OrderPayResultContainerModel. createModel supplies an empty model and transformSelf fills it.
 * The ad detail, the per-order results and the amount details go through their own mappers, and
 * the remaining scalar fields are copied directly.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.result.AdDetailBean;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultBean;
import com.selritix.jollychic.data.entity.pay.result.OrderPayResultContainerBean;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailMapper;

import java.util.ArrayList;

/**
 * <p>Description:Maps OrderPayResultContainerBean to the ui model OrderPayResultContainerModel<br/>
 */
public class OrderPayResultContainerMapper extends BaseServerMapper<OrderPayResultContainerBean, OrderPayResultContainerModel> {

    /**
     * Returns a new, empty model on every call.
     */
    @NonNull
    @Override
    protected OrderPayResultContainerModel createModel() {
        return new OrderPayResultContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull OrderPayResultContainerBean bean, @NonNull OrderPayResultContainerModel model) {
        AdDetailBean adDetail = bean.getAdDetail();
        // The ad mapper's single-item transform takes a non-null bean, so a missing ad is skipped
        // and the model's adDetail stays null.
        if (adDetail != null) {
            model.setAdDetail(new AdDetailMapper().transform(adDetail));
        }
        ArrayList<OrderPayResultBean> orderPayResultList = bean.getOrderPayResultList();
        // OrderPayResultMapper.transform is declared @NonNull and turns an empty input into an
        // empty list, so the model receives a list here even when the bean's list is empty.
        model.setOrderPayResultList(new OrderPayResultMapper().transform(orderPayResultList));
        model.setAmountDetailList(new OrderAmountDetailMapper().transform(bean.getAmountDetailList()));
        model.setPayResultMsg(bean.getPayResultMsg());
        model.setEditionUrl(bean.getEditionUrl());
        model.setEditionMsg(bean.getEditionMsg());
        model.setIsShowAuditButton(bean.getIsShowAuditButton());
        model.setSourceOrderId(bean.getSourceOrderId());
        model.setIsCodOrderInReview(bean.getIsCodOrderInReview());
        model.setDelayTimeForAuditResult(bean.getDelayTimeForAuditResult());
    }



}
