package com.selritix.jollychic.ui.other.func.webview;

import com.selritix.jollychic.ui.other.func.webview.base.JsProtocol;
import com.selritix.jollychic.ui.other.func.webview.processor.AddToBagProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.BindPhoneProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.BonusProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CallUsProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CopyProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.CountlyProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.GuideProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.LiveChatUrlProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.LoadingProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ModuleProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.NaqelProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.OrderRefreshProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.PayResultControlOrderProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.RechargeHistoryProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.SKUProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.SetRefundAccountProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ShareProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.ShowPickupTimeProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.StoreAdSubmitProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.TopicProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.UserInfoProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.UserLoginProcessor;

/**
 * Web view const.
 * web view 访问常量类
 */
public class WebViewConst {
    //backToNative
    public static final String PARAMS_BACK_TO_NATIVE = "backToNative";
    //backToWeb
    public static final String PARAMS_BACK_TO_WEB = "backToWeb";
    //userInfo
    @JsProtocol(name = WebViewConst.PARAMS_USER_INFO, value = UserInfoProcessor.class)
    public static final String PARAMS_USER_INFO = "userInfo";
    //userLogin
    @JsProtocol(name = WebViewConst.PARAMS_USER_LOGIN, value = UserLoginProcessor.class)
    public static final String PARAMS_USER_LOGIN = "userLogin";
    //goToBonus
    @JsProtocol(name = WebViewConst.PARAMS_BONUS, value = BonusProcessor.class)
    public static final String PARAMS_BONUS = "goToBonus";
    //goTopic
    @JsProtocol(name = WebViewConst.PARAMS_TOPIC, value = TopicProcessor.class)
    public static final String PARAMS_TOPIC = "goTopic";
    //callback
    public static final String PARAMS_CALL_BACK = "callback";
    //descNum
    public static final String PARAMS_DESC_NUM = "descNum";
    //selectArea
    public static final String PARAMS_SELECT_AREA = "selectArea";
    //initData
    public static final String PARAMS_INIT_DATA = "initData";
    //获取
    public static final String PARAMS_TOKEN_NEW = "tokenNew";
    //openState
    public static final String PARAMS_OPEN_STATE = "openState";
    //showPickupTime
    @JsProtocol(name = WebViewConst.PARAMS_SHOW_PICKUP_TIME, value = ShowPickupTimeProcessor.class)
    public static final String PARAMS_SHOW_PICKUP_TIME = "showpickuptime";
    //naqelUrl
    @JsProtocol(name = WebViewConst.PARAMS_NAQEL_URL, value = NaqelProcessor.class)
    public static final String PARAMS_NAQEL_URL = "naqelUrl";
    // add bag
    @JsProtocol(name = WebViewConst.PARAMS_ADD_BAG, value = AddToBagProcessor.class)
    public static final String PARAMS_ADD_BAG = "addbag";
    // sku
    @JsProtocol(name = WebViewConst.PARAMS_SKU, value = SKUProcessor.class)
    public static final String PARAMS_SKU = "goodsSku";
    // live chat url
    @JsProtocol(name = WebViewConst.PARAMS_LIVE_CHAT, value = LiveChatUrlProcessor.class)
    public static final String PARAMS_LIVE_CHAT = "getLivechatUrl";
    //loading
    @JsProtocol(name = WebViewConst.PARAMS_LOADING, value = LoadingProcessor.class)
    public static final String PARAMS_LOADING = "loading";
    //change title
    public static final String MODULE_CHANGE_TITLE = "changetitle";
    //下载图片
    public static final String MODULE_DOWNLOAD_IMG = "downloadImg";
    //定位
    public static final String MODULE_ADDRESS = "deliveryAddress";
    //traceLog
    public static final String MODULE_TRACE = "trace";
    //webview
    public static final String MODULE_WEB_VIEW = "webView";
    //0
    public static final String PARAMS_ZERO = "0";
    //isRefresh
    public static final String PARAMS_IS_REFRESH = "isRefresh";
    //store 提交数据接口
    @JsProtocol(name = WebViewConst.PARAMS_SUBMIT_STORE, value = StoreAdSubmitProcessor.class)
    public static final String PARAMS_SUBMIT_STORE = "submitStoreAddressInfo";
    // phone history
    @JsProtocol(name = WebViewConst.PARAMS_PHONE_HISTORY, value = RechargeHistoryProcessor.class)
    public static final String PARAMS_PHONE_HISTORY = "phonehistory";
    //goods order refresh
    @JsProtocol(name = WebViewConst.PARAMS_ORDER_DETAIL_REFRESH, value = OrderRefreshProcessor.class)
    public static final String PARAMS_ORDER_DETAIL_REFRESH = "orderDetailRefresh";
    // set refund account info
    @JsProtocol(name = WebViewConst.PARAM_SET_REFUND_ACCOUNT, value = SetRefundAccountProcessor.class)
    public static final String PARAM_SET_REFUND_ACCOUNT = "setRefundAccount";
    //action
    public static final String PARAMS_ACTION = "action";
    //select
    public static final String PARAMS_ACTION_SELECT = "select";
    //通知复制数据到剪切板
    @JsProtocol(name = WebViewConst.PARAMS_COPY_TEXT, value = CopyProcessor.class)
    public static final String PARAMS_COPY_TEXT = "copyText";
    //call us
    @JsProtocol(name = WebViewConst.PARAMS_CALL_US, value = CallUsProcessor.class)
    public static final String PARAMS_CALL_US = "callus";
    //bind phone
    @JsProtocol(name = WebViewConst.PARAMS_BIND_PHONE, value = BindPhoneProcessor.class)
    public static final String PARAMS_BIND_PHONE = "bindphone";
    //paymentResultRefresh web view页面通知native 支付成功后制单.
    @JsProtocol(name = WebViewConst.PARAMS_CONTROL_ORDER_CONFIRM,
            value = PayResultControlOrderProcessor.class)
    public static final String PARAMS_CONTROL_ORDER_CONFIRM = "paymentResultRefresh";
    //jolly payment sdk action
    public static final String ACTION_INVOKE_JPSDK_THIRD_PARTY = "invokeJPSDKByThirdParty";
    //native request jolly payment sdk 通知
    public static final String ACTION_REQUEST_JP_SDK = "JPRequestSDK";
    //type
    public static final String PARAMS_TYPE = "type";
    //title
    public static final String PARAMS_TITLE = "title";
    //1
    public static final String PARAMS_ONE = "1";
    //2
    public static final String PARAMS_TWO = "2";
    //module
    @JsProtocol(name = WebViewConst.PARAMS_MODULE, value = ModuleProcessor.class)
    public static final String PARAMS_MODULE = "module";
    //show share event
    @JsProtocol(name = WebViewConst.PARAMS_SHARE, value = ShareProcessor.class)
    public static final String PARAMS_SHARE = "share";
    //countly
    @JsProtocol(name = WebViewConst.PARAMS_COUNTLY, value = CountlyProcessor.class)
    public static final String PARAMS_COUNTLY = "countly";
    // guide
    @JsProtocol(name = WebViewConst.PARAMS_GUIDE, value = GuideProcessor.class)
    public static final String PARAMS_GUIDE = "guide";
    //js bridge prefix
    public static final String FRONT_WEBVIEW_JS_BRIDGE = "javascript:getWebViewJavascriptBridge.";
}
