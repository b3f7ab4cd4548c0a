/*
 * Copies the delete status from the server's delete-card bean into a new DelCreditCardModel. The
 * base mapper creates the model through createModel and then calls transformSelf for this class's
 * field.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.onekey.DelCreditCardBean;

public class DelCreditCardMapper extends BaseServerMapper<DelCreditCardBean, DelCreditCardModel> {

    @Override
    @NonNull
    protected DelCreditCardModel createModel() {
        return new DelCreditCardModel();
    }

    @Override
    protected void transformSelf(@NonNull DelCreditCardBean params, @NonNull DelCreditCardModel model) {
        model.setDelStatus(params.getDelStatus());
    }
}
