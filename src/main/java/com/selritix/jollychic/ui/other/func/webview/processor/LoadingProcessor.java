/*
 * Passes an H5 message to the callback's loading handler only when its "loading" value reads as
 * exactly "0".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 加载相关的JS处理
 *
 */
public class LoadingProcessor extends JsProcessor {

    public LoadingProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Unlike the other processors, the trigger value here is "0"; a missing key gives "",
        // which does not match.
        if ("0".equals(jsonObject.optString("loading"))) {
            getJsCallBack().processLoading(jsonObject);
        }
    }
}
