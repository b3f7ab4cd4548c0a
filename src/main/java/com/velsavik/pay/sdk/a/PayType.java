/*
 * Payment method constants, each holding the string code sent for it.
 */
package com.velsavik.pay.sdk.a;

public enum PayType {
    /**
     * DS3BANKCARD holds 3DSBANKCARD because a Java identifier cannot begin with a digit.
     */
    QUICK("QUICK"), BANKCARD("BANKCARD"), SADAD("SADAD"), BALANCE("BALANCE"), DS3BANKCARD("3DSBANKCARD"),

    MADA("MADA"),
    PAYPAL("PAYPAL"),
    DOKU_WALLET("DOKU_WALLET"),
    DOKU_PL_ATM("DOKU_PL_ATM"),
    DOKU_ALFAMART("DOKU_ALFAMART"),
    DOKU_INDOMARET("DOKU_INDOMARET"),
    COD("COD"),
    ;

    public String payType;

    PayType(String v) {

        payType = v;
    }
}
