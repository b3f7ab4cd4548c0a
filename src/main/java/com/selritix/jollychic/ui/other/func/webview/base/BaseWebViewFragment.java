/*
 * Hosts an H5 page in a BaseWebView and acts as the native side of its bridge. initView wires the
 * web view through initWebView, which installs a link-routing WebViewClient, a WebChromeClient
 * chosen by the host context, a download handler and two JavaScript interfaces. Page calls are
 * posted through mHandler to the sub-presenter, which drives the SubView methods here to open
 * native pages, dialogs, sharing and analytics. A failed target load or a lost connection swaps in
 * the bundled 404 asset. Storage permission requests share request code 1, and
 * onPermissionsGranted tells a file upload from an image download by whether an upload callback is
 * waiting.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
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
import com.selritix.jollychic.base.base.entity.model.params.DefaultDialogParamsModel;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.address.FragmentAddressStoreShipping;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.book.FragmentAddressManage;
import com.selritix.jollychic.ui.account.bonus.FragmentMyBonus;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.other.reload.FragmentWebView4Naqel;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeMobile;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogIntegralGuide;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.webview.BusinessWebView;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.sale.edition.FragmentOriginalAd;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;
import com.selritix.jollychic.ui.widget.webview.WebChromeClient4UploadFile;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Subclasses supply getWebView() and the presenter. Navigation, error fallback and bridge calls
 * all read state such as the target URL through getPre().getSub().
 */
