/*
 * Converts a list of cancel-reason beans into a list of models, one model per bean in the same
 * order. The result is marked never to be null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.OrderCancelReasonBean;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonModel;

import java.util.ArrayList;

public class OrderCancelReasonMapper {


    @NonNull
    public ArrayList<OrderCancelReasonModel> transform(ArrayList<OrderCancelReasonBean> incomingBeanList) {
        ArrayList<OrderCancelReasonModel> outgoingModels;
        // A null or empty input skips the loop and returns ToolListExt's empty list instead of a
        // new one. Callers such as OrderCancelReasonListMapper get a list either way.
        if (ListUtils.isEmpty(incomingBeanList)) {
            outgoingModels = ToolListExt.createEmptyArrayList();
        } else {
            outgoingModels = new ArrayList<>();
            for (OrderCancelReasonBean incomingBean : incomingBeanList) {
                outgoingModels.add(transform(incomingBean));
            }
        }

        return outgoingModels;
    }

    /**
     * Each element is dereferenced here without a check, so every bean in the input list must be
     * non-null.
     */
    @NonNull
    private OrderCancelReasonModel transform(@NonNull OrderCancelReasonBean incomingBean) {
        OrderCancelReasonModel outgoingModel = new OrderCancelReasonModel();
        outgoingModel.setReasonId(incomingBean.getReasonId());
        outgoingModel.setReasonName(incomingBean.getReasonName());
        outgoingModel.setIsEnterReason(incomingBean.getIsEnterReason());
        outgoingModel.setConfirmMessage(incomingBean.getConfirmMessage());
        outgoingModel.setIsEnterLiveChat(incomingBean.getIsEnterLiveChat());

        return outgoingModel;
    }

}
