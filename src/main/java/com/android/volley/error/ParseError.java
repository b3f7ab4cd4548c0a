/*
 * Wraps the cause of a failed parse; networkResponse stays null.
 */
package com.android.volley.error;

import com.android.volley.error.base.VolleyError;

/**
 * The answer could not be parsed.
 */
public class ParseError extends VolleyError {

    public ParseError(Throwable cause) {
        super(cause);
    }
}
