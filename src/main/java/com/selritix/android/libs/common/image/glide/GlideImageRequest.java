/*
 * Holds every setting for one Glide load as public fields that GlideRequestExecutor reads. Builder
 * methods set a field and return this, so calls chain; the interface-named overrides forward to
 * numbered or prefixed variants that do the work. The into methods store a target and hand the
 * request to GlideImageLoader.execute, which runs it and then recycles it. Once into returns, the
 * object belongs to the pool, and reset clears this class's fields after the parent's.
 */
package com.selritix.android.libs.common.image.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.selritix.android.libs.common.image.request.ImageRequestOptions;

import java.io.File;

public class GlideImageRequest extends ImageRequestOptions {

    public Fragment fragment;
    public Activity activity;
    public FragmentActivity fragmentActivity;
    public android.app.Fragment platformFragment;
    /**
     * The executor checks this first when picking a host; when it is set, Glide.with is called on
     * this view ahead of any activity, fragment or context.
     */
    public View targetView2;
    public int fallbackSize;
    public boolean isPreloadOnly;
    /**
     * True makes the executor build an asBitmap request, which reads bitmapListener,
     * bitmapTransitions and bitmapTarget instead of the Drawable fields; dontAnimate2 and asBitmap
     * set it.
     */
    public boolean isAsDrawable;
    public Context context;
    public DiskCacheStrategy diskCacheStrategy;
    public Transformation<Bitmap>[] transformations;
    public Transformation<Bitmap> transformation;
    public View placeholderView;
    public Target<Drawable> drawableTarget;
    public Target<Bitmap> bitmapTarget;
    public RequestBuilder<Drawable>[] drawableTransitions;
    public RequestBuilder<Bitmap>[] bitmapTransitions;
    public RequestListener<Drawable> listener;
    public RequestListener<Bitmap> bitmapListener;
    public boolean isCrossFade;
    /**
     * A positive value is passed to Glide's thumbnail(float) and takes precedence over the
     * thumbnail request arrays.
     */
    public float thumbnailMultiplier2;

    public boolean isOnlyRetrieveFromCache;
    /**
     * When non-null, this is used as the complete RequestOptions. Placeholders, cache flags, size,
     * scale type, transforms and onlyRetrieveFromCache set on this request are then all ignored.
     */
    public RequestOptions options;

    @Override
    @NonNull
    public GlideImageRequest load(@DrawableRes int resourceId) {
        return loadResource(resourceId);
    }

    @Override
    @NonNull
    public GlideImageRequest load(@Nullable Uri uri) {
        return loadUri(uri);
    }

    @Override
    @NonNull
    public GlideImageRequest load(@Nullable File file) {
        return loadFile(file);
    }

    @Override
    @NonNull
    public GlideImageRequest load(@Nullable String url) {
        return loadString(url);
    }

    @Override
    @NonNull
    public GlideImageRequest with(@NonNull Context context) {
        return withContext(context);
    }

    @Override
    @NonNull
    public GlideImageRequest with(@NonNull Fragment fragment) {
        return withFragment(fragment);
    }

    @Override
    @NonNull
    public GlideImageRequest with(@NonNull FragmentActivity activity) {
        return withActivity(activity);
    }

    @Override
    @NonNull
    public GlideImageRequest listener(@Nullable RequestListener<Drawable> listener) {
        return listener2(listener);
    }

    @Override
    public GlideImageRequest options(RequestOptions options) {
        return options2(options);
    }

    @NonNull
    @Override
    public GlideImageRequest transform(@NonNull Transformation<Bitmap> transformation) {
        return transform3(transformation);
    }

    @NonNull
    @Override
    public GlideImageRequest transform(@NonNull Transformation<Bitmap>[] transformations) {
        return transform2(transformations);
    }

    @NonNull
    @Override
    public GlideImageRequest dontAnimate() {
        // super.dontAnimate resolves to ImageRequest's version, which only returns this, so no
        // field on this request changes.
        super.dontAnimate();
        return this;
    }

    @NonNull
    @Override
    public GlideImageRequest centerCrop() {
        super.centerCrop();
        return this;
    }

    /**
     * The executor builds the Bitmap request when isAsDrawable is set.
     */
    @NonNull
    @Override
    public GlideImageRequest asBitmap() {
        return dontAnimate2();
    }

