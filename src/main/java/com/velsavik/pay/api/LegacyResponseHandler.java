/*
 * Variant of BaseResponseHandler whose hooks receive the requestType and, on success, the raw body
 * string instead of a parsed object. Network and parse failures go to onLegacySystemError, which
 * by default falls back to the base system-error dialog. API failures go to onLegacyError, which
 * forwards code and message to onFailure instead of the base onError dialog. Exceptions while
 * dismissing the dialog are swallowed, so the response still reaches the hooks.
 */
package com.velsavik.pay.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class LegacyResponseHandler extends BaseResponseHandler {

    public LegacyResponseHandler(Context context) {
        super(context);
    }

    @Override
    public void onResponse(RawResponse response) {
        if (progressDialog != null && context != null) {
            try {
                DialogUtils.dismissDialog(context, progressDialog);
            } catch (Exception e) {
                // swallow exception
            }
        }
        // 网络请求返回错误
        if (response.errorCode != 0) {
            onLegacySystemError(response.requestType, response.errorCode, "Network Error");
        } else { // 请求返回成功
            parseResponse(response);
        }
    }

    protected void onLegacySuccess(String data, int requestType) {

    }

    protected void onLegacySystemError(int requestType, Object code, Object msg) {

        super.onSystemError(code, msg);
    }

    protected void onLegacyError(int requestType, ApiResponse apiResponse) {
        super.onFailure(apiResponse.getCode(), apiResponse.getMsg());
    }

    @Override
    protected JSONObject parseResponse(RawResponse response) {
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(response.body);
        } catch (JSONException e) {
            onLegacySystemError(response.requestType, response.errorCode, "Parse Error");
            return null;
        }
        if (null != jsonObject) {
            ApiResponse apiResponse = JSON.parseObject(response.body, ApiResponse.class);
            //解析成功但返回失败
            if (!"00000000".equals(apiResponse.getCode())) {
                onLegacyError(response.requestType, apiResponse);
            } else {//请求返回成功
                onLegacySuccess(response.body, response.requestType);
            }
        }
        return jsonObject;
    }
}
