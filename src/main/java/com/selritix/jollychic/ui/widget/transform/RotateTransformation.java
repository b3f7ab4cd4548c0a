/*
 * Rotates through a Matrix into a new bitmap. The angle is part of equals, hashCode and the cache
 * key, so each angle is a separate transformation to Glide.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Rotates the picture clockwise by the given degrees (category arrows in right-to-left layouts).
 */
public class RotateTransformation extends BitmapTransformation {
    private static final String ID = RotateTransformation.class.getCanonicalName();

    private final float rotateDegrees;

    public RotateTransformation(float rotateDegrees) {
        this.rotateDegrees = rotateDegrees;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Whole turns such as 0, 360 or -720 return the input bitmap unchanged.
        if (rotateDegrees % 360 == 0) {
            return toTransform;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateDegrees);
        // The output takes the rotated bounds: a 100 × 40 picture becomes 40 × 100 at 90°. The
        // true argument turns on filtering, and outWidth and outHeight are not used.
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation && ((RotateTransformation) o).rotateDegrees == rotateDegrees;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(rotateDegrees);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The degrees are appended to the class name, e.g. ID + "90.0", so each angle is cached
        // separately.
        messageDigest.update((ID + rotateDegrees).getBytes(CHARSET));
    }
}
