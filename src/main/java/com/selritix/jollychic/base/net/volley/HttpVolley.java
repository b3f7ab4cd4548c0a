/*
 * Holds one app-wide Volley request queue that callers add requests to, and cancels every queued
 * request tied to a given success listener. The first getInstance call builds the instance. It
 * copies the server-disabled flag from the app's ServerConfig onto NetworkSwitches, keeps the
 * application context, and creates the queue with a disk cache and an ExecutorDelivery backed by a
 * VolleyRepoDeliveryExecutor pool. Cancelling takes two passes: cancelRequests collects and
 * cancels matching requests through the queue's filter, then finishRequests calls b on each
 * collected request.
 */
package com.selritix.jollychic.base.net.volley;

import android.content.Context;

import com.android.volley.a.DiskBasedCache;
import com.android.volley.d.a.a_2;
import com.android.volley.RequestQueue;
import com.android.volley.f.NetworkSwitches;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolApp$$CC;
import com.selritix.jollychic.base.tool.ToolException$$CC;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class HttpVolley {

    /**
     * Set once by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    private static HttpVolley mInstance;

    private RequestQueue mRequestQueue;
    private Context mCtx;

    private HttpVolley(Context context) {
        // Reads the server config before anything else so the flag on NetworkSwitches is set before the queue is
        // built.
        NetworkSwitches.serverDisabled = ToolApp$$CC.getEnvHome$$STATIC$$().isDisabled();
        // Keeps the application context rather than the caller's, so an Activity passed in is not
        // held by the singleton.
        mCtx = context.getApplicationContext();
        // mCtx must be set before this call, because building the queue reads mCtx.getCacheDir();
        // mRequestQueue is still null here, so the queue is created now.
        mRequestQueue = getRequestQueue();
    }

    /**
     * Static synchronized, so two threads racing on the first call still build only one instance.
     */
    public static synchronized HttpVolley getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HttpVolley(context);
        }
        return mInstance;
    }

    public synchronized <T> void addToRequestQueue(a_2<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * A null listener does nothing; requests are only ever matched to a non-null listener
     * instance.
     */
    public synchronized <T> void cancelAndFinishRequests(final Response.Listener<T> successListener, String thisClassName) {
        if (successListener != null) {
            // Cancelling must finish before finishing starts, because finishRequests works only on
            // the list that cancelRequests filled.
            try {
                List<a_2> cancelRequestLists = cancelRequests(successListener);
                finishRequests(cancelRequestLists);
            } catch (Throwable e) {
                // Any Throwable from either pass is logged with the caller's class name, or "null"
                // when none is given, and is not rethrown.
                String errorDesc = "HttpVolley -> cancelAndFinishRequests():" + ((thisClassName == null) ? "null" : thisClassName);
                ToolException$$CC.printStackTrace$$STATIC$$(errorDesc, e);
            }
        }
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            File diskCacheDir = new File(mCtx.getCacheDir(), "volley_v2");
            // Cache lives in a volley_v2 folder under the app cache dir, with 300 * 1024 = 307200
            // as its size argument.
            DiskBasedCache cache = new DiskBasedCache(diskCacheDir, 300 * 1024);

            VolleyRepoDeliveryExecutor delivery = new VolleyRepoDeliveryExecutor();
            ThreadPoolExecutor threadPoolExecutor = delivery.getExecutor();
            // The pool from the delivery helper becomes the executor that this ExecutorDelivery is
            // built on, and the delivery is passed to the queue.
            com.android.volley.c.ExecutorDelivery jolly_delivery = new com.android.volley.c.ExecutorDelivery(threadPoolExecutor);

            mRequestQueue = Volley.newRequestQueue(this.mCtx, jolly_delivery, cache);
        }
        return mRequestQueue;
    }

    /**
     * Collects every request whose listener is the same instance as successListener, matched by
     * reference; only requests of type d.a.ListenerRequest are checked.
     */
    private <T> List<a_2> cancelRequests(final Response.Listener<T> successListener) {
        // Starts with room for 2 entries and grows if more requests match.
        final List<a_2> cancelRequestLists = new ArrayList<>(2);
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(a_2<?> request) {
                if (successListener == null) {
                    return false;
                }
                if (request instanceof com.android.volley.d.a.ListenerRequest) {
                    com.android.volley.d.a.ListenerRequest jollyRequest = (com.android.volley.d.a.ListenerRequest) request;
                    if(successListener == jollyRequest.getListener()) {
                        cancelRequestLists.add(request);
                        // Returning true tells cancelAll to cancel this request; the same request
                        // is also recorded so it can be finished afterwards.
                        return true;
                    }
                }
                return false;
            }
        });
        return cancelRequestLists;
    }

    private void finishRequests(List<a_2> cancelRequestLists) {
        // A null or empty list does nothing; null entries inside it are skipped.
        if (ListUtils.isNotEmpty(cancelRequestLists)) {
            a_2<?> cancelRequest;
            for (int requestInd = 0; requestInd < cancelRequestLists.size(); requestInd++) {
                cancelRequest = cancelRequestLists.get(requestInd);
                if (cancelRequest != null) {
                    cancelRequest.b("HttpVolley-Finish");
                }
            }
        }
    }

}
