/*
 * Glide transformation that redraws a bitmap with rounded corners. transform paints the source
 * through a BitmapShader into a rounded rectangle inset by margin on each side, and leaves the
 * area outside it transparent. equals, hashCode and updateDiskCacheKey all depend on radius and
 * margin, so Glide caches each pair of settings on its own.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Clips the picture to a rounded rectangle with the given corner radius, inset by margin pixels
 * on every side.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * The class name is put in front of the hash and the disk cache key so that they differ from
     * those of other transformations.
     */
    private static final String ID = RoundedCornersTransformation.class.getCanonicalName();

    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's size, not outWidth by outHeight; ARGB_8888 with alpha
        // keeps the cut-off corners transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 100 by 100 source with margin 5, the rectangle runs from 5 to 95 on both axes.
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // For radius 8 and margin 2, this adds 8020 to the ID's hash; equals then tells apart any
        // pairs that happen to share a hash.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius + margin).getBytes(CHARSET));
    }
}
