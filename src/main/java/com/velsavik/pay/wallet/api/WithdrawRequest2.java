/*
 * Collects the fields of a withdrawal request: card id, amount, fee, a PayPal number, source and
 * target currencies, an SMS code and the withdrawal way. Each field is set and read through its
 * own accessor.
 */
package com.velsavik.pay.wallet.api;

public class WithdrawRequest2 extends BaseModel {

    private String bankCardId;
    private String withdrawAmount;
    private String withdrawFeeAmount;
    private String payPalNo;
    private String sourceCurrency;
    private String targetCurrency;
    /**
     * 短信码
     */
    private String mCode;

    /**
     * 提现方式
     */
    private int withdrawWay = 1;

    private final int version = 1;

    /**
     * Returns 1 whatever the other fields hold; there is no matching setter.
     */
    public int getPayType() {
        return 1;
    }

    /**
     * The getter is spelled getmCode while the setter is setMCode; both read and write the same
     * mCode field.
     */
    public String getmCode() {
        return mCode;
    }

    public void setMCode(String mCode) {
        this.mCode = mCode;
    }

    public String getSourceCurrency() {
        return sourceCurrency;
    }

    public void setSourceCurrency(String sourceCurrency) {
        this.sourceCurrency = sourceCurrency;
    }

    public String getTargetCurrency() {
        return targetCurrency;
    }

    public void setTargetCurrency(String targetCurrency) {
        this.targetCurrency = targetCurrency;
    }

    public String getPayPalNo() {
        return payPalNo;
    }

    public void setPayPalNo(String payPalNo) {
        this.payPalNo = payPalNo;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    /**
     * Returns 1 unless setWithdrawWay has changed it, since the field starts at 1.
     */
    public int getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(int withdrawWay) {
        this.withdrawWay = withdrawWay;
    }

    /**
     * Amounts are plain strings; no parsing or range check happens here.
     */
    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(String withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getWithdrawFeeAmount() {
        return withdrawFeeAmount;
    }

    public void setWithdrawFeeAmount(String withdrawFeeAmount) {
        this.withdrawFeeAmount = withdrawFeeAmount;
    }
}
