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
     * Host every API path and H5 page hangs on, read once when this class is first used (after the
     * application has built its config); a dev host saved in the preferences wins.
     */
    public static final String BASE_URL = currentBaseUrl();
    public static final String URL_H5_BASE = BASE_URL + "/h5";

    private static String currentBaseUrl() {
        if (baseUrl == null) {
            init(ToolApp.getConfig().getAppInfo());
        }
        // Paths are appended with a leading "/", so a host given as "http://h:8080/" loses its slash.
        return baseUrl != null && baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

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
