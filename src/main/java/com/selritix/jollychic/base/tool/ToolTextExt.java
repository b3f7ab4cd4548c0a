/*
 * Small text helpers: measuring how wide text is drawn, taking the last path segment of a string,
 * and finding where a substring starts and ends.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;

/**
 * 文本相关的工具方法
 */
public class ToolTextExt {

    private ToolTextExt() {
    }

    /**
     * Width in px that text takes when drawn at textSizeSp.
     */
    public static int calculateTextWidth(Context context, String text, float textSizeSp) {
        if (context == null || TextUtils.isEmpty(text)) {
            return 0;
        }
        // A fresh Paint uses the default typeface, so the width matches only views drawn with it.
        // The sp size becomes px through the display's scale, and ceil rounds up, so 40.2 px
        // measured gives 41.
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        return (int) Math.ceil(paint.measureText(text));
    }

    /**
     * The part after the last '/', e.g. the file name of an image url; the text itself when it
     * has no '/', "" for null.
     */
    @NonNull
    public static String getStrForSubLastSlash(String text) {
        if (text == null) {
            return "";
        }
        // lastIndexOf gives -1 when there is no '/', so +1 starts at 0; "a/b.png" gives "b.png"
        // and "a/" gives "".
        return text.substring(text.lastIndexOf('/') + 1);
    }

    /**
     * {start, end} of the first occurrence of part in text (end exclusive), or an empty array
     * when it does not occur.
     */
    @NonNull
    public static int[] getStartAndEndIndex(String text, String part) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(part)) {
            return new int[0];
        }
        int start = text.indexOf(part);
        return start < 0 ? new int[0] : new int[]{start, start + part.length()};
    }
}
