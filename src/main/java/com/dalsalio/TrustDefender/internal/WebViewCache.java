/*
 * Keeps one process-wide WebView, created lazily on the main thread and shared until released.
 * getWebView creates it with a double check under a lock on a volatile field; hasWebView and
 * releaseWebView take the same lock. Release clears the field at once and posts destruction of the
 * old instance to the main looper, so the next getWebView builds a new one.
 */
package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

public class WebViewCache {

    @Nullable
    private static volatile WebView cachedWebView = null;
    private static final Lock webViewLock = new ReentrantLock();
    private static final String tag = TrustLog.getTag(WebViewCache.class);

    private WebViewCache() {
    }

    public static WebView getWebView(final Context ctx) {
        WebView webView = null;

        // Off the main thread, or where WebView is unsupported, null is returned and nothing is
        // created.
        if (Config2.PlatformInfo.isWebViewSupported() && Looper.getMainLooper() == Looper.myLooper()) {
            if (WebViewCache.cachedWebView == null) {
                try {
                    webViewLock.lock();

                    // Checked again under the lock so two callers that both saw null cannot create
                    // two instances.
                    if (WebViewCache.cachedWebView == null) {
                        WebViewCache.cachedWebView = new WebView(ctx);
                    }
                } catch (Throwable t) {
                    //
                    // Creating a WebView can throw; fail gracefully in that case.
                    //
                    if (t instanceof Exception) {
                        TrustLog.logFormat(WebViewCache.tag, "WebView not available: {}", t.toString());
                    } else {
                        TrustLog.logFormat(WebViewCache.tag, "WebView not available: {}", t.toString());
                    }
                } finally {
                    webViewLock.unlock();
                }
            } else {TrustLog.log(WebViewCache.tag, "Reusing webview");}

            // If creation threw, the field is still null, so null is returned and the next call
            // tries again.
            webView = WebViewCache.cachedWebView;
        }

        return webView;
    }

    public static boolean hasWebView() {
        try {
            webViewLock.lock();
            return WebViewCache.cachedWebView != null;
        } finally {
            webViewLock.unlock();
        }
    }

    public static void releaseWebView() {
        if (Config2.PlatformInfo.isWebViewSupported()) {
            try {
                webViewLock.lock();

                // Capturing the instance lets the posted task destroy it after the field has been
                // cleared.
                final WebView webView = WebViewCache.cachedWebView;
                if (webView != null) {
                    // Destruction is posted to the main looper because the WebView was created
                    // there, while release may be called from any thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public final void run() {
                            webView.removeAllViews();
                            webView.destroy();
                        }
                    });
                }

                WebViewCache.cachedWebView = null;
            } finally {
                webViewLock.unlock();
            }
        }
    }
}
