package com.selritix.jollychic.ui.account.notification;

import android.content.Context;

/**
 * 通知相关的空实现钩子
 */
public class NotificationNoopHooks {

    /**
     * Hooks with empty bodies; calling them has no effect.
     */
    public static void onEventA(Context context) {
    }

    public static void onEventB(Context context) {
    }

    public static void onEventC(Context context) {
    }

    /**
     * App launch, user sign-in and logout hooks; like the ones above they do nothing.
     */
    public static void onLaunch(Context context) {
    }

    public static void onUserLogin(Context context) {
    }

    public static void onLogout(Context context) {
    }
}
