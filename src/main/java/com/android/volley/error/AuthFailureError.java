/*
 * A VolleyError subtype. Only the two-argument constructor keeps the failed NetworkResponse; the
 * others leave networkResponse null, and VolleyErrorHelper then falls back to its generic message.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The server refused the request (HTTP 401 or 403), or a request could not build its headers or
 * body.
 */
public class AuthFailureError extends VolleyError {

    public AuthFailureError() {
    }

    public AuthFailureError(String message) {
        super(message);
    }

    public AuthFailureError(NetworkResponse response, String message) {
        super(response, message);
    }
}
