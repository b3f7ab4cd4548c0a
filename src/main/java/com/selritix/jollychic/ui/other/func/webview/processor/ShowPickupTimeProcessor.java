/*
 * Forwards an H5 message to the callback's pickup-time lookup only when its "showpickuptime" value
 * reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 显示取件时间相关的JS处理
 *
 */
public class ShowPickupTimeProcessor extends JsProcessor {

    public ShowPickupTimeProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key gives "", so no pickup-time lookup starts unless the flag is set to "1".
        if ("1".equals(jsonObject.optString("showpickuptime"))) {
            getJsCallBack().getAvailablePickupTime(jsonObject);
        }
    }
}
