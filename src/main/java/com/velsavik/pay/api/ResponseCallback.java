/*
 * Receives a request's start and its single result from an HttpTransport. OkHttpTransport calls
 * onRequestStart first, on the caller's thread.
 */
package com.velsavik.pay.api;

public interface ResponseCallback {
    void onResponse(RawResponse response);

    void onRequestStart();
}
