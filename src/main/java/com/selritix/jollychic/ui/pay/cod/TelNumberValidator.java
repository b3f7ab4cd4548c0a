/*
 * Checks a phone number's length against the lengths allowed by the order's phone info.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.pay.cod.model.OrderTelInfoModel;

import java.util.List;

public class TelNumberValidator {

    public boolean isValidTelLength(String tel, OrderTelInfoModel orderCodTelInfoEntity) {
        if (TextUtils.isEmpty(tel) || orderCodTelInfoEntity == null) {
            return false;
        }

        List<Integer> lengthValues = orderCodTelInfoEntity.getTelNumLenValues();

        // An empty or missing list accepts any non-empty number; otherwise the character count
        // must be in the list, so with [9, 10] a 9-character number passes and an 8-character
        // number fails.
        return (!ListUtils.isEmpty(lengthValues) && lengthValues.contains(tel.length()))
                || ListUtils.isEmpty(lengthValues);
    }
}
