/*
 * Forwards an H5 message to the callback's order-detail refresh handler only when its
 * "orderDetailRefresh" value reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 订单刷新相关JS处理
 *
 */
public class OrderRefreshProcessor extends JsProcessor {

    public OrderRefreshProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key gives "" from optString, so messages without the flag leave the order
        // detail untouched.
        if ("1".equals(jsonObject.optString("orderDetailRefresh"))) {
            getJsCallBack().processRefreshOrderDetail(jsonObject);
        }
    }
}
