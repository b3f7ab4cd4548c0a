/*
 * Holds the backend-neutral settings of a request as public fields: placeholder and error images,
 * scale flags, cache flags, size and the image source. The load overloads record the source and
 * the sourceType code that the executor switches on. The interface methods map to setters here,
 * and reset puts every field back to its default for reuse from the pool.
 */
package com.selritix.android.libs.common.image.request;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CallSuper;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import java.io.File;

public class ImageRequestOptions extends ImageRequest {

    @DrawableRes
    public int placeholderResId;
    public Drawable placeholder;
    @DrawableRes
    public int errorResId;
    public Drawable errorDrawable;

    public boolean isCenterCrop;
    public boolean isCenterInside;
    public boolean isFitCenter;
    public boolean isDiskCacheDisabled;
    public boolean isPriorityHigh;
    public boolean isSkipMemoryCache;
    public Bitmap.Config format = Bitmap.Config.RGB_565;
    public int width;
    public int height;
    /**
     * GlideRequestExecutor reads this as a corner radius. A positive value is truncated to int for
     * RoundedCornersTransform, and it also moves the scale type into applyTransforms.
     */
    public float thumbnailMultiplier;
    public float sizeMultiplier;

    public String stringSource;
    public File fileSource;
    public Object modelSource;
    @DrawableRes
    public int resourceSource;
    public Uri uriSource;
    // 1: String, 2: Uri, 3: File, 4: resource id
    public byte sourceType;
    public ImageView targetView;

    @Override
    @NonNull
    public ImageRequestOptions resize(int width, int height) {
        return setSize(width,  height);
    }

    @Override
    @NonNull
    public ImageRequestOptions dontTransition() {
        // dontTransition only sets isCenterCrop.
        return centerCrop();
    }

    @Override
    @NonNull
    public ImageRequestOptions error(@DrawableRes int resourceId) {
        return error2(resourceId);
    }

    @Override
    @NonNull
    public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
        return placeholder2(resourceId);
    }

    @CallSuper
    @NonNull
    public ImageRequestOptions load(@Nullable final String url) {
        this.stringSource = url;
        // Each load overwrites sourceType, so the last call wins. For example, load("a") then
        // load(file) leaves sourceType 3, and the executor ignores the stale stringSource. Before
        // any load, sourceType is 0 and nothing is loaded.
        this.sourceType = 1;
        return this;
    }

    @CallSuper
    @NonNull
    public ImageRequestOptions load(@Nullable final File file) {
        this.fileSource = file;
        this.sourceType = 3;
        return this;
    }

    @CallSuper
    @NonNull
    public ImageRequestOptions load(@DrawableRes int resourceId) {
        this.resourceSource = resourceId;
        this.sourceType = 4;
        return this;
    }

    @CallSuper
    @NonNull
    public ImageRequestOptions load(@Nullable final Uri uri) {
        this.uriSource = uri;
        this.sourceType = 2;
        return this;
    }

    @NonNull
    public ImageRequestOptions placeholder2(@DrawableRes int resourceId) {
        placeholderResId = resourceId;
        return this;
    }

    @NonNull
    public ImageRequestOptions error2(@DrawableRes int resourceId) {
        errorResId = resourceId;
        return this;
    }

    @NonNull
    public ImageRequestOptions centerCrop() {
        isCenterCrop = true;
        return this;
    }

    @NonNull
    public ImageRequestOptions setSize(int requestedWidth, int requestedHeight) {
        // Values are stored unchecked; unless both are positive, applySize falls back to
        // fallbackSize or sets no size.
        width = requestedWidth;
        height = requestedHeight;
        return this;
    }

    @Override
    public void reset() {
        placeholderResId = 0;
        placeholder = null;
        errorResId = 0;
        errorDrawable = null;
        isCenterCrop = false;
        isCenterInside = false;
        isFitCenter = false;
        isDiskCacheDisabled = false;
        isPriorityHigh = false;
        isSkipMemoryCache = false;
        // Restores the initializer's RGB_565 rather than null, so a pooled request matches a new
        // one.
        format = Bitmap.Config.RGB_565;
        width = 0;
        height = 0;
        thumbnailMultiplier = 0;
        sizeMultiplier = 0;

        stringSource = null;
        fileSource = null;
        modelSource = null;
        resourceSource = 0;
        uriSource = null;
        targetView = null;
        sourceType = 0;
    }
}
