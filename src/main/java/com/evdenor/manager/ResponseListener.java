package com.evdenor.manager;

/**
 * Listener for the api requests.
 */
interface ResponseListener {

    /**
     * Callback when the http request is successful.
     */
    void onSuccess(ServerResponse response);

    /**
     * Callback when the http api fails.
     */
    void onFailure(ServerResponse response);
}
