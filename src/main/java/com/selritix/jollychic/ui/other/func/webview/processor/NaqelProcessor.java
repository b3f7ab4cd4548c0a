/*
 * Hands every H5 message it receives to the callback's Naqel URL handler, without checking any
 * field.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 Naqel相关的JS处理
 *
 */
public class NaqelProcessor extends JsProcessor {

    public NaqelProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // There is no condition here, so process4NaqelUrl must cope with whatever JSON the page
        // sends.
        getJsCallBack().process4NaqelUrl(jsonObject);
    }
}
