package com.selritix.jollychic.data.config;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.config.model.AppInfo;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;

/**
 * 基础配置
 */
public class ServerConfig {

    static String baseUrl;
    static String apiKey;

    public static String channelName;

    /**
     * Sets all three static fields at once; until this runs they are null.
     */
    static void init(@NonNull AppInfo appInfo) {
        baseUrl = resolveBaseUrl(appInfo);
        // apiKey is taken from the build number and channelName from the version name, not from
        // separate settings.
        apiKey = appInfo.getBuildNumber();
        channelName = appInfo.getVersionName();
    }

    @NonNull
    private static String resolveBaseUrl(@NonNull AppInfo appInfo) {
        String baseUrl;
        if (ToolApp.getEnvHome().isDevEnv()) {
            baseUrl = UserPreferences.getInstance().getDevApp2Host();
            //合法检测
            if (!TextUtils.isEmpty(baseUrl) && (baseUrl.startsWith("http://") || baseUrl.startsWith("https://"))) {
                return baseUrl;
            }
        }
        baseUrl = appInfo.getAppId();
        return baseUrl;
    }

}
