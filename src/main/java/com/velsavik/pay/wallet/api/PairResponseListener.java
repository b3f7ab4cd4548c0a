package com.velsavik.pay.wallet.api;

/**
 * callback interface for server responses with paired objects returned
 */
public interface PairResponseListener extends ResponseListener{
    /**
     * Receives the response together with the request that produced it.
     */
    void onResult(int requestCode, Object obj1, Object obj2);
}
