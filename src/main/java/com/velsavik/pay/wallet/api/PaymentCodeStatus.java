package com.velsavik.pay.wallet.api;

/**
 * Class PaymentCodeStatus
 * payment code and sms code state flags, set from "Y"/"N" values
 */
public class PaymentCodeStatus extends BaseResponse{
    //whether the payment code is set
    private boolean payCodeSet;

    //whether the payment code is locked
    private boolean payCodeLocked;

    //whether the sms code is locked
    private boolean smsCodeLocked;

    /**
     * Flags come in as strings. Only "Y" means true, and null or anything else means false.
     */
    public boolean isPayCodeSet() {
        return payCodeSet;
    }

    public void setPayCodeIsSet(String isSet) {
        this.payCodeSet = "Y".equals(isSet);
    }

    public void setPayCodeIsLock(String isLocked) {
        this.payCodeLocked = "Y".equals(isLocked);
    }

    public void setSmsCodeIsLock(String isLocked) {
        this.smsCodeLocked = "Y".equals(isLocked);
    }

    public boolean isPayCodeLocked() {
        return payCodeLocked;
    }

    public boolean isSmsCodeLocked() {
        return smsCodeLocked;
    }
}
