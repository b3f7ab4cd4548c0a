/*
 * Package-private holder for the values used to sign request parameters: digest algorithm names, a
 * charset, the names and values of entries added to each request, and a salt. SignatureBuilder
 * fills all eight stored fields once, lazily, and then only reads them, so every field is null
 * until that first fill.
 */
package com.selritix.jollychic.common.sign;

/**
 * 签名配置参数
 * Signature configuration parameters
 */
class SignConfig {

    private String algorithm;
    /**
     * Used by the digest step when the configured algorithm name is empty.
     */
    private String defaultAlgorithm;
    /**
     * Name of the charset used to encode the salted text before hashing.
     */
    private String charset;

    private String timestampKey;
    private String clientKey;
    private String clientValue;

    private String signKey;
    /**
     * Placed at both ends of the sorted parameter text before it is hashed.
     */
    private String signSalt;

    String getAlgorithm() {
        return algorithm;
    }

    void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    String getDefaultAlgorithm() {
        return defaultAlgorithm;
    }

    void setDefaultAlgorithm(String defaultAlgorithm) {
        this.defaultAlgorithm = defaultAlgorithm;
    }

    String getCharset() {
        return charset;
    }

    void setCharset(String charset) {
        this.charset = charset;
    }

    String getTimestampKey() {
        return timestampKey;
    }

    void setTimestampKey(String timestampKey) {
        this.timestampKey = timestampKey;
    }

    /**
     * Not a stored field: each call returns the current time in milliseconds since the epoch as a
     * decimal string, so 1000 ms after the epoch gives "1000".
     */
    String getCurrentTimestamp(){
        return String.valueOf(System.currentTimeMillis());
    }

    String getClientKey() {
        return clientKey;
    }

    void setClientKey(String clientKey) {
        this.clientKey = clientKey;
    }

    String getClientValue() {
        return clientValue;
    }

    void setClientValue(String clientValue) {
        this.clientValue = clientValue;
    }

    String getSignKey() {
        return signKey;
    }

    void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    String getSignSalt() {
        return signSalt;
    }

    void setSignSalt(String signSalt) {
        this.signSalt = signSalt;
    }
}
