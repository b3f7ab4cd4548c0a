/*
 * Routes Volley responses back to the request that sent them, matched by sequence number. Callers
 * register a RequestHolder under its getSeqNum and then give Volley the shared string and error
 * listeners. When a response arrives, the listener looks up the holder and hands a response entity
 * to an OkResponseHandler or ErrorResponseHandler job on UseCaseExecutor. Lookups in the listeners
 * leave the entry in the map; takeRequest is the only call that removes it. All access to the map
 * and the listeners goes through one lazily created lock object.
 */
package com.selritix.jollychic.base.volley;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.Response;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyErrorEntity;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.network.callback.ErrorResponseHandler;
import com.selritix.jollychic.base.network.callback.OkResponseHandler;
import com.selritix.jollychic.base.usecase.core.RequestHolder;
import com.ll.lib.log.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Description:请求响应回调分发器
 */
public class VolleyResponseDispatcher {

    private static VolleyResponseDispatcher instance;

    /**
     * Keyed by sequence number, so registering the same number a second time replaces the first
     * holder.
     */
    private Map<Integer, RequestHolder> pendingRequests;
    private Response.Listener<String> stringListener;
    private Response.ErrorListener errorListener;
    private Object lock;

    private VolleyResponseDispatcher() { }

    public static synchronized VolleyResponseDispatcher getInstance() {

        if (instance == null) {
            instance = new VolleyResponseDispatcher();
        }

        return instance;
    }

    public void register(@NonNull RequestHolder request) {
        synchronized (getLock()) {
            getRequestMap().put(request.getSeqNum(), request);
        }
    }

    @Nullable
    public RequestHolder takeRequest(int sequence) {
        synchronized (getLock()) {
            // Returns null when nothing was ever registered, and also when the number is unknown
            // or was already taken.
            return pendingRequests == null ? null : pendingRequests.remove(sequence);
        }
    }

    public Response.Listener<String> getStringListener() {
        synchronized (getLock()) {
            if (stringListener == null) {
                // Created once and reused for every request, so all per-request data comes from
                // seqNum.
                stringListener = (response, url, seqNum, reqTimestamp, fromServer, extra) -> {
                    synchronized (getLock()) {
                        if (pendingRequests != null) {
                            RequestHolder request = pendingRequests.get(seqNum);

                            // A response for an unregistered or already taken number, or for a
                            // holder without a callback, is dropped silently.
                            if (request != null && request.getCallback() != null) {
                                // A null body is passed on as an empty string.
                                ResponseVolleyOkEntity<String> responseEntity = new ResponseVolleyOkEntity<>(
                                        response == null ? "" : response,
                                        url,seqNum,reqTimestamp,fromServer);

                                if (ToolApp.getEnvHome().isLogEnabled()) {
                                    Logger.logText("MyVolley", "url:" + url, response);
                                }

                                OkResponseHandler okTask = new OkResponseHandler();
                                okTask.setRequest(new OkResponseHandler.OkParams(request, responseEntity));

                                // The handler runs as a job on the executor, not the Volley delivery
                                // thread; it is only prepared under the lock.
                                UseCaseExecutor.getInstance().execute(okTask);
                            }
                        }
                    }
                };
            }

            return stringListener;
        }
    }

    public Response.ErrorListener getErrorListener() {
        synchronized (getLock()) {
            if (errorListener == null) {
                errorListener = (error, url, seqNum, reqTimestamp) -> {
                    synchronized (getLock()) {
                        if (pendingRequests != null) {
                            RequestHolder request = pendingRequests.get(seqNum);

                            // Matching works as on the success path, so errors for unknown numbers
                            // are dropped.
                            if (request != null && request.getCallback() != null) {
                                ResponseVolleyErrorEntity responseEntity = new ResponseVolleyErrorEntity(error, url, seqNum, reqTimestamp);

                                ErrorResponseHandler errorTask = new ErrorResponseHandler();
                                errorTask.setRequest(new ErrorResponseHandler.ErrorParams(request, responseEntity));

                                UseCaseExecutor.getInstance().execute(errorTask);
                            }
                        }
                    }
                };
            }

            return errorListener;
        }
    }

    @NonNull
    private Map<Integer, RequestHolder> getRequestMap() {
        synchronized (getLock()) {
            if (pendingRequests == null) {
                // Created on the first register. Until then takeRequest and the listeners see null
                // and treat it as no match.
                pendingRequests = new ConcurrentHashMap<>();
            }

            return pendingRequests;
        }
    }

    @NonNull
    private synchronized Object getLock() {
        if (lock == null) {
            lock = new Object();
        }

        return lock;
    }


}
