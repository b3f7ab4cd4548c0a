/*
 * Plain holder that pairs a drawable resource id with a display name for one card. It has no logic
 * beyond its getters and setters.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.support.annotation.DrawableRes;

public class CreditCardInfoModel {

    @DrawableRes
    private int cardIconResId;

    private String cardName;

    public int getCardIconResId() {
        return cardIconResId;
    }

    public void setCardIconResId(int cardIconResId) {
        this.cardIconResId = cardIconResId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }
}
