/*
 * Base callback that shows a progress dialog while a request runs, then sorts the response into
 * transport error, unparseable body, API failure or success. Each case goes to a separate
 * overridable hook. Callers run execute or createDialog before sending, so the dialog exists when
 * onRequestStart fires. A response counts as success only when its JSON code field equals
 * successCode. Any other code is mapped to ApiResponse and sent to onError.
 */
package com.velsavik.pay.api;

import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.R;
import com.velsavik.pay.base.utils.PDialog;

import java.util.Map;

/**
 * 解析返回数据帮助类,继承此类，可实现response回调方法及处理网络状态等
 */
public class BaseResponseHandler implements ResponseCallback {

    protected final String successCode = "00000000"; //返回成功代码
    protected Map<String, Integer> statusCodes;
    protected Context context;
    protected Dialog progressDialog;
    protected ApiClient apiClient;

    public BaseResponseHandler(Context context) {
        apiClient = ApiClient.getInstance();
        statusCodes = SdkConfig.getInstance().getErrorCodes();
        this.context = context;
    }

    public void createDialog() {
        progressDialog = PDialog.getDialog(context);
    }

    /**
     * Sets up the handler (its loading dialog) before a subclass sends its request.
     */
    public void execute() {
        createDialog();
    }

    @Override
    public void onRequestStart() {
        // createDialog may not have run, and the dialog cannot be shown without a context.
        if (progressDialog != null && context != null) {
            DialogUtils.showDialog(context, progressDialog);
        }
    }

    @Override
    public void onResponse(RawResponse response) {
        if (progressDialog != null && context != null) {
            DialogUtils.dismissDialog(context, progressDialog);
        }
        // 网络请求返回错误
        if (response.errorCode != 0) {
            onSystemError(response.errorCode, "Network Error");
        } else { // 请求返回成功
            parseResponse(response);
        }
    }

    protected void onSystemError(Object code, Object data) {
        MessageDialogs.showDialog(context, R.string.jp_time_out_due_to_system_error);
    }

    protected void onSuccess(JSONObject data, int requestType) {

    }

    /**
     * This class never calls onFailure itself; LegacyResponseHandler forwards API failures to it.
     */
    protected void onFailure(String code, String msg) {

    }

    public void onError(ApiResponse apiResponse) {
        MessageDialogs.showOrderFailedDialog(context, apiResponse.getCode());
    }

    protected JSONObject parseResponse(RawResponse response) {
        JSONObject jsonObject;
        try {
            // When parsing yields null, no hook runs and null is returned.
            jsonObject = JSON.parseObject(response.body);
        } catch (JSONException e) {
            onSystemError(response.errorCode, "Parse Error");
            return null;
        }
        //解析成功
        if (null != jsonObject) {
            // The body is parsed a second time into ApiResponse only for onError. The success path
            // receives the raw JSONObject.
            ApiResponse apiResponse = JSON.parseObject(response.body, ApiResponse.class);
            //解析成功但返回失败
            if (!successCode.equals(jsonObject.getString("code"))) {
                onError(apiResponse);
            } else {//请求返回成功
                onSuccess(jsonObject, response.requestType);
            }
        }
        return jsonObject;
    }
}
