/*
 * Runs requests on background threads. add puts each request on the cache queue or the network
 * queue. One cache thread answers usable cache hits and forwards the rest to the network queue.
 * The network threads perform the request, store cacheable answers and hand results to
 * ExecutorDelivery. currentRequests holds every added request until finish removes it, so
 * cancelAll reaches queued and running requests alike; stop interrupts the threads, which ends
 * their take loops.
 */
package com.android.volley;

import android.os.Process;

import com.android.volley.c.ExecutorDelivery;
import com.android.volley.cache.Cache;
import com.android.volley.error.base.VolleyError;
import com.android.volley.request.base.Request;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A request queue: one cache thread answers requests from the cache where they allow it, a pool of
 * network threads sends the rest, and the delivery hands the outcomes to the listeners. Requests
 * go out in the order they were added.
 */
public class RequestQueue {

    /** Picks requests, e.g. those to cancel with {@link #cancelAll(RequestFilter)}. */
    public interface RequestFilter {
        boolean apply(com.android.volley.d.a.a_2<?> request);
    }

    /**
     * The default constructor therefore runs four network threads plus the cache thread.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /**
     * Every access locks the set itself, because add, cancelAll and finish may run on different
     * threads.
     */
    private final Set<com.android.volley.d.a.a_2<?>> currentRequests = new HashSet<>();
    private final BlockingQueue<Request<?>> cacheQueue = new LinkedBlockingQueue<>();
    private final BlockingQueue<Request<?>> networkQueue = new LinkedBlockingQueue<>();

    private final Cache cache;
    private final Network network;
    private final ExecutorDelivery delivery;
    private final Thread[] dispatchers;

    public RequestQueue(Cache cache, Network network, int threadPoolSize, ExecutorDelivery delivery) {
        this.cache = cache;
        this.network = network;
        this.delivery = delivery;
        // Slot 0 is the cache thread and slots 1 to threadPoolSize are the network threads, so
        // threadPoolSize 4 gives five slots.
        this.dispatchers = new Thread[threadPoolSize + 1];
    }

    public RequestQueue(Cache cache, Network network, ExecutorDelivery delivery) {
        this(cache, network, DEFAULT_NETWORK_THREAD_POOL_SIZE, delivery);
    }

    /** Starts the cache thread and the network threads (stopping any that run). */
    public void start() {
        // Interrupts the threads of an earlier start, so two calls never leave two sets of
        // dispatchers taking from the same queues.
        stop();
        dispatchers[0] = new Thread(this::runCacheDispatcher, "Volley-Cache");
        for (int n = 1; n < dispatchers.length; n++) {
            dispatchers[n] = new Thread(this::runNetworkDispatcher, "Volley-Network-" + n);
        }
        for (Thread dispatcher : dispatchers) {
            dispatcher.setDaemon(true);
            dispatcher.start();
        }
    }

    public void stop() {
        for (int n = 0; n < dispatchers.length; n++) {
            if (dispatchers[n] != null) {
                // The interrupt makes a waiting take throw InterruptedException, which ends the
                // loop. A thread busy with a request stops at its next take, which throws at once
                // while the interrupt flag is set.
                dispatchers[n].interrupt();
                dispatchers[n] = null;
            }
        }
    }

    /** Adds a request: to the cache thread when it may be answered from the cache, else to the network. */
    public <T> com.android.volley.d.a.a_2<T> add(com.android.volley.d.a.a_2<T> request) {
        // Set before the request enters a queue, so no dispatcher thread can see it without its
        // queue.
        request.setRequestQueue(this);
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        if (request.shouldCache()) {
            cacheQueue.add(request);
        } else {
            networkQueue.add(request);
        }
        return request;
    }

