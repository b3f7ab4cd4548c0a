/*
 * Withdrawal request body extending BaseModel: source and target currencies, read through
 * getsCurrency and gettCurrency, plus an integer withdrawal way.
 */
package com.velsavik.pay.wallet.api;

public class WithdrawRequest extends BaseModel {

    private String sourceCurrency;

    private String targetCurrency;

    private int withdrawWay;

    public String getsCurrency() {
        return sourceCurrency;
    }


    public String gettCurrency() {
        return targetCurrency;
    }


    public int getWithdrawWay() {
        return withdrawWay;
    }

    public void setWithdrawWay(int withdrawWay) {
        this.withdrawWay = withdrawWay;
    }
}
