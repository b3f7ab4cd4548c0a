/*
 * Forwards an H5 message to the callback's topic handler only when its "goTopic" value reads as
 * exactly "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;

import org.json.JSONObject;

/**
 * H5 专题相关的JS处理
 *
 */
public class TopicProcessor extends JsProcessor {

    public TopicProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing key, which optString turns into "", or any other value means the message is
        // ignored.
        if ("1".equals(jsonObject.optString("goTopic"))) {
            getJsCallBack().process4Topic(jsonObject);
        }
    }
}
