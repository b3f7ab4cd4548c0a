/*
 * Adds a cancellable success listener to a_2. cancel marks the request canceled and drops the
 * listener, and deliverResponse passes the result, with request details, to whatever listener is
 * still set.
 */
package com.android.volley.d.a;

import com.android.volley.Response;

/**
 * A request that reports its parsed answer to a {@link Response.Listener}.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class ListenerRequest<T> extends a_2<T> {

    /**
     * Guards only listener, so a cancel on one thread and a delivery on another see a consistent
     * value.
     */
    private final Object lock = new Object();
    private Response.Listener<T> listener;

    public ListenerRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** The success listener, or null once the request is canceled. */
    public Response.Listener<T> getListener() {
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
        // Read once into a local, so a cancel after this point cannot turn the call into a null
        // dereference; a canceled request's result is dropped.
        Response.Listener<T> current = getListener();
        if (current != null) {
            current.onResponse(response.result, getUrl(), getSequence(), getCostTime(),
                    getResponseSource(), response.tag);
        }
    }
}
