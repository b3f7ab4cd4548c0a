/*
 * Sends the badge broadcast for this app's launcher icon with the package name and, when it can be
 * found, the launch activity's class name.
 */
package com.selritix.jollychic.base.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Number badge on the launcher icon, through the badge broadcast that launchers supporting
 * badges listen for. Launchers without that support ignore it.
 */
public class ToolBadgeNumber {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private ToolBadgeNumber() {
    }

    /**
     * @param count shown on the icon; 0 (or less) removes the badge
     */
    public static void setBadgeCount(int count) {
        Context context = ToolApp.getAppContext();
        // Without an application context there is no broadcast and no error.
        if (context == null) {
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null for an app with no launcher activity; the
        // class-name extra is then left out.
        ComponentName launcher = launchIntent == null ? null : launchIntent.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        // Negative counts are clamped, so -3 is sent as 0.
        intent.putExtra("badge_count", Math.max(count, 0));
        intent.putExtra("badge_count_package_name", context.getPackageName());
        if (launcher != null) {
            intent.putExtra("badge_count_class_name", launcher.getClassName());
        }
        // A RuntimeException from sending is logged instead of reaching the caller.
        try {
            context.sendBroadcast(intent);
        } catch (RuntimeException e) {
            ToolException.printStackTrace(ToolBadgeNumber.class, "setBadgeCount()", e);
        }
    }
}
