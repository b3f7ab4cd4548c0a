/*
 * Response that holds the list of PhoneCode entries, and its setter returns this for chaining.
 */
package com.velsavik.pay.api;

import java.util.List;

public class PhoneCodeListResponse extends ApiResponse{

    private List<PhoneCode> phoneCodes;

    public List<PhoneCode> getPhoneCodes() {
        return phoneCodes;
    }

    public PhoneCodeListResponse setPhoneCodes(List<PhoneCode> phoneCodes) {
        this.phoneCodes = phoneCodes;
        return this;
    }
}
