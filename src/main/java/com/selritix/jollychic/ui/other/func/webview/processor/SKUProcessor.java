/*
 * Forwards an H5 message to the callback's SKU handler only when its "goodsSku" value reads as
 * exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 SKU相关的JS处理
 *
 */
public class SKUProcessor extends JsProcessor {

    public SKUProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // optString gives "" for a missing key, so messages without the flag are dropped.
        if ("1".equals(jsonObject.optString("goodsSku"))) {
            getJsCallBack().process4SKU(jsonObject);
        }
    }
}
