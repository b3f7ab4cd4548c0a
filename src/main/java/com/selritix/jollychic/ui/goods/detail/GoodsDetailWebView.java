/*
 * Loads the goods detail page into a WebView when the model marks the detail text as a URL. The
 * GoodsDetailBase hooks onSetup, onPreload and onRelease pause, resume and tear down that WebView.
 * The paused flag makes onPreload resume only after onSetup has paused it. The custom
 * WebViewClient swallows one kind of link and lets the WebView load all other URLs itself.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;

public class GoodsDetailWebView extends GoodsDetailBase {

    @BindView(R.id.wv_detail)
    WebView wvDetail;

    private boolean paused;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Navigation to YouTube watch pages is swallowed
            if (url.contains("www.youtube.com/watch")) {
                return true;
            } else {
                // The base WebViewClient returns false here, which lets the WebView load the URL
                // itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }
    };

    GoodsDetailWebView(View view) {
        ButterKnife.bind(this, view);
    }


    void loadDetail(GoodsDetailModel detailModel) {
        String url = detailModel.getImgTextDetail();

        // An empty value or any type other than 1 leaves the WebView untouched, with the
        // visibility the layout gave it.
        if (!TextUtils.isEmpty(url)
                && 1 == detailModel.getImgTextDetailType()) {
            wvDetail.setWebViewClient(webViewClient);
            wvDetail.setFocusable(false);

            WebSettings settings = wvDetail.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setAllowFileAccess(false);
            settings.setBlockNetworkImage(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            // The two file-URL access settings exist only from API 16 (JELLY_BEAN), hence the
            // version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccessFromFileURLs(false);
            }

            // Wide viewport is turned on only above API 18.
            if (Build.VERSION.SDK_INT > 18) {
                settings.setUseWideViewPort(true);
            }

            wvDetail.setVisibility(View.VISIBLE);
            wvDetail.loadUrl(url);
        }
    }


    @Override
    protected void onPreload() {
        // Resumes only after onSetup paused it, so repeated calls do not resume twice.
        if (paused) {
            wvDetail.onResume();
            paused = false;
        }
    }

    @Override
    protected void onRelease() {
        wvDetail.clearHistory();
        // Loads a blank page before pausing, so the detail content is dropped before the view is
        // cleared and the field released.
        wvDetail.loadUrl("about:blank");
        wvDetail.onPause();
        wvDetail.removeAllViews();
        wvDetail.destroyDrawingCache();
        wvDetail = null;
    }

    @Override
    protected void onSetup() {
        paused = true;
        wvDetail.onPause();
    }
}
