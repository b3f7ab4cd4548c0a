// Stand-in for Twitter Kit's TwitterConfig (not served by any registry): what Twitter.initialize
// takes.
package com.twitter.sdk.android.core;

import android.content.Context;

public class TwitterConfig {

    final Context context;
    final TwitterAuthConfig authConfig;
    final Logger logger;
    final boolean debug;

    private TwitterConfig(Builder builder) {
        context = builder.context;
        authConfig = builder.authConfig;
        logger = builder.logger;
        debug = builder.debug;
    }

    public static class Builder {

        private final Context context;
        private TwitterAuthConfig authConfig;
        private Logger logger;
        private boolean debug;

        public Builder(Context context) {
            if (context == null) {
                throw new IllegalArgumentException("Context must not be null.");
            }
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder twitterAuthConfig(TwitterAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        public Builder logger(Logger logger) {
            this.logger = logger;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public TwitterConfig build() {
            return new TwitterConfig(this);
        }
    }
}
