/*
 * Plain request holder with no checks. orderId defaults to 0 and cardNumber to null until set, and
 * setCardNumber stores the string exactly as given.
 */
package com.selritix.jollychic.ui.pay.credit.model.params;

/**
 * Parameters of the instalment options request: the order and the card number (digits only).
 */
public class GetInstallmentsInfoParamModel {

    private long orderId;
    private String cardNumber;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }
}
