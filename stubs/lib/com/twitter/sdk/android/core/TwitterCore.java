// Stand-in for Twitter Kit's TwitterCore (not served by any registry): the session of the account
// signed in through TwitterAuthClient.
package com.twitter.sdk.android.core;

public final class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();

    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();

    private TwitterCore() {
    }

    /**
     * Works before Twitter.initialize here, unlike Twitter Kit, whose getInstance throws
     * IllegalStateException until Twitter is initialized.
     */
    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    /**
     * Stand-in sign-in (no Twitter service here): makes a local account, the same for one consumer
     * key, the active session. Null when Twitter.initialize has not run or has no consumer key.
     */
    public TwitterSession signInStandInAccount() {
        TwitterConfig config = Twitter.getConfig();
        if (config == null || config.authConfig == null || config.authConfig.getConsumerKey().isEmpty()) {
            return null;
        }
        long id = (config.authConfig.getConsumerKey().hashCode() & 0x7fffffffL) + 1;
        TwitterSession session = new TwitterSession(id, "user" + id);
        sessionManager.setActiveSession(session);
        return session;
    }
}
