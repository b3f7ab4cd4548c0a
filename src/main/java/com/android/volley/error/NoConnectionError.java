/*
 * Subclass of NetworkError that VolleyErrorHelper checks first, giving the no_internet message
 * instead.
 */
package com.android.volley.error;

/**
 * No connection could be made: the host is unknown or refuses connections.
 */
public class NoConnectionError extends NetworkError {

    public NoConnectionError(String message, Throwable cause) {
        super(message, cause);
    }
}
