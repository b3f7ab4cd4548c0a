/*
 * Forwards an H5 JS message to the callback's shopping-bag handler, but only when its "addbag"
 * value reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 addToBag相关JS处理
 *
 */
public class AddToBagProcessor extends JsProcessor {

    public AddToBagProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // optString returns "" for a missing key, so a message with no addbag field, or with any
        // value other than "1", is ignored.
        if ("1".equals(jsonObject.optString("addbag"))) {
            getJsCallBack().process4ShoppingBag(jsonObject);
        }
    }
}
