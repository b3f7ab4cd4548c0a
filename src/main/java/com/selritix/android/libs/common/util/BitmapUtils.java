/*
 * Bitmap helpers for photos stored as files. getRotationDegrees reads the EXIF turn that rotate
 * then applies. decodeSampled shrinks a file while decoding and may pass the result through
 * compressQuality, and getConfig picks a config to decode with. On failure each helper returns its
 * input, null or 0 rather than throwing. None of them recycles a bitmap it replaces, so the caller
 * holds both the old and the new one.
 */
package com.selritix.android.libs.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Decoding, rotating and recompressing bitmaps.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Clockwise rotation that the photo's EXIF orientation asks for; 0 when there is none.
     */
    public static int getRotationDegrees(String path) {
        if (path == null) {
            return 0;
        }
        try {
            // Flipped and transposed orientations fall to the default and give 0, as does a file
            // without EXIF data.
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A copy turned clockwise by degrees; the same bitmap for 0 or null.
     */
    public static Bitmap rotate(int degrees, Bitmap bitmap) {
        // Any multiple of 360, such as -360 or 720, also returns the input itself; other values,
        // negative ones included, produce a new bitmap.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The filter flag smooths the result for angles that are not multiples of 90.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes the file at the largest power-of-two reduction that still covers maxWidth x
     * maxHeight, in the given config, then recompresses it as JPEG at quality when quality is
     * below 100. Null when the file cannot be decoded.
     */
    public static Bitmap decodeSampled(String path, Bitmap.Config config, int maxWidth, int maxHeight, int quality) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read: no pixels are allocated and the call
        // returns null.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // An unreadable size or a non-positive limit keeps sample 1, which decodes at full size.
        if (options.outWidth > 0 && options.outHeight > 0 && maxWidth > 0 && maxHeight > 0) {
            // Each doubling must leave both sides at or above the limit. For 4000x3000 with
            // 1000x1000: at 2 the sides are 2000x1500, so doubling continues; at 4 the height 750
            // falls short, so sample stays 2 and the decode is about 2000x1500.
            while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inPreferredConfig = config;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Quality 100 or above skips the JPEG round trip.
        if (bitmap == null || quality >= 100) {
            return bitmap;
        }
        return compressQuality(bitmap, config, quality);
    }

    /**
     * The bitmap after a JPEG round trip at quality, decoded in config; the input when it cannot
     * be recompressed.
     */
    public static Bitmap compressQuality(Bitmap bitmap, Bitmap.Config config, int quality) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality is clamped to 0..100 first. JPEG has no alpha, so transparency does not survive
        // the round trip.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(quality, 100)), out)) {
            return bitmap;
        }
        byte[] bytes = out.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = config;
        Bitmap decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        // When the bytes cannot be decoded, the original bitmap is returned unchanged.
        return decoded == null ? bitmap : decoded;
    }

    /**
     * The bitmap's config, ARGB_8888 when it has none (some decoded formats report null).
     */
    public static Bitmap.Config getConfig(Bitmap bitmap) {
        Bitmap.Config config = bitmap == null ? null : bitmap.getConfig();
        return config == null ? Bitmap.Config.ARGB_8888 : config;
    }
}
