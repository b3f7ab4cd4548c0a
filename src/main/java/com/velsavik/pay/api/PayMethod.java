/*
 * Serializable bean that holds one pay method code as text.
 */
package com.velsavik.pay.api;

import java.io.Serializable;

/**
 * One pay method the checkout reply says the trade supports (its PayType code).
 */
public class PayMethod implements Serializable {

    private String payMethod;

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }
}
