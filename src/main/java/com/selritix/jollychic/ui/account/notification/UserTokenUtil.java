/*
 * Reads push registration tokens from user preferences. getToken takes the stored registration
 * value and returns only the part before a fixed separator. getTokenWithFallback prefers the
 * stored FCM token and falls back to getToken when that is empty.
 */
package com.selritix.jollychic.ui.account.notification;

import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;

public class UserTokenUtil {

    /**
     * 返回解析出的注册 token
     */
    public static String getToken() {
        return parseToken(UserPreferences.getInstance().getGcmRegIdFlag());
    }

    /**
     * 优先返回Fcm Token，如果Fcm Token为空则返回 {@link #getToken()}
     */
    public static String getTokenWithFallback() {
        String fcmToken = UserPreferences.getInstance().getFcmToken();
        // An empty FCM token, whether null or "", makes the parsed registration token the result.
        if (TextUtils.isEmpty(fcmToken)) {
            fcmToken = getToken();
        }
        return fcmToken;
    }

    private static String parseToken(String str) {
        if (!TextUtils.isEmpty(str)) {
            // The value is split on the fixed separator, and only the first piece is kept; e.g.
            // "abc123ABC9ABC321xyz" gives "abc".
            String[] regIds = str.split("123ABC9ABC321");
            // A value that starts with the separator gives an empty first piece, so "" is
            // returned, as it is for an empty stored value.
            if (!TextUtils.isEmpty(regIds[0])) {
                return regIds[0];
            }
        }
        return "";
    }

}
