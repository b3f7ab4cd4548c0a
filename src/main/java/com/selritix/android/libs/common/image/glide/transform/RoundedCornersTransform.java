/*
 * Glide bitmap transformation that draws the source through a shader onto an ARGB_8888 bitmap
 * taken from Glide's pool, clipped to an inset rounded rectangle. equals, hashCode and the disk
 * cache key all depend on both radius and margin. Loads that differ in either setting are
 * therefore cached apart in memory and on disk.
 */
package com.selritix.android.libs.common.image.glide.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners of the image with radius pixels, inset by margin pixels on every side; the
 * corners and the margin become transparent.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.selritix.android.libs.common.image.glide.transform.RoundedCornersTransform";

    private final int radius;
    private final int margin;

    public RoundedCornersTransform(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size, and outWidth and outHeight are not used. ARGB_8888
        // allows transparent corners even when the source is RGB_565.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP with no matrix draws each source pixel at its own coordinates, and the rounded
        // rectangle decides which pixels are kept.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // For example, a 100x100 source with margin 5 keeps the square from 5 to 95, its corners
        // rounded by radius.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // Detaches the result from the canvas before it is handed back to Glide.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide hashes this text into the disk cache key, so it must name every field that changes
        // the output.
        messageDigest.update((ID + "(radius=" + radius + ", margin=" + margin + ")").getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransform
                && ((RoundedCornersTransform) o).radius == radius
                && ((RoundedCornersTransform) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Equal transforms give equal hashes, which Glide's memory cache relies on together with
        // equals.
        return ID.hashCode() + radius * 10000 + margin * 100;
    }
}
