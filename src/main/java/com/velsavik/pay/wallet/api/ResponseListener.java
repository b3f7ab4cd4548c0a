package com.velsavik.pay.wallet.api;

/**
 * callback interface for server responses
 */
public interface ResponseListener {
    /**
     * Called with a null response when the network fails.
     */
    void onResult(int requestCode, BaseResponse data);
}
