/*
 * Server response that wraps the list of BankInfo entries that GridAdapter can display, and that
 * list is null until set.
 */
package com.velsavik.pay.api;

import java.util.List;

public class BankInfoListResponse extends ApiResponse {

    private List<BankInfo> bankInfoList;

    public List<BankInfo> getBankInfoList() {
        return bankInfoList;
    }

    public void setBankInfoList(List<BankInfo> bankInfoList) {
        this.bankInfoList = bankInfoList;
    }
}
