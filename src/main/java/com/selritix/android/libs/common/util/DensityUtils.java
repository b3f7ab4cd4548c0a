/*
 * Converts dp and sp to pixels through TypedValue.applyDimension, using the display metrics of the
 * given context. It also scales design-pixel text sizes to the screen. Every dp alias ends in
 * dp2px and the sp alias ends in sp2px, so the rounding rule exists only in toPixels.
 */
package com.selritix.android.libs.common.util;

import android.content.Context;
import android.support.annotation.DimenRes;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp and sp to pixels for the device's display. The dp conversions round to the nearest pixel
 * and give at least one pixel for any positive size.
 */
public final class DensityUtils {

    /**
     * Width in pixels of the design drawings that text sizes given as design pixels refer to.
     */
    private static final float DESIGN_WIDTH_PX = 750f;

    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /**
     * This alias and the ones below return exactly what dp2px or sp2px return.
     */
    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPxRounded(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return toPixels(context, TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public static int spToPx(Context context, float sp) {
        return sp2px(context, sp);
    }

    public static int dimenToPx(Context context, @DimenRes int dimenRes) {
        // The size comes from resources rather than toPixels, so the framework's own pixel
        // rounding applies here.
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * A text size given in pixels of the 750-pixel-wide design, scaled to this screen's width
     * and returned in sp (for TextView.setTextSize).
     */
    public static float scaleTextSize(Context context, float designPx) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The shorter side stands for the width, so the result is the same in portrait and
        // landscape.
        int screenWidth = Math.min(dm.widthPixels, dm.heightPixels);
        // For example, designPx 30 on a 1080-pixel-wide screen with scaledDensity 3 gives 30 ×
        // 1080 / 750 / 3 = 14.4 sp.
        return designPx * screenWidth / DESIGN_WIDTH_PX / dm.scaledDensity;
    }

    public static float convertTextSize(Context context, float designPx) {
        return scaleTextSize(context, designPx);
    }

    private static int toPixels(Context context, int unit, float value) {
        float px = TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
        int rounded = Math.round(px);
        // A positive size that rounds to 0, such as 0.3 px, becomes 1 so it still shows. Zero and
        // negative sizes keep their plain rounded value.
        if (rounded == 0 && px > 0) {
            return 1;
        }
        return rounded;
    }
}
