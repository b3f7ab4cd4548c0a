/*
 * Extends BaseWebView with a horizontal progress bar overlaid at the top, a JavaScript bridge
 * named jsCallback, zoom and no-cache settings, and client hooks that forward page events to an
 * optional WebViewCallback. The constructors run init, which adds the bar, then applies settings,
 * then installs the clients. Starting a page while offline, or getting an error on the last loaded
 * URL, switches to a bundled 404 asset through loadUrl4Err. File upload needs the Context to
 * implement WebViewFileUploadCallback. Otherwise ToolException.throwIllegalAccessError is called,
 * and if that returns, a plain chrome client with the same progress handling is used.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.base.tool.ToolException;

/**
 * 描述：webView with progressBar
 */

@SuppressLint("SetJavaScriptEnabled")
public class WebViewWithProgressBar extends BaseWebView {
    private ProgressBar progressbar;
    /**
     * When true, which is the default, the back key steps through page history before the key gets
     * its usual handling.
     */
    private boolean isInterceptGoBack = true;
    /**
     * Optional listener set through initCallback; every hook checks it for null, so events that
     * happen before it is set are simply not reported.
     */
    private WebViewCallback callback;
    private JavaScriptInterfaceCallBack mJavaScriptInterfaceCallBack;
    /**
     * Bound to the thread that built the view; bridge calls from page scripts arrive on another
     * thread and are posted back through it.
     */
    private Handler mHandler = new Handler();

    public WebViewWithProgressBar(Context context) {
        super(context);
        init(context);
    }

    public WebViewWithProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Goes through BaseWebView.loadUrl, so the asset URL is filtered like any other and also
     * replaces mLoadUrl.
     */
    public void loadUrl4Err(String url) {
        super.loadUrl(url);
    }

    public void initCallback(WebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Every hook defaults to a no-op, so callers override only what they need; if
     * onReceivedUnsupportedScheme returns true, onReceivedError goes back instead of showing the
     * 404 page.
     */
    public static abstract class WebViewCallback {
        public void shouldOverrideUrlLoading(WebView view, String url) {
        }

        public void onPageStartedCallback(WebView view, String url) {
        }

        public void onPageFinishedCallback(WebView view, String url) {
        }

        public void onReceivedErrorCallback(WebView view, String url) {
        }

        /**
         * webView发送不支持的scheme时，处理回调接口
         *
         * @param view 回调WebView
         * @param url  链接
         * @return 是否已处理
         */
        public boolean onReceivedUnsupportedScheme(WebView view, String url) {
            return false;
        }
    }

    /**
     * Replaces the bar's params with full width, the given height and an origin of 0,0; the
     * initial height is 15 pixels.
     */
    public void resetBarLayoutParams(int height) {
        AbsoluteLayout.LayoutParams layoutParam = new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0);
        progressbar.setLayoutParams(layoutParam);
    }

    private void init(Context context) {
        addProgressBar2View();
        initSettings();
        initClient(context);
    }

    private void addProgressBar2View() {
        // WebView is an AbsoluteLayout, so the child bar sits over the page content at the given
        // coordinates.
        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 15, 0, 0));
        addView(progressbar);
    }

    private void initSettings() {
        mJavaScriptInterfaceCallBack = new JavaScriptInterfaceCallBack();
        WebSettings settings = this.getSettings();

        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //允许JS访问Android
        this.addJavascriptInterface(mJavaScriptInterfaceCallBack, "jsCallback");

        // Pages are always fetched fresh, and network images are unblocked again, undoing
        // BaseWebView's blocking.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBlockNetworkImage(false);

        // The check is strictly above API 18, so wide viewport and overview mode apply from API
        // 19.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }

        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
    }

    private void initClient(final Context context) {
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The listener is only notified and cannot cancel the load. Every URL is reloaded
                // through BaseWebView's filters, so home-URL links become deep links rather than
                // navigations.
                if (callback != null) {
                    callback.shouldOverrideUrlLoading(view, url);
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // With no connection the callback is skipped and the 404 page loads; the equality
                // check stops that page's own start event from loading it again in a loop.
                if (NetworkUtils.isConnected(context)) {
                    if (callback != null) {
                        callback.onPageStartedCallback(view, url);
                    }
                } else {
                    if (!"file:///android_asset/page/page_404.html".equals(url)) {
                        ((WebViewWithProgressBar) view).loadUrl4Err("file:///android_asset/page/page_404.html");
                    }
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (callback != null) {
                    callback.onPageFinishedCallback(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (callback != null) {
                    callback.onReceivedErrorCallback(view, failingUrl);
                    // If the listener claims an unsupported scheme as handled, the view steps back
                    // when it can and skips the 404 page.
                    if (errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME
                            && callback.onReceivedUnsupportedScheme(view, failingUrl)) {
                        if (view.canGoBack()) {
                            view.goBack();
                        }
                        return;
                    }
                }
                // Errors whose URL differs from mLoadUrl leave the current page in place.
                if (failingUrl.equals(mLoadUrl)) {
                    ((WebViewWithProgressBar) view).loadUrl4Err("file:///android_asset/page/page_404.html");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        this.setWebChromeClient(createWebChromeClient());
    }

    private WebChromeClient createWebChromeClient() {
        WebChromeClient webChromeClient;
        // The Context itself becomes the chooser host, so it must implement the upload interface.
        if (getContext() instanceof WebViewFileUploadCallback) {
            webChromeClient = new WebChromeClient4UploadFile((WebViewFileUploadCallback) getContext()){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            };
        } else {
            ToolException.throwIllegalAccessError(WebViewWithProgressBar.class.getSimpleName(), " getWebChromeClient() -> 建议使用WebChromeClient4UploadFile, 支持文件上传功能!");
            webChromeClient = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            };
        }

        return webChromeClient;
    }

    private void showProgress(int newProgress) {
        // At 100 the bar hides, and any lower value shows it again; e.g. 40 shows the bar at 40,
        // then 100 hides it until the next load reports progress.
        if (newProgress >= 100) {
            progressbar.setVisibility(GONE);
        } else {
            if (progressbar.getVisibility() == GONE) {
                progressbar.setVisibility(VISIBLE);
            }
            progressbar.setProgress(newProgress);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        // Back is consumed only when interception is on and history exists; on the first page
        // canGoBack is false, so the key falls through to super.
        if (isInterceptGoBack && keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            this.goBack();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    public boolean isInterceptGoBack() {
        return isInterceptGoBack;
    }

    public void setInterceptGoBack(boolean isInterceptGoBack) {
        this.isInterceptGoBack = isInterceptGoBack;
    }

    final class JavaScriptInterfaceCallBack {

        /**
         * 刷新页面
         */
        @JavascriptInterface
        public void doRefreshPage() {
            if (mHandler == null) {
                mHandler = new Handler();
            }
            // Posted because bridge methods run off the view's thread; it reloads mLoadUrl, the
            // last URL BaseWebView let through.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    loadUrl(mLoadUrl);
                }
            });
        }
    }
}
