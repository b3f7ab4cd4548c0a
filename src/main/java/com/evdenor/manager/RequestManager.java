/*
 * A lazily created single instance sends engagement and conversion requests through its
 * BaseRequest parent and relays the results. sendRequest adds the content type, method and
 * per-type URL to the caller's map and passes it to dispatchRequest. handleResponse calls every
 * registered StringCallback with onSuccess for status 200 or 202 and with onFailure otherwise.
 * init must run before addListener, since the listener list is created there.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Internal class for sending engagement and conversion requests
 *
 */
class RequestManager extends BaseRequest {
    private static RequestManager instance;
    private List<StringCallback> listeners;

    /**
     * Created on the first call and reused after that.
     */
    public static RequestManager getInstance() {
        if (instance == null)
            instance = new RequestManager();
        return instance;
    }

    private RequestManager() {
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The list is created only once, so a repeated init keeps the listeners already
        // registered.
        if (listeners == null)
            listeners = new ArrayList<>();
    }

    @Override
    public void onConnectivityChanged(boolean isConnectionAvailable) {
    }

    /**
     * Before init the listener is dropped with a warning; a listener already present is not added
     * again.
     */
    void addListener(StringCallback stringCallback) {
        if (listeners == null)
            Logger.warn("PIOEngReqM rCL call init first");
        else if (!listeners.contains(stringCallback))
            listeners.add(stringCallback);
    }

    /**
     * Mutates the caller's map. For an email conversion with url "u" and payload "a=1", the
     * request becomes a GET to "u?a=1" with the payload key removed; every other type is a POST
     * carrying the map.
     */
    void sendRequest(Map<String, String> params, RequestType requestType) {
        if (params == null)
            Logger.warn("PIOEngReqM sR request params unavailable");
        else {
            String url = getRequestUrl(requestType);
            // add request details
            params.put("httpRequestContentType", "application/x-www-form-urlencoded");
            params.put("httpRequestType", "POST");
            if(requestType == RequestType.TYPE_EMAIL_CONVERSION){
                // email conversions send the payload as the query string of a GET request
                url += "?" + params.get("payload");
                params.remove("payload");
                params.put("httpRequestType", "GET");
            }
            params.put("httpRequestUrl", url);
            dispatchRequest(params);
        }
    }

    private String getRequestUrl(RequestType requestType)
    {
        return ConfigManager.INSTANCE.getUrl(requestType);
    }

    @Override
    protected String getUrl() {
        return ConfigManager.INSTANCE.getUrl(RequestType.TYPE_ENGAGEMENT);
    }

    @Override
    public void handleResponse(ServerResponse result) {
        // A null result or a missing listener list means no callback runs.
        if (result != null && listeners != null)
            for (StringCallback stringCallback : listeners)
                if (result.getStatusCode() == 200 || result.getStatusCode() == 202) {
                    Logger.debug("PIOEngReqM oS " + result.getBody());
                    stringCallback.onSuccess(result.getBody());
                } else {
                    Logger.warn("PIOEngReqM oF " + result.getBody());
                    stringCallback.onFailure(result.getBody());
                }
    }

}
