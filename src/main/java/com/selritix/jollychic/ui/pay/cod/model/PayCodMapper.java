/*
 * Maps the server bean for a cash-on-delivery payment into a PayCodModel by supplying a new model
 * and copying the payment status onto it.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.cod.PayCodBean;

/**
 * <pre>
 *     desc   : 支付（COD方式） 映射
 * </pre>
 */

public class PayCodMapper extends BaseServerMapper<PayCodBean, PayCodModel> {

    @Override
    @NonNull
    protected PayCodModel createModel() {
        return new PayCodModel();
    }

    /**
     * Only the status field is copied here; any other bean value needed by the model must be added
     * here.
     */
    @Override
    protected void transformSelf(@NonNull PayCodBean sourceData, @NonNull PayCodModel targetData) {
        targetData.setStatus(sourceData.getStatus());
    }
}
