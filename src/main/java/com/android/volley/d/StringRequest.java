/*
 * Decodes the whole answer body as text and wraps it, with cache metadata from HttpHeaderParser,
 * in a successful Response.
 */
package com.android.volley.d;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.d.a.ListenerRequest;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A request for the answer body as a String, decoded with the charset of its Content-Type (UTF-8
 * when none is given).
 */
public class StringRequest extends ListenerRequest<String> {

    /** A GET request. */
    public StringRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        this(GET, url, listener, errorListener);
    }

    public StringRequest(byte method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // A null body becomes an empty string rather than an error.
        byte[] data = response.data == null ? new byte[0] : response.data;
        String parsed;
        try {
            parsed = new String(data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset, so decoding
            // never fails here.
            parsed = new String(data);
        }
        // Always a success; HttpHeaderParser builds the cacheEntry that RequestQueue may store.
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }
}
