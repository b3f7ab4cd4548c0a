package com.evdenor.manager;

import android.content.Context;

import java.util.Map;

/**
 * Base class for all types of requests.
 */
abstract class BaseRequest implements ResponseHandler, ConnectivityListener {

    protected Context context;

    /**
     * Called during start-up
     */
    public void init(Context context) {
        this.context = context;
        // make us aware of connectivity change
        NetworkMonitor.INSTANCE.setContext(context);
        NetworkMonitor.INSTANCE.addListener(this);
    }

    /**
     * Get the API request URL.
     */
    protected abstract String getUrl();

    /**
     * Sends the input request.
     *
     * @param request Input request parameters.
     */
    void dispatchRequest(Map<String, String> request) {
        // Offline requests are not queued here; they complete at once with status -1 so subclasses
        // see a failure.
        if (NetworkMonitor.INSTANCE.isNetworkConnected()) {
            if (request == null) {
                Logger.warn("PIOReqM request params unavailable");
            } else if (!request.containsKey("httpRequestType")) {
                Logger.warn("PIOReqM request type unavailable");
            } else if (!request.containsKey("httpRequestUrl")) {
                Logger.warn("PIOReqM request url unavailable");
            } else {
                Logger.info("PIOReqM s Request now in progress");
                ApiRequestSender apiRequestSender = new ApiRequestSender();
                apiRequestSender.sendRequest(context, request, this);
            }
        } else {
            // send error back if no internet available
            ServerResponse response = new ServerResponse();
            response.setBody("No internet connection available");
            response.setStatusCode(-1);
            handleResponse(response);
        }
    }
}
