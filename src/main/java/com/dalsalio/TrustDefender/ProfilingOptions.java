/*
 * Per-run options; a null session id, the default, leaves the choice of id to the SDK.
 */
package com.dalsalio.TrustDefender;

/**
 * Options of one profiling run.
 */
public class ProfilingOptions {

    private String sessionID;

    /**
     * Session id the profile is filed under; the SDK makes one when none is given.
     */
    public ProfilingOptions setSessionID(String sessionID) {
        this.sessionID = sessionID;
        return this;
    }

    public String getSessionID() {
        return sessionID;
    }
}
