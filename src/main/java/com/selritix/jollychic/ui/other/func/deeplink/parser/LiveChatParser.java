/*
 * Turns a live-chat deep link into a web view screen for FragmentWebView4LiveChat. The link's id
 * is passed through BusinessDeepLinkUri.decryptedAndDecodeParams to recover the page URL. That
 * URL's own title query parameter becomes the screen title. getTargetFragmentPageCode reports 128
 * for this target.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4LiveChat;

public class LiveChatParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String encryptedUrl = getIdStr(uri);
        String url = BusinessDeepLinkUri.decryptedAndDecodeParams(encryptedUrl);
        String title = BusinessDeepLinkUri.getQueryByKey(url, "title");
        // When the recovered URL has no title query, or an empty one, the title falls back to the
        // app's live_chat string resource.
        if (TextUtils.isEmpty(title)) {
            title = ToolApp.getAppContext().getResources().getString(R.string.live_chat);
        }
        return FragmentWebView4LiveChat.getInstance(new WebViewBundle.Builder(url)
                .setWebViewTitle(title)
                .build());
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 128;
    }
}
