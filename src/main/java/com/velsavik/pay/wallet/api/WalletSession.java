/*
 * Single process-wide holder for session data: the init parameters, the token and the AES key.
 * InitApi fills in the token and key after a successful init request. PaymentCodeApi and
 * WithdrawApi read the key to encrypt codes, so it stays null until that request succeeds.
 */
package com.velsavik.pay.wallet.api;

import com.velsavik.pay.wallet.sdk.a.InitParam;

/**
 * singleton holding the user session data
 */
public class WalletSession {
    private InitParam initParam;
    private String token;
    /**
     * Created eagerly with the class, so getInstance always returns the same object.
     */
    private static final WalletSession INSTANCE = new WalletSession();
    private String aesKey;

    public static WalletSession getInstance() {
        return INSTANCE;
    }

    /**
     * Private, so no second session can be constructed.
     */
    private WalletSession(){};

    public InitParam getInitParam() {
        return initParam;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }
}
