/*
 * Extends Request with short-named calls that forward to its setters, cancel and finish, and
 * builds a form body from a parameter map. getBody and getBodyContentType delegate to b() and c(),
 * so the base request sends the url-encoded form with a UTF-8 content type.
 */
package com.android.volley.d.a;

import com.android.volley.Response;
import com.android.volley.error.AuthFailureError;
import com.android.volley.request.base.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * The request type the app builds and queues: a {@link Request} with the app's calls (sequence,
 * cancel, finish, method, form parameters and body).
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class a_2<T> extends Request<T> {

    private static final String PARAMS_ENCODING = "UTF-8";

    /** Form parameters of a POST; null values are left out. */
    private Map<String, Object> params;

    public a_2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Sets the sequence number the listeners get back with the answer. */
    public void a(com.android.volley.e.DefaultRetryPolicy retryPolicy) {
        // Forwards the retry policy to setRetryPolicy; the int overload below is the one that sets
        // the sequence.
        setRetryPolicy(retryPolicy);
    }

    public void a(int sequence) {
        setSequence(sequence);
    }

    /** Sets the form parameters sent as the body. */
    public void a(Map<String, Object> params) {
        // Kept by reference, so later changes to the map show up in the body that b() builds.
        this.params = params;
    }

    /** Cancels the request. */
    public void k() {
        cancel();
    }

    /** Finishes the request with the given reason. */
    public void b(String reason) {
        finish(reason);
    }

    /** The method code: 0 GET, 1 POST. */
    public int d() {
        return getMethod();
    }

    /**
     * The body: the form parameters url-encoded as key=value pairs joined by "&" (lists and models
     * as JSON), or null when there are none.
     */
    public byte[] b() throws AuthFailureError {
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null keys and values are skipped; if every entry is skipped, the result is an
                // empty byte array, not null.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                if (encoded.length() > 0) {
                    encoded.append('&');
                }
                // Example: {q: "a b", n: 2} gives q=a+b&n=2, because URLEncoder writes a space as
                // '+'; pairs follow the map's iteration order.
                encoded.append(URLEncoder.encode(entry.getKey(), PARAMS_ENCODING))
                        .append('=')
                        .append(URLEncoder.encode(formValue(entry.getValue()), PARAMS_ENCODING));
            }
            return encoded.toString().getBytes(PARAMS_ENCODING);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new RuntimeException("Encoding not supported: " + PARAMS_ENCODING, e);
        }
    }

    /** A text or scalar value as it is; a list or model (e.g. a goods list) as JSON. */
    private static String formValue(Object value) {
        // Other objects, e.g. a List, are turned into JSON by fastjson and then url-encoded like
        // any text.
        boolean plain = value instanceof CharSequence || value instanceof Number || value instanceof Boolean || value instanceof Character;
        return plain ? String.valueOf(value) : com.alibaba.fastjson.JSON.toJSONString(value);
    }

    /** Content type of the body that {@link #b()} returns. */
    public String c() {
        return "application/x-www-form-urlencoded; charset=" + PARAMS_ENCODING;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return b();
    }

    @Override
    public String getBodyContentType() {
        return c();
    }
}
