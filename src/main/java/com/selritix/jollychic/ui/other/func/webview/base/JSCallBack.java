/*
 * Declares the native handlers that the H5 bridge dispatches page calls to, one per action the
 * page can request, such as cart, user info, coupons, addresses, sharing, Countly analytics,
 * loading state and page refresh. Most receive the page's parameters as a JSONObject.
 * process4SelectArea receives them as an unparsed string, and processWebViewBack receives an
 * already parsed WebViewBackModel, so callers must convert accordingly.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

import org.json.JSONObject;

/**
 * H5中调用本地
 */
public interface JSCallBack {

    void process4ShoppingBag(JSONObject callBackParams);

    void processUserInfo(JSONObject callBackParams);

    void process4Coupon(JSONObject callBackParams);

    void processLiveChat(JSONObject callBackParams);

    void process4Countly(JSONObject callBackParams);

    void process4NaqelUrl(JSONObject callBackParams);

    void processSetRefundAccountResult(JSONObject callBackParams);

    void process4Guide(JSONObject callBackParams);

    void processCallUs(JSONObject callBackParams);

    void processRefreshOrderDetail(JSONObject callBackParams);

    void processRefreshPaymentResult(JSONObject callBackParams);

    void process4Topic(JSONObject callBackParams);

    void process4SelectArea(String callBackParams);

    void process4WebViewStatus(JSONObject callBackParams);

    void process4SKU(JSONObject callBackParams);

    void process4Address(JSONObject callBackParams);

    void processChangeTitle(JSONObject callBackParams);

    void process4SystemShare(JSONObject callBackParams);

    void process4NativeShare(JSONObject callBackParams);

    void processCopyText(JSONObject callBackParams);

    void processDownloadImg(JSONObject callBackParams);

    void processStoreAdrSubmit(JSONObject callBackParams);

    void processWebViewBack(WebViewBackModel viewBackModel);

    void processPhoneHistory(JSONObject callBackParams);

    void processBindPhone(JSONObject callBackParams);

    void requestJPSDK(JSONObject callBackParams);

    void processTraceSpm(JSONObject callBackParams);

    void processLoading(JSONObject callBackParams);

    void process4UserLogin(JSONObject callBackParams);

    void getAvailablePickupTime(JSONObject callbackParams);
}
