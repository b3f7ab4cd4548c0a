package com.velsavik.pay.wallet.api;

/**
 * Class LoginInitResponse
 * token and AES key returned by the init request
 */
public class LoginInitResponse extends BaseResponse {
    /**
     * Both values are copied into WalletSession when init succeeds.
     */
    private String token;
    /**
     * This is the key later used for AES encryption of payment codes.
     */
    private String aesPassword;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAesPassword() {
        return aesPassword;
    }

    public void setAesPassword(String aesPassword) {
        this.aesPassword = aesPassword;
    }
}
