/*
 * Connects wallet API calls to the shared HttpTask. send builds the full URL and shows a progress
 * dialog while the request runs, and handleResponse turns the JSON reply into one of three
 * outcomes. Subclasses override onSuccess and onBusinessError. A transport error shows only a
 * toast, and a non-JSON body triggers nothing, so neither callback runs in those cases. The class
 * passed to send decides which type a success body is parsed into.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.base.PayHosts;
import com.velsavik.pay.base.fetch.HttpTask;
import com.velsavik.pay.base.fetch.OnHttpListener;
import com.velsavik.pay.base.fetch.Response;
import com.velsavik.pay.base.life.ActivityManager;
import com.velsavik.pay.base.utils.JsonUtil;
import com.velsavik.pay.base.utils.PDialog;
import com.velsavik.pay.wallet.R;

public class BaseApiCallback<T extends BaseResponse> implements OnHttpListener {
    protected Activity activity;

    protected Dialog dialog;

    protected final String successCode = "00000000";
    protected final String sessionExpiredCode = "ECA100000001";

    protected final HttpTask httpTask;

    private Class<? super T> responseClass;

    public BaseApiCallback(Activity activity) {
        this.httpTask = HttpTask.getInstance();
        this.activity = activity;
    }

    public BaseApiCallback(Activity activity, Dialog dialog) {
        this.httpTask = HttpTask.getInstance();
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * Creates a progress dialog if none was supplied, so onHttpStart has one to show. Example:
     * wallet/bankCard/queryWithdrawBankcardList becomes
     * <host>/api/client/wallet/bankCard/queryWithdrawBankcardList.
     */
    public void send(String url, Object request, Class<? super T> clz) {
        if (dialog == null) {
            dialog = PDialog.getDialog(activity);
        }
        url = String.format("%s/api/client/%s", PayHosts.walletHost(ApiConstants.serverHost), url);
        httpTask.req(url, request, this);
        this.responseClass = clz;
    }

    /**
     * Builds the URL the same way as send but keeps dialog as given, so with the one-argument
     * constructor no dialog is shown.
     */
    public void sendWithoutDialog(String url, Object request, Class<? super T> clz) {
        url = String.format("%s/api/client/%s", PayHosts.walletHost(ApiConstants.serverHost), url);
        httpTask.req(url, request, this);
        this.responseClass = clz;
    }

    /**
     * 请求开始
     */
    @Override
    public void onHttpStart() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * 请求完成
     */
    @Override
    public void onHttpFinish(Response response) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // A non-zero errorCode ends here with a generic toast; the subclass callbacks are not
        // called.
        if (response.errorCode != 0) {
            showNetworkError(response.errorCode, "Network Error");
        } else {
            Log.d("NetResponse", response.data);
            handleResponse(response);
        }
    }

    protected void showNetworkError(Object errorCode, Object errorMessage) {
        ToastUtils.showResource(activity, R.string.jpw_b_22);
    }

    /**
     * 接口调用成功，response.data不为空
     */
    protected void onSuccess(T response, int code) {

    }

    /**
     * code错误，response.data不为空
     */
    protected void onBusinessError(BaseResponse response) {

    }

    /**
     * Only the code field decides the outcome. 00000000 parses the body into responseClass and
     * calls onSuccess with response.code. The session-expired code shows a dialog whose button
     * calls ActivityManager's finishAllActivity. Any other code goes to onBusinessError.
     * Unparseable JSON triggers no callback, and the raw body is returned in every case.
     */
    protected String handleResponse(Response response) {
        JSONObject json;
        try {
            json = JSON.parseObject(response.data);
        } catch (JSONException e) {
            json = null;
        }
        if (json != null) {
            String code = json.getString("code");
            if (successCode.equals(code)) {
                T t = (T) JsonUtil.parseObject(response.data, responseClass);
                onSuccess(t, response.code);
            } else if (sessionExpiredCode.equals(code)) {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.setListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityManager.getInstance().finishAllActivity(activity.getApplication());
                    }
                });
                messageDialog.buildDialog(activity, activity.getString(R.string.jpw_b_37));
                messageDialog.show();
            } else {
                onBusinessError(JSON.parseObject(response.data, BaseResponse.class));
            }
        }
        return response.data;
    }
}
