/*
 * A screen that loads the URL passed in its arguments into a WebView, with the given title in the
 * toolbar. JavaScript, DOM storage and geolocation are enabled, while file-URL cross-access and
 * mixed content are turned off. A page's geolocation prompt is granted only when its origin host
 * matches the loaded URL's host. In that case the callback and origin are stored in fields until
 * EasyPermissions reports the ACCESS_FINE_LOCATION outcome for request code 3.
 */
package com.selritix.jollychic.ui.account.other.reload;

import android.Manifest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.SubViewHolder;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class FragmentWebView4Naqel extends BaseFragment<PresenterMarker, SubViewHolder.SubViewMarker> implements SubViewHolder.SubViewMarker {

    private static final String TAG = "Jollychic:" + FragmentWebView4Naqel.class.getSimpleName();

    @BindView(R.id.webview)
    WebView webView;
    private String deepLinkUrl;
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    /**
     * These argument keys must match the ones read in showTitleBarView.
     */
    public static FragmentWebView4Naqel newInstance(String deepLinkUrl, String title) {
        FragmentWebView4Naqel fragment = new FragmentWebView4Naqel();
        Bundle args = new Bundle();
        args.putString("key_deep_link_url", deepLinkUrl);
        args.putString("key_title", title);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // A missing key gives an empty string. The deepLinkUrl set here is what initView loads and
        // what the geolocation host check compares against.
        deepLinkUrl = savedInstanceState.getString("key_deep_link_url", "");
        String title = savedInstanceState.getString("key_title", "");

        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The app's language configuration is applied to the context before the WebView is
        // configured.
        BusinessLanguage.changeLanguageConfigById(getContext());

        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 是否js
        webSettings.setJavaScriptEnabled(true);
        // 是否可以定位
        webSettings.setGeolocationEnabled(true);
        // 是否可以打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Both file-URL flags are false, so pages loaded from file URLs cannot read other origins
        // or other files.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);

        // 不允许https页面加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check. NEVER_ALLOW
            // stops HTTPS pages from loading HTTP resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        // These three named JavaScript interfaces are removed so that pages cannot reach them.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        // 给webview设置一个WebChromeClient属性
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // 只给本页面的域名定位
                String host = Uri.parse(origin).getHost();
                if (host == null || !host.equalsIgnoreCase(Uri.parse(deepLinkUrl).getHost())) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // Only the most recent prompt is kept; the permission callbacks answer it later.
                geoCallback = callback;
                geoOrigin = origin;

                requestLocationPermission();
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link is loaded inside this same WebView, and returning true stops the
                // system from opening another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        webView.loadUrl(deepLinkUrl);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_webview_naqel;
    }

    @Override
    public short getPageCode() {
        // A fixed page code for this screen.
        return 109;
    }

    @Override
    public String getTagGAScreenName() {
        return "H5Page";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    private void requestLocationPermission() {
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            // If the permission is already held, the origin is allowed at once, and retain=true
            // keeps that answer for the session.
            geoCallback.invoke(geoOrigin, true, true);
        } else {
            // Asks with the location rationale text and OK/Cancel labels. Request code 3 is what
            // the two callbacks below filter on.
            EasyPermissions.requestPermissions(this, getString(R.string.address_map_location_permission)
                    , R.string.ok, R.string.cancel, 3, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            // Grants the stored origin when the user allows location.
            geoCallback.invoke(geoOrigin, true, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            // A denial refuses the stored origin without retaining the answer.
            geoCallback.invoke(geoOrigin, false, false);
        }
    }
}
