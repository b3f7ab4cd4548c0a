/*
 * Declares the presenter and view sides of the web view screens. The view, implemented by
 * BaseWebViewActivity, passes JavaScript bridge data and refresh requests to the presenter. The
 * presenter returns strings that the view loads into the web view, such as the user-information
 * payload and the spm URL. It also returns the target URL, which decides when a failed load is
 * replaced by the 404 page. The view side also lists navigation, analytics and permission actions.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.Map;

import org.json.JSONObject;

public interface BaseWebViewContract {

    interface SubPresenter extends Presenter.PresenterMarker {

        void initVariable(String targetUrl, String callBackName);

        String getCallBackName();

        /**
         * The activity compares each failing URL with this value, and only a match shows the 404
         * page.
         */
        String getTargetUrl();

        String getGoodsId();

        void processUrl(@Nullable String url);

        /**
         * Called on the main thread with non-null data from the page's bridge, and only while the
         * activity is active.
         */
        void processJavascriptBridge(String tagName);

        void do4RefreshPage();

        /**
         * sendTraceSpm loads the result as a URL into the activity's web view.
         */
        String getUrl4SendSpm(String rootSpm);

        /**
         * Called when a storage grant with request code 1 does not reopen a pending file chooser.
         */
        void doDownloadImg();

        void doBindPhoneCallback();

        /**
         * sendUserInform loads the returned string into the web view as a URL.
         */
        String getJson4SendUserInformation();

        Map<String, String> getCountlyParamsMap(JSONObject paramObject);

        boolean shouldBackRefresh();

        void processLoadUrl4AreaBack(AreaCodeModel model);

        boolean isNeedShowExitDialog();
    }

    interface SubView extends BaseView.ViewMarker {

        // The default methods (as in the $$CC companion) do nothing on pages without that part.

        default void loadUrl(String url) {}

        default void showOrHideLoadingBar(boolean isVisible) {}

        default void showTitleCenterButton(String buttonStr) {}

        default void showTitleLeftIcon(int iconRes) {}

        default void showTitleRightMenu(int menuRes) {}

        void sendUserInform(BaseWebView webView);

        void showSkuDialog(SkuParamsBundleModel skuParamsBundleModel);

        void gotoLogin();

        void gotoLogin(int itemIndex, int itemCount);

        String getPageName();

        void sendWebViewPv(String screenName, @NonNull Map<String, String> previousKeys);

        void sendWebViewEvent(String eventName, Map<String, String> segmentKey);

        /**
         * initView passes this view to web view setup; returning null skips all setup.
         */
        BaseWebView getWebView();

        void showIntegralGuide();

        void gotoCoupon();

        void shareBySystem(String content);

        void gotoCall(String phone);

        void gotoOrgTopic(int genderType, String categoryId, String sign);

        void gotoWebView4Naqel(String url, String code);

        void gotoWebViewTopic(String id, String name, String title);

        void processStoreAdrSubmitBack(@Nullable AddressModel addressModel, int addressId);

        void requestWriteSDPermission();

        void gotoAddressList(int fromFunc);

        void gotoAddressAdd();

        void gotoAddressEdit(AddressModel addressModel);

        void gotoBindPhone();

        default void processRefundAccountBack() {}

        void goToSelectArea();

        void sendTraceSpm();
    }
}
