/*
 * Hosts a live chat web page in a WebView and keeps navigation, back handling and file uploads
 * under native control. The presenter made in createPresenter reads the fragment arguments and
 * supplies the title and target URL, while the view methods let it load URLs and show toasts. A
 * WebViewClient keeps links on the target host inside the WebView and hands other web links to an
 * external app. A JavaScript bridge lets the page close the screen or open an image gallery. Back
 * presses are first offered to the page through JavaScript, and two load flags decide when the
 * fragment pops itself instead.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.bigimage.FragmentPicGallery;
import com.selritix.jollychic.ui.other.func.webview.model.LiveChatImgParamsModel;
import com.selritix.jollychic.ui.widget.webview.LiveChatWebView;
import com.selritix.jollychic.ui.widget.webview.WebChromeClient4UploadFile;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class FragmentWebView4LiveChat extends BaseFragment<LiveChatContract.SubPresent, LiveChatContract.SubView> implements LiveChatContract.SubView {

    private static final String            TAG          = "Jollychic:" + FragmentWebView4LiveChat.class.getSimpleName();
    //wvContentView加载错误标记
    private              boolean           mIsLoadErrorPage;
    /**
     * Set by onPageFinished for any page, including the bundled 404 page, so doBack must also
     * check mIsLoadErrorPage.
     */
    private              boolean           mIsLoadFinish;

    @BindView(R.id.wvTrending) LiveChatWebView wvContentView;
    @BindView(R.id.pbLoading)  ProgressBar     pbLoading;

    private RunJavaScript mRunJavaScript;

    /**
     * Accept type and upload callback saved while the storage permission request is pending;
     * onPermissionsGranted replays them and then clears the callback.
     */
    private String               acceptType;
    private ValueCallback        uploadMessage;
    private WebChromeClient      mWebChromeClient;
    //用于在子线程中操作主线程中的UI
    private Handler              mHandler     = new Handler();
    private WebViewClient        mWebViewClient    = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so the WebView never navigates on its own. YouTube watch
            // links, and any link arriving after the fragment became invalid, are dropped; other
            // links are either handed out or loaded explicitly.
            if(FragmentUtils.isFragmentInvalid((Fragment) FragmentWebView4LiveChat.this) || url.contains("www.youtube.com/watch")){
                return true;
            }
            //外部网站用浏览器打开，不在带JS桥的页面中加载
            Uri uri = Uri.parse(url);
            String targetUrl = getPre().getSub().getTargetUrl();
            // An http or https link leaves the WebView when it has no host, when no target URL is
            // known, or when its host differs from the target URL's host (compared
            // case-insensitively); other schemes fall through to loadUrl.
            if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                    && (uri.getHost() == null || targetUrl == null || !uri.getHost().equalsIgnoreCase(Uri.parse(targetUrl).getHost()))) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    // 没有可处理该链接的应用
                }
                return true;
            }
            //使用WebView加载显示url
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mIsLoadFinish = true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures swap in the bundled 404 page; failed sub-resources such as
            // images leave the current page as it is.
            if (request.isForMainFrame()) {
                view.loadUrl("file:///android_asset/page/page_404.html");
                mIsLoadErrorPage = true;
            }
        }
    };

    /**
     * Wraps an optional WebViewBundle into the arguments that initVariable passes to the
     * presenter; a null bundle gives empty arguments.
     */
    public static FragmentWebView4LiveChat getInstance(WebViewBundle bundle){
        Bundle args = new Bundle();
        if(bundle != null) {
            args.putSerializable("key_edtion_entity", bundle);
        }

        FragmentWebView4LiveChat fragment = new FragmentWebView4LiveChat();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Presenter<LiveChatContract.SubPresent, LiveChatContract.SubView> createPresenter() {
        return new LiveChatPresenter(this);
    }

    @Override
    public LiveChatContract.SubView getSub() {
        return this;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        BusinessLanguage.changeLanguageConfigById(getContext());
        if(getArguments() != null) {
            getPre().getSub().initVariable(getArguments());
        }
        mRunJavaScript = new RunJavaScript();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The bridge has to be registered before the chat page loads, because a WebView exposes an
        // added interface only to pages loaded after the call.
        wvContentView.addJavascriptInterface(mRunJavaScript, "jollychicTheme");
        initWebSettings();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().bindData(savedInstanceState);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_live_chat;
    }

    @Override
    public short getPageCode() {
        return 128;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Also used as the toolbar title; an empty or null title falls back to "H5Page".
     */
    @Override
    public String getTagGAScreenName() {
        String titleName = getPre().getSub().getTitleName();
        return TextUtils.isEmpty(titleName) ? "H5Page" : titleName;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setupCenterTitle(this.mFragmentView, (byte) 2, getTagGAScreenName(), null);
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
        }
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        wvContentView.loadUrl(url);
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Child views are removed before destroy so the WebView is detached from them as it is
        // released.
        if(wvContentView != null){
            wvContentView.removeAllViews();
            wvContentView.destroy();
        }
        mHandler = null;
    }

    @Override
    public LiveChatWebView getWebView() {
        return wvContentView;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 1 is the one used in showChoiceFileDialog. Only in that case is the saved
        // callback replayed with the saved accept type, and clearing it keeps a later grant from
        // reusing it.
        if (requestCode == 1
                && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                && uploadMessage != null
                && mWebChromeClient != null && mWebChromeClient instanceof WebChromeClient4UploadFile) {
            ((WebChromeClient4UploadFile) mWebChromeClient).showChoiceFileDialog(uploadMessage, acceptType);
            uploadMessage = null;
        }
    }

    private void doBack() {
        // When the chat page loaded without error, back is handed to the page's
        // jolly_livechat.baseModal with {"type":"back"}, and the page can then close the screen
        // through the liveChatBack bridge method. Before loading finishes, or after the 404 page,
        // the fragment pops itself.
        if(mIsLoadFinish && !mIsLoadErrorPage){
            getWebView().loadUrl("javascript:window.jolly_livechat.baseModal('" + getParams() + "')");
        } else {
            popBackForResult();
        }
    }

    /**
     * Builds the JSON {"type":"back"}, which doBack inlines inside single quotes in its JavaScript
     * call.
     */
    private String getParams(){
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "back");
        return JSON.toJSONString(params);
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    /**
     * 使用WebChromeClient4UploadFile对象，支持上传图片
     */
    private WebChromeClient createWebChromeClient(){
        // The upload-capable client needs the host activity as its WebViewFileUploadCallback. Any
        // other activity gets the plain client below, which reports progress but offers no file
        // chooser.
        if(getActivityCtx() instanceof WebViewFileUploadCallback){
            return new WebChromeClient4UploadFile((WebViewFileUploadCallback) getActivityCtx()){
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(view, newProgress);
                    super.onProgressChanged(view, newProgress);
                }

                @Override
                public void showChoiceFileDialog(ValueCallback uploadMsg, String acceptType) {
                    // Without storage permission, the request is started with code 1, and the
                    // callback and accept type are kept so that onPermissionsGranted can reopen
                    // the chooser.
                    if(EasyPermissions.hasPermissions(FragmentWebView4LiveChat.this.getActivityCtx(),Manifest.permission.READ_EXTERNAL_STORAGE)){
                        super.showChoiceFileDialog(uploadMsg, acceptType);
                    } else {
                        //申请读取文件权限
                        EasyPermissions.requestPermissions(FragmentWebView4LiveChat.this, getString(R.string.rationale_ask_storage_permission),
                                R.string.ok, R.string.cancel,
                                1, Manifest.permission.READ_EXTERNAL_STORAGE);
                        uploadMessage = uploadMsg;
                        FragmentWebView4LiveChat.this.acceptType = acceptType;
                    }
                }
            };
        }

        ToolException.throwIllegalAccessError(WebViewWithProgressBar.class.getSimpleName(), " getWebChromeClient() -> 建议使用WebChromeClient4UploadFile, 支持文件上传功能!");
        return new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    /**
     * Network images are unblocked only once loading reaches 100. For example, progress 80 returns
     * early, while progress 100 calls setBlockNetworkImage(false). The loading bar is not touched
     * here.
     */
    private void showProgress(WebView view, int newProgress) {
        if (view != null) {
            if (newProgress < 100) {
                return;
            }

            view.getSettings().setBlockNetworkImage(false);
        }
    }

    private void processLiveChatBack(){
        processBack();
    }

    /**
     * Parses the page's JSON into a picture list and an index. A null parse result opens nothing;
     * otherwise the gallery is pushed as a fragment for result.
     */
    private void jumpToBigPic(String jsonString){
        LiveChatImgParamsModel paramsModel = JSONObject.parseObject(jsonString, LiveChatImgParamsModel.class);
        if(paramsModel != null) {
            FragmentWebView4LiveChat.this.addBackFragmentForResult(this, FragmentPicGallery.newInstance(paramsModel.getPics(), paramsModel.getIndex()));
        }
    }

    /**
     * Methods the page calls as jollychicTheme.*. The WebView runs them off the main thread, so
     * each one posts to mHandler and re-checks that the fragment is still valid, since the post
     * may run after the fragment was detached.
     */
    private class RunJavaScript {
        @JavascriptInterface
        public void liveChatBack(String params) {
            mHandler.post(() -> {
                if(!FragmentUtils.isFragmentInvalid((Fragment) FragmentWebView4LiveChat.this)) {
                    FragmentWebView4LiveChat.this.processLiveChatBack();
                }
            });
        }

        @JavascriptInterface
        public void liveChatPicZoom(String jsonString) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    if(!FragmentUtils.isFragmentInvalid((Fragment) FragmentWebView4LiveChat.this)) {
                        FragmentWebView4LiveChat.this.jumpToBigPic(jsonString);
                    }
                }
            });
        }
    }

    /**
     * The client is kept in mWebChromeClient because onPermissionsGranted needs it to reopen the
     * file chooser.
     */
    private void initWebSettings() {
        wvContentView.setWebViewClient(mWebViewClient);

        mWebChromeClient = createWebChromeClient();
        wvContentView.setWebChromeClient(mWebChromeClient);
    }
}
