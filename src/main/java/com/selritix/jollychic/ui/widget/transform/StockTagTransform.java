/*
 * Glide transformation that lays a translucent strip with a low-stock text over the bottom eighth
 * of a picture when warnStockNum is positive. The constructor looks up the text and the strip
 * color once, so transform only draws. With a warnStockNum of zero or less the text is empty and
 * transform returns the source bitmap untouched. equals, hashCode and the disk cache key include
 * the localized text, so the same count in another language is cached separately.
 */
package com.selritix.jollychic.ui.widget.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selritix.jollychic.R;

import java.security.MessageDigest;

/**
 * Draws the low-stock strip ("Only N left") along the bottom of a goods picture when the goods
 * has a warning stock number; pictures of goods without one are left as they are.
 */
public class StockTagTransform extends BitmapTransformation {
    private static final String ID = StockTagTransform.class.getCanonicalName();

    private final String tagText;
    private final int warnStockNum;
    private final int stripColor;

    public StockTagTransform(Context context, int warnStockNum) {
        this.warnStockNum = warnStockNum;
        // The resource string is formatted with the count; no lookup is made when the count is not
        // positive.
        this.tagText = warnStockNum > 0 ? context.getString(R.string.shopbag_in_stock_tip, String.valueOf(warnStockNum)) : "";
        this.stripColor = ContextCompat.getColor(context, R.color.snack_bar_color);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (warnStockNum <= 0) {
            return toTransform;
        }
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // getConfig can return null for some bitmaps, and ARGB_8888 is used for the copy in that
        // case.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = pool.get(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0f, 0f, null);

        // For an 800 px tall picture the strip is 100 px high and runs from y 700 to 800; the text
        // size is 55 px.
        float stripHeight = height / 8f;
        Paint stripPaint = new Paint();
        stripPaint.setColor(stripColor);
        // Alpha 200 of 255 replaces the color's own alpha, so the picture shows faintly through
        // the strip.
        stripPaint.setAlpha(200);
        canvas.drawRect(0, height - stripHeight, width, height, stripPaint);

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(stripHeight * 0.55f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the mean of ascent and descent moves the baseline
        // down until the glyphs are centred on the strip's middle line.
        float baseline = height - stripHeight / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(tagText, width / 2f, baseline, textPaint);
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StockTagTransform && ((StockTagTransform) o).warnStockNum == warnStockNum
                && ((StockTagTransform) o).tagText.equals(tagText);
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + 31 * warnStockNum + tagText.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + warnStockNum + tagText).getBytes(CHARSET));
    }
}
