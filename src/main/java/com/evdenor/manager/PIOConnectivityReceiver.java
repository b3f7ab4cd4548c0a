/*
 * Forwards every received broadcast, whatever its action, to the single NetworkMonitor instance
 * after logging the action.
 */
package com.evdenor.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes connectivity changes to the {@link NetworkMonitor}, which tells the requests waiting
 * for a connection.
 */
public class PIOConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.verbose("PIOConnR oR " + intent.getAction());
        NetworkMonitor.INSTANCE.onReceive(intent);
    }
}
