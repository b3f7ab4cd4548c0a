/*
 * Builds the shared map of parameters sent with server requests, from environment values and user
 * values. The constructor fills the map once. Each getParams call refreshes only the user entries
 * on that same map, and rebuilds the whole map if it is null or empty.
 */
package com.selritix.jollychic.data.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolMapExt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 通用参数构建者
 */
public class CommonParamsBuilder {

    /**
     * Handed out as is, so every caller shares this one ConcurrentHashMap, and their edits carry
     * over into later getParams calls.
     */
    private Map<String, String> params;
    private Context context;

    public CommonParamsBuilder(Context context) {
        this.context = context;
        this.params = buildParams(context);
    }

    @NonNull
    public Map<String, String> getParams() {
        // Refreshing in place keeps the environment entries as first read and updates only
        // authorization, currency, country code and language.
        if (params != null && !params.isEmpty()) {
            putUserParams(params, context);
        } else {
            params = buildParams(context);
        }

        return params;
    }

    @NonNull
    private Map<String, String> buildParams(Context context) {
        Map<String, String> params = new ConcurrentHashMap <>(12);
        putEnvParams(params, context);
        putUserParams(params, context);

        return params;
    }

    /**
     * These values are read once, when the map is built; the app type id is cast to int before it
     * becomes text, so only its integer part is stored.
     */
    private void putEnvParams(@NonNull Map<String, String> params, Context context) {
        //终端类型
        ToolMapExt.putNotEmptyValue(params, "terminalType", ToolApp.getEnvHome().getTerminalType());
        //应用版本号
        ToolMapExt.putNotEmptyValue(params, "appVersion", ToolApp.getCurrentVerName(context));
        //cookieId
        ToolMapExt.putNotEmptyValue(params, "cookieId", CookieManager.getInstance().getCookieId());
        //应用类型
        ToolMapExt.putNotEmptyValue(params, "appTypeId", (int) ToolApp.getEnvHome().getAppTypeId() + "");
        //应用渠道
        ToolMapExt.putNotEmptyValue(params, "appChannel", ToolApp.getEnvHome().getAppChannel());
    }

    /**
     * Runs on every getParams call; the language is joined with an empty string, so a null
     * language would be stored as the text "null".
     */
    private void putUserParams(@NonNull Map<String, String> params, Context context) {
        //授权信息
        UserSecurityManager.getInstance().putParams4Server(params);
        //币种
        ToolMapExt.putNotEmptyValue(params, "currency", ExchangeRateManager.getInstance().getCurrentCurrency());
        //国家编码
        ToolMapExt.putNotEmptyValue(params,
                "countryCode", AppConfigPrefs.getInstance().getCountryCode());
        //语言
        ToolMapExt.putNotEmptyValue(params,
                "lang", UserPreferences.getInstance().getLanguage() + "");
    }

}
