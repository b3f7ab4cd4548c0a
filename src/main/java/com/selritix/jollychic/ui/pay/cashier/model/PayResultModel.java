/*
 * Plain holder with a getter and setter per field and no checks. code is an int, so an unset
 * result reads 0, which is neither of the two codes.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

/**
 * Result of a pay SDK payment as handed back to an H5 page (serialized to JSON): code 1 paid,
 * 2 not paid, with the SDK's message and the order and trade numbers.
 */
public class PayResultModel {

    /**
     * Stays 0 until setCode is called.
     */
    private int code;
    private String msg;
    private String orderNo;
    private String tradeNo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
