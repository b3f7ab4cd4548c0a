/*
 * Extends the base web view contract: the presenter also supplies a WebViewBackModel, and the view
 * can perform an automatic back.
 */
package com.selritix.jollychic.ui.other.func.webview;

import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewContract;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

public interface Web4DefaultActivityContract {

    interface SubPresent extends BaseWebViewContract.SubPresenter {
        WebViewBackModel getWebViewBackModel();
    }

    interface SubView extends BaseWebViewContract.SubView {
        void processAutoBack();

    }

}
