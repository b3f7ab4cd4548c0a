/*
 * A StringRequest fixed to the POST method; its body comes from a_2, which url-encodes the map
 * passed to a(Map).
 */
package com.android.volley.d;

import com.android.volley.Response;

/**
 * A POST request whose form parameters (set with a(Map)) go url-encoded in the body; the answer is
 * a String.
 */
public class PostStringRequest extends StringRequest {

    public PostStringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(POST, url, listener, errorListener);
    }
}
