/*
 * Acts as the public, synchronized entry point to the user's credentials and token checks,
 * delegating to one lazily created UserSecurityInfo and one TokenChecker. Every public instance
 * method holds the manager's monitor, so reads, changes, clears and token-error handling on the
 * shared cached model do not interleave. Reads go through getUserSecurity, which loads the stored
 * model on first use. The remaining methods copy its fields into request parameters or return them
 * one at a time.
 */
package com.selritix.jollychic.base.manager.token;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.tool.ToolMapExt;

import java.util.Map;

public class UserSecurityManager {

    /**
     * Created on the first getInstance call; the class lock taken on every call keeps two threads
     * from each creating one.
     */
    private static UserSecurityManager mInstance;

    private UserSecurityInfo mUserSecurityInfo; //ユーザーセキュリティ情報管理
    private TokenChecker mTokenChecker; //トークン情報のチェック

    private UserSecurityManager() {
    }

    /**
     * インスタンスを取得
     */
    public static UserSecurityManager getInstance() {
        synchronized (UserSecurityManager.class) {
            if (mInstance == null) {
                mInstance = new UserSecurityManager();
            }
        }
        return mInstance;
    }

    /**
     * サーバーアクセス結果にトークン異常の有無を検出
     */
    public synchronized <TDataModel> void checkServerTokenResult(@Nullable TDataModel model) {
        // Passes the shared UserSecurityInfo so a detected token error blanks the same model that
        // the other methods return.
        getTokenChecker().checkServerTokenResult(model, getUserSecurityInfo());
    }

    /**
     * サーバーアクセス結果にトークン異常の有無を検出
     */
    public synchronized boolean isTokenError(BaseRemoteModel tokenResponseModel) {
        return getTokenChecker().isTokenError(tokenResponseModel);
    }

    /**
     * ログイン状態をチェック
     */
    public synchronized boolean isLogin() {
        // Load the stored model into the cache before checking the login state.
        getUserSecurity();
        return getUserSecurityInfo().isLogin();
    }

    /**
     * ユーザー情報を取得
     */
    @NonNull
    public synchronized UserSecurityModel getUserSecurity() {
        return getUserSecurityInfo().getUserSecurity();
    }

    /**
     * ユーザー情報の変更
     */
    public synchronized void changeUserSecurity(@NonNull UserSecurityModel userSecurity) {
        getUserSecurityInfo().changeUserSecurity(userSecurity);
    }

    /**
     * ユーザーセキュリティ情報をクリアする
     */
    public synchronized void clearAllInfo() {
        getUserSecurityInfo().clearAll();
    }

    /**
     * サーバーリクエストのパラメーターをセット
     */
    public synchronized void putParams4Server(@NonNull Map<String, String> params) {
        // Reading through getUserSecurity loads the stored model if nothing is cached yet; each
        // field is handed to ToolMapExt.putNotEmptyValue under the model's request key.
        UserSecurityModel userSecurity = getUserSecurity();
        ToolMapExt.putNotEmptyValue(params, UserSecurityModel.KEY_REQUEST_PARAM_USER_ID, userSecurity.getUserId());
        ToolMapExt.putNotEmptyValue(params, UserSecurityModel.KEY_REQUEST_PARAM_USER_TOKEN, userSecurity.getUserToken());
        ToolMapExt.putNotEmptyValue(params, UserSecurityModel.KEY_REQUEST_PARAM_TOKEN_NEW, userSecurity.getTokenNew());
    }

    /**
     * H5リクエストのパラメーターをセット
     */
    public synchronized void putParams4H5(@NonNull Map<String, String> params) {
        this.putParams4Server(params);
        // H5 requests get the server parameters plus token4H5 under the key named token.
        ToolMapExt.putNotEmptyValue(params, UserSecurityModel.KEY_REQUEST_PARAM_H5_TOKEN, getUserSecurity().getToken4H5());
    }

    /**
     * ユーザートークンを取得
     */
    @Nullable
    public synchronized String getUserToken() {
        // After clearAllInfo these getters return empty strings, not null, because clearing blanks
        // the fields in place.
        return getUserSecurity().getUserToken();
    }

    /**
     * ユーザーIDを取得
     */
    @Nullable
    public synchronized String getUserId() {
        return getUserSecurity().getUserId();
    }

    /**
     * ヘッダートークンを取得
     */
    @Nullable
    public synchronized String getTokenNew() {
        return getUserSecurity().getTokenNew();
    }

    @NonNull
    private UserSecurityInfo getUserSecurityInfo() {
        // Lazy creation without its own lock relies on every caller being a synchronized method.
        if (mUserSecurityInfo == null) {
            mUserSecurityInfo = new UserSecurityInfo();
        }
        return mUserSecurityInfo;
    }

    @NonNull
    private TokenChecker getTokenChecker() {
        if (mTokenChecker == null) {
            mTokenChecker = new TokenChecker();
        }
        return mTokenChecker;
    }
}
