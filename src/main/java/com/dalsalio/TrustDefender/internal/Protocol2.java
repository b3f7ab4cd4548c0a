/*
 * Holds the paths, below the server's base URL, that the SDK posts the device profile and the
 * package scan to, and a small wrapper that carries the Android Context to the collectors, such as
 * the SafetyNet listener's setNonce.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;

import javax.annotation.Nonnull;

/**
 * The SDK's side of the talk with its server: the paths it posts to and the context its
 * collectors work with.
 */
final class Protocol2 {

    /** Path the device profile is posted to, below the server's base URL. */
    static final String PROFILE_PATH = "/fp/profile";
    /** Path the package scan is posted to. */
    static final String SCAN_PATH = "/fp/scan";

    private Protocol2() {
    }

    static final class ContextHolder {
        @Nonnull
        final Context context;

        ContextHolder(@Nonnull Context context) {
            this.context = context;
        }
    }
}
