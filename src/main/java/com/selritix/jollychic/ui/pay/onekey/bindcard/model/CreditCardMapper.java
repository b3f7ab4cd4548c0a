/*
 * Maps server card beans to CreditCardModel objects, one card at a time or as a whole list,
 * copying the auth id, card type and card number. The list form never returns null and drops null
 * entries.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.pay.onekey.CreditCardBean;

import java.util.ArrayList;
import java.util.List;

public class CreditCardMapper {

    @NonNull
    public ArrayList<CreditCardModel> transform(List<CreditCardBean> originalList) {

        // An input that ListUtils.isEmpty reports as empty yields a new empty list instead of
        // null.
        if (ListUtils.isEmpty(originalList)) {

            return ToolListExt.createEmptyArrayList();

        } else {

            // Capacity is the input size, but null beans are skipped, so the result can be
            // shorter: three beans with one null give two models.
            ArrayList<CreditCardModel> targetList = new ArrayList<>(originalList.size());

            for (CreditCardBean original : originalList) {

                if (original != null) {
                    targetList.add(transform(original));
                }
            }

            return targetList;
        }
    }

    @NonNull
    public CreditCardModel transform(@NonNull CreditCardBean params) {

        CreditCardModel target = new CreditCardModel();

        target.setAuthCardId(params.getAuthCardId());
        target.setCreditCardType(params.getCreditCardType());
        target.setCardNumber(params.getCardNumber());

        return target;
    }
}
