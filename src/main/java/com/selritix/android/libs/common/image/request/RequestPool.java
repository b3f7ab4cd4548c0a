/*
 * Keeps reusable requests in a thread-safe pool. acquire hands out a pooled object, or a new one
 * from create, and recycle resets an object before putting it back.
 */
package com.selritix.android.libs.common.image.request;

import android.support.annotation.NonNull;
import android.support.v4.util.Pools;

public abstract class RequestPool<T extends ImageRequest> {

    @NonNull
    private Pools.SynchronizedPool<T> pool;

    public RequestPool(int maxPoolSize) {
        if (pool == null) {
            pool = new Pools.SynchronizedPool<T>(maxPoolSize);
        }
    }

    @NonNull
    public T acquire(){
        T imageRequest = pool.acquire();
        return imageRequest == null ? create() : imageRequest;
    }

    public void recycle(@NonNull T imageRequest) {
        imageRequest.reset();
        pool.release(imageRequest);
    }

    @NonNull
    public abstract T create();
}
