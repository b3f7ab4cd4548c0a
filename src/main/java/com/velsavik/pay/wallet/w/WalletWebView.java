/*
 * A WebView for wallet pages that talks with the page's JavaScript in both directions. Every
 * constructor enables JavaScript, turns off caching and exposes a NativeBridge to pages as
 * window.webviewInstance. Pages call callNative to navigate, open an activity, close the screen or
 * get the session token back through callJs, and setTitle to fill the host's title views. Urls
 * loaded or posted to the wallet host get the session's init parameters appended. PageLoadClient
 * shows a loading dialog from page start to finish, and on a load error shows a dialog that closes
 * the activity.
 */
package com.velsavik.pay.wallet.w;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.base.PayHosts;
import com.velsavik.pay.base.utils.PDialog;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.ApiConstants;
import com.velsavik.pay.wallet.api.MessageDialog;
import com.velsavik.pay.wallet.api.WalletSession;

public class WalletWebView extends WebView {
    /**
     * Created on the first page start and reused for every later page, so each view has at most
     * one loading dialog.
     */
    private Dialog loadingDialog = null;
    /**
     * When set through setWbCall, it receives every callNative message, and the built-in handling
     * in callNative is skipped.
     */
    private NativeCallback callback;
    /**
     * Used only for code 2 messages, which start an activity from it, so it must be set before a
     * page can send one.
     */
    private Activity hostActivity;
    private TextView titleViewOne;
    private TextView titleViewZero;
    private TextView titleViewTwo;

    public void setActivity(Activity hostActivity) {
        this.hostActivity = hostActivity;
    }

    public void setTitleViews(TextView titleViewOne, TextView titleViewZero, TextView titleViewTwo) {
        this.titleViewOne = titleViewOne;
        this.titleViewZero = titleViewZero;
        this.titleViewTwo = titleViewTwo;
    }

    public void setWbCall(NativeCallback callback) {
        this.callback = callback;
    }

    public WalletWebView(Context context) {
        super(context);
        initSettings();
    }

