/*
 * Answers what the running platform offers: API level thresholds, whether given permissions are
 * granted and whether given framework classes can be loaded. Permission checks read the shared
 * static appContext and answer false until it has been set; class checks try loading by name and
 * treat any failure as absent.
 */
package com.dalsalio.TrustDefender.internal;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import javax.annotation.Nullable;

/**
 * What the platform the SDK runs on offers: its API level and the services and permissions it
 * may use. The application context is set by {@link ProfileEngine#init}.
 */
final class Config2 {

    /**
     * Volatile because init writes it on one thread while permission checks read it on worker
     * threads.
     */
    @Nullable
    static volatile Context appContext;

    private Config2() {
    }

    static final class SdkLevels {
        static final int HONEYCOMB = 11;
        static final int JELLY_BEAN = 16;
        static final int KITKAT_WATCH = 20;

        static final SdkLevels CURRENT = new SdkLevels(Build.VERSION.SDK_INT);

        /**
         * TLS 1.1 and 1.2 exist from API 16 but are switched on by default only from API 20, so a
         * socket factory that switches them on is useful in between.
         */
        static final boolean supportsCustomTls = CURRENT.apiLevel >= JELLY_BEAN && CURRENT.apiLevel < KITKAT_WATCH;

        final int apiLevel;

        private SdkLevels(int apiLevel) {
            this.apiLevel = apiLevel;
        }
    }

    static final class Capabilities {
        private Capabilities() {
        }

        static boolean hasPhoneStateAccess() {
            return hasPermission(Manifest.permission.READ_PHONE_STATE);
        }

        static boolean hasLocationAccess() {
            // Either the fine or the coarse permission is enough.
            return hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    || hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        static boolean hasPowerService() {
            return classExists("android.os.PowerManager");
        }

        static boolean hasDevicePolicyService() {
            // The API level is checked first, so below 11 the class is never looked up.
            return SdkLevels.CURRENT.apiLevel >= SdkLevels.HONEYCOMB
                    && classExists("android.app.admin.DevicePolicyManager");
        }

        static boolean hasPermission(String permission) {
            Context context = appContext;
            if (context == null) {
                return false;
            }
            // Any runtime exception from the check is read as not granted instead of reaching the
            // caller.
            try {
                return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } catch (RuntimeException e) {
                return false;
            }
        }
    }

    static final class PlatformInfo {
        private PlatformInfo() {
        }

        static boolean isWebViewSupported() {
            return classExists("android.webkit.WebView");
        }
    }

    private static boolean classExists(String name) {
        try {
            // Class.forName also initialises the class; any Throwable, including linkage errors,
            // counts as the class being missing.
            Class.forName(name);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
