/*
 * Carries a request as four strings: business content, partner id, signature and signature type.
 * Nothing here builds or checks the signature; callers fill the fields through the setters and
 * read them back through the getters.
 */
package com.velsavik.pay.wallet.api;

public class SignedBizRequest extends BaseModel {
    private String bizContent;
    private String partnerId;
    private String sign;
    private String signType;

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }
}
