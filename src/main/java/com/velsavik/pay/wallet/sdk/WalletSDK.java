/*
 * Starts the wallet for a merchant activity. init sets up the shared helpers and the HTTP adapter,
 * clears any token and key left in the WalletSession singleton, and sends the merchant's signed
 * request. On success the listener opens WalletActivity; on failure it shows the server's message
 * or a generic one. Everything runs from the activity given to the constructor, so it must still
 * be alive when the reply arrives.
 */
package com.velsavik.pay.wallet.sdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.velsavik.pay.base.fetch.HttpTask;
import com.velsavik.pay.base.life.ActivityManager;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.BaseResponse;
import com.velsavik.pay.wallet.api.InitApi;
import com.velsavik.pay.wallet.api.MessageDialog;
import com.velsavik.pay.wallet.api.ObjectResponseListener;
import com.velsavik.pay.wallet.api.OkHttpAdapter;
import com.velsavik.pay.wallet.api.SignedBizRequest;
import com.velsavik.pay.wallet.api.WalletSession;
import com.velsavik.pay.wallet.sdk.a.InitParam;
import com.velsavik.pay.wallet.ui.WalletActivity;
import com.velsavik.pay.wallet.utils.Utils;

/**
 * Entry of the wallet SDK: opens a wallet session with the merchant's signed parameters
 * (wallet/initRequest gives the token and AES key), then shows the wallet.
 */
public class WalletSDK {

    private final Activity activity;

    public WalletSDK(Activity activity) {
        this.activity = activity;
    }

    public void init(InitParam initParam) {
        Utils.init(activity.getApplication());
        ActivityManager.getInstance().register(activity.getApplication());
        WalletSession session = WalletSession.getInstance();
        session.setInitParam(initParam);
        // Cleared before the request, so nothing from an earlier session is left in place while
        // the new one is opened.
        session.setToken(null);
        session.setAesKey(null);
        // The adapter must be in place before InitApi sends its request.
        HttpTask.getInstance().setHttpAdapter(new OkHttpAdapter());

        SignedBizRequest request = new SignedBizRequest();
        request.setBizContent(initParam.getBizContent());
        request.setPartnerId(initParam.getPartnerId());
        request.setSign(initParam.getSign());
        request.setSignType(initParam.getSignType());

        InitApi initApi = new InitApi(activity);
        initApi.setListener(new ObjectResponseListener() {
            @Override
            public void onResult(int requestCode, Object obj) {
                // Success starts the wallet from the caller's activity; the reply object is not
                // read here.
                activity.startActivity(new Intent(activity, WalletActivity.class));
            }

            @Override
            public void onResult(int requestCode, BaseResponse data) {
                MessageDialog messageDialog = new MessageDialog();
                messageDialog.buildDialog(activity, data != null && !TextUtils.isEmpty(data.getMsg())
                        ? data.getMsg() : activity.getString(R.string.jpw_b_21));
                messageDialog.show();
            }
        });
        initApi.initRequest(request);
    }
}
