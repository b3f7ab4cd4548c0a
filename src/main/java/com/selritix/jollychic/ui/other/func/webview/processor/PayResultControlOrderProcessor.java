/*
 * Passes an H5 message to the callback's payment-result refresh handler only when its
 * "paymentResultRefresh" value reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 支付完成相关的JS处理
 *
 */
public class PayResultControlOrderProcessor extends JsProcessor {

    public PayResultControlOrderProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing field or any other value, such as "0", means nothing is refreshed; the full
        // JSON goes to the handler.
        if ("1".equals(jsonObject.optString("paymentResultRefresh"))) {
            getJsCallBack().processRefreshPaymentResult(jsonObject);
        }
    }
}
