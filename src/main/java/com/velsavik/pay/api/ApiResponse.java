/*
 * Plain Serializable bean with getters and setters; fields missing from a reply stay null. The
 * setters also let a screen rewrite a reply before passing it on, as MadaPayFragment does.
 */
package com.velsavik.pay.api;

import java.io.Serializable;

/**
 * Common reply of the pay server: code ("00000000" is success) and msg, plus the trade fields
 * that payment replies carry and that the screens fill in when they report a result.
 */
public class ApiResponse implements Serializable {

    private String code;
    private String msg;
    /**
     * The name is spelled as it stands; renaming the field or its accessors changes the JSON
     * property it binds to.
     */
    private String extention;
    /**
     * MadaPayFragment sets this to "S" when it rewrites a reply as a success.
     */
    private String tradeStatus;
    private String tradeNo;
    private String orderNo;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getExtention() {
        return extention;
    }

    public void setExtention(String extention) {
        this.extention = extention;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
