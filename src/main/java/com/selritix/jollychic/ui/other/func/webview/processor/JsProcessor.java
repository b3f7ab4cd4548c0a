/*
 * Base class for H5 JS handlers. Each subclass receives the shared JSCallBack in its constructor.
 * In processJs, the subclass decides from the parsed JSON whether to forward the message to one of
 * the callback's methods.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 JS处理基类
 *
 */
public abstract class JsProcessor {

    /**
     * Set once in the constructor; subclasses reach it only through getJsCallBack.
     */
    private JSCallBack mCallBack;

    /**
     * 处理H5 JS
     */
    public abstract void processJs(@NonNull JSONObject jsonObject);

    public JsProcessor(JSCallBack jsCallBack) {
        mCallBack = jsCallBack;
    }

    public JSCallBack getJsCallBack() {
        return mCallBack;
    }
}