    public WalletWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public WalletWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Run by every constructor, so an instance built in code or inflated from layout has the
     * bridge and both clients before its first load.
     */
    private void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDefaultTextEncodingName("utf-8");
        setWebViewClient(new PageLoadClient());
        setWebChromeClient(new ProgressClient());
        this.addJavascriptInterface(new NativeBridge(), "webviewInstance");
        if (Build.VERSION.SDK_INT >= 19) {
        }
    }

    public void callJs(String fun, String params) {
        // For fun "onToken" and params "abc" the script is javascript:onToken('abc'); params is
        // placed inside the single quotes as given.
        final String s = "javascript:" + String.format("%s('%s')", fun, params);
        // Posted to the view's thread because callers such as the bridge run on the JavaScript
        // thread, and WebView methods must be called on the view's thread.
        post(new Runnable() {
            @Override
            public void run() {
                // From API 19 the script is evaluated directly and its result printed. Earlier
                // versions run it through the loadUrl override, which leaves it unchanged because
                // it does not start with the wallet host.
                if (Build.VERSION.SDK_INT >= 19) {
                    evaluateJavascript(s, new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            logResult((String) value);
                        }

                        public void logResult(String value) {
                            System.out.println(value);
                        }
                    });
                } else {
                    loadUrl(s);
                }
            }
        });
    }

    /** Whether the url is on the wallet's own host, the only pages given the session. */
    private static boolean isWalletUrl(String url) {
        // The trailing "/" means neither the bare host nor a url whose host only begins with the
        // wallet host name matches.
        return url != null && url.startsWith(PayHosts.walletHost(ApiConstants.serverHost) + "/");
    }

    @Override
    public void loadUrl(String url) {
        // The session's init parameters are added as a query: ".../pay" gets "?" and then the
        // parameters, while ".../pay?a=1" gets them after "&". Urls on other hosts load as given.
        super.loadUrl(isWalletUrl(url) ? url + (url.contains("?") ? "&" : "?") +
                WalletSession.getInstance().getInitParam().toQueryString() : url);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        // Applies the same rule as loadUrl to posted forms; postData is passed on as received.
        super.postUrl(isWalletUrl(url) ? url + (url.contains("?") ? "&" : "?") +
                WalletSession.getInstance().getInitParam().toQueryString() : url, postData);
    }

    class ProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    }

    class NativeBridge {
        // 当js端执行window.webviewInstance.callNative("....")的时候调到这里来
        @JavascriptInterface
        public void callNative(String json) {
            // fastjson's getIntValue reads a missing "code" as 0, so such a message loads the url
            // in this view; "data" may be null.
            JSONObject jsonObject = JSON.parseObject(json);
            int code = jsonObject.getIntValue("code");//1：返回 2：跳入页面 0：当前新开
            JSONObject data = jsonObject.getJSONObject("data");
            // With a callback, the raw code and data go to it directly on the bridge thread,
            // without a post to the view's thread.
            if (null != callback) {
                callback.onNativeCall(code, data);
            } else {
                // A missing or empty url becomes "", so code 0 then loads an empty url and code 2
                // gets an empty action.
                String url = data == null ? null : data.getString("url");
                if (TextUtils.isEmpty(url)) {
                    url = "";
                }
                if (code == 0) {
                    final String target = url;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            loadUrl(target);
                        }
                    });
                } else if (code == 2) {
                    // The url is used as an intent action limited to this app's package, with data
                    // as the "data" extra; the result returns to hostActivity under request code
                    // 1.
                    Intent intent = new Intent();
                    intent.putExtra("data", data);
                    intent.setAction(url);
                    intent.setPackage(getContext().getPackageName());
                    hostActivity.startActivityForResult(intent, 1);
                } else if (code == 1) {
                    final String callBackFun = jsonObject.getString("fun");
                    // Without a "fun" name the message only closes the screen, which requires the
                    // view's context to be an Activity.
                    if (TextUtils.isEmpty(callBackFun)) {
                        ((Activity) getContext()).finish();
                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // The url is checked when the post runs rather than when the
                                // message arrived, so the token goes only to a page still on the
                                // wallet host at that moment.
                                if (isWalletUrl(getUrl())) {
                                    callJs(callBackFun, WalletSession.getInstance().getToken());
                                }
                            }
                        });
                    }
                }
            }
        }

        @JavascriptInterface
        public void setTitle(final int point, final String title) {
            // A point of 0, 1 or 2 selects titleViewZero, titleViewOne or titleViewTwo. Other
            // values, or a view that was never set, change nothing, and the title is parsed as
            // HTML.
            post(new Runnable() {
                @Override
                public void run() {
                    if (titleViewOne != null && point == 1) {
                        titleViewOne.setText(Html.fromHtml(title));
                    }
                    if (titleViewTwo != null && point == 2) {
                        titleViewTwo.setText(Html.fromHtml(title));
                    }
                    if (titleViewZero != null && point == 0) {
                        titleViewZero.setText(Html.fromHtml(title));
                    }
                }
            });
        }
    }

    public class PageLoadClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // VISIBLE is 0 and INVISIBLE is 4, so the OR makes the page invisible while it keeps
            // its layout space.
            setVisibility(VISIBLE | INVISIBLE);
            MessageDialog messageDialog = new MessageDialog();
            // Either button of the error dialog closes the activity that holds the view.
            messageDialog.setListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((Activity) getContext()).finish();
                }
            });
            messageDialog.buildDialog(getContext(), getContext().getString(R.string.jpw_b_38));
            messageDialog.show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null == loadingDialog) {
                loadingDialog = PDialog.getDialog(getContext());
            }
            // The isShowing check stops a second page start before a finish from calling show
            // again; onPageFinished is the only place that dismisses the dialog.
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Implemented by the host to handle page messages itself; param is the message's "data" object
     * and may be null.
     */
    public interface NativeCallback {
        void onNativeCall(int code, JSONObject param);
    }
}
