/*
 * Loads a bank payment page for the current order in a web view and returns the outcome to the
 * calling activity. onCreate reads the shared InitParam from SdkConfig, sets up the head bar and
 * then calls requestPage, which posts the order to paymentPath. The response is handled in one of
 * three ways: its redirect URL opens in the CWV, whose listener finishes once returnUrl is
 * reached; a status of S or P finishes at once; anything else shows an error dialog.
 */
package com.velsavik.pay.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.PaymentResult;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.widget.CWV;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays at the bank's page: asks the server for the page of the trade, shows it, and reports the
 * payment once the page goes on to the order's returnUrl.
 */
public class SadadPayActivity extends AppCompatActivity {

    private CWV webView;
    private InitParam initParam;

    /**
     * Server path that opens the payment page.
     */
    protected String paymentPath() {
        return "trade/sadadPayment";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_web);
        // initParam has to be read before the title and requestPage use it, because both read it
        // without a null check.
        initParam = SdkConfig.getInstance().getPayModel().getInitParam();
        View head = findViewById(R.id.jp_web_head);
        head.findViewById(R.id.head_skip).setVisibility(View.GONE);
        ((TextView) head.findViewById(R.id.head_tvTitleCenter)).setText(initParam.getPayMethod());
        // The back arrow finishes without calling setResult, so the caller gets the default
        // RESULT_CANCELED.
        head.findViewById(R.id.rlTitleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (CWV) findViewById(R.id.jp_web_wv);
        requestPage();
    }

    /**
     * Sends the order fields from initParam and routes the response. All outcomes stay on this
     * screen until finishWith or the back arrow closes it.
     */
    private void requestPage() {
        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", SdkConfig.getInstance().getAppSecret());
        params.put("payMethod", initParam.getPayMethod());
        params.put("orderAmt", initParam.getOrderAmt());
        params.put("orderCurType", initParam.getOrderCurType());
        params.put("returnUrl", initParam.getReturnUrl());
        new TypedResponseHandler<PaymentResult>(this) {
            @Override
            protected void onSuccess(final PaymentResult result, int requestType) {
                // A non-empty redirect URL wins over tradeStatus, so even an S response with a URL
                // loads the page first.
                if (!TextUtils.isEmpty(result.getRedirectUrl())) {
                    // The return URL is set before loadUrl, so the listener is in place for the
                    // very first navigation.
                    webView.setReturnUrl(initParam.getReturnUrl());
                    webView.setCallBack(new CWV.LoadListener() {
                        @Override
                        public void onUrlMatched() {
                            // The reported result is the server response from requestPage, not
                            // anything read from the page.
                            finishWith(result);
                        }

                        @Override
                        public void onError(Exception e) {
                            // A page load error only shows a dialog, and the activity stays open.
                            MessageDialogs.showDialog(SadadPayActivity.this, R.string.jp_transaction_timed_out);
                        }
                    });
                    webView.loadUrl(result.getRedirectUrl());
                } else if ("S".equals(result.getTradeStatus()) || "P".equals(result.getTradeStatus())) {
                    finishWith(result);
                } else {
                    MessageDialogs.showDialog(SadadPayActivity.this, R.string.jp_pay_err);
                }
            }

            @Override
            protected void onError(ApiResponse error) {
                // The generic dialog is shown only when handleErrorCode reports that it did not
                // handle this code.
                if (!MessageDialogs.handleErrorCode(SadadPayActivity.this, error.getCode(), error)) {
                    MessageDialogs.showDialog(SadadPayActivity.this, R.string.jp_pay_err);
                }
            }
        }.post(paymentPath(), params, PaymentResult.class);
    }

    /**
     * RESULT_OK is set before finish so the caller receives the response built by
     * BaseFragment.resultIntent.
     */
    private void finishWith(ApiResponse response) {
        setResult(Activity.RESULT_OK, BaseFragment.resultIntent(response));
        finish();
    }
}
