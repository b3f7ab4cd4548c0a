/*
 * Lists SMS scenes, each tied to the string code stored in its code field.
 */
package com.velsavik.pay.wallet.biz.a.p;

public enum SmsScene {
    SETPAYCODE("SETPAYCODE"),
    BinPhone("SENDSMS_BINDPHONE"),
    FORGETPAYCODE("FORGETPAYCODE");


    public String code;

    SmsScene(String code) {
        this.code = code;
    }
}
