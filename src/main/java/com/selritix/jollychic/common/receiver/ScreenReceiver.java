/*
 * Writes the action name of each screen-on, screen-off or user-present broadcast into
 * UserPreferences' pending text, overwriting the previous value. register and unregister keep the
 * receiver in a static field, so a new register removes the old one first.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolException;

/**
 * Keeps the last screen state (screen on, screen off, unlocked) in UserPreferences' pending text,
 * which the push service reads to decide whether to show a notification.
 */
public class ScreenReceiver extends BroadcastReceiver {

    /**
     * The receiver registered through register(); null when none is.
     */
    private static ScreenReceiver instance;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)
                || Intent.ACTION_SCREEN_OFF.equals(action)
                || Intent.ACTION_USER_PRESENT.equals(action)) {
            // The stored value is the full action string, e.g. "android.intent.action.SCREEN_OFF";
            // other actions leave it unchanged.
            UserPreferences.getInstance().setPendingText(action);
        }
    }

    public static void register(Context context, ScreenReceiver receiver) {
        // Only one registration at a time; a new one replaces the old.
        unregister(context);
        ScreenReceiver.instance = receiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Screen on and off broadcasts reach only receivers registered at runtime, like this one,
        // not ones declared in the manifest.
        context.registerReceiver(receiver, filter);
    }

    public static void unregister(Context context) {
        if (instance != null) {
            try {
                // Unregistering a receiver that is no longer registered throws; that is only
                // logged, and the field is cleared anyway.
                context.unregisterReceiver(instance);
            } catch (Exception e) {
                ToolException.printStackTrace(ScreenReceiver.class, "unregister()", e);
            }
            instance = null;
        }
    }
}
