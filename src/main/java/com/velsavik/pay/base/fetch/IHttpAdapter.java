package com.velsavik.pay.base.fetch;

import okhttp3.OkHttpClient;

/**
 * The interface I http adapter.
 */
public interface IHttpAdapter {

    /**
     * Send request.
     *
     * @param request the request
     * @param listen  the listen
     */
    void sendRequest(Request request, final OnHttpListener listen);

    /**
     * Gets client.
     *
     * @return the client
     */
    OkHttpClient getClient();
}
