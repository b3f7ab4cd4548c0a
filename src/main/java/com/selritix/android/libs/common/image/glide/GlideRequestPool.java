/*
 * Supplies the pool that GlideImageLoader draws requests from. It keeps up to 10 released requests
 * for reuse and, when it is empty, builds a fresh GlideImageRequest through create.
 */
package com.selritix.android.libs.common.image.glide;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.image.request.ImageRequest;
import com.selritix.android.libs.common.image.request.RequestPool;

public class GlideRequestPool extends RequestPool {

    @NonNull
    @Override
    public ImageRequest create() {
        return createRequest();
    }

    private GlideRequestPool() {
        // Maximum number of idle requests kept; a release into a full pool stores nothing.
        super(10);
    }

    public static GlideRequestPool getInstance() {
        return GlideRequestPoolHolder.instance;
    }

    @NonNull
    public GlideImageRequest createRequest() {
        return new GlideImageRequest();
    }

    private static class GlideRequestPoolHolder {
        private static GlideRequestPool instance = new GlideRequestPool();
    }
}
