/*
 * Presenter for the live-chat fragment. initVariable reads the WebViewBundle and its title from
 * the arguments. bindData then formats the bundle's URL through BusinessWebView and tells the view
 * to load it.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;

public class LiveChatPresenter extends BasePresenter<LiveChatContract.SubPresent, LiveChatContract.SubView> implements LiveChatContract.SubPresent {

    private WebViewBundle           mBundle;
    private String                  mTitleName;
    private String                  mTargetUrlSt;

    public LiveChatPresenter(BaseView<LiveChatContract.SubPresent, LiveChatContract.SubView> baseView) {
        super(baseView);
    }

    @Override
    public LiveChatContract.SubPresent getSub() {
        return this;
    }

    @Override
    public BaseView<LiveChatContract.SubPresent, LiveChatContract.SubView> getView() {
        return super.getView();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        return false;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        return true;
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Uses the key written by FragmentWebView4LiveChat.getInstance; a missing key leaves
        // mBundle and mTitleName null, and the fragment then falls back to the screen name
        // "H5Page".
        mBundle = (WebViewBundle) savedInstanceState.getSerializable("key_edtion_entity");
        if(mBundle != null) {
            mTitleName = mBundle.getWebViewTitle();
        }
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Depends on initVariable having stored a bundle before this runs.
        setAndLoadTargetUrl(mBundle.getWebViewUrl());
    }

    public String getTargetUrl() {
        return mTargetUrlSt;
    }

    @Override
    public String getTitleName() {
        return mTitleName;
    }

    private void setAndLoadTargetUrl(String url){
        //对url进行格式化
        setTargetUrlSt(BusinessWebView.processUrlFormat(getActivityCtx(), url));
        //加载url链接
        if (!TextUtils.isEmpty(getTargetUrl())) {
            // A null or empty formatted URL loads nothing and leaves the WebView blank.
            getView().getSub().loadUrl(getTargetUrl());
        }
    }

    void setTargetUrlSt(String mTargetUrlSt) {
        this.mTargetUrlSt = mTargetUrlSt;
    }
}
