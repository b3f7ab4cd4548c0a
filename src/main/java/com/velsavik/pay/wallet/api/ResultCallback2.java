/*
 * Callback with a completion hook and a hook that receives a URL string.
 */
package com.velsavik.pay.wallet.api;

public interface ResultCallback2 {
    void onDone();

    void onResult(String url);
}
