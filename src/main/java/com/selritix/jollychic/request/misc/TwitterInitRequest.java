/*
 * Initializes the Twitter SDK on a background integer use case. It uses the consumer key and
 * secret from ToolApp's environment settings and the Context carried by TwitterInitParams. The
 * config turns on debug mode with a debug-level DefaultLogger. The method returns 0 once
 * Twitter.initialize has run without throwing.
 */
package com.selritix.jollychic.request.misc;

import android.content.Context;
import android.util.Log;

import com.selritix.jollychic.base.usecase.core.UseCase.Request2;
import com.selritix.jollychic.base.usecase3.HeavyIntegerUseCase;
import com.selritix.jollychic.base.tool.ToolApp;
import com.twitter.sdk.android.core.DefaultLogger;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

public class TwitterInitRequest extends HeavyIntegerUseCase {

    @Override
    protected Object process(Request2 params2) {
        // Throws ClassCastException unless the request is a TwitterInitParams.
        return initialize((TwitterInitParams) params2);
    }

    protected Integer initialize(TwitterInitParams params) {
        TwitterAuthConfig authConfig = new TwitterAuthConfig(
                ToolApp.getEnvHome().getTwitterConsumerKey(),
                ToolApp.getEnvHome().getTwitterConsumerSecret());

        TwitterConfig config = new TwitterConfig.Builder(params.getContext())
                .twitterAuthConfig(authConfig)
                .debug(true)
                .logger(new DefaultLogger(Log.DEBUG))
                .build();

        Twitter.initialize(config);
        // The constant 0 is the only value this method returns.
        return 0;
    }

    public static final class TwitterInitParams implements Request2 {
        private Context context;
        public TwitterInitParams(Context activity) {
            this.context = activity;
        }

        Context getContext() {
            // This getter is package-private, so only code in this package can read the context
            // back.
            return context;
        }
    }
}
