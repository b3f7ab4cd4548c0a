/*
 * Serializable holder for the card being paid with. MadaPayFragment fills it after a successful
 * payment reply and passes it on with code 3. The card number, date and CVV it holds are taken as
 * read from the card view, not the encrypted forms sent to the server.
 */
package com.velsavik.pay.api;

import java.io.Serializable;

/**
 * Card details of the payment in progress, handed between the card screens (3DS page, phone
 * check, password setting) so the card can be bound once the payment is through.
 */
public class CardRequest implements Serializable {

    private String bankCardNo;
    private String date;
    private String cvv;
    private String name;
    /**
     * Redirect URL from the payment reply.
     */
    private String url;
    /**
     * MadaPayFragment always sets this to false.
     */
    private boolean bindCard;
    private boolean mada;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isBindCard() {
        return bindCard;
    }

    public void setBindCard(boolean bindCard) {
        this.bindCard = bindCard;
    }

    public boolean isMada() {
        return mada;
    }

    public void setMada(boolean mada) {
        this.mada = mada;
    }
}
