/*
 * Hosts a general web page whose title and URL come from its WebViewParams4ActivityModel, with the
 * logic kept in WebViewPresenter4Activity. bindData hands the title and URL to the presenter's sub
 * part, which then processes the URL. The SubView methods here, such as loadUrl, the title setters
 * and the loading indicator, are what the presenter can call on this view. Back presses from the
 * title bar and processAutoBack both go through doBack, which asks the presenter how the page
 * wants to leave.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewActivity;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewParams4ActivityModel;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class ActivityWebViewDefault extends BaseWebViewActivity<WebViewParams4ActivityModel,
        Web4DefaultActivityContract.SubPresent, Web4DefaultActivityContract.SubView>
        implements Web4DefaultActivityContract.SubView {

    private static final String TAG = "ShopApp:" + ActivityWebViewDefault.class.getSimpleName();

    @BindView(R.id.wvTrending)
    BaseWebView wvContentView;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_web_view_default;
    }

    @Override
    public void showProcessLoading() {
        ViewUtils.show(pbLoading);
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
    }

    @Override
    public Presenter<Web4DefaultActivityContract.SubPresent, Web4DefaultActivityContract.SubView> createPresenter() {
        // The presenter is given this activity, and getSub also returns this, so the activity
        // serves as its own SubView.
        return new WebViewPresenter4Activity(this);
    }

    @Override
    public Web4DefaultActivityContract.SubView getSub() {
        return this;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Only defers to the base class; nothing extra is set up here.
        super.initVariable(savedInstanceState);
    }

    @Override
    public void loadUrl(String url) {
        wvContentView.loadUrl(url);
    }

    @Override
    public void showTitleCenterButton(String screenName) {
        // Works on mActivityView rather than the window decor view, passing (byte) 2 and null for
        // the last argument.
        ToolbarHelper.setupCenterTitle(mActivityView, (byte) 2, screenName, null);
    }

    @Override
    public void showTitleLeftIcon(int action) {
        // action 1 shows a close icon, anything else the back arrow
        @DrawableRes int res = 1 == action ? R.drawable.ic_menu_close : R.drawable.btn_back_md;
        ToolbarHelper.setLeftBackground(mActivityView, res, this);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {

        //更新WebViewParamsModel
        getPre().getSub().initVariable(getViewParamsModel().getWebViewTitle(), getViewParamsModel().getWebViewUrl());
        //加载界面url
        getPre().getSub().processUrl(getViewParamsModel().getWebViewUrl());
    }

    @NonNull
    @Override
    public BaseWebView getWebView() {
        return wvContentView;
    }

    @Override
    public void goToSelectArea() {
        // Request code 2040 must match the check in onActivityResultInner, or the chosen area code
        // is dropped.
        startActivity4Result(ActivityAreaCode.class, LoginViewHelper.buildAreaCodeParams(null, getViewTraceModel(),
                2040));
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // A null Intent or any other request code returns here, before getParcelableExtra could be
        // called on null.
        if ((data == null) || (requestCode != 2040)) {
            return;
        }

        AreaCodeModel areaCodeModel = data.getParcelableExtra("key_area_code_model");
        // Skips a result with no area code extra, and one that arrives while the activity is no
        // longer active, so the presenter is never fed in either case.
        if ((areaCodeModel != null) && isActive()) {
            getPre().getSub().processLoadUrl4AreaBack(areaCodeModel);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                // Title-bar back and processAutoBack share doBack, so both obey the page's back
                // model.
                doBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void processAutoBack() {
        doBack();
    }

    @Override
    public String getTagGAScreenName() {
        String pageHostName = getPageName();
        // TextUtils.isEmpty treats null and the empty string alike, so either one gives H5Page.
        return TextUtils.isEmpty(pageHostName) ? "H5Page" : pageHostName;
    }

    @Override
    public short getPageCode() {
        // A fixed page code for every page shown here, unlike Activity4WebViewDisPlay, which reads
        // it from its params model.
        return 24;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Chooses how to leave based on the WebViewBackModel from the presenter; when there is none,
     * the activity simply finishes.
     */
    private void doBack() {
        WebViewBackModel webViewBackModel = getPre().getSub().getWebViewBackModel();

        if (webViewBackModel != null) {
            // A pause type with a callback name keeps the activity open and runs that JavaScript
            // function instead. For example, callBack onBack loads
            // javascript:getWebViewJavascriptBridge.onBack(). The type is checked before the
            // action, so such a model never reaches the action branches.
            if ("pause".equals(webViewBackModel.getType())
                    && !TextUtils.isEmpty(webViewBackModel.getCallBack())) {
                String url = "javascript:getWebViewJavascriptBridge." + webViewBackModel.getCallBack() + "()";
                wvContentView.loadUrl(url);
            } else if ("backToWeb".equals(webViewBackModel.getAction())) {
                finish();
            } else if ("backToNative".equals(webViewBackModel.getAction())) {
                // backNum 2 sets result code 2048 with no data before finishing; any other backNum
                // just finishes.
                if (webViewBackModel.getBackNum() == 2) {
                    setResult(2048, null);
                    finish();
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }

    }

}
