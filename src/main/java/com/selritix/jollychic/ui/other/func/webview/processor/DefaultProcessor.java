/*
 * A handler that does nothing, for pages that need a JsProcessor but no JS handling.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 空实现类 如果不需要JS相关的处理可以直接用该类
 *
 */
public class DefaultProcessor extends JsProcessor {

    public DefaultProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    /**
     * Every message is ignored on purpose, and the callback passed in is never used here.
     */
    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
    }
}