    /** Cancels every queued or running request the filter picks. */
    public void cancelAll(RequestFilter filter) {
        synchronized (currentRequests) {
            for (com.android.volley.d.a.a_2<?> request : currentRequests) {
                // cancel runs under the set's lock, so finish calls from other threads wait until
                // the scan ends.
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    /** Called by a request once it is done. */
    public void finish(Request<?> request) {
        synchronized (currentRequests) {
            currentRequests.remove(request);
        }
    }

    private void runCacheDispatcher() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Stored entries are loaded on this thread before the first take; calling start after stop
        // runs initialize again.
        cache.initialize();
        while (true) {
            try {
                serveFromCache(cacheQueue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private <T> void serveFromCache(Request<T> request) {
        if (request.isCanceled()) {
            request.finish("cache-discard-canceled");
            return;
        }
        Cache.Entry entry = cache.get(request.getCacheKey());
        // A miss and an entry past its ttl both go to the network queue; for a miss the attached
        // entry is null.
        if (entry == null || entry.isExpired()) {
            // A stale entry still goes along, so the network can revalidate it (304).
            request.setCacheEntry(entry);
            networkQueue.add(request);
            return;
        }
        Response<T> response;
        try {
            // The cached bytes are parsed as a fresh 200 answer with notModified false, so the
            // parser needs no separate cache path.
            response = request.parseNetworkResponse(
                    new NetworkResponse(200, entry.data, entry.responseHeaders, false));
        } catch (RuntimeException e) {
            response = Response.error(new VolleyError(e));
        }
        if (!response.isSuccess()) {
            // An entry that fails to parse, or whose parser throws, is removed from the cache and
            // fetched again with no entry attached.
            cache.remove(request.getCacheKey());
            request.setCacheEntry(null);
            networkQueue.add(request);
            return;
        }
        request.setResponseSource(Request.SOURCE_CACHE);
        if (!entry.refreshNeeded()) {
            delivery.postResponse(request, response, null);
        } else {
            // Served now, and refreshed from the network right after.
            request.setCacheEntry(entry);
            // intermediate keeps ExecutorDelivery from finishing the request while its refresh is
            // pending. If the request is canceled before delivery, the refresh runnable never
            // runs.
            response.intermediate = true;
            delivery.postResponse(request, response, () -> networkQueue.add(request));
        }
    }

    private void runNetworkDispatcher() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                sendToNetwork(networkQueue.take());
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private <T> void sendToNetwork(Request<T> request) {
        long startMs = System.currentTimeMillis();
        if (request.isCanceled()) {
            request.finish("network-discard-canceled");
            return;
        }
        try {
            NetworkResponse networkResponse = network.performRequest(request);
            // hasHadResponseDelivered is true for the refresh that follows an intermediate cache
            // answer, because postResponse marks the request before posting. A 304 with nothing
            // delivered yet is parsed and delivered as usual.
            if (networkResponse.notModified && request.hasHadResponseDelivered()) {
                // The cached answer already went out and is still current.
                request.finish("not-modified");
                return;
            }
            Response<T> response = request.parseNetworkResponse(networkResponse);
            if (!response.isSuccess()) {
                // A failed parse is delivered as its error and nothing is cached; the error's
                // network time stays 0.
                delivery.postError(request, response.error);
                return;
            }
            if (request.shouldCache() && isWorthCaching(response.cacheEntry)) {
                cache.put(request.getCacheKey(), response.cacheEntry);
            }
            request.setResponseSource(networkResponse.notModified ? Request.SOURCE_CACHE : Request.SOURCE_NETWORK);
            delivery.postResponse(request, response, null);
        } catch (VolleyError error) {
            error.setNetworkTimeMs(System.currentTimeMillis() - startMs);
            delivery.postError(request, error);
        } catch (RuntimeException e) {
            // Any other runtime failure, e.g. one thrown by a parser, is wrapped so the error
            // listener still gets a VolleyError and postError finishes the request.
            VolleyError error = new VolleyError(e);
            error.setNetworkTimeMs(System.currentTimeMillis() - startMs);
            delivery.postError(request, error);
        }
    }

    /** An entry is kept when it is still fresh or can be revalidated. */
    private static boolean isWorthCaching(Cache.Entry entry) {
        // Example: an entry past its ttl that has an etag is stored for revalidation. One past its
        // ttl with no etag and lastModified 0 is not stored, and neither is a null entry.
        return entry != null
                && (!entry.isExpired() || entry.etag != null || entry.lastModified > 0);
    }
}
