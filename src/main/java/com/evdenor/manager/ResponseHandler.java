package com.evdenor.manager;

/**
 * Receives the outcome of an API request sent through {@link ApiRequestSender}.
 */
interface ResponseHandler {

    /**
     * @param response status -1 when the request could not be made
     */
    void handleResponse(ServerResponse response);
}
