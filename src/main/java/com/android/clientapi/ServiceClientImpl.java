/*
 * Holds requests in a first-in, first-out queue until a LoadMoreListener from getService pulls
 * them out, one per onLoadMore call, and runs each with the stored Context. A closed flag blocks
 * enqueue and getService and empties the queue, so isReady turns false.
 */
package com.android.clientapi;

import android.content.Context;
import android.os.RemoteException;
import android.support.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Keeps enqueued requests in order and runs them one by one through its service, with the
 * client's Context; a closed client takes no more requests.
 */
class ServiceClientImpl extends ServiceClient {

    private final Context context;
    private final Queue<ServiceRequest> pending = new ArrayDeque<>();
    private boolean closed;

    ServiceClientImpl(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void enqueue(@NonNull ServiceRequest request) {
        if (closed) {
            throw new IllegalStateException("ServiceClient is closed.");
        }
        // ArrayDeque rejects null, so a null request throws NullPointerException here.
        pending.add(request);
    }

    /** Ready while open with a request waiting. */
    @Override
    public boolean isReady() {
        return !closed && !pending.isEmpty();
    }

    @Override
    public void close() {
        closed = true;
        pending.clear();
    }

    @Override
    public LoadMoreListener getService() throws RemoteException {
        if (closed) {
            throw new RemoteException("ServiceClient is closed.");
        }
        // A listener obtained before close keeps working, but close empties the queue, so its poll
        // returns null and the call does nothing.
        return () -> {
            ServiceRequest next = pending.poll();
            if (next != null) {
                next.run(context);
            }
        };
    }
}
