package com.velsavik.pay.wallet.api;

import android.app.Activity;

/**
 * API for the wallet init request
 */
public class InitApi extends BaseApi {

    /**
     * Stores the session data later requests depend on.
     */
    public InitApi(Activity activity) {
        super(activity);
    }

    /**
     * Sends the init request and stores the returned AES key and token in the session
     */
    public void initRequest(SignedBizRequest request) {
        new BaseApiCallback<LoginInitResponse>(activity, dialog) {
            @Override
            protected void onSuccess(LoginInitResponse response, int code) {
                // Stores the key and token before notifying, so listeners can send encrypted
                // requests straight away.
                WalletSession.getInstance().setAesKey(response.getAesPassword());
                WalletSession.getInstance().setToken(response.getToken());
                // The Object cast chooses the object overload, so the listener must be an
                // ObjectResponseListener. Errors use request code 0.
                notifyListener(0, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(0, response);
            }
        }.send("wallet/initRequest", request,
            LoginInitResponse.class);
    }
}
