/*
 * Turns a deep-link Uri into a web view screen. It takes the id segment of the link and decrypts
 * and decodes it into a query string. It then reads the title and tracecode keys and passes
 * everything to a new web view fragment. It reports page code 63 as its target.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

/**
 * 类描述：解析Url至WebView
 * <p/>
 */
public class WebViewParser extends BaseDeepLinkParser {
    private WebViewParser() {}

    /**
     * Each call builds a new parser; none is cached or shared.
     */
    public static WebViewParser getInstance() {
        return new WebViewParser();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 63;
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String idStr = getIdStr(uri);
        String params = BusinessDeepLinkUri.decryptedAndDecodeParams(idStr);
        String title = BusinessDeepLinkUri.getQueryByKey(params, "title");
        String webViewCode = BusinessDeepLinkUri.getQueryByKey(params, "tracecode");
        // The full decoded params string is passed to the builder along with the two values pulled
        // out of it.
        WebViewBundle webViewBundle = new WebViewBundle.Builder(params).setWebViewCode(webViewCode).setWebViewTitle(title).build();
        return FragmentWebViewNew.getInstance(webViewBundle);
    }
}
