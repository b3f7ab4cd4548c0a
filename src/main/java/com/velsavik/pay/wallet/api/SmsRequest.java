/*
 * Request body for SMS code operations: the code, the phone country code, the phone number and the
 * scene.
 */
package com.velsavik.pay.wallet.api;

import com.velsavik.pay.wallet.biz.a.p.SmsScene;

public class SmsRequest {

    private String smsCode;
    /**
     * 手机号码国家代号
     */
    private String phoneCountry;

    private String phoneNo;

    private String scene;

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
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

    public String getScene() {
        return scene;
    }

    /**
     * Stores the enum's code string rather than the enum, so getScene returns a String; passing
     * null clears it.
     */
    public void setScene(SmsScene scene) {
        if (scene != null) {
            this.scene = scene.code;
        } else {
            this.scene = null;
        }
    }
}
