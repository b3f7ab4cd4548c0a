/*
 * Starts Facebook, Google or Twitter sign-in for one activity and turns each provider's answer
 * into a SocialLoginParamModel for the listener. handleLoginType picks the provider by type code
 * (2 Facebook, 3 Google, 4 Twitter); each path first saves that code in AppConfigPrefs, then
 * registers its callback and opens the provider's login. The host activity must forward its
 * results: onActivityResult for Facebook, handleGoogleResult for Google and onTwitterResult for
 * Twitter. Every callback first checks that the listener exists and isActive, so answers arriving
 * after the screen is gone are dropped; failures dismiss loading and, for Facebook and Twitter,
 * show an error message.
 */
package com.selritix.jollychic.ui.account.login.social;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.util.Arrays;

/**
 * Desc：第三方登录管理类
 * <p>
 */
public class SocialLoginManager {

    /**
     * Host used to launch each provider's login screen.
     */
    private FragmentActivity activity;
    /**
     * Created on the first Facebook login and reused; onActivityResult does nothing until then.
     */
    private CallbackManager callbackManager;
    /**
     * Created on the first Twitter login; onTwitterResult does nothing until then.
     */
    private TwitterLoginHelper twitterLogin;
    private SocialLoginListener listener;

    public interface SocialLoginListener {

        void dismissLoading();

        void showErrorMessage(int resId);

        void onSocialLoginSuccess(SocialLoginParamModel paramModel);

        void logEvent(String eventName, String value);

        /**
         * Each callback below returns early when this is false, without dismissing loading.
         */
        boolean isActive();

    }

