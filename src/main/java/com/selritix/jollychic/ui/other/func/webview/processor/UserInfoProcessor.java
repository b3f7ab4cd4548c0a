/*
 * Passes an H5 message to the callback's user-info handler only when its "userInfo" value reads as
 * exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 用户信息相关的JS处理
 *
 */
public class UserInfoProcessor extends JsProcessor {

    public UserInfoProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // optString gives "" for a missing key, so only an explicit "1" reaches processUserInfo.
        if ("1".equals(jsonObject.optString("userInfo"))) {
            getJsCallBack().processUserInfo(jsonObject);
        }
    }
}
