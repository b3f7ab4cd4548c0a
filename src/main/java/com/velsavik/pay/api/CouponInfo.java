/*
 * Serializable coupon bean carried in InitParam. MadaPayFragment subtracts amount when currency
 * equals the order currency, otherwise reduceAmount when reduceCurrency does. It always sends
 * couponId, with reduceAmount as couponAmount.
 */
package com.velsavik.pay.api;

import java.io.Serializable;

/**
 * Coupon applied to the trade; it counts only while status is "1". reduceAmount is given in
 * reduceCurrency, amount in currency.
 */
public class CouponInfo implements Serializable {

    private String couponId;
    /**
     * Compared as text with "1"; a null status leaves the coupon unused.
     */
    private String status;
    /**
     * Amounts are kept as text and passed unchanged to AmountFormatter.
     */
    private String amount;
    private String currency;
    private String reduceAmount;
    private String reduceCurrency;

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getReduceCurrency() {
        return reduceCurrency;
    }

    public void setReduceCurrency(String reduceCurrency) {
        this.reduceCurrency = reduceCurrency;
    }
}
