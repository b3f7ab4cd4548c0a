/*
 * Common fields of each server response: a result code and message, an extra text field, plus an
 * optional card id, open flag and lock and retry counters that some calls fill in. Subclasses add
 * their own payload fields.
 */
package com.velsavik.pay.wallet.api;

/**
 * Base class for API responses
 */
public class BaseResponse {
    private String code;
    private String msg;
    private String extention;
    private String bankCardId;
    private boolean isOpen;
    /**
     * Both counters stay 0 when the response does not set them.
     */
    private int lockTimes;
    private int retryNum;

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public int getLockTimes() {
        return lockTimes;
    }

    public void setLockTimes(int lockTimes) {
        this.lockTimes = lockTimes;
    }

    public int getRetryNum() {
        return retryNum;
    }

    public void setRetryNum(int retryNum) {
        this.retryNum = retryNum;
    }

    public void setisOpen(String isOpen) {
        // Only the exact string "Y" turns the flag on; "N", lower-case "y", null or any other
        // value leave it false.
        this.isOpen = "Y".equals(isOpen);
    }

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
}
