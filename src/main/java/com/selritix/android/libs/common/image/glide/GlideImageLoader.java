/*
 * Creates Glide-backed requests and runs them. Each load method takes a GlideImageRequest from the
 * shared GlideRequestPool and sets its source. The caller configures the request and calls an into
 * method, which comes back to execute here. GlideRequestExecutor turns the fields into a Glide
 * load, and then the request is reset and returned to the pool.
 */
package com.selritix.android.libs.common.image.glide;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.image.ImageRequestFactory;
import com.selritix.android.libs.common.image.RequestExecutor;
import com.selritix.android.libs.common.image.request.ImageRequest;

import java.io.File;

public class GlideImageLoader implements ImageRequestFactory {

    /**
     * Built on first use by getRequestExecutor and reused for every later request.
     */
    private RequestExecutor<GlideImageRequest> requestExecutor;

    private GlideImageLoader() { }

    public static GlideImageLoader getInstance() {
        return GlideImageLoaderHolder.instance;
    }

    /**
     * 执行请求，然后将请求对象回收到对象池。
     */
    public void execute(@NonNull GlideImageRequest imageRequest) {
        // The executor has to read every field it needs during this call, because the next line
        // resets them. Once the request is recycled, the same object can be handed out by the next
        // acquire.
        getRequestExecutor().execute(imageRequest);
        GlideRequestPool.getInstance().recycle(imageRequest);
    }

    @NonNull
    public GlideImageRequest loadString(@NonNull String url) {
        // The cast holds because the pool creates GlideImageRequest objects, and only execute here
        // returns requests to it.
        return ((GlideImageRequest) GlideRequestPool.getInstance().acquire()).loadString(url);
    }

    @NonNull
    public GlideImageRequest loadUri(@NonNull Uri uri) {
        return ((GlideImageRequest) GlideRequestPool.getInstance().acquire()).loadUri(uri);
    }
    @NonNull
    public GlideImageRequest loadFile(@NonNull File file) {
        return ((GlideImageRequest) GlideRequestPool.getInstance().acquire()).loadFile(file);
    }
    @NonNull
    public GlideImageRequest loadResource(@DrawableRes int resourceId) {
        return ((GlideImageRequest) GlideRequestPool.getInstance().acquire()).loadResource(resourceId);
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull String url) {
        return loadString(url);
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull Uri uri) {
        return loadUri(uri);
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull File file) {
        return loadFile(file);
    }

    @NonNull
    @Override
    public ImageRequest load(@DrawableRes int resourceId) {
        return loadResource(resourceId);
    }

    private RequestExecutor<GlideImageRequest> getRequestExecutor() {
        if (requestExecutor == null) {
            requestExecutor = new GlideRequestExecutor();
        }
        return requestExecutor;
    }

    private static class GlideImageLoaderHolder {
        private static GlideImageLoader instance = new GlideImageLoader();
    }
}
