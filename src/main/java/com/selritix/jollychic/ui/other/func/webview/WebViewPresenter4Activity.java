/*
 * Presenter for the default web view activity: successful results go straight to the base
 * presenter, and every error is reported unhandled by returning false. It also keeps the last back
 * model the page sent. An "auto" back type makes the view go back at once, while other types are
 * only stored for getWebViewBackModel.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewPresenter;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

public class WebViewPresenter4Activity extends BaseWebViewPresenter<Web4DefaultActivityContract.SubPresent, Web4DefaultActivityContract.SubView>
        implements Web4DefaultActivityContract.SubPresent{

    public WebViewPresenter4Activity(BaseView<Web4DefaultActivityContract.SubPresent, Web4DefaultActivityContract.SubView> view) {
        super(view);
    }

    @Override
    public Web4DefaultActivityContract.SubPresent getSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk){
        return super.onResultOk(resultOk);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError){
        // No error tag is handled and the base presenter is never consulted, so error handling is
        // left to the caller.
        return false;
    }

    private WebViewBackModel mWebViewBackModel;

    @Override
    public void processWebViewBack(WebViewBackModel backModel) {
        mWebViewBackModel = backModel;
        if ("auto".equals(backModel.getType())) {
            getView().getSub().processAutoBack();
        }
    }

    @Override
    public WebViewBackModel getWebViewBackModel() {
        return mWebViewBackModel;
    }

}
