/*
 * Copies the title and description of a cancel-status bean into a new CancelStatusModel. A null
 * bean returns null, so a missing status stays missing in the model.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.jollychic.data.entity.account.order.CancelStatusBean;
import com.selritix.jollychic.ui.account.order.detail.model.CancelStatusModel;

class CancelStatusMapper {


    public CancelStatusModel transform(CancelStatusBean incomingBean) {
        CancelStatusModel outgoingModel = null;
        if (incomingBean != null) {
            outgoingModel = new CancelStatusModel();
            outgoingModel.setDesc(incomingBean.getDesc());
            outgoingModel.setTitle(incomingBean.getTitle());
        }

        return outgoingModel;
    }
}
