package com.android.volley.d.a;

import com.android.volley.Response;

/**
 * A request that reports its parsed answer to a {@link Response.Listener}.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class b_2<T> extends a_2<T> {

    private final Object lock = new Object();
    private Response.Listener<T> listener;

    public b_2(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The success listener, or null once the request is canceled. */
    public Response.Listener<T> w() {
        synchronized (lock) {
            return listener;
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    /**
     * Passes the result with the url, the sequence, the cost time, where the answer came from
     * (SOURCE_CACHE or SOURCE_NETWORK) and the response's tag.
     */
    @Override
    public void deliverResponse(Response<T> response) {
        Response.Listener<T> current = w();
        if (current != null) {
            current.onResponse(response.result, getUrl(), getSequence(), getCostTime(),
                    getResponseSource(), response.tag);
        }
    }
}
