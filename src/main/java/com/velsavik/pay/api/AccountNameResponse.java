/*
 * Server response that carries, besides the shared ApiResponse fields, the account name that was
 * looked up.
 */
package com.velsavik.pay.api;

public class AccountNameResponse extends ApiResponse {

    private String accountName;

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
