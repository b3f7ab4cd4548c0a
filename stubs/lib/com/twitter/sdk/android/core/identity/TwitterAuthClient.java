// Stand-in for Twitter Kit's TwitterAuthClient (not served by any registry). There is no Twitter
// app or web sign-in here: authorize signs in TwitterCore's local stand-in account and answers
// success on the main thread, or failure when Twitter.initialize has not run with a consumer key.
// No activity is started, so onActivityResult has nothing to finish.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, final Callback<TwitterSession> callback) {
        if (activity == null || callback == null) {
            throw new IllegalArgumentException("Activity and callback must not be null.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            TwitterSession session = TwitterCore.getInstance().signInStandInAccount();
            if (session == null) {
                callback.failure(new TwitterException("Twitter is not set up (no consumer key)."));
                return;
            }
            Twitter.getLogger().d("Twitter", "signed in stand-in account @" + session.getUserName());
            callback.success(new Result<>(session));
        });
    }

    /** Sign-in finishes inside authorize; there is no pending request to finish here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Twitter.getLogger().d("Twitter", "onActivityResult " + requestCode + ": nothing pending");
    }
}
