/*
 * Carries everything one HTTP exchange needs and the state that builds up while it runs. The queue
 * attaches itself with setRequestQueue, which also starts the cost-time clock. The network layer
 * reads the method, url, headers, body, timeout and cache entry, and calls retry after each
 * timeout. The outcome goes to deliverResponse, which subclasses implement, or to deliverError.
 * cancel, markDelivered and deliverError share one lock, so a cancel that has returned is never
 * followed by an error callback.
 */
package com.android.volley.request.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.cache.Cache;
import com.android.volley.RequestQueue;
import com.android.volley.error.AuthFailureError;
import com.android.volley.error.base.VolleyError;

import java.util.Collections;
import java.util.Map;

/**
 * Base class for all network requests: what to send (method, url, headers, body), how long to wait,
 * whether the answer may come from the cache, and where the outcome goes.
 *
 * @param <T> The type of parsed response this request expects.
 */
public abstract class Request<T> {

    /** Method codes as {@link #getMethod()} reports them. */
    public static final byte GET = 0;
    public static final byte POST = 1;

    /** Values of {@link #getResponseSource()}. */
    public static final byte SOURCE_CACHE = 0;
    public static final byte SOURCE_NETWORK = 1;

    /** Socket timeout of the first attempt, in milliseconds. */
    public static final int DEFAULT_TIMEOUT_MS = 10000;

    /**
     * Holds GET, POST or any other int the caller passes; BasicNetwork.open throws
     * IllegalStateException for codes other than GET and POST.
     */
    private final int method;
    private final String url;
    /**
     * Guards errorListener and responseDelivered. canceled is volatile instead, so isCanceled can
     * read it without taking the lock.
     */
    private final Object lock = new Object();
    private Response.ErrorListener errorListener;

    /** Set by the caller; handed back to the listeners so answers can be matched to their request. */
    private int sequence;
    private boolean shouldCache;
    private volatile boolean canceled;
    private boolean responseDelivered;
    private byte responseSource = SOURCE_NETWORK;
    private RequestQueue requestQueue;
    private Cache.Entry cacheEntry;

    /**
     * Grows by the backoff multiplier on each accepted retry, so later attempts wait longer;
     * BasicNetwork reads it again for every new connection.
     */
    private int timeoutMs = DEFAULT_TIMEOUT_MS;
    private int maxRetries;
    /**
     * Counts accepted retries and is never reset, not even by setRetryPolicy, so retries already
     * made still count against a new maximum.
     */
    private int currentRetryCount;
    private float backoffMultiplier = 1f;

    /** Wall-clock time at which the request entered the queue; the cost time counts from here. */
    private long startTimeMs;

    public Request(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
        // Only GET answers are cached and retried; a POST changes state on the server.
        this.shouldCache = method == GET;
        this.maxRetries = method == GET ? 1 : 0;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** Key of this request in the cache: the url, prefixed with the method for non-GET requests. */
    public String getCacheKey() {
        return method == GET ? url : method + "-" + url;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        // The clock starts when the queue takes the request, not when the request is built.
        this.startTimeMs = System.currentTimeMillis();
    }

    /** Milliseconds since the request was queued. */
    public long getCostTime() {
        // Zero means the request was never queued; returning 0 avoids reporting the whole epoch
        // time as the cost.
        return startTimeMs == 0 ? 0 : System.currentTimeMillis() - startTimeMs;
    }

    public boolean shouldCache() {
        return shouldCache;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public Cache.Entry getCacheEntry() {
        return cacheEntry;
    }

    /** The cached entry a network request revalidates (If-None-Match / If-Modified-Since). */
    public void setCacheEntry(Cache.Entry cacheEntry) {
        this.cacheEntry = cacheEntry;
    }

    public byte getResponseSource() {
        return responseSource;
    }

    public void setResponseSource(byte responseSource) {
        this.responseSource = responseSource;
    }

    /** Marks the request canceled; no callback is delivered afterwards. */
    public void cancel() {
        synchronized (lock) {
            canceled = true;
            // Clearing the listener under the lock means deliverError, which copies it under the
            // same lock, finds null from now on.
            errorListener = null;
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    /**
     * Tells the queue this request is done, whether it succeeded, failed or was canceled; reason
     * says which.
     */
    public void finish(String reason) {
        // A request that was never queued finishes without effect.
        if (requestQueue != null) {
            requestQueue.finish(this);
        }
    }

    public void markDelivered() {
        synchronized (lock) {
            responseDelivered = true;
        }
    }

    public boolean hasHadResponseDelivered() {
        synchronized (lock) {
            return responseDelivered;
        }
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    /**
     * Prepares another attempt after a timeout: the timeout grows by the backoff multiplier (doubles by default). Throws the error back
     * once the retries are used up.
     */
    public void retry(VolleyError error) throws VolleyError {
        // With GET defaults (one retry, 10000 ms): the first timeout finds 0 < 1, so the count
        // becomes 1 and the timeout becomes 10000 + 10000 × 1 = 20000. The second timeout finds 1
        // >= 1 and throws the error. A POST, with 0 retries, throws on its first timeout.
        if (currentRetryCount >= maxRetries) {
            throw error;
        }
        currentRetryCount++;
        timeoutMs += (int) (timeoutMs * backoffMultiplier);
    }

    /** Sets the timeout, retries and backoff that {@link #retry(VolleyError)} follows. */
    public void setRetryPolicy(com.android.volley.e.DefaultRetryPolicy policy) {
        // Replaces the current timeout outright, so a timeout already grown by earlier retries is
        // discarded.
        timeoutMs = policy.getInitialTimeoutMs();
        maxRetries = policy.getMaxNumRetries();
        backoffMultiplier = policy.getBackoffMultiplier();
    }

    /** Extra HTTP headers; none by default. */
    public Map<String, String> getHeaders() throws AuthFailureError {
        return Collections.emptyMap();
    }

    /** Raw body to send, or null for none. */
    public byte[] getBody() throws AuthFailureError {
        return null;
    }

    public String getBodyContentType() {
        return null;
    }

    /** Parses the raw answer on a worker thread. */
    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    /** Hands a parsed answer to the success listener (on the delivery executor). */
    public abstract void deliverResponse(Response<T> response);

    /** Hands an error to the error listener with the url, the sequence and the cost time. */
    public void deliverError(VolleyError error) {
        Response.ErrorListener listener;
        synchronized (lock) {
            // The listener is copied under the lock and called outside it, so a slow listener
            // never holds the lock.
            listener = errorListener;
        }
        if (listener != null) {
            listener.onError(error, url, sequence, getCostTime());
        }
    }

    @Override
    public String toString() {
        // "[X]" marks a canceled request, "[ ]" a live one.
        return (canceled ? "[X] " : "[ ] ") + url + " #" + sequence;
    }
}
