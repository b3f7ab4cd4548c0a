/*
 * Holds one bank entry for the bank icon grid: an icon source for Glide and a phone number split
 * into country code and local part.
 */
package com.velsavik.pay.api;

public class BankInfo {

    private String bankId;
    private String bankName;
    private String bankIcon;
    /**
     * Stored without a leading plus, because GridAdapter adds "+" in front when it dials.
     */
    private String phoneCountry;
    private String phoneNo;
    private String sort;

    /**
     * Writes bankId even though the setter is named setId.
     */
    public void setId(final String bankId) {
        this.bankId = bankId;
    }

    public void setBankName(final String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
