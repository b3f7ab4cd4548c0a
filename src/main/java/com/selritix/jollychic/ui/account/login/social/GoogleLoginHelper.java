/*
 * Wraps Google Sign-In behind one lazily created shared instance whose GoogleApiClient is built
 * and connected in its constructor, asking for the default sign-in plus the email address.
 * startSignIn launches the sign-in screen for a result; the caller must feed the returned Intent
 * into handleSignInResult, which reports success or failure to the single registered listener.
 * signOutAndRevoke signs out and revokes access only while the client is connected, and the
 * sign-out status also goes to the listener.
 */
package com.selritix.jollychic.ui.account.login.social;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

/**
 * Class name：GoogleLoginHelper
 * <p>
 * Describe: Google登录工具类
 */
public class GoogleLoginHelper {

    private static GoogleLoginHelper instance;
    private GoogleApiClient apiClient;
    /**
     * One listener for the whole app: each setListener call with a non-null value replaces it, and
     * every later result goes there.
     */
    private GoogleLoginListener listener;

    private GoogleLoginHelper() {
        //初始化apiClient
        buildClient();
    }

    /**
     * 获取GoogleLoginHelper实例
     *
     * @return GoogleLoginHelper实例
     */
    public static GoogleLoginHelper getInstance() {
        if (instance == null) {
            // The first call builds and connects the API client; later calls reuse it.
            instance = new GoogleLoginHelper();
        }
        return instance;
    }

    /**
     * 调起Google登录
     *
     * @param activity Activity
     */
    public void startSignIn(Activity activity) {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(this.apiClient);
        // The result comes back to this activity's onActivityResult under request code 2015 and
        // must be passed to handleSignInResult.
        activity.startActivityForResult(signInIntent, 2015);
    }

    /**
     * 注销并取消授权
     */
    public void signOutAndRevoke() {
        // When the client is not connected, nothing happens and the listener hears nothing.
        if (apiClient.isConnected()) {
            signOut();
            revokeAccess();
        }
    }

    /**
     * 处理Google登录返回的结果
     *
     * @param intent Intent
     */
    public void handleSignInResult(Intent intent) {
        // A null Intent or a missing listener is reported through ToolException and no result is
        // read.
        if (intent == null) {
            ToolException.throwNullPointerExceptionError(GoogleLoginHelper.class.getSimpleName(), "the return intent is null");
        } else if (listener == null) {
            ToolException.throwNullPointerExceptionError(GoogleLoginHelper.class.getSimpleName(), "you must set OnGoogleLoginListener first");
        } else {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
            // Both outcomes pass the whole GoogleSignInResult, so the listener reads the account
            // or status itself.
            if (result.isSuccess()) {
                listener.onSuccess(result);
            } else {
                listener.onFailure(result);
            }
        }
    }

    /**
     * 注册Google登录监听
     *
     * @param clientListener GoogleLoginListener
     */
    public void setListener(GoogleLoginListener clientListener) {
        // Null is ignored, so the previous listener stays registered.
        if (clientListener != null) {
            this.listener = clientListener;
        }
    }

    /**
     * 创建GoogleApiClient
     */
    private void buildClient() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        apiClient = new GoogleApiClient.Builder(ToolApp.getAppContext())
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // connect starts asynchronously, so the client may not be connected yet when
        // signOutAndRevoke checks isConnected.
        apiClient.connect();
    }

    /**
     * 退出当前登录
     */
    private void signOut() {
        Auth.GoogleSignInApi.signOut(apiClient).setResultCallback(
                new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        if (listener != null) {
                            listener.onSignedOut(status);
                        }
                    }
                });
    }

    /**
     * 取消应用授权
     */
    private void revokeAccess() {
        Auth.GoogleSignInApi.revokeAccess(apiClient).setResultCallback(
                new ResultCallback<Status>() {
                    // The revoke status is not passed to the listener.
                    @Override
                    public void onResult(@NonNull Status status) {
                    }
                });
    }

    /**
     * Google登录结果监听接口
     */
    public interface GoogleLoginListener {

        void onSuccess(GoogleSignInResult result);

        void onSignedOut(@NonNull Status status);

        void onFailure(GoogleSignInResult result);

    }

    /**
     * Google登录结果监听空实现
     */
    public static class EmptyGoogleLoginListener implements GoogleLoginListener {

        /**
         * No-op bodies let callers override only the callbacks they need, as SocialLoginManager
         * does for success and failure.
         */
        @Override
        public void onSuccess(GoogleSignInResult result) {
        }

        @Override
        public void onSignedOut(@NonNull Status status) {
        }

        @Override
        public void onFailure(GoogleSignInResult result) {
        }

    }

}
