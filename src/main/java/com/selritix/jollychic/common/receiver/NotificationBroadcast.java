/*
 * Clears the notification badge count when a broadcast with action "key_gcm_action_name" arrives;
 * a null intent or any other action is ignored.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;

public class NotificationBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        if ("key_gcm_action_name".equals(intent.getAction())) {
            GcmNotificationHelper.resetBadgeCount();
        }
    }
}