    /**
     * fitCenter sets isFitCenter, which the executor applies.
     */
    @Override
    public GlideImageRequest fitCenter() {
        isFitCenter = true;
        return this;
    }

    @Override
    public void into(@NonNull ImageView targetView) {
        // The executor gives targetView priority over placeholderView and over the Drawable or
        // Bitmap target, so any other target set on this request is not used.
        this.targetView = targetView;
        GlideImageLoader.getInstance().execute(this);
    }

    @Override
    public void intoDrawableTarget(@NonNull Target<Drawable> drawableTarget) {
        this.drawableTarget = drawableTarget;
        // drawableTarget is read only on the Drawable path. If isAsDrawable is set and no other
        // target exists, no target receives the image.
        GlideImageLoader.getInstance().execute(this);
    }

    @Override
    public void intoBitmapTarget(@NonNull Target<Bitmap> bitmapTarget) {
        this.bitmapTarget = bitmapTarget;
        // bitmapTarget is read only on the Bitmap path, so asBitmap has to be called before this,
        // or no target receives the image.
        GlideImageLoader.getInstance().execute(this);
    }

    @NonNull
    public GlideImageRequest loadString(@Nullable String url) {
        // Calls ImageRequestOptions.load directly, which sets sourceType to 1. Calling load here
        // instead would dispatch to this class's override and loop back into loadString.
        super.load(url);
        this.stringSource = url;
        return this;
    }

    @NonNull
    public GlideImageRequest loadFile(@Nullable File file) {
        super.load(file);
        this.fileSource = file;
        return this;
    }

    @NonNull
    public GlideImageRequest loadResource(@DrawableRes int resourceId) {
        super.load(resourceId);
        this.resourceSource = resourceId;
        return this;
    }

    @NonNull
    public GlideImageRequest loadUri(@Nullable Uri uri) {
        super.load(uri);
        this.uriSource = uri;
        return this;
    }

    @NonNull
    public GlideImageRequest withFragment(@NonNull Fragment fragment) {
        // The executor uses the fragment only while getActivity() is non-null, and only if no view
        // and no live FragmentActivity or Activity was set.
        this.fragment = fragment;
        return this;
    }

    @NonNull
    public GlideImageRequest withActivity(@NonNull FragmentActivity activity) {
        this.fragmentActivity = activity;
        return this;
    }

    @NonNull
    public GlideImageRequest withContext(@NonNull Context context) {
        this.context = context;
        return this;
    }

    @NonNull
    public GlideImageRequest dontAnimate2() {
        this.isAsDrawable = true;
        return this;
    }

    @NonNull
    public GlideImageRequest listener2(@Nullable RequestListener<Drawable> requestListener) {
        // Read only on the Drawable path; a Bitmap request uses bitmapListener instead.
        listener = requestListener;
        return this;
    }

    @NonNull
    public GlideImageRequest transform2(@NonNull Transformation<Bitmap>... transformations) {
        this.transformations = transformations;
        return this;
    }

    @NonNull
    public GlideImageRequest transform3(@NonNull Transformation<Bitmap> transformation) {
        this.transformation = transformation;
        return this;
    }

    public GlideImageRequest onlyRetrieveFromCache() {
        // Read only when options is null, because buildRequestOptions skips applyTransforms
        // otherwise.
        this.isOnlyRetrieveFromCache = true;
        return this;
    }

    public GlideImageRequest options2(RequestOptions requestOptions) {
        this.options = requestOptions;
        return this;
    }

    @Override
    public void reset() {
        // Clears the parent's fields first, then this class's. Any new field must be cleared here
        // too, or its value carries over to the next request acquired from the pool.
        super.reset();
        fragment = null;
        platformFragment = null;
        fragmentActivity = null;
        activity = null;
        targetView2 = null;
        fallbackSize = 0;
        isPreloadOnly = false;
        isAsDrawable = false;
        context = null;
        diskCacheStrategy = null;

        transformations = null;
        transformation = null;
        placeholderView = null;
        drawableTarget = null;
        bitmapTarget = null;
        listener = null;
        bitmapListener = null;

        drawableTransitions = null;
        bitmapTransitions = null;
        isCrossFade = false;
        thumbnailMultiplier2 = 0;
        isOnlyRetrieveFromCache = false;
        options = null;
    }
}
