/*
 * Result of the exchangeRate/exchangeCurrency request: the converted amount and its currency, both
 * kept as the strings received.
 */
package com.velsavik.pay.api;

public class ExchangeRateResponse extends ApiResponse {

    private String amount;

    private String currency;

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
}
