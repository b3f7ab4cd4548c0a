/*
 * Plain data record for one saved bank card, used as the entry type of BankcardListResponse. Every
 * field is a String that starts null, so each reader must handle a missing value. Getters and
 * setters only copy values and do no checks or formatting.
 */
package com.velsavik.pay.api;

public class BankcardInfo {

    private String payerId;

    /**
     * bankcardId and bankCode use the same keys that PaymentApi.exchangeCurrency sends, so values
     * from a chosen card can go straight into that request.
     */
    private String bankcardId;
    private String bankCode;
    private String bankName;
    private String bankBranch;
    private String bankcardNo;
    private String cardType;
    /**
     * Kept as a string code, and PaymentApi sends the literal "C" under this same key in the
     * exchange request.
     */
    private String companyOrPersonal;
    private String phoneNo;
    private String branchNo;
    /**
     * A string rather than a boolean, so callers must compare it against whatever marker the
     * server sends.
     */
    private String defaultCardFlag;
    private String alias;
    private String realNameMask;

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCompanyOrPersonal() {
        return companyOrPersonal;
    }

    public void setCompanyOrPersonal(String companyOrPersonal) {
        this.companyOrPersonal = companyOrPersonal;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getDefaultCardFlag() {
        return defaultCardFlag;
    }

    public void setDefaultCardFlag(String defaultCardFlag) {
        this.defaultCardFlag = defaultCardFlag;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRealNameMask() {
        return realNameMask;
    }

    public void setRealNameMask(String realNameMask) {
        this.realNameMask = realNameMask;
    }
}
