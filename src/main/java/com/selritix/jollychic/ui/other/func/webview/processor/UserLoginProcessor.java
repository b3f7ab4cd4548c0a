/*
 * Forwards an H5 message to the callback's user-login handler only when its "userLogin" value
 * reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 用户登录相关的JS处理
 *
 */
public class UserLoginProcessor extends JsProcessor {

    public UserLoginProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key gives "", so messages without the flag, or with any other value, never
        // start the login handling.
        if ("1".equals(jsonObject.optString("userLogin"))) {
            getJsCallBack().process4UserLogin(jsonObject);
        }
    }
}
