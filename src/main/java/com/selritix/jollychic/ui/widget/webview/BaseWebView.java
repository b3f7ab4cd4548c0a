/*
 * A WebView subclass that applies fixed settings on construction and filters every loadUrl call.
 * Empty URLs are dropped, and javascript: URLs are dropped unless they start with the
 * getWebViewJavascriptBridge prefix. URLs under the environment's home URL go to the deep-link
 * manager instead of loading, and anything else is recorded in mLoadUrl and loaded.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

/**
 * 描述：Base WebView
 */
public class BaseWebView extends WebView {

    /**
     * Last URL handed to the platform loader; dropped inputs and home-URL inputs never change it.
     */
    protected String mLoadUrl;

    public BaseWebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    @Override
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // E.g. "javascript:alert(1)" is ignored, while "javascript:getWebViewJavascriptBridge()"
        // goes on to the checks below.
        if (url.startsWith("javascript:") && !url.startsWith("javascript:getWebViewJavascriptBridge")) {
            return;
        }

        if (url.startsWith(ToolApp.getEnvHome().getHomeUrl())) {
            // Without a base fragment the in-app link is discarded and nothing loads at all.
            if (DialogManager.getInstance().getBaseFragment() != null) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(DialogManager.getInstance().getBaseFragment(), url);
            }
        } else {
            mLoadUrl = url;
            super.loadUrl(url);
        }
    }

    private void initWebViewSettings() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        setHorizontalScrollBarEnabled(false);//水平不显示访问滚动条

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);//提高渲染的优先级
        settings.setBlockNetworkImage(true);//把图片加载放在最后来加载渲染

        // The two file-URL setters exist only from API 16, hence the guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        settings.setSaveFormData(false);// 禁止保存表单
        settings.setSavePassword(false);// 禁止保存密码
    }
}
