/*
 * Maps an error object to a string resource id, and then to localized text through the Context.
 * The order of checks decides the result: timeouts and missing connections come first, then any
 * VolleyError with an HTTP answer by its status code, then the remaining kinds of error.
 */
package com.android.volley.f;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.R;
import com.android.volley.error.NetworkError;
import com.android.volley.error.NoConnectionError;
import com.android.volley.error.ServerError;
import com.android.volley.error.TimeoutError;
import com.android.volley.error.base.VolleyError;

/**
 * Turns an error into a message for the user, from the strings in {@link R}.
 */
public final class VolleyErrorHelper {

    private VolleyErrorHelper() {
    }

    /**
     * The message for error: a VolleyError by its kind and HTTP status, any other Throwable as a
     * general failure, anything else (a non-exception error object) as a network error.
     */
    public static String getMessage(Object error, Context context) {
        return context.getString(getMessageId(error));
    }

    /** The string id of the message for error (see {@link #getMessage(Object, Context)}). */
    public static int getMessageId(Object error) {
        if (error instanceof TimeoutError) {
            return R.string.network_timeout;
        }
        // NoConnectionError extends NetworkError, so it must be tested before the NetworkError
        // check below, or it would get net_general_error.
        if (error instanceof NoConnectionError) {
            return R.string.no_internet;
        }
        if (error instanceof VolleyError) {
            NetworkResponse response = ((VolleyError) error).networkResponse;
            // Any VolleyError that carries an answer, whether a ServerError or an
            // AuthFailureError, is worded by its status code.
            if (response != null) {
                return getHttpMessageId(response.statusCode);
            }
            if (error instanceof ServerError) {
                return R.string.general_server_down;
            }
            if (error instanceof NetworkError) {
                return R.string.net_general_error;
            }
            return R.string.general_error_noretry;
        }
        // Any other exception, e.g. a RuntimeException, gets the same text as an unclassified
        // VolleyError.
        if (error instanceof Throwable) {
            return R.string.general_error_noretry;
        }
        // Also reached for null, since instanceof is false for null, which gives
        // net_general_error.
        return R.string.net_general_error;
    }

    /** The string id of the message for an HTTP status the request failed with. */
    public static int getHttpMessageId(int statusCode) {
        switch (statusCode) {
            case 304:
                return R.string.http_error_304;
            case 400:
                return R.string.http_error_400;
            case 401:
                return R.string.http_error_401;
            case 402:
                return R.string.http_error_402;
            case 403:
                return R.string.http_error_403;
            case 404:
                return R.string.http_error_404;
            case 500:
                return R.string.http_error_500;
            case 502:
                return R.string.http_error_502;
            case 503:
                return R.string.http_error_503;
            default:
                // Example: 504 is not listed, so it gets general_server_down, while 418 gets
                // general_error_noretry.
                return statusCode >= 500 ? R.string.general_server_down : R.string.general_error_noretry;
        }
    }
}
