/*
 * Serializable result of a payment attempt: numeric code, message, trade number, extension text,
 * trade status, bank card id and order number.
 */
package com.velsavik.pay.sdk.a;

import java.io.Serializable;

public class PayResult implements Serializable {
    private int code;

    private String msg;

    private String tradeNo;

    private String extention;

    private String tradeStatus;

    private String bankcardId;

    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getExtention() {
        return extention;
    }

    /**
     * Returns this so results can be built in one chain, e.g. new
     * PayResult().setCode(c).setMsg(m).setTradeNo(t); the order number, trade status and card id
     * setters return void and must be called separately.
     */
    public PayResult setExtention(String extention) {
        this.extention = extention;
        return this;
    }

    public int getCode() {
        return code;
    }

    public PayResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public PayResult setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

}
