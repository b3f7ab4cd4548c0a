/*
 * Callback with a text result through onResult and a bare onError.
 */
package com.velsavik.pay.api;

/**
 * Callback of the letter side bar: the touched letter, or onError when the touch ends.
 */
public interface PayCallback {

    void onResult(String result);

    void onError();
}
