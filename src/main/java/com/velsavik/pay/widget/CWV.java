/*
 * A WebView for payment pages that shows a loading dialog while a page loads, reports an error if
 * loading runs too long, and stops navigation when a URL's host matches the return URL.
 * initSettings installs PayWebViewClient. Its onPageStarted creates the dialog and schedules
 * timeoutTask on handler, and its onPageFinished dismisses the dialog and cancels that task. If
 * the task runs first, handler dismisses the dialog and calls onError. loadingDialog is the shared
 * state: null means no load is being tracked.
 */
package com.velsavik.pay.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsavik.pay.base.utils.PDialog;

public class CWV extends WebView {

    /**
     * Body of the last postUrl call, decoded into a String with the platform default charset.
     */
    private String postData = null;
    /**
     * Only the host of this URL is used, by shouldOverrideUrlLoading.
     */
    private String returnUrl = "";
    private CWV.LoadListener callback;
    private Dialog loadingDialog;
    /**
     * Posted by onPageStarted with a 120000 ms (two-minute) delay. Running it only sends a
     * message, so the cleanup happens in handler.handleMessage on the handler's thread.
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            Message msg = handler.obtainMessage(2);
            handler.sendMessage(msg);
        }
    };
    // Fires when a page load takes too long: closes the loading dialog and reports an error
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is not checked, so every message sent to this handler is treated as a
            // timeout.
            super.handleMessage(msg);
            // The dialog is dismissed only while its Activity is alive, but the reference is
            // cleared in every case so the next onPageStarted creates a new dialog and timer.
            if (loadingDialog != null && getContext() != null) {
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            // onError receives null because a timeout carries no exception.
            if(callback!=null) {
                callback.onError(null);
            }
            // Removes any copy of the task still queued, so one stalled load cannot report twice.
            handler.removeCallbacks(timeoutTask);
        }
    };

    /**
     * Both constructors go through initSettings, so views inflated from XML and views created in
     * code get the same settings and client.
     */
    public CWV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings(context);
    }

    public CWV(Context context) {
        super(context);
        initSettings(context);
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public void setCallBack(CWV.LoadListener callback) {
        this.callback = callback;
    }

    /**
     * JavaScript is on, wide viewport with overview mode fits the page to the view width, and
     * LOAD_NO_CACHE makes each load go to the network.
     */
    private void initSettings(Context context) {
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setUseWideViewPort(true);
        this.getSettings().setLoadWithOverviewMode(true);
        this.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.getSettings().setDefaultTextEncodingName("utf-8");
        this.setWebViewClient(new CWV.PayWebViewClient());
    }

    /**
     * Keeps a copy of the body before handing the unchanged bytes to the normal POST load.
     */
    @Override
    public void postUrl(String url, byte[] postData) {
        this.postData = new String(postData);
        super.postUrl(url, postData);
    }

    public class PayWebViewClient extends WebViewClient {

        public PayWebViewClient() {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The null check means loads that start while a dialog is open create no second dialog
            // and schedule no second timeout, so the two minutes run from the first start.
            if (loadingDialog == null && getContext() != null) {
                loadingDialog = PDialog.getDialog(view.getContext());
                // If the context is not a live Activity, the dialog is created but not shown, yet
                // the timeout is still scheduled.
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    loadingDialog.show();
                }
                handler.postDelayed(timeoutTask, 120000L);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Whichever comes first, this or the timeout, clears loadingDialog, and this method
            // also removes the pending task, so a finish within the two minutes prevents onError.
            if (loadingDialog != null && getContext() != null) {
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            handler.removeCallbacks(timeoutTask);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean result = false;
            // Only hosts are compared: any path or scheme on the return host counts as a match. A
            // URL with no host gives null here and is never a match.
            String checkedHost = Uri.parse(url).getHost();
            // Hosts are compared with String.equals, so letter case must match exactly.
            if (checkedHost != null && checkedHost.equals(Uri.parse(returnUrl).getHost())) {
                // setCallBack must have been called before a matching URL is reached, since
                // callback is used here without a null check. Returning true keeps the WebView
                // from loading this URL.
                callback.onUrlMatched();
                result = true;
            } else {
                // The default implementation returns false, so the WebView loads the URL itself.
                result = super.shouldOverrideUrlLoading(view, url);
            }
            return result;
        }
    }

    /**
     * onUrlMatched comes from URL interception, and onError comes from the timeout with a null
     * argument.
     */
    public static interface LoadListener {
        public void onUrlMatched();
        public void onError(Exception e);
    }
}
