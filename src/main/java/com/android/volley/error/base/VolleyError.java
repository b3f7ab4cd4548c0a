/*
 * Base of every error handed to error listeners. networkResponse is final and set once by each
 * constructor, while networkTimeMs is filled in afterwards.
 */
package com.android.volley.error.base;

import com.android.volley.NetworkResponse;

/**
 * Exception style class encapsulating Volley errors.
 */
public class VolleyError extends Exception {

    /** The answer that failed, when the server sent one; null for connection errors. */
    public final NetworkResponse networkResponse;

    /**
     * Stays 0 until setNetworkTimeMs is called. RequestQueue sets it only for errors caught in
     * sendToNetwork, not for parse errors reported through Response.
     */
    private long networkTimeMs;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(String message) {
        super(message);
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response, String message) {
        super(message);
        networkResponse = response;
    }

    public VolleyError(String message, Throwable cause) {
        super(message, cause);
        networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }

    public void setNetworkTimeMs(long networkTimeMs) {
        this.networkTimeMs = networkTimeMs;
    }

    /** Time the network spent on the request before it failed, in milliseconds. */
    public long getNetworkTimeMs() {
        return networkTimeMs;
    }
}
