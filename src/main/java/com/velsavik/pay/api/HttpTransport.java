/*
 * ApiClient sends every request through this. OkHttpTransport implements it by running calls on
 * worker threads and posting results back.
 */
package com.velsavik.pay.api;

public interface HttpTransport {
    void execute(RequestParams params, ResponseCallback callback);
}
