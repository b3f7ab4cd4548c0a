/*
 * Builds registration or unregistration POST requests and sends them through
 * BaseRequest.dispatchRequest. The endpoint is chosen from the registration_type parameter, and
 * the outcome goes to a single StringCallback, which RegistrationManager sets to itself. A copy of
 * the last parameters is kept until a response is handled, and onConnectivityChanged redispatches
 * that copy while it is non-empty. init must run on the singleton before sending, because
 * dispatchRequest uses the context stored there.
 */
package com.evdenor.manager;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;

/**
 * Sends registration/unregistration to PIO servers.
 */
public final class RegistrationRequest extends BaseRequest {

    private static RegistrationRequest instance;
    private Map<String, String> pendingParams;
    private StringCallback listener;

    private Object lock = BaseRequest.class;

    /**
     * Private constructor.
     */
    private RegistrationRequest() {
        pendingParams = new HashMap<>();
    }

    /**
     * Get instance of RegistrationRequest
     */
    public static RegistrationRequest getInstance() {
        if (instance == null) {
            // make it a singleton
            instance = new RegistrationRequest();
        }
        return instance;
    }

    /**
     * Called during start-up
     */
    @Override
    public void init(final Context context) {
        super.init(context);
    }

    /**
     * Replaces any earlier listener, because only one callback is notified.
     */
    public void setListener(StringCallback listener) {
        this.listener = listener;
    }

    /**
     * Get the API request URL.
     */
    @Override
    protected String getUrl() {
        // Always null here; the URL comes from resolveRequestUrl, keyed on the request's
        // registration_type.
        Logger.debug("PIORegReqM gRU Wrong variant called");
        return null;
    }

    /**
     * Resolve request URL based on request params.
     */
    private String resolveRequestUrl(Map<String, String> params) {
        String registrationType = params.get("registration_type");
        // params must contain registration_type or this throws. Only "registration", compared
        // ignoring case, picks the register URL; for example "Registration" registers, while
        // "unregistration" or any other value unregisters.
        String url = (registrationType.equalsIgnoreCase("registration")) ?
                ConfigManager.INSTANCE.getUrl(RequestType.TYPE_REGISTER) :
                ConfigManager.INSTANCE.getUrl(RequestType.TYPE_UNREGISTER);
        return url;
    }

    /**
     * Sends the input request
     *
     * @param request The input request.
     */
    void sendRequest(Map<String, String> request) {
        if (request == null) {
            Logger.warn("PIORegReqM sR request params unavailable");
            return;
        }
        // dispatchRequest refuses requests lacking httpRequestUrl or httpRequestType, so both are
        // set here. This changes the caller's own map.
        request.put("httpRequestUrl", resolveRequestUrl(request));
        request.put("httpRequestType", "POST");
        request.put("httpRequestContentType", "application/x-www-form-urlencoded");
        // clear previous
        if (pendingParams != null) {
            pendingParams.clear();
        }

        // make copy for retry
        pendingParams = new HashMap<>(request);
        dispatchRequest(request);
    }

    /**
     * Handle response.
     */
    @Override
    public void handleResponse(ServerResponse response) {
        if (response != null) {
            // clear data for retry
            pendingParams.clear();
            // Only 202 and 200 count as success; any other code, such as -1 for no connection,
            // reaches onFailure with the body as the message.
            if (response.getStatusCode() == HttpURLConnection.HTTP_ACCEPTED ||
                    response.getStatusCode() == HttpURLConnection.HTTP_OK) {
                Logger.debug("PIORegReqM oS " + response.getBody());
                notifyResult(true, response.getBody());
            } else {
                Logger.error("PIORegReqM oF " + response.getBody());
                notifyResult(false, response.getBody());
            }
        }
    }

    /**
     * Notify UI
     */
    private void notifyResult(boolean success, String message) {
        if (listener != null) {
            if (success) {
                listener.onSuccess(message);
            } else {
                listener.onFailure(message);
            }
        }
    }

    /**
     * Call back from network monitor.
     */
    @Override
    public void onConnectivityChanged(final boolean isConnected) {
        // resend the pending request, if any
        if (pendingParams != null && !pendingParams.isEmpty()) {
            // Runs on any connectivity change, connected or not; dispatchRequest checks the
            // network again itself.
            dispatchRequest(pendingParams);
        }
    }
}
