/*
 * Round-trips a Bitmap through WebP. The bitmap is compressed into memory at the given quality,
 * and those bytes are decoded into a new Bitmap; a null input gives null.
 */
package com.selritix.jollychic.base.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;

import java.io.ByteArrayOutputStream;

public abstract class ToolBitmapExt$$CC {

    @Nullable
    public static Bitmap compressBitmap2WebP$$STATIC$$(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        // Quality runs 0 to 100; lower values lose more detail in the returned bitmap.
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, byteArrayOutputStream);
        return BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.toByteArray().length);

    }
}
