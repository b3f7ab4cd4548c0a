/*
 * Hands every H5 message it receives straight to the callback's call-us handler, without checking
 * any field.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 Call US相关的JS处理
 *
 */
public class CallUsProcessor extends JsProcessor {

    public CallUsProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Unlike the flag-checking processors, there is no condition here, so any JSON object
        // reaches the handler.
        getJsCallBack().processCallUs(jsonObject);
    }
}
