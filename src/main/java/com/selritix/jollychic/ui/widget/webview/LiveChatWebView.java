/*
 * A WebView, separate from BaseWebView, that enables DOM, app-cache and database storage and
 * otherwise applies the same settings. Its final loadUrl filters like BaseWebView's, minus the
 * javascript: check and without storing the URL. Empty input is ignored, home-URL links go to the
 * deep-link manager when a base fragment exists, and everything else loads normally.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;

/**
 * 描述：livechat webView
 */
public class LiveChatWebView extends WebView {

    public LiveChatWebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public LiveChatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    /**
     * Final, so no subclass can replace this routing.
     */
    @Override
    public final void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Unlike BaseWebView, javascript: URLs pass here because only the home-URL prefix is
        // tested; e.g. "javascript:foo()" reaches super.loadUrl.
        if (url.startsWith(ToolApp.getEnvHome().getHomeUrl())) {
            if (DialogManager.getInstance().getBaseFragment() != null) {
                DeepLinkManager.getInstance().processDeepLink4AppInner(DialogManager.getInstance().getBaseFragment(), url);
            }
        } else {
            super.loadUrl(url);
        }
    }

    /**
     * Runs once from each constructor; network images stay blocked because nothing in this class
     * unblocks them.
     */
    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        //开启应用程序缓存
        settings.setAppCacheEnabled(true);
        // 开启 Database storage API 功能
        settings.setDatabaseEnabled(true);

        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");

        setHorizontalScrollBarEnabled(false);//水平不显示访问滚动条

        //支持JS
        settings.setJavaScriptEnabled(true);
        //允许访问文件
        settings.setAllowFileAccess(true);
        //提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //把图片加载放在最后来加载渲染
        settings.setBlockNetworkImage(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSaveFormData(false);// 禁止保存表单
        settings.setSavePassword(false);// 禁止保存密码
    }
}
