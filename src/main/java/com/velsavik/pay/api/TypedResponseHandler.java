/*
 * Callback that sends its own requests through ApiClient and, on success, maps the body into the
 * class registered for the call before passing it to onSuccess as T. It shows and dismisses the
 * progress dialog itself, skipping both when the context is a finishing Activity. Failures follow
 * BaseResponseHandler: a nonzero errorCode or unparseable JSON goes to onSystemError, and a code
 * other than successCode goes to onError. responseClass is a single field, so one instance carries
 * one request at a time; a second post replaces the class used for parsing.
 */
package com.velsavik.pay.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.R;
import com.velsavik.pay.base.utils.PDialog;

import java.util.Map;

public class TypedResponseHandler<T extends ApiResponse> implements ResponseCallback {
    protected final String successCode = "00000000";

    protected ApiClient apiClient;

    protected Map<String, Integer> statusCodes;
    protected Dialog progressDialog;
    protected Context context;

    private Class<? super T> responseClass;

    public TypedResponseHandler(Context context) {
        apiClient = ApiClient.getInstance();
        statusCodes = SdkConfig.getInstance().getErrorCodes();
        this.context = context;
    }

    /**
     * 用户点击操作提交数据，显示dialog
     */
    public void post(String u, Map data, Class<? super T> responseClass) {
        // Without a context, neither the dialog nor the request is created, so the call does
        // nothing.
        if (context != null) {
            progressDialog = PDialog.getDialog(context);
            apiClient.post(u, data, this);
            // This is set after the request is handed over. OkHttpTransport parses only in a later
            // Handler callback on this thread, so the field is in place by then.
            this.responseClass = responseClass;
        }
    }

    /**
     * 不显示dialog，日志等业务逻辑..
     */
    public void postSilently(String u, Map data, Class<? super T> responseClass) {
        // progressDialog is left as it is, so a dialog created by an earlier post on this instance
        // will still show.
        apiClient.post(u, data, this);
        this.responseClass = responseClass;
    }

    public void postWithVersion(String version, String u, Map data, Class<? super T> responseClass) {
        apiClient.postWithVersion(version, u, data, this);
        this.responseClass = responseClass;
    }

    @Override
    public void onRequestStart() {
        if (progressDialog != null && context != null) {
            // A finishing Activity is skipped; any other context shows the dialog unconditionally.
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    progressDialog.show();
                }
            } else {
                progressDialog.show();
            }
        }
    }

    @Override
    public void onResponse(RawResponse response) {
        if (progressDialog != null && context != null) {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();
            }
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

    /**
     * None of this class's post methods set requestType, so it arrives here as 1, the
     * RequestParams default.
     */
    protected void onSuccess(T data, int requestType) {

    }

    protected void onError(ApiResponse apiResponse) {
        MessageDialogs.showOrderFailedDialog(context, apiResponse.getCode());
    }


    protected String parseResponse(RawResponse response) {
        // 得到的返回值
        JSONObject jsonObject;
        try {
            jsonObject = JSON.parseObject(response.body);
        } catch (JSONException e) {
            onSystemError(response.errorCode, "Parse Error");
            // Unlike BaseResponseHandler, this returns the raw body on every path, including parse
            // failure.
            return response.body;
        }
        // 解析成功
        if (null != jsonObject) {
            //解析成功但响应失败
            if (!successCode.equals(jsonObject.getString("code"))) {
                onError(JSON.parseObject(response.body, ApiResponse.class));
            } else {//请求返回成功
                // JsonParser.parse builds the object from the responseClass registered by the last
                // post call.
                onSuccess((T) JsonParser.parse(response.body, responseClass), response.requestType);
            }
        }
        return response.body;
    }

}
