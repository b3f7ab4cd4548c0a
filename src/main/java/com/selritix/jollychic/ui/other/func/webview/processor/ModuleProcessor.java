/*
 * Routes an H5 JS message by its "module" field to a JSCallBack method. Two modules need extra
 * work: "webView" is split again by its "action" field, and "selectArea" forwards only a non-empty
 * callback name. A missing or unknown module or action falls through to default, and nothing is
 * called.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.ui.other.func.webview.base.JSCallBack;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

import org.json.JSONObject;

/**
 * H5 module相关的JS处理
 *
 */
public class ModuleProcessor extends JsProcessor {

    public ModuleProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // A missing module key gives "" from optString, which falls into default, so the string
        // switch never sees null.
        String module = jsonObject.optString("module");
        switch (module) {
            case "webView":
                processWebView(jsonObject);
                break;
            case "changetitle":
                getJsCallBack().processChangeTitle(jsonObject);
                break;
            case "trace":
                getJsCallBack().processTraceSpm(jsonObject);
                break;
            case "deliveryAddress":
                getJsCallBack().process4Address(jsonObject);
                break;
            case "selectArea":
                processSelectArea(jsonObject);
                break;
            case "downloadImg":
                getJsCallBack().processDownloadImg(jsonObject);
                break;
            default:
                break;
        }
    }

    /**
     * 处理webView模块的JS
     */
    private void processWebView(JSONObject jsonObject) {
        String action = jsonObject.optString("action");
        switch (action) {
            case "backToWeb":
            case "backToNative":
                // These are the values used when a key is absent: 0 steps, an empty type and
                // callback, and no refresh.
                int num = 0;
                String type = "";
                String callBack = "";
                int isRefreshInt = 0;
                boolean isRefresh;
                // Each value is read only when its key is present, so an absent key keeps the
                // default set above.
                if (jsonObject.has("descNum")) {
                    num = jsonObject.optInt("descNum");
                }
                if (jsonObject.has("type")) {
                    type = jsonObject.optString("type");
                }
                if (jsonObject.has("callback")) {
                    callBack = jsonObject.optString("callback");
                }
                if (jsonObject.has("isRefresh")) {
                    isRefreshInt = jsonObject.optInt("isRefresh");
                }
                // Only the integer 1 means refresh. For example, isRefresh 2 gives false, and so
                // does a non-numeric value, because optInt returns 0 for it.
                isRefresh = isRefreshInt == 1;
                // The action name is kept in the model so the handler can tell backToWeb from
                // backToNative.
                WebViewBackModel backModel = new WebViewBackModel(num, action, type, isRefresh, callBack);
                getJsCallBack().processWebViewBack(backModel);
                break;
            case "openState":
                getJsCallBack().process4WebViewStatus(jsonObject);
                break;
            case "JPRequestSDK":
                getJsCallBack().requestJPSDK(jsonObject);
                break;
            default:
                break;
        }
    }

    /**
     * Acts only on the "select" action, and passes the handler just the callback name rather than
     * the whole JSON.
     */
    private void processSelectArea(JSONObject jsonObject) {
        String action = jsonObject.optString("action");
        if ("select".equals(action)) {
            String callback = jsonObject.optString("callback");
            // An empty or missing callback skips the call, because that name is the only thing the
            // handler receives.
            if (!TextUtils.isEmpty(callback)) {
                getJsCallBack().process4SelectArea(callback);
            }
        }
    }
}
