package com.velsavik.pay.sdk.a;

/**
 * Receives the outcome of a payment request.
 */
public interface PayCallBack {

    /**
     * @param result PayResult
     */
    void onResult(PayResult result);
}
