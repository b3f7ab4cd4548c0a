/*
 * Hosts the app's web pages in an activity. It wires a WebViewClient, a chrome client that can
 * upload files, a download listener and two JavaScript bridges onto the view from getWebView(),
 * and passes bridge calls and page events to the presenter's sub-component. Links with non-web
 * schemes, or to a host other than the presenter's target URL, are handed to other apps, while
 * same-host links load in place. Both storage permission requests use request code 1, and
 * onPermissionsGranted works out from the granted permission whether to resume a pending file
 * chooser or an image download.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.model.LoginParamsModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogIntegralGuide;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;
import com.selritix.jollychic.ui.widget.webview.WebChromeClient4UploadFile;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseWebViewActivity<T extends BaseViewParamsModel, P extends BaseWebViewContract.SubPresenter, V extends BaseWebViewContract.SubView>
        extends BaseActivity<T, P, V>
        implements BaseWebViewContract.SubView{

    /**
     * Screen name recorded by sendWebViewPv and returned by getPageName. It stays null until a
     * page reports one.
     */
    private String mH5PageName;

    /**
     * Created while the activity is constructed, so it posts to that thread's looper. Bridge
     * methods run on a WebView thread and post through it.
     */
    private Handler mWebHandler = new Handler();
    private WebViewClient mWebViewClient;
    private DownloadListener mDownLoadingListener;
    private WebChromeClient mWebChromeClient;
    /**
     * File-chooser callback parked while READ_EXTERNAL_STORAGE is being requested, and cleared
     * once the chooser receives it.
     */
    private ValueCallback mUploadMessage;
    private String mAcceptType;

    public BaseWebViewActivity() {
        // The clients are built in the constructor, so they exist before initView attaches them.
        mWebViewClient = new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Returning true cancels the navigation, so nothing loads once the activity is
                // inactive.
                if (!isActive()) {
                    return true;
                }
                String scheme = Uri.parse(url).getScheme();
                // Any scheme other than these six (for example tel: or mailto:) is handed to
                // another app instead of the WebView.
                if (scheme != null && !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)
                        && !"file".equalsIgnoreCase(scheme) && !"about".equalsIgnoreCase(scheme)
                        && !"data".equalsIgnoreCase(scheme) && !"javascript".equalsIgnoreCase(scheme)) {
                    try {
                        // intent: URIs are parsed into a full Intent; every other scheme is
                        // wrapped in an ACTION_VIEW intent.
                        Intent intent = "intent".equalsIgnoreCase(scheme)
                                ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // BROWSABLE plus a null component limits resolution to activities that
                        // accept browsable links, even if the URI named an explicit component.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        startActivity(intent);
                    } catch (Exception e) {
                        // 没有可处理该链接的应用
                    }
                    // Returns true even when no app handled the link, so the WebView never tries
                    // to load the scheme itself.
                    return true;
                }
                //视频播放
                String youtubeFlag = "www.youtube.com/watch";
                // YouTube watch URLs skip this block, so the true returned below drops those
                // navigations.
                if(!url.contains(youtubeFlag)){
                    //外部网站用浏览器打开，不在带JS桥的页面中加载
                    String targetUrl = getPre().getSub().getTargetUrl();
                    String host = Uri.parse(url).getHost();
                    // With a target host of A, an http(s) link to host B goes to an external app,
                    // and so does a null host or a null target URL. Links to the same host, plus
                    // file, about, data and javascript URLs, load here.
                    if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                            && (host == null || targetUrl == null || !host.equalsIgnoreCase(Uri.parse(targetUrl).getHost()))) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            // 没有可处理该链接的应用
                        }
                    } else {
                        // Loaded by hand because returning true cancels the default load.
                        webView.loadUrl(url);
                    }
                }

                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (!isActive()) {
                    return;
                }
                String targetUrl = getPre().getSub().getTargetUrl();

                // Only a failure of the main target URL swaps in the bundled 404 page; other
                // failing URLs are ignored.
                if (failingUrl.equals(targetUrl)) {
                    hideLoading();
                    view.loadUrl("file:///android_asset/page/page_404.html");
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Offline, every finished page except the 404 page is replaced by it. The URL
                // check stops the 404 page's own finish from reloading it in a loop.
                if (isActive() && !NetworkUtils.isConnected(BaseWebViewActivity.this)
                        && !TextUtils.equals(url, "file:///android_asset/page/page_404.html")) {
                    hideLoading();
                    view.loadUrl("file:///android_asset/page/page_404.html");
                }
                super.onPageFinished(view, url);
            }

        };

        // Only the URL is used; the download goes to whichever app handles ACTION_VIEW for it.
        mDownLoadingListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        };
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        BusinessLanguage.changeLanguageConfigById(this);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // getWebView() comes from the subclass. A null view skips all setup in initWebView.
        initWebView(getWebView());
    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void showOrHideLoadingBar(boolean isVisible) {

    }

    @Override
    public void showTitleCenterButton(String buttonStr) {

    }

    @Override
    public void showTitleLeftIcon(int iconRes) {

    }

    @Override
    public void showTitleRightMenu(int menuRes) {

    }

    @Override
    public void sendUserInform(BaseWebView webView) {
        // The string built by the presenter is run through loadUrl on the given view.
        webView.loadUrl(getPre().getSub().getJson4SendUserInformation());
    }

    @Override
    public void showSkuDialog(SkuParamsBundleModel skuParamsBundleModel) {

    }

    @Override
    public void gotoLogin() {
        // Opens login for a result and carries the current trace model along.
        LoginParamsModel paramsModel = new LoginParamsModel(getViewTraceModel(), 2000, 10);
        startActivity4Result(ActivityLogin.class, paramsModel);
    }

    @Override
    public void gotoLogin(int itemIndex, int itemCount) {

    }

    @Override
    public void sendWebViewPv(String screenName, @NonNull Map<String, String> previousKeys) {
        mH5PageName = screenName;
        // mH5PageName is set before this check, so an empty name is still returned by getPageName,
        // but no page view is sent.
        if (TextUtils.isEmpty(mH5PageName)) {
            ToolException.throwIllegalAccessError(getClass().getSimpleName(), "sendWebViewPv(), screenName = " + screenName);
            return;
        }
        getViewTraceModel().setViewName(screenName);
        // Segments from the previous page are merged into the trace model before the start event
        // is sent.
        TraceModelHelper.mergeSegments(this.getViewTraceModel(), previousKeys);
        CountlyTraceSender.getInstance().sendFragmentStart(getViewTraceModel());
    }

    @Override
    public void sendWebViewEvent(String eventName, Map<String, String> segmentKey) {
        sendCountlyEvent(eventName, segmentKey, getViewTraceModel());
    }

    @Override
    public void showIntegralGuide() {
        // Shows the guide once: the flag is cleared and committed right after the dialog is shown.
        if (UserPreferences.getInstance().isFirstEnterIntegral()) {
            FragmentDialogIntegralGuide.newInstance(new DefaultDialogParamsModel(getViewTraceModel())).show(getSupportFragmentManager(), getTagClassName());
            UserPreferences.getInstance().setFirstEnterIntegral(false).commit();
        }
    }

    @Override
    public void gotoCoupon() {

    }

    @Override
    public void shareBySystem(String content) {

    }

    @Override
    public void gotoCall(String phone) {
        GoodsHelper.callPhone(this, phone);
    }

    @Override
    public void gotoOrgTopic(int genderType, String categoryId, String sign) {

    }

    @Override
    public void gotoWebView4Naqel(String url, String code) {

    }

    @Override
    public void gotoWebViewTopic(String id, String name, String title) {

    }

    @Override
    public void processStoreAdrSubmitBack(@Nullable AddressModel addressModel, int addressId) {

    }

    @Override
    public void requestWriteSDPermission() {
        String rationale = getString(R.string.rationale_ask_download_permission);
        // Request code 1 is shared with the storage-read request in showChoiceFileDialog.
        // onPermissionsGranted tells the two apart by the granted permission list.
        EasyPermissions.requestPermissions(this, rationale, R.string.ok, R.string.cancel, 1, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void gotoAddressList(int fromFunc) {

    }

    @Override
    public void gotoAddressAdd() {

    }

    @Override
    public void gotoAddressEdit(AddressModel addressModel) {

    }

    @Override
    public void gotoBindPhone() {

    }

    @Override
    public void processRefundAccountBack() {

    }

    @Override
    public void sendTraceSpm() {
        // Runs the presenter's SPM script built from the root SPM of the current trace model.
        getWebView().loadUrl(getPre().getSub().getUrl4SendSpm(getViewTraceModel().getRootSpm()));
    }

    @Override
    public String getPageName() {
        return mH5PageName;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1) {
            // A read grant with a parked upload callback resumes the chooser with the stored
            // accept type and then clears the callback. Any other grant with code 1 starts the
            // image download.
            if (perms.contains("android.permission.READ_EXTERNAL_STORAGE")
                    && mUploadMessage != null && mWebChromeClient != null && mWebChromeClient instanceof WebChromeClient4UploadFile) {
                ((WebChromeClient4UploadFile)mWebChromeClient).showChoiceFileDialog(mUploadMessage, mAcceptType);
                mUploadMessage = null;
            } else {
                getPre().getSub().doDownloadImg();
            }
        }
    }

    private void initWebView(BaseWebView webView) {
        if (webView == null) {
            return;
        }

        webView.setWebViewClient(mWebViewClient);
        mWebChromeClient = createWebChromeClient();
        webView.setWebChromeClient(mWebChromeClient);
        webView.setDownloadListener(mDownLoadingListener);

        WebSettings webSettings = webView.getSettings();
        // Single-column layout always; the wide viewport is enabled only on API levels above 18.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT > 18) {
            webSettings.setUseWideViewPort(true);
        }

        // DOM storage and the database are enabled for pages that use localStorage or Web SQL.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        // Pages loaded here can call the @JavascriptInterface methods of these objects through the
        // names jsCallback and jolychicTheme.
        webView.addJavascriptInterface(new JavaScriptInterfaceCallBack(), "jsCallback");
        webView.addJavascriptInterface(new RunJavaScript(), "jolychicTheme");

        // Remote content debugging is turned on only in the debug environment and on KitKat or
        // later, where the API exists.
        if (ToolApp.getEnvHome().isDebug() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient4UploadFile(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs before super so images are unblocked as soon as loading completes.
                showProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void showChoiceFileDialog(ValueCallback uploadMsg, String acceptType) {
                // With the permission, the chooser opens now. Otherwise the callback and accept
                // type are parked until onPermissionsGranted resumes them.
                if (EasyPermissions.hasPermissions(BaseWebViewActivity.this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    super.showChoiceFileDialog(uploadMsg, acceptType);
                } else {
                    EasyPermissions.requestPermissions(BaseWebViewActivity.this
                            , getString(R.string.rationale_ask_storage_permission), R.string.ok, R.string.cancel
                            , 1, "android.permission.READ_EXTERNAL_STORAGE");
                    mUploadMessage = uploadMsg;
                    mAcceptType = acceptType;
                }
            }
        };
    }

    private void showProgress(WebView webView, int progress) {
        // At 100 percent progress, any block on network images is lifted.
        if (webView != null && progress >= 100) {
            webView.getSettings().setBlockNetworkImage(false);
        }
    }

    private final class JavaScriptInterfaceCallBack {

        @JavascriptInterface
        public void doRefreshPage() {
            if (mWebHandler == null) {
                mWebHandler = new Handler();
            }
            // Posting moves the refresh off the JavaScript bridge thread onto the handler's
            // looper.
            mWebHandler.post(() -> getPre().getSub().do4RefreshPage());
        }
    }

    private class RunJavaScript {

        @JavascriptInterface
        public void setWebViewJavascriptBridge(final String data) {
            // Null payloads are dropped before anything is posted.
            if (data == null) {
                return;
            }
            mWebHandler.post(() -> {
                // isActive is checked when the posted task runs, since the activity can become
                // inactive between the JavaScript call and the post.
                if (isActive()) {
                    getPre().getSub().processJavascriptBridge(data);
                }
            });
        }
    }

}
