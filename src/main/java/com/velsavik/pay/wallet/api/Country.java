/*
 * A plain serializable pair of strings for the phone code list, so a chosen entry can be passed in
 * an Intent extra or a Bundle; both fields stay null until set.
 */
package com.velsavik.pay.wallet.api;

import java.io.Serializable;

/**
 * Country of the phone code list: its name and dialling code.
 */
public class Country implements Serializable {

    private String country;
    private String phoneCountry;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
