package com.velsavik.pay.wallet.api;

/**
 * user balance result class
 */
public class BalanceResponse extends BaseResponse {
    //available amount balance
    private String availableBalance;

    //account frozen balance
    private String frozenBalance;

    /**
     * Amount available to withdraw, kept as text like the other balances.
     */
    private String availableWithdrawal;

    //currency for account balance response
    private String currency;

    //Getting and setting available balance methods
    public String getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    //Getting and setting frozen balance methods
    public String getFrozenBalance() {
        return frozenBalance;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public String getAvailableWithdrawal() {
        return availableWithdrawal;
    }

    public void setAvailableWithdrawal(String availableWithdrawal) {
        this.availableWithdrawal = availableWithdrawal;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


}
