/*
 * A VolleyError that carries only a message; VolleyErrorHelper always maps it to network_timeout,
 * before looking at any response.
 */
package com.android.volley.error;

import com.android.volley.error.base.VolleyError;

/**
 * The connection or the answer timed out (after the request's retries).
 */
public class TimeoutError extends VolleyError {

    public TimeoutError(String message) {
        super(message);
    }
}
