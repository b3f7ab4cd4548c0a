/*
 * Static helpers that resolve a color attribute through a Context, give the default time zone's
 * raw offset from GMT in hours, and return a SparseArray's size with null counted as 0.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.TimeZone;

public abstract class ToolCommon$$CC {


    /**
     * 获取当前布局要用的颜色
     */
    public static int fetchContextColor$$STATIC$$(Context context, int colorAttrResId) {
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, new int[]{colorAttrResId});
        // Index 0 is the only requested attribute; 0 is returned when it is not set.
        int color = typedArray.getColor(0, 0);
        // The TypedArray is recycled only after the color is read, because it must not be used
        // after recycle().
        typedArray.recycle();

        return color;
    }

    /**
     * 当前时区相对 GMT 的偏移小时数（不含夏令时）
     */
    public static double getGMTOffset$$STATIC$$() {
        // Milliseconds are turned into hours, keeping fractions: a raw offset of 19800000 ms gives
        // 19800 s, then 330 min, then 5.5.
        return TimeZone.getDefault().getRawOffset() / 1000.0 / 60 / 60;
    }

    /**
     * 获取SparseArray的大小
     */
    public static int getSpareArraySize$$STATIC$$(SparseArray sparseArray) {
        return sparseArray == null ? 0 : sparseArray.size();
    }


}
