/*
 * Passes an H5 message to the callback's bind-phone handler only when its "bindphone" value reads
 * as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 绑定手机号相关的JS处理
 *
 */
public class BindPhoneProcessor extends JsProcessor {

    public BindPhoneProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key gives "", so the message is dropped; the whole JSON object goes to the
        // handler, not just the flag.
        if ("1".equals(jsonObject.optString("bindphone"))) {
            getJsCallBack().processBindPhone(jsonObject);
        }
    }
}
