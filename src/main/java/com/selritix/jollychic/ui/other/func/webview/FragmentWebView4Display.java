/*
 * Shows one web page in a WebViewWithProgressBar. getInstance hands in the model, whose title
 * fills the toolbar and whose URL bindData loads. initView switches to the chosen language and
 * sets up the web view. The model also supplies the page code and the analytics screen name; only
 * the screen name falls back, to the class name, when there is no model.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.webview.model.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

/**
 * 浏览网页信息的页面
 */

public class FragmentWebView4Display extends BaseFragment{

    /**
     * Assigned to the layout view wbCommon by FragmentWebView4Display_ViewBinding.
     */
    @BindView(R.id.wbCommon)
    WebViewWithProgressBar wvCommon;

    /**
     * Held per instance and survives only while the process lives;
     * after process recreation it is null and the title, URL and page code calls throw.
     */
    private Jump2WebViewDisplayModel mJumpModel;
    /**
     * Returned by getTagClassName, which is what the back-stack lists in BusinessWebView collect
     * for this page.
     */
    private static final String TAG = "Jollychic:" + FragmentWebView4Display.class.getSimpleName();

    /**
     * The model is not stored in the fragment's arguments; each call gives the new instance its own
     * model.
     */
    public static FragmentWebView4Display getInstance(Jump2WebViewDisplayModel jumpModel) {
        FragmentWebView4Display fragment = new FragmentWebView4Display();
        fragment.mJumpModel = jumpModel;
        return fragment;
    }

    @Override protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                mJumpModel.getTitle(), null);
    }

    @Override
    public void initView(@NonNull Bundle view) {

        //切换成指定语言的资源
        BusinessLanguage.changeLanguageConfigById(getContext());

        wvCommon.setInterceptGoBack(false);
        WebSettings webSetting = wvCommon.getSettings();
        // Network images are allowed to load, and a wide viewport with overview mode scales the
        // page to the screen width.
        webSetting.setBlockNetworkImage(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        wvCommon.loadUrl(mJumpModel.getUrl());
    }

    @Override
    public String getTagGAScreenName() {
        // The only member that checks for a missing model.
        return mJumpModel==null ? getClass().getSimpleName() : mJumpModel.getTagGAScreenName();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public short getPageCode() {
        return mJumpModel.getPageCode();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

}
