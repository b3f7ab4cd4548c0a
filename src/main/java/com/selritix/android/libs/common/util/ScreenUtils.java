/*
 * Reads widthPixels and heightPixels from the display metrics of the context's resources, so the
 * two values swap when the orientation changes.
 */
package com.selritix.android.libs.common.util;

import android.content.Context;

/**
 * Size of the display in pixels, in the current orientation.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
