/*
 * Defines the chainable request API that callers see. Every method here does nothing, or only
 * returns this, so a setting takes effect only where a subclass such as ImageRequestOptions or
 * GlideImageRequest overrides it. The three into methods end a chain, and in the Glide subclass
 * they start the load.
 */
package com.selritix.android.libs.common.image.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequest {

    /**
     * In GlideImageRequest, each into variant stores its target and runs the request at once.
     */
    public void into(@NonNull final ImageView view) {}
    public void intoDrawableTarget(@NonNull final Target<Drawable> drawableTarget) {}
    public void intoBitmapTarget(@NonNull final Target<Bitmap> bitmapTarget) {}

    @NonNull
    public ImageRequest placeholder(@DrawableRes int resourceId) {return this;}
    @NonNull
    public ImageRequest error(@DrawableRes int resourceId) {return this;}
    @NonNull
    public ImageRequest dontTransition() {return this;}
    @NonNull
    public ImageRequest resize(int width, int height) {return this;}
    @NonNull
    public ImageRequest with(@NonNull final Fragment fragment) {return this;}
    @NonNull
    public ImageRequest with(@NonNull final FragmentActivity activity) {return this;}
    @NonNull
    public ImageRequest with(@NonNull final Context context) {return this;}
    /**
     * GlideImageRequest calls this version through super, so dontAnimate leaves the request
     * unchanged.
     */
    @NonNull
    public ImageRequest dontAnimate() {return this;}
    @NonNull
    public ImageRequest listener(@Nullable final RequestListener<Drawable> requestListener) {return this;}
    @NonNull
    public ImageRequest transform(@NonNull Transformation<Bitmap>... transformations) {return this;}
    @NonNull
    public ImageRequest transform(@NonNull final Transformation<Bitmap> transformation) {return this;}
    public ImageRequest fitCenter() {return this;}
    @NonNull
    public ImageRequest centerCrop() {return this;}
    /**
     * Loads a Bitmap instead of a Drawable, for {@link #intoBitmapTarget}.
     */
    @NonNull
    public ImageRequest asBitmap() {return this;}
    public ImageRequest options(RequestOptions requestOptions) {return this;}

    /**
     * RequestPool.recycle calls reset before putting a request back, so subclasses clear their
     * state here.
     */
    public void reset(){}
}
