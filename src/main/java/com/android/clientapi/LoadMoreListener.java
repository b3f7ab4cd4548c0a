/*
 * One callback method; ServiceClientImpl's service runs one queued request per call.
 */
package com.android.clientapi;

/**
 * The service a ready {@link ServiceClient} hands out: each call runs the next enqueued request.
 */
public interface LoadMoreListener {

    void onLoadMore();
}
