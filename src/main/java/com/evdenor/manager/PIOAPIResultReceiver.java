/*
 * Turns the bundle from the connector service into a ServerResponse and passes it to the listener
 * on the thread of the handler given to the constructor. setResultListener must be called before
 * the result arrives, or the response is only logged.
 */
package com.evdenor.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Carries the result of {@link PIOAPIConnectorService}'s request back to the request that sent it,
 * on the handler's thread.
 */
public class PIOAPIResultReceiver extends ResultReceiver {

    static final String KEY_BODY = "body";
    static final String KEY_MESSAGE = "message";

    private ResponseHandler resultListener;

    public PIOAPIResultReceiver(Handler handler) {
        super(handler);
    }

    void setResultListener(ResponseHandler resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * @param resultCode the HTTP status, -1 when no answer came
     */
    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        ServerResponse response = new ServerResponse();
        response.setStatusCode(resultCode);
        // With no bundle, only the status code is carried; body and message stay unset.
        if (resultData != null) {
            response.setBody(resultData.getString(KEY_BODY));
            response.setMessage(resultData.getString(KEY_MESSAGE));
        }
        Logger.verbose("PIOAPIRR oRR " + resultCode);
        if (resultListener != null) {
            resultListener.handleResponse(response);
        }
    }
}
