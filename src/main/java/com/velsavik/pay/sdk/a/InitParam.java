/*
 * Serializable holder for one payment order's parameters: order number, amount and currency, pay
 * method, language, card data, validity seconds and optional extras such as phone-code data, a
 * coupon and currency fields. Callers fill it through plain setters, and the request model's
 * isInvalid calls isIncomplete to reject an order whose number, amount or currency is null or
 * empty. Only those three fields are checked at run time; the other @NonNull markers are lint
 * hints only. Return URL, version (v1) and highRisk (N) start with defaults that setters may
 * overwrite.
 */
package com.velsavik.pay.sdk.a;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.velsavik.pay.api.CouponInfo;
import com.velsavik.pay.api.PhoneCodeListResponse;

import java.io.Serializable;

/**
 * Implements Serializable, so PhoneCodeListResponse and CouponInfo must be serializable too, or
 * Java serialization of an instance with them set throws NotSerializableException.
 */
public class InitParam implements Serializable {

    @NonNull
    private String orderNo;

    /**
     * Amount is kept as a String and passed on unchanged; isIncomplete only checks that it is
     * non-empty, not that it parses as a number.
     */
    @NonNull
    private String orderAmt;

    @NonNull
    private String payMethod;

    @NonNull
    private String language;

    @NonNull
    private String bankcardId;

    @NonNull
    private String orderCurType;

    @NonNull
    private int validSeconds;

    @NonNull
    private String bankCardNum;

    private String returnUrl = "samplepay://returnUrl.example";

    private String version = "v1";

    private String cardType = "";

    @NonNull
    private String highRisk = "N";

    private PhoneCodeListResponse phoneCodeData;
    private CouponInfo couponInfo;
    private String totalPrice;
    private String swapCurrencies;
    private String balanceCurrency;

    public PhoneCodeListResponse getPhoneCodeData() {
        return phoneCodeData;
    }

    public void setPhoneCodeData(PhoneCodeListResponse phoneCodeData) {
        this.phoneCodeData = phoneCodeData;
    }

    public CouponInfo getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponInfo couponInfo) {
        this.couponInfo = couponInfo;
    }

    @NonNull
    public String getHighRisk() {
        return highRisk;
    }

    public void setHighRisk(@NonNull String highRisk) {
        this.highRisk = highRisk;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getSwapCurrencies() {
        return swapCurrencies;
    }

    public void setSwapCurrencies(String swapCurrencies) {
        this.swapCurrencies = swapCurrencies;
    }

    public String getBalanceCurrency() {
        return balanceCurrency;
    }

    public void setBalanceCurrency(String balanceCurrency) {
        this.balanceCurrency = balanceCurrency;
    }

    @NonNull
    public int getValidSeconds() {
        return validSeconds;
    }

    public void setValidSeconds(@NonNull int validSeconds) {
        this.validSeconds = validSeconds;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    @NonNull
    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(@NonNull String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    /**
     * @return true when order number, amount or currency is missing
     */
    boolean isIncomplete() {
        // TextUtils.isEmpty treats both null and "" as missing, so an orderAmt set to "" makes the
        // whole request model invalid.
        return TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(orderAmt) || TextUtils.isEmpty(orderCurType);
    }

    public String getOrderCurType() {
        return orderCurType;
    }

    /**
     * Currency of orderAmt; it is one of the three fields that isIncomplete requires.
     */
    public void setOrderCurType(@NonNull String orderCurType) {
        this.orderCurType = orderCurType;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(@NonNull String language) {
        this.language = language;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(@NonNull String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(@NonNull String payMethod) {
        this.payMethod = payMethod;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(@NonNull String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(@NonNull String orderNo) {
        this.orderNo = orderNo;
    }


}
