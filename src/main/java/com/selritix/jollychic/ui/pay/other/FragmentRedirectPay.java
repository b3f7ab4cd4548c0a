/*
 * Hosts a payment page in a WebView. It looks up the chosen payment method by name in the order's
 * payment data, shows the amount, loads that method's redirect URL, and reacts to results the page
 * reports through JavaScript bridges. paramBundleModel is read from the arguments only in
 * getTagGAScreenName, and the other setup steps dereference it, so that read must come first.
 * initVariable must also run before initView, so the bridges exist when they are registered.
 * Bridge calls are posted to a Handler, and the last result code is kept so it can be replayed.
 */
package com.selritix.jollychic.ui.pay.other;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWebView;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewContract;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewFragment;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.credit.CreditPayUtil;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.other.model.RedirectPayParamBundleModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.Logger;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 页面使用说明：
 * 一、如何打开此页面：
 * FragmentRedirectPay.newInstance(new RedirectPayParamBundleModel.Builder(...)...build())
 * 二、限制条件：
 * 1、根据支付方式的名称找不到支付方式数据，会取不到支付链接，页面将不会加载支付链接，须注意；
 * 2、RedirectPayParamBundleModel.getPayName()不能为空，必须传入目标支付方式的名称；
 * 3、RedirectPayParamBundleModel.getRedirectTitle()须传入标题，供支付页标题和Loading页显示；
 * 4、RedirectPayParamBundleModel.getOrderId()，用于传递给支付结果页加载数据用；
 */
public class FragmentRedirectPay
        extends BaseWebViewFragment<BaseWebViewContract.SubPresenter, BaseWebViewContract.SubView>
        implements BaseWebViewContract.SubView {

    /**
     * Prefixes the messages passed to ToolException, and is also returned as the class tag.
     */
    public static final String TAG = "Storefront:" + FragmentRedirectPay.class.getSimpleName();

    @BindView(R.id.rl_redirect_pay_amount_info) RelativeLayout rlAmountInfo;
    @BindView(R.id.tv_redirect_pay_amount) TextView tvPayAmount;
    @BindView(R.id.tv_pay_pal_pay_amount_tip) TextView tvAmountTip;
    @BindView(R.id.wb_poland) WebViewWithProgressBar wvRedirectPay;
    @BindView(R.id.tv_redirect_pay_loading) TextView tvLoading;

    /**
     * Exposed to page JavaScript as payCallback, and cleared in onDestroy.
     */
    private PayCallbackBridge payCallbackBridge;
    /**
     * Exposed to page JavaScript as jolychicTheme, so the page can send analytics events.
     */
    private CountlyJsBridge themeBridge;


    private String currency;
    /**
     * The last accepted digit-only result code and its content, kept so onFragmentResult can
     * replay them.
     */
    private String payResultCode;
    private String payResultContent;

    private long orderId;


    private DialogBuilder alertDialog;
    private DialogBuilder amountDetailDialog;


    private RedirectPayParamBundleModel paramBundleModel;

    private PaymentModel paymentModel;

    /**
     * Bound to the looper of the thread that builds the fragment. JavaScript bridge methods run on
     * a WebView background thread, so they post their work here. Nulled in onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Holds only the most recently posted result task, so onDestroy can remove it if it has not
     * run yet.
     */
    private Runnable payResultRunnable;
    /**
     * Page code of the screen that opened this one, forwarded to the result page.
     */
    private short prePageCode;
    private OrderPaymentInfoModel orderPaymentInfo;

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        // The title comes from the parameter model, so getTagGAScreenName must already have loaded
        // it.
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, paramBundleModel.getRedirectTitle(), null);
    }

    /**
     * Stores the model under key_order_payment_info, the same key getTagGAScreenName reads back.
     */
    public static FragmentRedirectPay newInstance(RedirectPayParamBundleModel payParamBundleModel) {
        Bundle args = new Bundle();
        args.putParcelable("key_order_payment_info", payParamBundleModel);
        FragmentRedirectPay fragment = new FragmentRedirectPay();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        super.initVariable(bundle);
        // The bridges are created here and registered in initWebView2. If initView ran first, the
        // null checks there would skip registering them.
        payCallbackBridge = new PayCallbackBridge();
        themeBridge = new CountlyJsBridge();

        orderId = paramBundleModel.getOrderId();
        prePageCode = paramBundleModel.getPayPrePageCode();
        orderPaymentInfo = paramBundleModel.getOrderPaymentInfo();
        // Finds the method whose name matches getPayName within the order's payment data.
        paymentModel = CreditPayUtil.findPaymentByName(paramBundleModel.getPayName(), orderPaymentInfo);
        // With no match, an empty PaymentModel keeps later steps from dereferencing null, and an
        // error message is passed to ToolException.
        if (paymentModel == null) {
            paymentModel = new PaymentModel();
            ToolException.throwNullPointerExceptionError(TAG, "initVariable mPaymentInfo = null");
        }
        currency = paymentModel.getCurrency();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Registers the page callback and both bridges, which must be in place before
        // loadRedirectUrl loads the page.
        initWebView2();
        showAmount();
        BusinessLanguage.changeGravity4SpecialRTL(tvPayAmount, tvAmountTip);
        tvLoading.setText(getString(R.string.payment_redirect_loading, paramBundleModel.getRedirectTitle()));
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Only the amount row is clickable, and onViewClick handles it.
        ViewUtils.setOnClickListener(this, new View[]{rlAmountInfo});
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        loadRedirectUrl();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops a pending result task, so it cannot run against a destroyed fragment.
            handler.removeCallbacks(payResultRunnable);
            handler = null;
        }
        paramBundleModel = null;
        payCallbackBridge = null;

        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_redirect_pay;
    }

    @Override
    public short getPageCode() {
        // This code is passed to the result page as the current page in jumpToPayResult.
        return 93;
    }

    @Override
    public String getTagGAScreenName() {
        // The only place paramBundleModel is read from the arguments. Every other method relies on
        // this having run.
        paramBundleModel = getBundle().getParcelable("key_order_payment_info");
        if (paramBundleModel == null) {
            // A missing model is replaced by one built from Builder(0), so later calls have an
            // object, and the error is passed to ToolException.
            paramBundleModel = new RedirectPayParamBundleModel.Builder(0).build();
            ToolException.throwNullPointerExceptionError(TAG, "RedirectParamBundleModel = null");
        }
        return paramBundleModel.getPayName();
    }
    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_redirect_pay_amount_info:
                if (amountDetailDialog == null) {
                    amountDetailDialog = new DialogBuilder(this);
                }
                // For PayPal (in any letter case) or 3-D Secure, null is passed instead of the
                // currency. This matches showAmount, which formats those amounts without the
                // payment currency.
                String orderInfoText = PaymentUtils.buildAmountDetailText(paymentModel, !paramBundleModel.getPayName().equalsIgnoreCase(
                        "Paypal") && !paramBundleModel.is3dSecure() ? currency : null);
                PaymentUtils.showOrderInfoDialog(amountDetailDialog, orderInfoText);

                // Reports the tap with the order id as the only parameter value.
                sendCountlyEvent("payment_paymentamountdetail_click", new String[]{""}, new String[]{String.valueOf(orderId)});
                break;
        }
    }

