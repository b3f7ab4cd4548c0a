/*
 * Holds withdrawal settings delivered as a response: minimum amount, rate, fee and fee type as
 * strings, a numeric fee rate, and the card to withdraw to.
 */
package com.velsavik.pay.wallet.api;

/**
 * 提现信息
 */

public class WithdrawFeeConfig extends BaseResponse {
    /**
     * Amounts and rates stay as unparsed strings, while feeRate alone is a double that reads 0.0
     * until set.
     */
    private String minAmount;
    private String rate;
    private String fee;
    private String feeType;
    private double feeRate;

    public double getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    /**
     * Null until setWithdrawCardResponse is called.
     */
    private BankCard withdrawCardResponse;

    public BankCard getWithdrawCardResponse() {
        return withdrawCardResponse;
    }

    public void setWithdrawCardResponse(BankCard withdrawCardResponse) {
        this.withdrawCardResponse = withdrawCardResponse;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }
}
