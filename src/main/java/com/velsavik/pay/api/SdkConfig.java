/*
 * Process-wide holder for SDK settings: app key, merchant id, pay model, app secret, version and a
 * map of error codes. getInstance creates the single instance lazily. The setters for key, id,
 * model and secret return the instance so calls can be chained. No value is checked, so getters
 * return null until set, except version, which starts at "1.0".
 */
package com.velsavik.pay.api;

import com.velsavik.pay.sdk.a.JollyPayModel;

import java.util.Map;

public class SdkConfig {

    /**
     * volatile is needed for the double-checked locking in getInstance, because without it another
     * thread could see the reference before the constructor has finished.
     */
    private static volatile SdkConfig instance;

    private String appKey;
    private String merchantId;
    private JollyPayModel payModel;
    private String appSecret;
    private String version = "1.0";
    /**
     * Maps String keys to Integer codes, and it is null until setErrorCodes is called.
     */
    private Map<String, Integer> errorCodes;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<String, Integer> getErrorCodes() {
        return errorCodes;
    }

    public void setErrorCodes(Map<String, Integer> errorCodes) {
        this.errorCodes = errorCodes;
    }

    /**
     * The outer check skips the lock once the instance exists. The inner check, under the lock,
     * stops two threads that both saw null from creating two instances.
     */
    public static SdkConfig getInstance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null)
                    instance = new SdkConfig();
            }
        }
        return instance;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public SdkConfig setAppSecret(String appSecret) {
        this.appSecret = appSecret;
        return this;
    }

    public JollyPayModel getPayModel() {
        return payModel;
    }

    public SdkConfig setPayModel(JollyPayModel payModel) {
        this.payModel = payModel;
        return this;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public SdkConfig setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    public SdkConfig setAppKey(String appKey) {
        this.appKey = appKey;
        return this;
    }
}
