/*
 * Passes every H5 message to the callback's guide handler with no field check.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 新手指引相关的JS处理
 *
 */
public class GuideProcessor extends JsProcessor {

    public GuideProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Runs for any JSON object, so process4Guide must handle messages that lack the fields it
        // expects.
        getJsCallBack().process4Guide(jsonObject);
    }
}
