/*
 * Declares the contract for the web page screen. SubPresent is implemented by WebViewPresent and
 * carries the share, add-to-bag, refresh-flag and visibility hooks the view calls. SubView lists
 * the UI actions the presenter drives, such as dialogs, toasts, the payment SDK launch and calls
 * back into the page. Both extend the base web view contract, so each half also inherits that
 * contract's shared members.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.velsavik.pay.sdk.a.JollyPayModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewContract;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

/**
 * Webview contract.
 */
@SuppressWarnings("unused")
public interface WebViewContract {
    interface SubPresent extends BaseWebViewContract.SubPresenter{
        //initData
        void bindData(@NonNull Bundle outState);
        //分享
        void click4MenuShare();
        // 获取分享类型
        int getShareType();
        // 获取shareCallBack
        String getShareCallBack();
        // 获取分享按钮点击埋点
        String getTraceCode();
        // 设置上一个页面路由
        void setPreScreen(String preScreen);

        /**
         * In WebViewPresent this calls the page's add-to-bag callback with messageCode 0 and then
         * refreshes the bag status.
         */
        void doAddToBagSuccess();

        void doAddToBagFailed(AddBagBack4H5ParamModel param);
        // 获取标题名字
        String getTitleName();

        /**
         * Must run before bindData, because WebViewPresent reads the WebViewBundle here that
         * bindData later loads from.
         */
        void initVariable(Bundle outState);

        /**
         * Turns true once the page sends the matching refresh message; WebViewPresent never resets
         * it.
         */
        boolean shouldRefreshOrderDetail();

        boolean shouldRefreshPaymentResult();

        /**
         * Resume and pause send every registered page visibility callback, with showState 1 and 0
         * respectively.
         */
        void webViewResume();

        void webViewPause();

        WebViewBackModel getWebViewBackModel();
    }

    interface SubView extends BaseWebViewContract.SubView {
        //invoke jolly payment sdk.
        void invokeJPSDK(JollyPayModel jollyPayModel, String callBack);
        //get live chat link response
        void processResponseLiveChatLink(ResultOkModel result, String callBackName);
        //show pickup time dialog
        void showPickUpTimeView(PickupTimeModel model);

        void showShareDialog(int shareType, String id, String featureCode);

        void sendAddToBagCountlyEvent(SkuAddCallBackParamsModel paramsModel);

        void showToast(String message);

        void refreshShoppingBagStatus();

        void sendShareEvent(String type, String shareCode, int id);

        void setLiveChatUrl4H5(String url, String callBack);

        void processAutoBack();

        void showOrHideShareReward(int coinNum);
    }
}
