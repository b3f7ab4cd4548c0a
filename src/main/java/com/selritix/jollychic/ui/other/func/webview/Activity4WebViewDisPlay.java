/*
 * Shows one web page in a simple activity; its title, URL, analytics screen name and page code all
 * come from its ActivityWebViewParamsModel. The layout supplies a WebViewWithProgressBar, initView
 * applies the language configuration, showTitleBarView wires the left button and the centered
 * title, and bindData loads the URL. A tap on the left title area calls goBackForResult with 2023
 * and no data.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class Activity4WebViewDisPlay extends BaseActivity<ActivityWebViewParamsModel, Presenter.PresenterMarker, BaseView.ViewMarker>
        implements BaseView.ViewMarker {

    private static final String TAG = "ShopApp:" + Activity4WebViewDisPlay.class.getSimpleName();

    @BindView(R.id.wbCommon)
    WebViewWithProgressBar wvCommon;

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BusinessLanguage.changeLanguageConfigById(this);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        // The title is read straight from the params model, which therefore must be present by
        // now; (byte) 2 is passed through as is.
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, getViewParamsModel().getTitle(), null);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        wvCommon.loadUrl(getViewParamsModel().getUrl());
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                // Only the left title area is handled; every other click is ignored.
                goBackForResult(2023, null);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        // Unlike getPageCode, this checks for a missing params model and falls back to the class's
        // simple name.
        return getViewParamsModel() == null ? getClass().getSimpleName() : getViewParamsModel().getScreenName();
    }

    @Override
    public short getPageCode() {
        return getViewParamsModel().getPageCode();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

}
