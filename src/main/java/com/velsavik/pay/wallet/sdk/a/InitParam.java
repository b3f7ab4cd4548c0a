/*
 * Serializable carrier of the merchant's wallet parameters. WalletSDK.init copies bizContent,
 * partnerId, sign and signType into the signed init request and stores the whole object in the
 * session. toQueryString turns language and partnerId into URL parameters.
 */
package com.velsavik.pay.wallet.sdk.a;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * What the merchant app hands the wallet SDK: the signed bizContent for the wallet session, and
 * the locale and language the wallet screens use.
 */
public class InitParam implements Serializable {

    /**
     * Locale is Serializable, so the whole object can still go through an Intent extra.
     */
    private Locale locale;
    private String bizContent;
    private String language;
    private String sign;
    private String signType;
    private String partnerId;

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public String getBizContent() {
        return bizContent;
    }

    public void setBizContent(String bizContent) {
        this.bizContent = bizContent;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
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

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    /**
     * "language=..&partnerId=.." for the wallet's web pages, values URL-encoded, empty when unset.
     */
    public String toQueryString() {
        // Example: language "en" with no partnerId gives "language=en&partnerId="; URLEncoder
        // writes a space as "+".
        return "language=" + encode(language) + "&partnerId=" + encode(partnerId);
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
