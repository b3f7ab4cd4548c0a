/*
 * Holds a bank account's details as plain strings (IBAN, holder name, bank name, SWIFT code and a
 * bind flag), each with a getter and setter and no validation.
 */
package com.velsavik.pay.wallet.api;

public class BankAccountInfo extends BaseModel {

    /**
     * iban账户名称
     */
    private String ibanNumber;
    /**
     * 用户真实姓名
     */
    private String holderName;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * swift码
     */
    private String swiftCode;

    /**
     * Kept as a String with nothing parsed or checked here, so getBindOrNo returns whatever value
     * a caller last set, or null if none was set.
     */
    private String bindOrNo;

    public String getBindOrNo() {
        return bindOrNo;
    }

    public void setBindOrNo(String bindOrNo) {
        this.bindOrNo = bindOrNo;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    public void setIbanNumber(String ibanNumber) {
        this.ibanNumber = ibanNumber;
    }

    public String getHolderName() {
        return holderName;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSwiftCode() {
        return swiftCode;
    }

    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }
}
