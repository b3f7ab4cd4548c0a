/*
 * Holds the text entered into a card payment form and derives the card number's first six and last
 * four characters. Both helpers return an empty string instead of null when the number is missing
 * or too short.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.text.TextUtils;

public class CreditCardPayEditParamsModel {

    private String cardNumber;

    private String cardValidMouth;

    private String cardValidYear;

    private String cvv2;

    private String cardHolderName;

    private String previousValidCardNumber;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardValidMouth() {
        return cardValidMouth;
    }

    public void setCardValidMouth(String cardValidMouth) {
        this.cardValidMouth = cardValidMouth;
    }

    public String getCardValidYear() {
        return cardValidYear;
    }

    public void setCardValidYear(String cardValidYear) {
        this.cardValidYear = cardValidYear;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getPreviousValidCardNumber() {
        return previousValidCardNumber;
    }

    public void setPreviousValidCardNumber(String previousValidCardNumber) {
        this.previousValidCardNumber = previousValidCardNumber;
    }

    /**
     * Needs strictly more than six characters. For example, "4111111111111111" gives "411111",
     * while a number of exactly six characters gives "".
     */
    public String getCardFront6Content() {
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 6) {
            return cardNumber.substring(0, 6);
        }
        return "";
    }

    /**
     * Needs strictly more than four characters. For example, "4111111111111234" gives "1234",
     * while a number of four or fewer characters gives "".
     */
    public String getCardLast4Content() {
        if (!TextUtils.isEmpty(cardNumber) && cardNumber.length() > 4) {
            return cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        }
        return "";
    }
}
