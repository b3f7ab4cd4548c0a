/*
 * Forwards an H5 message to the callback's live-chat handler only when its "getLivechatUrl" value
 * reads as exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 聊天相关的JS处理
 *
 */
public class LiveChatUrlProcessor extends JsProcessor {

    public LiveChatUrlProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // Both a missing key, which optString turns into "", and any value other than "1" skip the
        // call.
        if ("1".equals(jsonObject.optString("getLivechatUrl"))) {
            getJsCallBack().processLiveChat(jsonObject);
        }
    }
}
