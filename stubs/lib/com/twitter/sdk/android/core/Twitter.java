// Stand-in for Twitter Kit's Twitter entry point (not served by any registry): keeps the
// configuration that sign-in uses; nothing here goes to the network.
package com.twitter.sdk.android.core;

import android.util.Log;

public final class Twitter {

    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
        if (twitterConfig.debug) {
            getLogger().d("Twitter", "initialized (stand-in, no network)");
        }
    }

    static TwitterConfig getConfig() {
        return config;
    }

    public static Logger getLogger() {
        TwitterConfig current = config;
        return current != null && current.logger != null ? current.logger : new DefaultLogger(Log.WARN);
    }
}
