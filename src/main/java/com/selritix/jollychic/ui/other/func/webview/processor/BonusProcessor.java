/*
 * Sends an H5 message to the callback's coupon handler when its "goToBonus" value reads as exactly
 * "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 优惠券相关的JS处理
 *
 */
public class BonusProcessor extends JsProcessor {

    public BonusProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing field or any other value, such as "0", means nothing is called.
        if ("1".equals(jsonObject.optString("goToBonus"))) {
            getJsCallBack().process4Coupon(jsonObject);
        }
    }
}
