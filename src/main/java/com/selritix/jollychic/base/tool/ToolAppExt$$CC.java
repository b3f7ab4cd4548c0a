/*
 * Static check that the device runs Android 8.0 (API 26) or later.
 */
package com.selritix.jollychic.base.tool;

import android.os.Build;

public abstract class ToolAppExt$$CC {

    //系统版本大于等于Android-8.0version 26
    public static boolean isOreoOrLater$$STATIC$$() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;//8.0
    }

}
