/*
 * Static helper that returns true when the given Activity is null or already destroyed.
 */
package com.selritix.jollychic.base.tool;

import android.app.Activity;

public abstract class ToolActivity$$CC {



    /**
     * @return True：Activity为空或已销毁
     */
    public static boolean isActivityFinishing$$STATIC$$(Activity activity) {
        return activity == null || activity.isDestroyed();
    }


}
