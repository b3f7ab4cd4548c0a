/*
 * Response holding a list of Country dialing-code entries on top of the common BaseResponse
 * fields; the list is null until set.
 */
package com.velsavik.pay.wallet.api;

import java.util.List;

/**
 * Encapsulation class for phone codes
 */
public class PhoneCodeListResponse extends BaseResponse{
    private List<Country> phoneCodes;

    public List<Country> getPhoneCodes() {
        return phoneCodes;
    }

    public void setPhoneCodes(List<Country> phoneCodes) {
        this.phoneCodes = phoneCodes;
    }
}
