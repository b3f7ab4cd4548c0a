/*
 * Holds three retry settings fixed at construction. It only stores and returns them, with no
 * checks on their values and no retry logic of its own.
 */
package com.android.volley.e;

/**
 * Retry policy of a request: the socket timeout of the first attempt, how many more attempts a
 * timeout allows, and by how much each new attempt multiplies the timeout.
 */
public class DefaultRetryPolicy {

    private final int initialTimeoutMs;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public DefaultRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.initialTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    public int getInitialTimeoutMs() {
        return initialTimeoutMs;
    }

    public int getMaxNumRetries() {
        return maxNumRetries;
    }

    public float getBackoffMultiplier() {
        return backoffMultiplier;
    }
}
