/*
 * Turns a cash-on-delivery bean into a CodInfoModel by copying its fields one by one. A null bean
 * returns null.
 */
package com.selritix.jollychic.ui.account.order.detail.model.mapper;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.order.CodInfoBean;
import com.selritix.jollychic.ui.account.order.detail.model.CodInfoModel;

/**
 * Mapper CodInfo
 */
public class CodInfoMapper {

    /**
     * Builds one new model per call. The mapper keeps no state, so OrderDetailMapper can create a
     * fresh instance each time.
     */
    public CodInfoModel transform(CodInfoBean incomingBean) {
        CodInfoModel outgoingModel = null;
        if (incomingBean != null) {
            outgoingModel = new CodInfoModel();
            outgoingModel.setCodCheckStatus(incomingBean.getCodCheckStatus());
            outgoingModel.setCodCurrency(incomingBean.getCodCurrency());
            outgoingModel.setCodShippingPrice(incomingBean.getCodShippingPrice());
            outgoingModel.setCodEnabled(incomingBean.getCodEnabled());
            outgoingModel.setCodEnabledText(incomingBean.getCodEnabledText());
            outgoingModel.setCodUnabledText(incomingBean.getCodUnabledText());

            // The note array is copied only when ListUtils reports it as not empty. An empty or
            // absent array leaves the model's initial value for that field in place instead of
            // overwriting it.
            if (ListUtils.isNotEmpty(incomingBean.getCodEnabledNoteTextArray())) {
                outgoingModel.setCodEnabledNoteTextArray(incomingBean.getCodEnabledNoteTextArray());
            }

            outgoingModel.setCodAuditTitle(incomingBean.getCodAuditTitle());
            outgoingModel.setCodAuditContent(incomingBean.getCodAuditContent());
            outgoingModel.setCodAuditStatus(incomingBean.getCodAuditStatus());
            outgoingModel.setSourceOrderId(incomingBean.getSourceOrderId());
            outgoingModel.setIsShowAuditButton(incomingBean.getIsShowAuditButton());
        }
        return outgoingModel;
    }

}
