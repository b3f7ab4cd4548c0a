package com.velsavik.pay.wallet.api;

import java.io.Serializable;

/**
 * Class PhoneNoResponse
 * bound phone number and its country code
 */
public class PhoneNoResponse extends BaseResponse implements Serializable{
    /**
     * Phone number kept apart from its country code.
     */
    private String phoneNo;
    /**
     * Public counter with no accessor methods.
     */
    public int count;
    private String phoneCountry;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    //Getter and setter methods for phone country code
    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