    public SocialLoginManager(FragmentActivity activity, SocialLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * 调起第三方登录
     */
    public void handleLoginType(int loginType) {
        switch (loginType) {
            case 2:
                loginWithFacebook();
                break;
            case 3:
                loginWithGoogle();
                break;
            case 4:
                loginWithTwitter();
                break;
            // Any other type code is ignored.
            default:
                break;
        }
    }

    /**
     * 通过Twitter方式登录
     */
    private void loginWithTwitter() {
        // The type code is committed before the login screen opens.
        AppConfigPrefs.getInstance().setLoginType(4).commit();
        if (twitterLogin == null) {
            twitterLogin = new TwitterLoginHelper();
        }
        // The listener is set again on every login, so it always refers to this manager's
        // listener.
        registerTwitterCallback();
        twitterLogin.authorize2(activity);
    }

    /**
     * 通过Google方式登录
     */
    private void loginWithGoogle() {
        AppConfigPrefs.getInstance().setLoginType(3).commit();
        // Replaces the listener on the shared GoogleLoginHelper, so the latest manager to start
        // Google login receives its result.
        registerGoogleCallback();
        GoogleLoginHelper.getInstance().startSignIn(activity);
    }

    /**
     * 通过Facebook方式登录
     */
    private void loginWithFacebook() {
        AppConfigPrefs.getInstance().setLoginType(2).commit();

        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();
        }
        // Registered on each Facebook login with the same CallbackManager that onActivityResult
        // forwards to.
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
        try {
            // Asks for email and photo read permissions; a failure to start the login is passed to
            // ToolException with its message.
            LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "user_photos"));
        } catch (Exception e) {
            ToolException.throwIllegalStateExceptionError(SocialLoginManager.class.getSimpleName(), e.getMessage());
        }
    }

    /**
     * 处理Google方式登录的Result
     */
    public void handleGoogleResult(Intent data) {
        // The Intent from the Google sign-in activity result goes to the shared helper, which
        // calls the listener set in registerGoogleCallback.
        GoogleLoginHelper.getInstance().handleSignInResult(data);
    }

    /**
     * 处理返回Facebook回调
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            // Lets the Facebook SDK match the request code and deliver the outcome to
            // facebookCallback.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理返回Twitter回调
     */
    public void onTwitterResult(int requestCode, int resultCode, Intent data) {
        if (twitterLogin != null) {
            // Sends the result to the same auth client that started the Twitter authorization.
            twitterLogin.onActivityResult2(requestCode, resultCode, data);
        }
    }

    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        private void handleLoginResult(LoginResult loginResult) {
            if (listener == null || !listener.isActive()) {
                return;
            }
            // The login itself only yields a token; profile fields are fetched with a Graph "me"
            // request before success is reported.
            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    (jsonObject, response) -> {
                        // Checked again because the request finishes asynchronously, after the
                        // first check.
                        if (listener == null || !listener.isActive()) {
                            return;
                        }
                        // A missing body or a Graph error counts as a failed Facebook login.
                        if (jsonObject == null || response.getError() != null) {
                            listener.dismissLoading();
                            listener.showErrorMessage(R.string.text_tip_err_login_fb);
                            return;
                        }
                        SocialLoginParamModel paramModel = new SocialLoginParamModel();
                        paramModel.setEmail(jsonObject.optString("email"));
                        // First and last name are joined with no separator, so "Ann" and "Lee"
                        // become "AnnLee".
                        paramModel.setAlias(jsonObject.optString("first_name") + jsonObject.optString("last_name"));
                        paramModel.setSeq(2);
                        paramModel.setLoginType(2);
                        paramModel.setSocialAcountId(jsonObject.optString("id"));
                        paramModel.setGender(LoginUtils.parseGender(jsonObject.optString("gender")));
                        listener.onSocialLoginSuccess(paramModel);
                    }
            );
            Bundle parameters = new Bundle();
            // Fields asked for in the Graph request; each one read above must be listed here to
            // come back.
            parameters.putString("fields", "id,first_name,last_name,email,gender,birthday");
            request.setParameters(parameters);
            request.executeAsync();
        }

        @Override
        public void onCancel() {
            if (listener == null || !listener.isActive()) {
                return;
            }
            // A cancelled login only hides the loading state, with no message or event.
            listener.dismissLoading();
        }

        @Override
        public void onError(FacebookException e) {
            if (listener == null || !listener.isActive()) {
                return;
            }
            listener.dismissLoading();
            // Unlike cancel, an SDK error is logged as a failed login and shown to the user.
            listener.logEvent("key_login_result", "failed");
            listener.showErrorMessage(R.string.text_tip_err_login_fb);
        }
    };

    /**
     * 注册Twitter回调监听
     */
    private void registerTwitterCallback() {
        twitterLogin.setListener(new TwitterLoginHelper.TwitterLoginListener() {
            @Override
            public void onSuccess(Result<TwitterSession> result) {
                // The profile is read for the session TwitterCore holds as active, not from the
                // session in result.
                TwitterCore core = TwitterCore.getInstance();
                TwitterSession activeSession = core.getSessionManager().getActiveSession();
                TwitterApiClient client = new TwitterApiClient(activeSession);

                // The third argument asks the account service to include the email, which fills
                // user.email below.
                client.getAccountService().verifyCredentials(false, false, true)
                        .enqueue(new Callback<User>() {
                            @Override
                            public void success(Result<User> result) {
                                if (listener == null || !listener.isActive()) {
                                    return;
                                }
                                User user = result.data;
                                SocialLoginParamModel paramModel = new SocialLoginParamModel();
                                paramModel.setEmail(user.email);
                                paramModel.setAlias(user.name);
                                paramModel.setSeq(4);
                                paramModel.setLoginType(4);
                                paramModel.setSocialAcountId(user.idStr);
                                listener.onSocialLoginSuccess(paramModel);
                            }

                            @Override
                            public void failure(TwitterException e) {
                                // A failed profile fetch is reported the same way as a failed
                                // authorization.
                                showLoginError();
                            }
                        });
            }

            @Override
            public void onFailure(TwitterException e) {
                showLoginError();
            }

            private void showLoginError() {
                if (listener == null || !listener.isActive()) {
                    return;
                }
                listener.dismissLoading();
                listener.showErrorMessage(R.string.text_tip_err_login_twitter);
            }

        });
    }

    /**
     * 注册Google登录回调监听
     */
    private void registerGoogleCallback() {
        GoogleLoginHelper.getInstance().setListener(new GoogleLoginHelper.EmptyGoogleLoginListener() {
            @Override
            public void onSuccess(GoogleSignInResult result) {
                // A success without an account is dropped silently, leaving the loading state as
                // it is.
                if (result.getSignInAccount() == null || listener == null || !listener.isActive()) {
                    return;
                }

                SocialLoginParamModel paramModel = new SocialLoginParamModel();
                paramModel.setEmail(result.getSignInAccount().getEmail());
                paramModel.setAlias(result.getSignInAccount().getDisplayName());
                paramModel.setSeq(3);
                paramModel.setLoginType(3);
                paramModel.setSocialAcountId("");
                listener.onSocialLoginSuccess(paramModel);
            }

            @Override
            public void onFailure(GoogleSignInResult result) {
                if (listener == null || !listener.isActive()) {
                    return;
                }
                // A Google failure dismisses loading and logs the failed event but shows no error
                // message.
                listener.dismissLoading();
                listener.logEvent("key_login_result", "failed");
            }

        });
    }

}
