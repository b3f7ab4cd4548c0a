/*
 * Card brand constants, each holding the code string used for it; AMERICAN_EXPRESS and AE both
 * hold AE.
 */
package com.velsavik.pay.sdk.a;

public enum CardType {

    VISA("VISA"),
    MASTERCARD("MASTERCARD"),
    SADAD("SADAD"),


    DISCOVER("DISCOVER"),
    AMERICAN_EXPRESS("AE"),
    YANDEX("YANDEX"),
    PAYU("PAYU"),

    AE("AE"),

    JCB("JCB"),


    ;

    public String cardType;

    CardType(String v) {

        cardType = v;
    }
}
