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
}
