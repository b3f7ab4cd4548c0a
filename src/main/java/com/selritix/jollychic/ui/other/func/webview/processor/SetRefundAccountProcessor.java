/*
 * Passes an H5 message to the callback's refund-account handler only when its "setRefundAccount"
 * value reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 退款账号相关的JS处理
 *
 */
public class SetRefundAccountProcessor extends JsProcessor {

    public SetRefundAccountProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key, which optString turns into "", or any other value skips the call; the
        // handler receives the whole JSON object.
        if ("1".equals(jsonObject.optString("setRefundAccount"))) {
            getJsCallBack().processSetRefundAccountResult(jsonObject);
        }
    }
}
