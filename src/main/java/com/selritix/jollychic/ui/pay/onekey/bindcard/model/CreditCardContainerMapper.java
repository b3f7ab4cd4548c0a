/*
 * Converts a card container bean from the server into its model: the nested card list goes through
 * CreditCardMapper, and the card limit is copied as is.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.pay.onekey.CreditCardContainerBean;

public class CreditCardContainerMapper extends BaseServerMapper<CreditCardContainerBean, CreditCardContainerModel> {

    @Override
    @NonNull
    protected CreditCardContainerModel createModel() {
        return new CreditCardContainerModel();
    }

    @Override
    protected void transformSelf(@NonNull CreditCardContainerBean params, @NonNull CreditCardContainerModel model) {
        // The list mapper never returns null, so the model always ends up with a list, perhaps
        // empty.
        model.setCreditCardList(new CreditCardMapper().transform(params.getCreditCardList()));
        model.setCardLimit(params.getCardLimit());
    }
}
