/*
 * Hands the resize to Glide's TransformationUtils.fitCenter with the bitmap pool. Every instance
 * has the same identity, so Glide treats them as one transformation in its caches.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the picture to fit inside the target size keeping its proportions, as the first step of
 * the goods picture transforms (labels are drawn on the fitted bitmap).
 */
public class FitCenter extends BitmapTransformation {
    private static final String ID = FitCenter.class.getCanonicalName();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        // The class has no settings, so any two instances are equal.
        return o instanceof FitCenter;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The class name is the whole disk cache key, which keeps these results apart from other
        // transformations.
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
