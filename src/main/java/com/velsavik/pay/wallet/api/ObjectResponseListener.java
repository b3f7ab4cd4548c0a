package com.velsavik.pay.wallet.api;

/**
 * callback interface for server responses with object data returned
 */
public interface ObjectResponseListener extends ResponseListener {
    /**
     * Receives the typed success payload.
     */
    void onResult(int requestCode, Object obj);
}
