/*
 * Opens the given page in the CWV view inside this activity, with a back button that closes it and
 * a title that follows the loaded page's title.
 */
package com.velsavik.pay.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiEndpoints;
import com.velsavik.pay.base.PayHosts;
import com.velsavik.pay.widget.CWV;

/**
 * Shows a page of the pay server (the "URL" extra, a path such as "page/agreement") or a full
 * address.
 */
public class Web extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_web);
        View head = findViewById(R.id.jp_web_head);
        head.findViewById(R.id.head_skip).setVisibility(View.GONE);
        head.findViewById(R.id.rlTitleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView title = (TextView) head.findViewById(R.id.head_tvTitleCenter);
        CWV webView = (CWV) findViewById(R.id.jp_web_wv);
        String url = getIntent().getStringExtra("URL");
        // Without a URL there is nothing to show, so the screen closes at once.
        if (url == null) {
            finish();
            return;
        }
        // The prefix test also lets https addresses through unchanged; a path such as
        // "page/agreement" becomes the pay host, a slash, then the path.
        if (!url.startsWith("http")) {
            url = PayHosts.host(ApiEndpoints.BASE_URL) + "/" + url;
        }
        // The head title is filled from each page's own title as it is received.
        webView.setWebChromeClient(new android.webkit.WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String pageTitle) {
                title.setText(pageTitle);
            }
        });
        webView.loadUrl(url);
    }
}
