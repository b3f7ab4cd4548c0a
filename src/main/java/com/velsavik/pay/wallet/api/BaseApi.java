package com.velsavik.pay.wallet.api;

import android.app.Activity;
import android.app.Dialog;

/**
 * base class for the server API wrappers
 */
public class BaseApi {
    /**
     * Activity and dialog are passed to each request callback. Set the dialog before sending a
     * request so that request can use it.
     */
    protected Activity activity;
    protected Dialog dialog;
    protected ResponseListener listener;
    /**
     * Shared by every API instance, because it is static.
     */
    public static int requestId = 0;

    public void setDialog (Dialog dialog) {
        this.dialog = dialog;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public BaseApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Notifies the listener, which must be an {@link ObjectResponseListener}
     */
    protected void notifyListener(int requestCode, Object obj) {
        // Throws ClassCastException if the listener only implements ResponseListener.
        if (listener != null) ((ObjectResponseListener)listener).onResult(requestCode, obj);
    }

    /**
     * Notifies the listener, which must be a {@link PairResponseListener}
     */
    protected void notifyListener(int requestCode, Object obj1, Object obj2) {
        // Throws ClassCastException if the listener is not a PairResponseListener.
        if (listener != null) ((PairResponseListener)listener).onResult(requestCode, obj1, obj2);
    }

    /**
     * Works with any listener. Business errors and network failures arrive here, the latter with a
     * null response.
     */
    protected void notifyListener(int requestCode, BaseResponse baseResponse) {
        if (listener != null) listener.onResult(requestCode, baseResponse);
    }
}
