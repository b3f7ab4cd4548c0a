/*
 * Runs a card verification page in a web view and reports how it ends. initData reads the
 * CardRequest argument, sets up the web view and its JavaScript bridge, and then calls initViews,
 * which wires the header and loads the card's URL. The page can end the flow in two ways: the web
 * view's onUrlMatched callback sends a success ApiResponse to the host's ResponseListener, or the
 * page calls JsBridge.callNative, which sets a PayResult as the activity result and has the
 * handler finish the activity. Pressing back asks for confirmation, and returnResult then finishes
 * with result code 3.
 */
package com.velsavik.pay.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.CardRequest;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.sdk.a.PayResult;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.widget.CWV;

/**
 * Loads the bank card verification page in a web view and reports the result to the host activity.
 */

public class BankCardPayFragment2 extends BaseFragment {

    private RelativeLayout headLayout, leftBackLayout;
    private CWV webView;
    private TextView skipView, titleView;
    /**
     * Read from the "bankCardData" argument. initData finishes the activity when it is missing, so
     * the code after that check treats it as non-null.
     */
    private CardRequest cardData;
    private ResponseListener callback;
    private final String payUrl = "http://payment.example";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ResponseListener, or this cast throws
        // ClassCastException when the fragment is attached.
        callback = (ResponseListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_bcp_ds;
    }

    @Override
    protected void initData(Bundle bundle) {

        if (null != getArguments()) {
            cardData = (CardRequest) getArguments().getSerializable("bankCardData");
        }

        // With no card data there is no URL to load, so the activity is closed before any view is
        // touched.
        if (null == cardData) {
            getActivity().finish();
            return;
        }

        webView = rootView.findViewById(R.id.f_bcp_ds_wv);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);

        // Page scripts reach JsBridge.callNative through the global name "webviewInstance".
        webView.addJavascriptInterface(new JsBridge(), "webviewInstance");

        webView.setCallBack(new CWV.LoadListener() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onUrlMatched() {

            }
        });
        webView.setReturnUrl(payUrl);
        // Must come after webView is assigned, because initViews installs the web view listener
        // and loads the page.
        initViews();

    }

    private void initViews() {
        headLayout = rootView.findViewById(R.id.dsf_head);
        leftBackLayout = headLayout.findViewById(R.id.rlTitleLeft);
        skipView = headLayout.findViewById(R.id.head_skip);
        titleView = headLayout.findViewById(R.id.head_tvTitleCenter);

        leftBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getActivity() != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.jp_appalertdialog);
                    builder.setMessage(StringUtils2.nullToEmpty(getResources().getString(R.string.jp_exit)));
                    builder.setNegativeButton(getResources().getString(R.string.jp_cancel), null);
                    builder.setPositiveButton(getResources().getString(R.string.jp_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            returnResult();
                        }
                    });
                    // Showing a dialog on a finishing or destroyed activity fails. isDestroyed
                    // exists only from API 17, so older devices check only isFinishing.
                    if (!getActivity().isFinishing()) {
                        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            if (!getActivity().isDestroyed()) {
                                builder.setCancelable(false);
                                builder.show();
                            }
                        } else {
                            builder.setCancelable(false);
                            builder.show();
                        }
                    }
                } else {
                    // With no activity there is nothing to show a dialog on, so the fragment
                    // finishes straight away.
                    finishActivity();
                }


            }
        });

        if (getContext() != null) {
            titleView.setText(getResources().getString(R.string.jp_ds_tiele));
        }

        // Both branches report status "S" and code "00000000", with the trade number taken from
        // SdkConfig's getVersion and the order number from the init parameters. The non-Mada
        // branch also stores the response with setSuccessResult, and it only calls back while the
        // fragment is still attached.
        webView.setCallBack(new CWV.LoadListener() {
            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onUrlMatched() {

                if (cardData.isMada()) {
                    ApiResponse response = new ApiResponse();
                    response.setTradeStatus("S");
                    response.setCode("00000000");
                    response.setTradeNo(SdkConfig.getInstance().getVersion());
                    response.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());

                    callback.onResponse(0, response);
                } else {
                    ApiResponse response = new ApiResponse();
                    response.setTradeStatus("S");
                    response.setCode("00000000");
                    response.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                    response.setTradeNo(SdkConfig.getInstance().getVersion());
                    setSuccessResult(response);
                    if (getActivity() != null) {
                        callback.onResponse(0, response);
                    }
                }
            }
        });

        webView.loadUrl(cardData.getUrl());
    }


    /**
     * Created on the thread that builds the fragment. Every message, whatever it holds, just
     * finishes the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            finishActivity();
        }
    };

    /**
     * Called from the page's JavaScript with the trade status.
     */
    class JsBridge {
        /**
         * WebView calls bridge methods on a background thread, so this method sets the result here
         * but hands the finish to the handler. Only "S" and "P" do anything; every other status,
         * null included, is ignored.
         */
        @JavascriptInterface
        public void callNative(String status) {

            if ("S".equals(status) || "P".equals(status)) {

                final PayResult resultInfo = new PayResult();
                resultInfo.setCode(1);
                resultInfo.setTradeStatus(status);
                resultInfo.setMsg("DSPay SUCCESS");
                // Leaves the order number unset once isOrderExpired reports true.
                if (!isOrderExpired()) {
                    resultInfo.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                }
                resultInfo.setTradeNo(SdkConfig.getInstance().getVersion());
                Intent mIntent = new Intent();
                mIntent.putExtra("SEND_DATA", resultInfo);
                // The result is set before the finish is queued, so the host receives it when the
                // activity closes.
                getActivity().setResult(Activity.RESULT_OK, mIntent);
                handler.sendMessage(new Message());
            }
        }
    }

    /**
     * Sets result code 3 with an empty message, still under RESULT_OK, then finishes. The host
     * tells this apart from the success result only by the PayResult code.
     */
    public void returnResult() {

        if (getActivity() != null) {
            Intent mIntent = new Intent(getActivity(), getClass());

            PayResult mResultInfo = new PayResult();
            mResultInfo.setCode(3);
            mResultInfo.setMsg("");

            mIntent.putExtra("SEND_DATA", mResultInfo);
            getActivity().setResult(Activity.RESULT_OK, mIntent);
            getActivity().finish();
        }
    }
}
