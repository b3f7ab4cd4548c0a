/*
 * Gives callers one shared entry point for starting image requests: each load overload forwards to
 * a delegate factory, which is the Glide-backed loader. The caller gets back a request to
 * configure and then ends it with an into call.
 */
package com.selritix.android.libs.common.image;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.image.glide.GlideImageLoader;
import com.selritix.android.libs.common.image.request.ImageRequest;

import java.io.File;

public class ImageLoader implements ImageRequestFactory<ImageRequest> {

    /**
     * Null until getLoader first runs; from then on every load call goes through this same
     * delegate.
     */
    private ImageRequestFactory<? extends ImageRequest> instance;

    private ImageLoader() { }

    public static ImageLoader getInstance() {
        return ImageLoaderHolder.instance;
    }

    @NonNull
    public ImageRequestFactory<? extends ImageRequest> getLoader() {
        if (instance == null) {
            instance = GlideImageLoader.getInstance();
        }
        return instance;
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull String url) {
        return getLoader().load(url);
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull Uri uri) {
        return getLoader().load(uri);
    }

    @NonNull
    @Override
    public ImageRequest load(@NonNull File file) {
        return getLoader().load(file);
    }

    @NonNull
    @Override
    public ImageRequest load(@DrawableRes int resourceId) {
        return getLoader().load(resourceId);
    }

    /**
     * The holder class is initialized on the first getInstance call, and that is when the single
     * ImageLoader is built.
     */
    private static class ImageLoaderHolder {
        private static ImageLoader instance = new ImageLoader();
    }
}
