// Stand-in for Twitter Kit's TwitterSession (not served by any registry): a signed-in account.
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final long userId;
    private final String userName;

    /**
     * No auth token here, unlike Twitter Kit's session, which carries one.
     */
    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
