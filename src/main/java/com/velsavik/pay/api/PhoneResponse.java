/*
 * Response that carries a phone number split into local number and country calling code, the same
 * pair that BankInfo uses.
 */
package com.velsavik.pay.api;

public class PhoneResponse extends ApiResponse {

    private String phoneNo;
    private String phoneCountry;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
