/*
 * Hands every H5 message it receives to the callback's store-address submit handler, without
 * checking any field.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 门店提交相关的JS处理
 *
 */
public class StoreAdSubmitProcessor extends JsProcessor {

    public StoreAdSubmitProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // There is no guard here, so any JSON object the page sends reaches processStoreAdrSubmit.
        getJsCallBack().processStoreAdrSubmit(jsonObject);
    }
}
