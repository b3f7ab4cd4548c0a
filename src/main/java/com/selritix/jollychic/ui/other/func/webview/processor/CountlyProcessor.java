/*
 * Forwards an H5 message to the callback's Countly handler only when its "countly" value reads as
 * exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 Countly相关的JS处理
 *
 */
public class CountlyProcessor extends JsProcessor {

    public CountlyProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // optString turns a missing key into "", so a message without the flag is ignored.
        if ("1".equals(jsonObject.optString("countly"))) {
            getJsCallBack().process4Countly(jsonObject);
        }
    }
}
