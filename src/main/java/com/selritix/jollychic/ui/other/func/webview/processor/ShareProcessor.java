/*
 * Chooses a share path from the H5 "share" field: "1" goes to the system share handler and "2" to
 * the native share handler.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 分享相关的JS处理
 *
 */
public class ShareProcessor extends JsProcessor {

    public ShareProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // The field is read once for each comparison. Any other value, including a missing key,
        // which gives "", triggers neither handler, and "1" is checked first.
        if ("1".equals(jsonObject.optString("share"))) {
            getJsCallBack().process4SystemShare(jsonObject);
        } else if ("2".equals(jsonObject.optString("share"))) {
            getJsCallBack().process4NativeShare(jsonObject);
        }
    }
}
