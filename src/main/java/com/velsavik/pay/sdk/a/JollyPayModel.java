/*
 * Serializable envelope for a payment request: partner and merchant ids, the business content with
 * its signature and sign type, an optional pay-method query, an environment index and the nested
 * InitParam. isInvalid is the single validity gate. It requires partnerId, bizContent, sign and
 * signType to be non-empty, and initParam to be present and complete. merchantId and
 * querySupportPayMethod are not checked.
 */
package com.velsavik.pay.sdk.a;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;

public class JollyPayModel implements Serializable {

    @NonNull
    private String partnerId;

    @NonNull
    private String merchantId;

    @NonNull
    private String bizContent;

    @NonNull
    private String sign;

    @NonNull
    private String signType;


    private String querySupportPayMethod;

    @NonNull
    private InitParam initParam;

    /**
     * Starts at -1 until setEnvIndex is called; no range is enforced here.
     */
    private int envIndex = -1;

    @NonNull
    public String getMerchatId() {
        return merchantId;
    }

    public void setMerchatId(@NonNull String merchantId) {
        this.merchantId = merchantId;
    }


    public int getEnvIndex() {
        return envIndex;
    }

    public void setEnvIndex(int envIndex) {
        this.envIndex = envIndex;
    }

    /**
     * 合法性判断
     */
    public boolean isInvalid() {
        // Short-circuits left to right, so initParam.isIncomplete runs only after the null check
        // on initParam has passed.
        return TextUtils.isEmpty(partnerId)
                || TextUtils.isEmpty(bizContent)
                || TextUtils.isEmpty(sign)
                || TextUtils.isEmpty(signType)
                || initParam == null || initParam.isIncomplete();

    }

    public InitParam getInitParam() {
        return initParam;
    }

    public void setInitParam(@NonNull InitParam initParam) {
        this.initParam = initParam;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(@NonNull String signType) {
        this.signType = signType;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(@NonNull String partnerId) {
        this.partnerId = partnerId;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(@NonNull String bizContent) {
        this.bizContent = bizContent;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(@NonNull String sign) {
        this.sign = sign;
    }

    public String getQuerySupportPayMethod() {
        return querySupportPayMethod;
    }

    public void setQuerySupportPayMethod(String querySupportPayMethod) {
        this.querySupportPayMethod = querySupportPayMethod;
    }
}
