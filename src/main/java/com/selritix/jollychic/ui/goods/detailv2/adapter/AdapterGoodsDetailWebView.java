/*
 * Shows one web page, the first URL in the item list, as a single row of the goods detail list. A
 * page load happens for a new holder and whenever a rebind is flagged; otherwise binds leave the
 * page alone. The holder lets the host pause and resume the web view through AutoScrollCallback.
 * The holder registers itself with the host fragment while attached to the window, so the host
 * must be a FragmentGoodsDetailReform.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.FragmentGoodsDetailReform;
import com.selritix.jollychic.ui.goods.detailv2.GoodsDetailValues;
import com.selritix.jollychic.ui.other.func.webview.BusinessWebView;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.List;

public class AdapterGoodsDetailWebView extends BaseGoodsDetailAdapter<AdapterGoodsDetailWebView.WebViewHolder, String> {
    /**
     * Adapter-wide reload flag, set by each new holder and by a pending rebind, and cleared after
     * the next load.
     */
    private boolean reloadPending;
    /**
     * Adapter-wide record of whether stopScroll paused the web view, so startScroll resumes only
     * after a pause.
     */
    private boolean paused;

    public AdapterGoodsDetailWebView(BaseFragment host, List items, int viewType) {
        super(host, items, viewType);
    }

    @NonNull
    @Override
    public WebViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        View view = getInflater().inflate(R.layout.item_goods_detail_webview, viewGroup, false);
        // The language configuration is applied before the holder constructor sets up the web
        // view.
        BusinessLanguage.changeLanguageConfigById(getContext());
        return new WebViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WebViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (ListUtils.size(getItems()) > 0) {
            // A pending rebind is turned into a reload of the page on this bind.
            if (isRebindPending()) {
                reloadPending = true;
                setRebindPending(false);
            }
            // A new holder always loads here, because its loaded flag is false and its constructor
            // set reloadPending.
            if (reloadPending || !holder.loaded) {
                // 请先执行stopLoading，然后再执行loadUrl
                holder.wvDetail.stopLoading();
                // Blanking the page first drops the previous content before the new URL starts
                // loading.
                holder.wvDetail.loadUrl("about:blank");
                // The URL is passed through BusinessWebView.getNativeUrlIfExist before being
                // loaded.
                holder.wvDetail.loadUrl(BusinessWebView.getNativeUrlIfExist((String) (getItems().get(0))));
                reloadPending = false;
                holder.loaded = true;
            }
            // The scroll controller is created once, for the first holder bound; later holders do
            // not replace it.
            if (scrollController == null) {
                scrollController = new AutoScrollController(holder);
            }
        }
    }

    @Override
    public int getItemCount() {
        // At most one row, however many URLs the list holds.
        return ListUtils.size(getItems()) > 0 ? 1 : 0;
    }

    /**
     * The host and the holder are cast without checks, so any other host or holder type throws
     * ClassCastException on attach.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ((FragmentGoodsDetailReform) host).setSection((WebViewHolder) holder);
    }

    /**
     * The same unchecked casts apply on detach, where the holder is removed from the host.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((FragmentGoodsDetailReform) host).clearSection((WebViewHolder) holder);
    }

    class WebViewHolder extends ItemViewHolder implements AutoScrollCallback, GoodsDetailValues {
        @BindView(R.id.wv_detail)
        BaseWebView wvDetail;

        /**
         * Per-holder flag, true after this holder has loaded a page once.
         */
        private boolean loaded;
        private WebViewClient webViewClient = new WebViewClient() {
            // Links are handled inside this web view; the method returns true for every URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // YouTube watch links are not opened inside the web view
                if (url.contains("www.youtube.com/watch")) {
                    // Returning true without loading makes YouTube watch links do nothing.
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        };

        public WebViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            configureWebView(wvDetail);
            // Marks a reload for the first bind, even if an earlier holder already loaded the
            // page.
            reloadPending = true;
        }

        @Override
        public void stopScroll() {
            // Pauses the web view and records that, for startScroll to undo.
            paused = true;
            wvDetail.onPause();
        }

        @Override
        public void startScroll() {
            // Resumes only after a stopScroll, so repeated start calls do nothing.
            if (paused) {
                wvDetail.onResume();
                paused = false;
            }
        }

        /**
         * Blanks and pauses the page and drops the web view reference. Afterwards the holder has
         * no web view, so this must be the last call made on it.
         */
        @Override
        public void releasePager() {
            wvDetail.clearHistory();
            wvDetail.loadUrl("about:blank");
            wvDetail.onPause();
            wvDetail.removeAllViews();
            wvDetail.destroyDrawingCache();
            wvDetail = null;
        }

        @Override
        public int getPrimaryValue() {
            // The primary value is the adapter's view type.
            return getViewType();
        }

        @Override
        public int getSecondaryValue() {
            // The secondary value is the item view's top edge in its parent, in pixels.
            return getItemView().getTop();
        }

        /**
         * Called once from the constructor, before the first page load.
         */
        private void configureWebView(BaseWebView wv) {
            wv.setWebChromeClient(new WebChromeClient());
            wv.setWebViewClient(webViewClient);
            //WebView的Window焦点聚焦不会影响其他View的焦点
            wv.setFocusable(false);
            WebSettings webSettings = wv.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // These file URL access settings exist from API 16, hence the version check.
            if (Build.VERSION.SDK_INT >= 16) {
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT > 18) {
                // Wide viewport is turned on only above API 18.
                webSettings.setUseWideViewPort(true);
            }
        }
    }
}
