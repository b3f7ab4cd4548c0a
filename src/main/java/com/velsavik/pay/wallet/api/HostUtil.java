package com.velsavik.pay.wallet.api;

import android.os.Build;

/**
 * Below API 21 the "common." hosts are swapped for the "wallet." hosts.
 */
public class HostUtil {
    /**
     * Below API 21, "common." becomes "wallet." and "common-beta." becomes "wallet-beta."; other
     * hosts are unchanged.
     */
    public static String fixHostForLegacyOs(String host) {
        if (Build.VERSION.SDK_INT < 21) {
            host = host.replace("common.", "wallet.")
                       .replace("common-beta.", "wallet-beta.");
        }
        return host;
    }
}
