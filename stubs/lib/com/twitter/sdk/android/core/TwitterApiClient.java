// Stand-in for Twitter Kit's TwitterApiClient (not served by any registry). Its account service
// answers from the session itself, without the network: verifyCredentials gives the session's
// account as a User (email <screen name>@twitter.invalid when asked for).
package com.twitter.sdk.android.core;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;

public class TwitterApiClient {

    private final TwitterSession session;

    public TwitterApiClient(TwitterSession session) {
        this.session = session;
    }

    public AccountService getAccountService() {
        return new AccountService();
    }

    public class AccountService {

        /**
         * includeEntities and skipStatus are ignored here; Twitter Kit sends them with the
         * request.
         */
        public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
            if (session == null) {
                return new Call<>(null, new TwitterException("No active Twitter session."));
            }
            String name = session.getUserName();
            String email = Boolean.TRUE.equals(includeEmail) ? name + "@twitter.invalid" : null;
            return new Call<>(new User(session.getUserId(), name, email), null);
        }
    }

    /** A call whose answer is known; enqueue hands it to the callback on the main thread. */
    public static class Call<T> {

        private final T data;
        private final TwitterException error;

        Call(T data, TwitterException error) {
            this.data = data;
            this.error = error;
        }

        public void enqueue(final Callback<T> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error != null) {
                    callback.failure(error);
                } else {
                    callback.success(new Result<>(data));
                }
            });
        }
    }
}
