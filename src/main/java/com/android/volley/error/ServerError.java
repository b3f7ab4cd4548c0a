/*
 * Keeps the server's answer so VolleyErrorHelper picks a message by its status; with a null
 * response it gets general_server_down.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;
import com.android.volley.error.base.VolleyError;

/**
 * The server answered with an error status, or is marked unavailable (then networkResponse is
 * null).
 */
public class ServerError extends VolleyError {

    public ServerError(NetworkResponse response, String message) {
        super(response, message);
    }
}
