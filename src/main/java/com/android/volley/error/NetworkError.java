/*
 * A VolleyError with a message and a cause but no networkResponse; VolleyErrorHelper maps it to
 * net_general_error.
 */
package com.android.volley.error;

import com.android.volley.error.base.VolleyError;

/**
 * The connection broke while the request was sent or its answer read.
 */
public class NetworkError extends VolleyError {

    public NetworkError(String message, Throwable cause) {
        super(message, cause);
    }
}
