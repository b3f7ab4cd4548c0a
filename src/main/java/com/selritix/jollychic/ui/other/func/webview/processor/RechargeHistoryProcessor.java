/*
 * Forwards every H5 message to the callback's phone recharge-history handler with no field check.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 充值历史相关的JS处理
 *
 */
public class RechargeHistoryProcessor extends JsProcessor {

    public RechargeHistoryProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Because nothing is checked here, every message this processor receives reaches
        // processPhoneHistory.
        getJsCallBack().processPhoneHistory(jsonObject);
    }
}
