/*
 * Holds one process-wide flag. volatile makes a write on one thread visible to reads on other
 * threads, and the private constructor blocks instances.
 */
package com.android.volley.f;

/**
 * Switches of the network layer, set by the app before it builds its request queue.
 */
public final class NetworkSwitches {

    /**
     * True when the app's server is marked disabled: requests are then not sent, and each fails
     * with a ServerError that says the server is not available.
     */
    public static volatile boolean serverDisabled;

    private NetworkSwitches() {
    }
}
