/*
 * Adjusts a base host for the running Android version. ApiClient and ApiEndpoints pass every
 * configured host through it.
 */
package com.velsavik.pay.api;

import android.os.Build;

// Below Android 5.0 the "wallet" hosts are used instead of the "common" ones

public class HostCompat {
    public static String toCompatibleHost(String host) {
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion < Build.VERSION_CODES.LOLLIPOP) {
            host = host.replace("common.", "wallet.");
            host = host.replace("common-beta.", "wallet-beta.");
        }
        return host;
    }
}