public abstract class BaseWebViewFragment<TSubPresenter extends BaseWebViewContract.SubPresenter,
        TSubView extends BaseWebViewContract.SubView> extends BaseFragment<TSubPresenter, TSubView>
        implements BaseWebViewContract.SubView {
    /**
     * Holds the SKU dialog most recently created by showSkuDialog; protected so subclasses can
     * reach it.
     */
    protected FragmentDialogSKU mDialogSKU;
    /**
     * JavaScript-interface methods are called on the WebView's own background thread, so their
     * work is posted through this handler onto the looper of the thread that built the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Page name reported by the H5 page through sendWebViewPv and returned by getPageName; null
     * until the first page view arrives.
     */
    private String mH5PageName;
    /**
     * Upload callback parked while the read-storage permission request is pending;
     * onPermissionsGranted replays the file chooser with it and then clears it.
     */
    private ValueCallback uploadMessage;
    /**
     * Accept type saved alongside uploadMessage for that replay.
     */
    private String acceptType;
    /**
     * Client installed by initWebView, kept so onPermissionsGranted can reopen its file chooser.
     */
    private WebChromeClient webChromeClient;

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Runs before initView, so the language configuration is changed before the web view is
        // set up.
        BusinessLanguage.changeLanguageConfigById(getContext());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // A null result from getWebView() makes initWebView return without configuring anything.
        initWebView(getWebView());
    }

    @Override
    public void sendUserInform(BaseWebView webView) {
        // The presenter builds the string, and it is loaded straight into the given web view.
        webView.loadUrl(getPre().getSub().getJson4SendUserInformation());
    }

    @Override
    public void gotoLogin() {
        // Page-triggered login without arguments uses result code 2000 and login flag 10.
        gotoLoginActivity(2000, 10);
    }

    @Override
    public void gotoLogin(int resultCode, int loginFlag) {
        gotoLoginActivity(resultCode, loginFlag);
    }

    @Override
    public void gotoCoupon() {
        // Like the other goto methods, the page is opened for result with this fragment as the
        // target, so results come back here.
        addBackFragmentForResult(this, FragmentMyBonus.newInstance());
    }

    @Override
    public void gotoCall(String phone) {
        GoodsHelper.callPhone(getActivity(), phone);
    }

    @Override
    public void gotoOrgTopic(int adType, String topicTitle, String topicCode) {
        OriginalAdBundle originalAdBundle = new OriginalAdBundle.Builder(adType)
                .setEditionTitle(topicTitle)
                .setEditionCode(topicCode)
                .build();
        addBackFragmentForResult(this, FragmentOriginalAd.newInstance(originalAdBundle));
    }

    @Override
    public void gotoWebViewTopic(String targetUrl, String webViewTitle, String webViewCode) {
        WebViewBundle serialBundle = new WebViewBundle.Builder(targetUrl)
                .setWebViewCode(webViewCode)
                .setWebViewTitle(webViewTitle)
                .build();
        addBackFragmentForResult(this, FragmentWebViewNew.getInstance(serialBundle));
    }

    @Override
    public void gotoWebView4Naqel(String geolocationOrigin, String targetUrl) {
        addBackFragmentForResult(this, FragmentWebView4Naqel.newInstance(geolocationOrigin, targetUrl));
    }

    @Override
    public void showSkuDialog(SkuParamsBundleModel paramsBundleModel) {
        // A NumberFormatException while building or showing the dialog is swallowed, so the page
        // simply gets no SKU dialog. Otherwise the dialog is shown with request code 1 and this
        // fragment as the target.
        try {
            mDialogSKU = FragmentDialogSKU.newInstance(paramsBundleModel);
            mDialogSKU.showDialog(getActivity().getSupportFragmentManager(), this, (short) 1);
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public void showIntegralGuide() {
        UserPreferences userPreferences = UserPreferences.getInstance();
        // Shown only while resumed and only once: the first-enter flag is cleared and committed
        // right after showing, so later calls do nothing.
        if (isResumed() && userPreferences.isFirstEnterIntegral()) {
            DefaultDialogParamsModel dialogParams = new DefaultDialogParamsModel(getViewTraceModel());

            DialogFragment dialogFragment = FragmentDialogIntegralGuide.newInstance(dialogParams);
            dialogFragment.show(getActivity().getSupportFragmentManager(), getTagClassName());
            userPreferences.setFirstEnterIntegral(false).commit();
        }
    }

    @Override
    public void shareBySystem(String shareUrl) {
        // Skipped when the fragment is not added, because sharing needs the activity context.
        if (isAdded()) {
            BusinessWebView.share(getActivityCtx(), this, shareUrl);
        }
    }

    @Override
    public void sendWebViewPv(String pageName, @NonNull Map<String, String> extraMap) {
        // The name is stored even when reporting fails, so getPageName always reflects the page's
        // latest report.
        mH5PageName = pageName;
        // A trace model and a non-empty page name are both required. The trace model is then
        // renamed to the H5 page, the page's extra segments are merged in, and a fragment-start
        // event is sent. Otherwise the null values are reported through ToolException.
        if (getViewTraceModel() != null && !TextUtils.isEmpty(mH5PageName)) {
            getViewTraceModel().setViewName(mH5PageName);
            TraceModelHelper.mergeSegments(getViewTraceModel(), extraMap);
            CountlyTraceSender.getInstance().sendFragmentStart(getViewTraceModel());
        } else {
            ToolException.throwIllegalAccessError(getClass().getSimpleName(),
                    "sendWebViewPv(), 有值为null， getViewTraceModel()=" + getViewTraceModel()
                            + ", mH5PageName=" + mH5PageName);
        }
    }

    @Override
    public void sendWebViewEvent(String eventName, Map<String, String> extraMap) {
        sendCountlyEvent(eventName, extraMap, getViewTraceModel());
    }

    @Override
    public void processStoreAdrSubmitBack(@Nullable AddressModel addressModel, int fromWhere) {
        // A null address sends no result, so the page's submit is dropped.
        if (addressModel == null) {
            return;
        }
        Bundle bundleResult = new Bundle();
        bundleResult.putParcelable("key_sel_addr", addressModel);

        // The tag list handed to popBackJumpForResult with result 2003 always includes this page
        // and the store-shipping page. It adds the add/edit page only when the fragment stack
        // contains one.
        if (fromWhere == 1) {//前往添加地址页面填写
            if (MainHomeHelper.containsTagClassName(mainActivity.getFragmentStack(), FragmentAddressAddAndEdit.TAG)) {
                popBackJumpForResult((short) 2003, bundleResult, getTagClassName(),
                        FragmentAddressAddAndEdit.TAG, FragmentAddressStoreShipping.logTag);
            } else {
                popBackJumpForResult((short) 2003, bundleResult, getTagClassName(),
                        FragmentAddressStoreShipping.logTag);
            }
        } else if (fromWhere == 2) {//直接获取数据回显至前一个页面
            popBackForResult((short) 2011, bundleResult);
        }
    }

    @Override
    public String getPageName() {
        return mH5PageName;
    }


    ///////////////////////////////////////////////////////////////////////////
    // WebViewClient
    ///////////////////////////////////////////////////////////////////////////
    @SuppressWarnings("deprecation")
    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Once the fragment is invalid, every navigation is swallowed by returning true, so
            // the WebView loads nothing.
            if (FragmentUtils.isFragmentInvalid((Fragment) BaseWebViewFragment.this)) {
                return true;
            }

            // YouTube watch links are neither loaded here nor handed out, so with the final return
            // true that navigation simply does not happen.
            if (!url.contains("www.youtube.com/watch")) {
                Uri uri = Uri.parse(url);
                String targetUrl = getPre().getSub().getTargetUrl();
                String targetHost = targetUrl == null ? null : Uri.parse(targetUrl).getHost();
                if (("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                        && uri.getHost() != null && uri.getHost().equalsIgnoreCase(targetHost)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }

            // Always true: this method does all in-view loading itself through loadUrl, so the
            // WebView never navigates on its own.
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // Only a failure of the target URL itself swaps in the 404 asset; failing
            // sub-resources or other pages are left alone. The comparison is exact, so a
            // redirected or differently spelled URL does not match.
            if (isActive() && failingUrl.equals(getPre().getSub().getTargetUrl())) {
                hideLoading();
                webView.loadUrl("file:///android_asset/page/page_404.html");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // While offline, any finished page except the 404 asset is replaced by it. Excluding
            // the asset keeps the 404 page's own onPageFinished from loading it again in a loop.
            if (isActive() && !NetworkUtils.isConnected(getActivity())
                    && !TextUtils.equals(url, "file:///android_asset/page/page_404.html")) {
                hideLoading();
                view.loadUrl("file:///android_asset/page/page_404.html");
            }
            super.onPageFinished(view, url);
        }
    };

    /**
     * Every download is handed to an external viewer with the raw URL; user agent, disposition,
     * MIME type and length are ignored.
     */
    private DownloadListener mDownLoadingListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
        Uri uri = Uri.parse(url);//创建URI对象---设置下载的链接
        startActivity(new Intent(Intent.ACTION_VIEW, uri));//创建Intent对象---实现界面跳转
    };

    public void initWebView(BaseWebView webView) {
        if (webView == null) {
            return;
        }

        // mWebViewClient carries all link routing plus the error and offline fallbacks.
        webView.setWebViewClient(mWebViewClient);
        // Stored in the field as well, so onPermissionsGranted calls the same client's file
        // chooser.
        webChromeClient = createWebChromeClient();
        webView.setWebChromeClient(webChromeClient);
        webView.setDownloadListener(mDownLoadingListener);

        WebSettings setting = webView.getSettings();
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        int sdkInt = Build.VERSION.SDK_INT;
        // Wide viewport is enabled only above API 18.
        if (sdkInt > 18) {
            setting.setUseWideViewPort(true);
        }
        // Remote content debugging is turned on only in a debug environment on API 19 or later,
        // where the static setter exists.
        if (ToolApp.getEnvHome().isDebugEnv() && sdkInt >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        webView.getSettings().setDomStorageEnabled(true);// 启用 DomStorage API
        webView.getSettings().setDatabaseEnabled(true);//开启 database storage API 功能

        // Page script reaches these objects as jsCallback and jolychicTheme; only their
        // @JavascriptInterface methods are callable from JavaScript.
        webView.addJavascriptInterface(new JavaScriptInterfaceCallBack(), "jsCallback");
        webView.addJavascriptInterface(new RunJavaScript(), "jolychicTheme");
    }

    private WebChromeClient createWebChromeClient() {
        WebChromeClient webChromeClient;
        // The upload-capable client needs the host context to implement WebViewFileUploadCallback.
        // Otherwise a progress-only client is used and the mismatch is reported through
        // ToolException.
        if (getContext() instanceof WebViewFileUploadCallback) {
            webChromeClient = new WebChromeClient4UploadFile(
                    (WebViewFileUploadCallback) getContext()) {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    BaseWebViewFragment.this.showProgress(view, progress);
                    super.onProgressChanged(view, progress);
                }

                @Override
                public void showChoiceFileDialog(ValueCallback uploadMessage, String acceptType) {
                    // With read-storage permission the chooser opens at once. Without it, the
                    // request goes out with code 1, and the callback and accept type are parked
                    // for onPermissionsGranted to replay.
                    if (EasyPermissions.hasPermissions(BaseWebViewFragment.this.getContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        super.showChoiceFileDialog(uploadMessage, acceptType);
                    } else {
                        EasyPermissions.requestPermissions(BaseWebViewFragment.this,
                                BaseWebViewFragment.this.getString(R.string.rationale_ask_storage_permission),
                                R.string.ok, R.string.cancel, 1,
                                Manifest.permission.READ_EXTERNAL_STORAGE);
                        BaseWebViewFragment.this.uploadMessage = uploadMessage;
                        BaseWebViewFragment.this.acceptType = acceptType;
                    }
                }
            };
        } else {
            ToolException.throwIllegalAccessError(WebViewWithProgressBar.class.getSimpleName(),
                    " getWebChromeClient() -> 建议使用WebChromeClient4UploadFile, 支持文件上传功能!");
            webChromeClient = new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    showProgress(view, progress);
                    super.onProgressChanged(view, progress);
                }

            };
        }
        return webChromeClient;
    }

    private void showProgress(WebView view, int progress) {
        if (view == null) {
            return;
        }
        // At 100 percent progress, network images are unblocked; lower progress leaves the setting
        // as it was.
        if (progress >= 100) {
            view.getSettings().setBlockNetworkImage(false);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Code 1 is shared by the read request for uploads and the write request for image
        // downloads. A waiting upload callback with READ granted reopens the chooser and clears
        // the callback; any other grant on code 1 resumes the image download.
        if (requestCode == 1) {
            if (perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && uploadMessage != null && webChromeClient != null
                    && webChromeClient instanceof WebChromeClient4UploadFile) {
                ((WebChromeClient4UploadFile)webChromeClient).showChoiceFileDialog(uploadMessage, acceptType);
                uploadMessage = null;
            } else {
                getPre().getSub().doDownloadImg();
            }
        }
    }

    @Override
    public void requestWriteSDPermission() {
        // Uses the same request code 1 as the upload request; onPermissionsGranted routes this
        // grant to doDownloadImg when no upload callback is waiting.
        EasyPermissions.requestPermissions(this, getString(R.string.rationale_ask_download_permission),
                R.string.ok, R.string.cancel, 1,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void gotoAddressList(int resultCode) {
        addBackFragmentForResult(this, FragmentAddressManage.newInstanceForAddress(resultCode, false));
    }

    @Override
    public void gotoAddressAdd() {
        addBackFragmentForResult(this, FragmentAddressAddAndEdit.newInstance());
    }

    @Override
    public void gotoAddressEdit(AddressModel addressModel) {
        // A null address opens nothing.
        if (addressModel != null) {
            addBackFragmentForResult(this, FragmentAddressAddAndEdit.newInstance(addressModel));
        }
    }

    @Override
    public void gotoBindPhone() {
        addBackFragmentForResult(this, FragmentChangeMobile.newInstance(true, false, true));
    }

    @Override
    public void sendTraceSpm() {
        // Loads a URL built from the trace model's root SPM into the web view. Unlike in
        // sendWebViewPv, the trace model is not null-checked here.
        getWebView().loadUrl(getPre().getSub().getUrl4SendSpm(getViewTraceModel().getRootSpm()));
    }

    @Override
    public void goToSelectArea() {
        // Opens the area-code picker for result with request code 2040, null as the first
        // parameter and the current trace model.
        startActivity4Result(ActivityAreaCode.class,
                LoginViewHelper.buildAreaCodeParams(
                        null, getViewTraceModel(), 2040));
    }

    /**
     * Exposed as jsCallback; the page's refresh call arrives off the main thread and is posted
     * through mHandler.
     */
    private final class JavaScriptInterfaceCallBack {

        @JavascriptInterface
        public void doRefreshPage() {
            // Recreates the handler if it is null; RunJavaScript uses mHandler without this check.
            if (mHandler == null) {
                mHandler = new Handler();
            }
            mHandler.post(() -> {
                // Checked when the posted task runs, because the fragment may have gone inactive
                // after the page called in.
                if (isActive()) {
                    getPre().getSub().do4RefreshPage();
                }
            });
        }
    }

    private class RunJavaScript {

        @JavascriptInterface
        public void setWebViewJavascriptBridge(final String callBackName) {
            // A null callback name from the page is ignored. Otherwise the name is passed to the
            // presenter on the handler's thread, provided the fragment is still active when the
            // task runs.
            if (callBackName != null) {
                mHandler.post(() -> {
                    if (isActive()) {
                        getPre().getSub().processJavascriptBridge(callBackName);
                    }
                });
            }
        }
    }
}
