/*
 * Keeps the user's credentials as a UserSecurityModel cached in memory and stored as
 * base64-encoded JSON under one key in a private preferences file. The first getUserSecurity call
 * loads that stored copy. If none exists, it builds a model from AppConfigPrefs and, when that
 * model counts as logged in, moves it into the new store and clears the old entries. Writes go
 * through changeUserSecurity or clearAll, which update the cached model and rewrite the stored
 * copy.
 */
package com.selritix.jollychic.base.manager.token;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.ga.ToolsGA;

class UserSecurityInfo {

    /**
     * Null until getUserSecurity or changeUserSecurity runs; isLogin() reads only this field, so
     * before then it reports false.
     */
    private UserSecurityModel mUserSecurity; //ユーザーセキュリティ

    /**
     * ユーザーセキュリティ情報を取得
     */
    @NonNull
    public UserSecurityModel getUserSecurity() {
        //メモリーから取得
        if (mUserSecurity != null) {
            return mUserSecurity;
        }

        //ローカルから取得（mUserSecurityが無しの場合）
        mUserSecurity = loadUserSecurity();

        //ローカルでも無しの場合、AppConfigPrefsから取得
        if (mUserSecurity == null) {
            //AppConfigPrefsから取得
            mUserSecurity = createUserSecurityFromConfig();
            //AppConfigPrefsから取得した場合、新規保存して、旧データを削除
            if (isLogin(mUserSecurity)) {
                // Saved before clearLoginInfo so the credentials reach the new store before they
                // leave AppConfigPrefs. A model that is not logged in is neither saved nor
                // cleared, so a later process builds it from AppConfigPrefs again.
                this.saveUserSecurityToLocal(mUserSecurity);
                AppConfigPrefs.getInstance().clearLoginInfo();
            }
        }

        return mUserSecurity;
    }

    /**
     * ローカルからUserSecurityを取得
     */
    @Nullable
    private UserSecurityModel loadUserSecurity() {
        BaseSharedPreferences sharedPrefsHelper = createSharedPreferenceHelper();
        String strJson = sharedPrefsHelper.getString(getUserSecurityKey(), "");
        if (!TextUtils.isEmpty(strJson)) {
            try {
                strJson = EncodingUtils.base64Decode(strJson);
                //強制転換
                return JSONObject.parseObject(strJson, UserSecurityModel.class);
            } catch (Exception e) {
                // Unreadable data is reported, then blanked so later loads skip it, and null is
                // returned to trigger the AppConfigPrefs fallback.
                ToolsGA.sendEvent("Test", "UserSecurityInfo", e.getClass().getSimpleName());
                sharedPrefsHelper.setString(getUserSecurityKey(), "").apply();
            }
        }
        return null;
    }

    /**
     * ローカルの保存
     */
    private void saveUserSecurityToLocal(@Nullable UserSecurityModel userSecurity) {
        // A null model is stored as an empty string, which loadUserSecurity treats as nothing
        // stored.
        String strJson = userSecurity == null ? "" : EncodingUtils.base64Encode(JSON.toJSONString(userSecurity));
        BaseSharedPreferences sharedPrefsHelper = createSharedPreferenceHelper();
        sharedPrefsHelper.setString(getUserSecurityKey(), strJson).apply();
    }

    /**
     * AppConfigPrefsから取得し、UserSecurityModelに変換
     */
    @NonNull
    private UserSecurityModel createUserSecurityFromConfig() {
        String userId = AppConfigPrefs.getInstance().getUserId();
        String userToken = AppConfigPrefs.getInstance().getUserToken();
        String tokenNew = AppConfigPrefs.getInstance().getSafeToken();
        // The third constructor argument fills token4H5, so the safe token first lands there; the
        // next two lines reset token4H5 to empty and put the safe token into tokenNew.
        UserSecurityModel userSecurity = new UserSecurityModel(userId, userToken, tokenNew);
        userSecurity.setToken4H5("");
        userSecurity.setTokenNew(tokenNew);
        return userSecurity;
    }

    /**
     * ログイン状態をチェック
     */
    public boolean isLogin() {
        return isLogin(mUserSecurity);
    }

    /**
     * ログイン状態をチェック
     */
    private boolean isLogin(@Nullable UserSecurityModel userSecurity) {
        return userSecurity != null && !TextUtils.isEmpty(userSecurity.getUserId())
                && !TextUtils.isEmpty(userSecurity.getUserToken());
    }

    /**
     * UserSecurityModelの変更
     */
    public void changeUserSecurity(@NonNull UserSecurityModel userSecurity) {
        mUserSecurity = userSecurity;
        saveUserSecurityToLocal(mUserSecurity);
    }

    /**
     * ユーザーセキュリティ情報をクリアする
     */
    public void clearAll() {
        if (mUserSecurity != null) {
            this.clearMemory(mUserSecurity);
            // The blanked model is written back, so later loads find a stored model with empty
            // fields rather than nothing, and the AppConfigPrefs fallback is not used again. If
            // nothing was cached, neither memory nor storage changes.
            this.saveUserSecurityToLocal(mUserSecurity);
        }
    }

    /**
     * メモリーのユーザーセキュリティ情報をクリアする
     */
    private void clearMemory(@NonNull UserSecurityModel userSecurity) {
        userSecurity.setUserId("");
        userSecurity.setUserToken("");
        userSecurity.setToken4H5("");
        userSecurity.setTokenNew("");
    }

    @NonNull
    private String getUserSecurityKey() {
        return "user_security";
    }

    @NonNull
    private BaseSharedPreferences createSharedPreferenceHelper() {
        return new BaseSharedPreferences(ApplicationBase.getInstance(), "JC_Security.dat", Context.MODE_PRIVATE);
    }
}
