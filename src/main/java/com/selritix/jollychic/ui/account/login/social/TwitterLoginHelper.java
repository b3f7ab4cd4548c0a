/*
 * Starts Twitter authorization through one lazily created TwitterAuthClient and passes its success
 * or failure to a single listener. The same client must receive the activity result through
 * onActivityResult2, which is why both methods go through getAuthClient.
 */
package com.selritix.jollychic.ui.account.login.social;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

/**
 * Class name：TwitterLoginHelper
 * <p>
 * Describe: Twitter登录工具类
 * <p>
 */
public class TwitterLoginHelper {

    private TwitterAuthClient authClient;
    private TwitterLoginListener listener;

    public TwitterLoginHelper() {
    }

    /**
     * 注册Twitter登录监听
     */
    public void setListener(TwitterLoginListener listener) {
        // Replaces the listener, null included; with no listener, results are dropped.
        this.listener = listener;
    }

    /**
     * 处理onActivityResult
     *
     * @param requestCode 发起自身请求时的请求码
     * @param resultCode  请求结果码
     * @param data        返回的Intent
     */
    public void onActivityResult2(int requestCode, int resultCode, Intent data) {
        // If called before authorize2, this creates a fresh client that did not start any
        // authorization.
        getAuthClient().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 调起Twitter授权
     *
     * @param activity 发起授权的Activity
     */
    public void authorize2(Activity activity) {
        getAuthClient().authorize(activity, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // Results are forwarded only when a listener is set at the moment the callback
                // runs.
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void failure(TwitterException e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
            }
        });
    }

    /**
     * 获取TwitterAuthClient
     *
     * @return TwitterAuthClient
     */
    private TwitterAuthClient getAuthClient() {
        // Created on first use and kept for the helper's lifetime.
        if (authClient == null) {
            authClient = new TwitterAuthClient();
        }
        return authClient;
    }

    /**
     * 接口：TwitterLoginListener
     */
    public interface TwitterLoginListener {

        void onSuccess(Result<TwitterSession> result);

        void onFailure(TwitterException e);

    }

}
