/*
 * Holds the types used to ask the user for the device credential: the outcome codes, and the app's
 * callback that runs the confirm intent and reports its result code.
 */
package com.dalsalio.TrustDefender;

import android.content.Intent;

/**
 * Asking the user to confirm the device credential (PIN, pattern, password).
 */
public final class StrongAuth {

    private StrongAuth() {
    }

    public enum AuthenticationStatus {
        THM_STRONG_AUTH_OK,
        THM_STRONG_AUTH_CANCELLED,
        THM_STRONG_AUTH_FAILED,
        THM_STRONG_AUTH_NOT_POSSIBLE
    }

    /**
     * Supplied by the app: starts the confirm-credential intent and returns its result code.
     */
    public interface StrongAuthCallback {
        int callIntent(Intent intent);
    }
}
