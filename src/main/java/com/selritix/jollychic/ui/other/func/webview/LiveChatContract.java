/*
 * Defines both sides of the live chat screen: the presenter reads arguments, binds data and
 * supplies the title and target URL, while the view loads URLs, shows toasts and exposes its
 * WebView.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.webkit.WebView;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;

/**
 * 在线客服界面契约
 */
public interface LiveChatContract {

    interface SubPresent extends Presenter.PresenterMarker {
        void initVariable(Bundle savedInstanceState);

        void bindData(Bundle savedInstanceState);

        String getTitleName();

        String getTargetUrl();
    }

    interface SubView extends BaseView.ViewMarker {
        void loadUrl(String url);

        void showToast(String toastText);

        WebView getWebView();
    }

}
