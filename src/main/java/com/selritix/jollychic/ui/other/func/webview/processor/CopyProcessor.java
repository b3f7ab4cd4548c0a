/*
 * Forwards every H5 message unchanged to the callback's copy-text handler; it performs no check of
 * its own.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 复制相关的JS处理
 *
 */
public class CopyProcessor extends JsProcessor {

    public CopyProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Any field checks, such as whether text is present, are left to processCopyText.
        getJsCallBack().processCopyText(jsonObject);
    }
}
