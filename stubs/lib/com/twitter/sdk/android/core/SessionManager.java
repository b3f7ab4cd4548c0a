// Stand-in for Twitter Kit's SessionManager (not served by any registry): holds the active session.
package com.twitter.sdk.android.core;

/**
 * Kept in memory only, unlike Twitter Kit, whose sessions are stored so they outlive the process.
 */
public class SessionManager<T> {

    private volatile T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void setActiveSession(T session) {
        activeSession = session;
    }
}
