package com.android.volley.d;

import com.android.volley.Response;

/**
 * A POST request whose form parameters (set with a(Map)) go url-encoded in the body; the answer is
 * a String.
 */
public class b_2 extends StringRequest {

    public b_2(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(POST, url, listener, errorListener);
    }
}
