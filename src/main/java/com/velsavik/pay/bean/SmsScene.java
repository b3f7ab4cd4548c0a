/*
 * Lists SMS verification scenes, each tied to a fixed scene code string.
 */
package com.velsavik.pay.bean;

public enum SmsScene {

    //设置密码
    SETPAYCODE("SETPAYCODE"),
    //验证绑定手机号
    BinPhone("SENDSMS_BINDPHONE"),
    //修改密码
    FORGETPAYCODE("FORGETPAYCODE");

    /**
     * Set once per constant through the constructor.
     */
    public String code;

    SmsScene(String code) {
        this.code = code;
    }
}
