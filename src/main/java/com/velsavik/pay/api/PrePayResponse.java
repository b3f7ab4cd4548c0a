/*
 * Data returned before a payment: a token, an AES password, the amount due and its currency,
 * balance figures and their currency, the payment methods offered and coupon information. The
 * String fields start as "" rather than null, so reading one before the server sets it gives an
 * empty string. The method list and coupon stay null until set.
 */
package com.velsavik.pay.api;

import java.util.List;

public class PrePayResponse extends ApiResponse {

    /**
     * Stored and returned as given, and this class applies no encryption to it.
     */
    private String token = "";

    private String aesPassword = "";

    //应付款
    private String payAmount = "";

    private String payCurrency = "";

    //可用余额
    private String availableBalance = "";

    //冻结余额
    private String frozenBalance = "";
    //余额币种
    private String balanceCurrency = "";

    /**
     * Null unless the response sets it, so check it before iterating.
     */
    private List<PayMethod> payMethodList;

    /**
     * Null unless the response sets it.
     */
    private CouponInfo couponInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<PayMethod> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<PayMethod> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public String getAesPassword() {
        return aesPassword;
    }

    public void setAesPassword(String aesPassword) {
        this.aesPassword = aesPassword;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getBalanceCurrency() {
        return balanceCurrency;
    }

    public void setBalanceCurrency(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }
}
