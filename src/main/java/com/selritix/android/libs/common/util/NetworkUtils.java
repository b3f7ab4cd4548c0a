/*
 * Reports whether the device is connected by asking ConnectivityManager, through the application
 * context, for the active network.
 */
package com.selritix.android.libs.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State of the device's network connection.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * True when some network is connected. Without the permission to read the network state the
     * answer is unknown, and true lets the request go on and fail on its own.
     */
    public static boolean isConnected(Context context) {
        // A null context counts as offline, whereas a missing permission counts as connected.
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo info = cm.getActiveNetworkInfo();
            // No active network (null info) counts as offline. A network that is still connecting
            // is also false.
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }
}
