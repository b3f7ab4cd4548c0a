/*
 * Response that adds a list of BankCard entries to the common BaseResponse fields; the list is
 * null until set.
 */
package com.velsavik.pay.wallet.api;

import java.util.List;

/**
 * Encapsulation class for bank card list
 */
public class BankCardListResponse extends BaseResponse{

    private List<BankCard> bankCards;

    public List<BankCard> getBankcardList() {
        return this.bankCards;
    }

    public void setBankcardList(List<BankCard> bankCards) {
        this.bankCards = bankCards;
    }

}
