/*
 * Serializable record of one country's dialing data. Each setter returns this, so a record can be
 * built in one chained expression. Serializable lets instances be placed in an Intent or Bundle
 * extra.
 */
package com.velsavik.pay.api;

import java.io.Serializable;

public class PhoneCode implements Serializable{

    //国别
    private String country;
    //手机区号
    private String phoneCountry;
    //语言
    private String language;
    //ISO代码
    private String isoCodes;

    public String getCountry() {
        return country;
    }

    public PhoneCode setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public PhoneCode setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public PhoneCode setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getIsoCodes() {
        return isoCodes;
    }

    public PhoneCode setIsoCodes(String isoCodes) {
        this.isoCodes = isoCodes;
        return this;
    }
}
