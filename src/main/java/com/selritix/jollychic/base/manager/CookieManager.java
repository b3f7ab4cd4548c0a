/*
 * Keeps a cookie id in user preferences and creates one when it is missing. The singleton
 * constructor fills an empty stored id at once. getCookieId reads the stored value on every call
 * and generates and stores a new id from ToolApp.getUniqueCode whenever it finds the stored value
 * empty.
 */
package com.selritix.jollychic.base.manager;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;

/**
 * Cookie相关的配置
 */

public class CookieManager {

    private static CookieManager mInstance;

    private CookieManager() {
        checkCookieId();
    }

    public synchronized static CookieManager getInstance() {
        if (mInstance == null) {
            mInstance = new CookieManager();
        }
        return mInstance;
    }

    @NonNull
    public synchronized String getCookieId() {
        String cookieId = UserPreferences.getInstance().getCookieId();

        return TextUtils.isEmpty(cookieId) ? doInitData4FirstInstall() : cookieId;
    }

    private void checkCookieId() {
        if (TextUtils.isEmpty(UserPreferences.getInstance().getCookieId())) {
            doInitData4FirstInstall();
        }
    }

    @NonNull
    private String doInitData4FirstInstall() {
        UserPreferences.getInstance().resetCookieId();

        String cookieId = ToolApp.getUniqueCode();

        UserPreferences.getInstance().setCookieId(cookieId).commit();

        return cookieId;
    }
}
