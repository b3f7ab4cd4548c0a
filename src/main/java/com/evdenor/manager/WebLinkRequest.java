package com.evdenor.manager;

import android.content.Context;
import android.os.Build;
import android.webkit.WebSettings;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles Responsys resolution of Web tracking url in order to open MobileDeeplink url or
 * Weblink url if needed.
 */
class WebLinkRequest extends BaseRequest {

    /**
     * Created lazily on first addListener; a null list means no callback receives a response.
     */
    private List<StringCallback> listeners;
    private static WebLinkRequest instance;

    private WebLinkRequest() {
    }

    /**
     * Get instance of WebLinkRequest
     */
    public static WebLinkRequest getInstance() {
        if (instance == null) {
            /* Making it a singleton */
            instance = new WebLinkRequest();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        super.init(context);
    }

    void addListener(StringCallback listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicates are skipped so one listener is not notified twice per response.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(StringCallback listener) {
        if (listeners == null) {
            return;
        }
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * Resolves Responsys Web Url to determine if deep link or weblink is available
     *
     * @param url The url to resolve
     */
    void resolveUrl(String url) {
        // determine webkit user-agent
        String userAgent;
        // WebSettings.getDefaultUserAgent needs API 17; older devices fall back to the JVM agent
        // property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            userAgent = WebSettings.getDefaultUserAgent(context);
        } else {
            userAgent = System.getProperty("http.agent");
        }
        Map<String, String> request = new HashMap<>();
        request.put("httpUserAgent", userAgent);
        request.put("httpRequestUrl", url);
        request.put("httpRequestHeaderAccept", "application/json");
        request.put("httpRequestContentType", "application/json");
        request.put("httpRequestType", "GET");
        sendRequest(request);
    }

    /**
     * Sends the WebLink resolution request.
     *
     * @param request Input parameters and values for web resolution.
     */
    void sendRequest(Map<String, String> request) {
        if (request == null) {
            Logger.warn("PIORSYSLinkReqM sR request params unavailable");
        } else {
            dispatchRequest(request);
        }
    }

    @Override
    public void onConnectivityChanged(boolean isConnected) {
    }

    /**
     * handle the response
     */
    @Override
    public void handleResponse(ServerResponse response) {
        if (response != null && listeners != null) {
            // Listeners remove themselves inside these callbacks, so a copy of the list is
            // iterated.
            for (StringCallback listener : new ArrayList<>(listeners)) {
                if (response.getStatusCode() == HttpURLConnection.HTTP_ACCEPTED ||
                        response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                    listener.onSuccess(response.getBody());
                } else {
                    listener.onFailure(response.getBody());
                }
            }
        }
    }

    @Override
    protected String getUrl() {
        return null;
    }
}