//region 基类方法
    @Override
    public BaseWebView getWebView() {
        return wvRedirectPay;
    }
//endregion

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragResultParamsModel) {
        // Flag 2001, together with a stored code, replays the last result. For example, a stored
        // code "1" runs jumpToPayResult again. Nothing happens before a valid code has arrived.
        if (2001 == fragResultParamsModel.getFlag()
                && payCallbackBridge != null && !TextUtils.isEmpty(payResultCode)) {
            payCallbackBridge.onPayResultBack(payResultCode, payResultContent);
        }
    }

    private void initWebView2() {
        wvRedirectPay.initCallback(new RedirectWebViewCallback());
        wvRedirectPay.setInterceptGoBack(false);
        wvRedirectPay.setOverScrollMode(View.OVER_SCROLL_NEVER);

        //支付结果回调
        if (wvRedirectPay != null) {
            if (payCallbackBridge != null) {
                // Page scripts call window.payCallback.onPayResultBack(code, content) to report a
                // result.
                wvRedirectPay.addJavascriptInterface(payCallbackBridge, "payCallback");
            }
            if (themeBridge != null) {
                wvRedirectPay.addJavascriptInterface(themeBridge, "jolychicTheme");
            }
        }
    }

    private void showAmount() {
        if (paymentModel != null) {
            // For PayPal or 3-D Secure, the amount is formatted without the payment currency and a
            // tip shows the payment currency. Otherwise the amount is formatted in the payment
            // currency.
            if (paramBundleModel.getPayName().equalsIgnoreCase("Paypal") || paramBundleModel.is3dSecure()) {
                PaymentUtils.showPayPalAmount(getContext(), tvAmountTip, paymentModel.getPaymentAmount(), currency);
                String paymentAmount = PriceManager.getInstance().getPriceUpWithSymbol(paymentModel.getPaymentAmount());
                tvPayAmount.setText(paymentAmount);
            } else {
                tvPayAmount.setText(PriceManager.getInstance().getPriceUpWithSymbolByCurrency(paymentModel.getPaymentAmount(), currency));
            }
        }
    }

    private void loadRedirectUrl() {
        if (paramBundleModel != null) {
            String loadUrl;
            // A redirectH5 value of 1 marks a URL that gets the app's default parameters appended.
            if (paymentModel.getRedirectH5() == 1) {
                loadUrl = BusinessWebView.appendDefaultParams(getContext(), paymentModel.getRedirectPayUrl());
            } else {
                loadUrl = paymentModel.getRedirectPayUrl();
            }
            // An empty URL leaves the WebView unloaded and its visibility unchanged.
            if (!TextUtils.isEmpty(loadUrl)) {
                wvRedirectPay.loadUrl(loadUrl);
                wvRedirectPay.setVisibility(View.VISIBLE);
            }
        }
    }

    private void showNoAppDialog(){
        if (alertDialog == null) {
            alertDialog = new DialogBuilder(this);
        }
        // Shown when no installed app can open a link. OK only dismisses it.
        alertDialog.showHintWithListener(R.string.oops, R.string.payment_pay_no_specify_app,
                R.string.ok, null);
    }

    /**
     * 返回scheme异常时，显示的对话框
     */
    private void showUrlNotSupportedDialog(){
        if (alertDialog == null) {
            alertDialog = new DialogBuilder(this);
        }
        alertDialog.showHintWithListener(R.string.oops, R.string.payment_pay_method_url_not_supported,
                R.string.ok, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        // Reloads the payment page on OK, but only while the fragment is active.
                        if (isActive()) {
                            loadRedirectUrl();
                        }
                    }
                });
    }

    /**
     * 支付失败
     * @param content 提示内容
     */
    private void showPayFailedDialog(String content){
        if (alertDialog == null) {
            alertDialog = new DialogBuilder(this);
        }
        // An empty content falls back to the generic payment-failed text.
        alertDialog.showHintWithListener(R.string.oops, TextUtils.isEmpty(content)?
                        R.string.payment_pay_failed : content,
                R.string.ok, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        // OK reloads the payment page so the user can try again.
                        loadRedirectUrl();
                    }
                });
    }

    /**
     * 跳转到支付结果页面
     * @param payCallbackCode    支付回调code
     */
    private void jumpToPayResult(int payCallbackCode) {
        // Builds the result model from the order id, the callback code (1 or 3 from the bridge)
        // and the payment data. A null model means no navigation happens.
        OrderPayModel orderPayModel = CreditPayUtil.buildOrderPayModel(orderId, payCallbackCode, orderPaymentInfo);
        if (orderPayModel != null) {
            PaymentUtils.notifyProfileUpdate(mainActivity, true);
            // The result page receives the caller's page code, this page's code 93 and the 3-D
            // Secure flag.
            PaymentResultPageModel paymentResultPageModel = new PaymentResultPageModel
                    .Builder(orderPayModel, prePageCode, getPageCode())
                    .setIs3DSecureFromCreditCard(paramBundleModel.is3dSecure())
                    .build();
            PaymentUtils.openPaymentResult(FragmentRedirectPay.this, paymentResultPageModel);
        }
    }

    /**
     * JavaScript-facing analytics bridge. It takes a JSON string and sends a Countly event from
     * the Handler's thread.
     */
    private class CountlyJsBridge {
        @JavascriptInterface
        public void setWebViewJavascriptBridge (final String content) {
            if (content != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may have gone away between the JavaScript call and this
                        // posted task.
                        if (FragmentUtils.isFragmentInvalid(FragmentRedirectPay.this)) {
                            return;
                        }

                        JSONObject json = BusinessWebView.transformString(content);
                        // Only objects with countly "1" and a non-empty name become events. For
                        // example, {"countly":"1","name":"pay_view","screenname":"s","step":"2"}
                        // sends event pay_view with {step: "2"}.
                        if (json != null && "1".equals(json.optString("countly"))
                                && !TextUtils.isEmpty(json.optString("name"))) {
                            sendCountlyEvent(json.optString("name"), parseCountlyParams(json));
                        }
                    }
                });
            }
        }
    }

    /**
     * Copies every key except countly, screenname and name into a string map.
     */
    public Map<String, String> parseCountlyParams(JSONObject json) {
        Map<String, String> params = new HashMap<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String k = it.next();
            if ("countly".equals(k) || "screenname".equals(k) || "name".equals(k)) {
                continue;
            }

            // If getString fails, the key is still added, with a null value.
            String v = null;
            try {
                v = json.getString(k);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            params.put(k, v);
        }
        return params;
    }

    /**
     * 接收H5页面支付结果的JS接口，在主线程中处理结果
     */
    private final class PayCallbackBridge {
        @JavascriptInterface
        public void onPayResultBack(final String responseCode, final String responseContent) {
            // Stored in a field so onDestroy can cancel it if it is still pending.
            payResultRunnable = new Runnable() {
                @Override
                public void run() {
                    boolean isFragmentDeprecated = FragmentUtils.isFragmentInvalid(FragmentRedirectPay.this);
                    // Codes that are empty or not all digits, such as "ok", are only logged. So
                    // are results that arrive for an invalid fragment. In both cases the stored
                    // code is left unchanged.
                    if (TextUtils.isEmpty(responseCode) || !TextUtils.isDigitsOnly(responseCode) || isFragmentDeprecated) {
                        Logger.log("FragmentRedirectPay", "onPayResultBack() responseContent:" + responseCode
                                + ", orderId:" + orderId
                                + ", isFragmentDeprecated:" + isFragmentDeprecated);
                        return;
                    }
                    // Kept so onFragmentResult can replay it.
                    payResultCode = responseCode;
                    payResultContent = responseContent;
                    int resultCode = Integer.parseInt(responseCode);
                    // Code 4 shows the failure dialog with a reload, 1 and 3 open the result page,
                    // and 7 shows the message and goes back. Any other number, for example 0, pops
                    // back with result 2000.
                    switch (resultCode) {
                        case 4:
                            showPayFailedDialog(responseContent);
                            break;
                        case 1:
                        case 3:
                            jumpToPayResult(resultCode);
                            break;
                        case 7:
                            showErrorMsg(responseContent);
                            processBack();
                            break;
                        default:
                            popBackForResult((short) 2000, null);
                            break;
                    }
                }
            };

            handler.post(payResultRunnable);
        }

        @JavascriptInterface
        @Deprecated
        public void clickOnAndroid() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

//region 内部class，容器业务回调

    private final class RedirectWebViewCallback extends WebViewWithProgressBar.WebViewCallback {
        /**
         * Page loaded: the WebView is stretched to full height and both loading indicators are
         * hidden.
         */
        @Override public void onPageFinishedCallback(WebView view, String url) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            hideLoading();
            if (tvLoading != null) {
                tvLoading.setVisibility(View.GONE);
            }
        }

        /**
         * On error the WebView is stretched and hideLoading runs, but the loading text is left as
         * it is.
         */
        @Override public void onReceivedErrorCallback(WebView view, String url) {
            view.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            hideLoading();
        }

        /**
         * Handles non-web schemes itself and returns true in every branch.
         */
        @Override public boolean onReceivedUnsupportedScheme(WebView view, String url) {
            Uri uri = Uri.parse(url);
            PackageManager packageManager = getContext().getPackageManager();
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // First tries the URL as a plain ACTION_VIEW intent.
            if (intent.resolveActivity(packageManager) != null) {
                getContext().startActivity(intent);
            } else {
                // intent: URLs are parsed into an Intent. Adding BROWSABLE and clearing the
                // component and selector means only activities that accept browser links can
                // match.
                if (url.startsWith("intent:")) {
                    try {
                        Intent intent1 = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        intent1.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent1.setComponent(null);
                        intent1.setSelector(null);
                        if (intent1.resolveActivity(packageManager) != null) {
                            getContext().startActivity(intent1);
                        } else {
                            showNoAppDialog();
                        }
                    } catch (URISyntaxException e) {
                        // A malformed intent: URL shows the dialog that reloads the page, not the
                        // no-app dialog.
                        showUrlNotSupportedDialog();
                    }
                } else {
                    showNoAppDialog();
                }
            }
            return true;
        }

        @Override public void shouldOverrideUrlLoading(WebView view, String url) {
            // Any navigation hides the loading text early, before the page finishes loading.
            if (tvLoading != null) {
                tvLoading.setVisibility(View.GONE);
            }
        }
    }

//endregion


}
