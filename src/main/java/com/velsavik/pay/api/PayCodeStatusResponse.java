/*
 * Reports three flags from the server: whether a pay code is set, whether it is locked, and
 * whether the SMS code is locked.
 */
package com.velsavik.pay.api;

public class PayCodeStatusResponse extends ApiResponse {

    /**
     * Each flag is a String rather than a boolean, so callers compare it with the server's value,
     * and it is null until set.
     */
    private String payCodeIsSet;
    private String payCodeIsLock;
    private String smsCodeIsLock;

    public String getPayCodeIsSet() {
        return payCodeIsSet;
    }

    public void setPayCodeIsSet(String payCodeIsSet) {
        this.payCodeIsSet = payCodeIsSet;
    }

    public String getPayCodeIsLock() {
        return payCodeIsLock;
    }

    public void setPayCodeIsLock(String payCodeIsLock) {
        this.payCodeIsLock = payCodeIsLock;
    }

    public String getSmsCodeIsLock() {
        return smsCodeIsLock;
    }

    public void setSmsCodeIsLock(String smsCodeIsLock) {
        this.smsCodeIsLock = smsCodeIsLock;
    }
}
