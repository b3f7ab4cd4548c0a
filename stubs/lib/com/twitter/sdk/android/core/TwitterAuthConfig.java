// Stand-in for Twitter Kit's TwitterAuthConfig (not served by any registry): the app's consumer
// key and secret.
package com.twitter.sdk.android.core;

public class TwitterAuthConfig {

    private final String consumerKey;
    private final String consumerSecret;

    public TwitterAuthConfig(String consumerKey, String consumerSecret) {
        // A null key or secret becomes an empty string here, where Twitter Kit throws
        // IllegalArgumentException.
        this.consumerKey = consumerKey == null ? "" : consumerKey.trim();
        this.consumerSecret = consumerSecret == null ? "" : consumerSecret.trim();
    }

    public String getConsumerKey() {
        return consumerKey;
    }
}
