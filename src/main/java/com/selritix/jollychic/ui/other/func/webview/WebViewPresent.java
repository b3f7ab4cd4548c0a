/*
 * Presenter for the in-app web page: it reads the screen bundle, answers bridge messages from the
 * page, and turns request results into view actions or into JavaScript calls back into the page.
 * Callers must run initVariable before bindData and before any callback is registered, because
 * initVariable fills mBundle and creates the callback list. Share, refresh and back messages only
 * update fields that the view reads later through getters. Add-to-bag and payment SDK results are
 * routed by use case tag in onResultOk and onResultError. Every script sent back is the bridge
 * prefix plus a callback name that matched CALL_BACK_NAME_PATTERN.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewPresenter;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.method.model.PrepareJollyPaySdkModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * WebView model present.
 * web view controller
 */
public class WebViewPresent extends BaseWebViewPresenter
        <WebViewContract.SubPresent, WebViewContract.SubView>
        implements WebViewContract.SubPresent {
    /**
     * Accepts a dotted JavaScript identifier path, for example "app.onResult" or "$cb_1". Text
     * such as "a('x')" or "1abc" fails, so only identifier-shaped names are spliced into a
     * javascript URL.
     */
    private static final Pattern CALL_BACK_NAME_PATTERN =
            Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");
    private WebViewBundle mBundle;
    /**
     * Regular share target, which is shown at once; the mTopic pair below is a deferred share that
     * only opens from the menu button.
     */
    private String mShareId;
    private String mTopicShareId;
    private String mFeatureCode;

    private int mShareType;
    private int mTopicShareType;
    private String mShareCallBack;
    private boolean mIsNeedRefreshPaymentResult;
    private boolean shouldRefreshOrderDetail;
    private WebViewBackModel mWebViewBackModel;

    /**
     * Visibility callbacks the page registered; duplicates are kept, so a name added twice is
     * called twice on each resume or pause.
     */
    private ArrayList<String> mWebViewCallBackList;

    public WebViewPresent(BaseView<WebViewContract.SubPresent, WebViewContract.SubView> view) {
        super(view);
    }

    @Override
    public WebViewContract.SubPresent getSub() {
        return this;
    }

    /**
     * Bind data.
     * 初始化数据
     */
    @Override
    public void bindData(@NonNull Bundle outState){
        // The outState argument is ignored; the URL comes from mBundle, which initVariable set, so
        // nothing loads if the bundle was absent.
        if (mBundle !=null){
            //初始化网页内容
            processUrl(mBundle.getWebViewUrl());
        }
    }
    /**
     * 获取web传过来的参数
     */
    @Override
    public void initVariable(Bundle outState){
        // With no bundle under this key, the feature code and title stay unset, but the callback
        // list is still created.
        mBundle = (WebViewBundle) outState.getSerializable("key_edtion_entity");
        if (mBundle != null){
            mFeatureCode = mBundle.getWebViewCode();
            initVariable(mBundle.getWebViewTitle(),mBundle.getWebViewUrl());
        }
        mWebViewCallBackList = new ArrayList<>();
    }
    /**
     * 分享
     */
    @Override
    public void click4MenuShare() {
        // Acts only once process4NativeShare has stored a topic id other than "0". The dialog
        // always gets type 1, while the share event gets the stored topic type.
        if (!TextUtils.isEmpty(mTopicShareId) && !mTopicShareId.equals("0")) {
            getView().getSub().showShareDialog(1, mTopicShareId, mFeatureCode);
            getView().getSub().sendShareEvent("features_share_click",
                    mFeatureCode,mTopicShareType);
        }
    }
    /**
     * 处理分享请求参数
     */
    @Override
    public void process4NativeShare(JSONObject obj){
        // Example: {"dialog":"0","id":"12","type":"3","coinNum":"5"} stores topic id "12" with
        // type 3 and shows the reward icon with 5. Any other dialog value opens the share dialog
        // immediately.
        if ("0".equals(obj.optString("dialog"))){//分享发优惠券
            mTopicShareId = obj.optString("id", "0");
            mTopicShareType = NumberUtils.toInt((Object) obj.optString("type", "0"));
            //显示原生图标
            getView().getSub().showOrHideShareReward(NumberUtils.toInt((Object) obj.optString("coinNum", "0")));
        } else {
            mShareId = obj.optString("id", "0");
            mShareType = NumberUtils.toInt((Object) obj.optString("type", "0"));
            getView().getSub().showShareDialog(mShareType, mShareId, mFeatureCode);

        }
        // Stored on both branches; optString yields an empty string when the page sent no
        // callback.
        mShareCallBack = obj.optString(WebViewConst.PARAMS_CALL_BACK);
    }

    @Override
    public String getTraceCode(){
        return mFeatureCode;
    }

    @Override
    public void setPreScreen(String preScreen) {
        mPreScreen = preScreen;
    }

    // 处理请求
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk){
        boolean isProcessed = true;
        // Returns true for the four tags handled here; every other tag takes the base presenter's
        // answer.
        switch (resultOk.getUseCaseTag()) {
            case 213:
                processResponse4AddToBag(resultOk);
                break;
            case 190:
                processPrepareJPSDK((PrepareJollyPaySdkModel) resultOk.getResult());
                break;
            // Loading is hidden before either outcome, so the indicator clears whether the picker
            // or the error message appears.
            case 225:
                getView().hideProcessLoading();
                PickupTimeModel timeModel = (PickupTimeModel) resultOk.getResult();
                if(timeModel.isServerDataOk()){
                    getView().getSub().showPickUpTimeView(timeModel);
                } else {
                    getView().showErrorMsg(timeModel.getMessage());
                }
                break;
            case 151:
                getView().getSub().processResponseLiveChatLink(resultOk,mCallBackName);
                break;
            default:
                isProcessed = super.onResultOk(resultOk);
                break;
        }
        return isProcessed;
    }
    /**
     * Process response for the add-to-bag request.
     */
    private void processResponse4AddToBag(@NonNull ResultOkModel resultOk) {
        // Any other result type is silently dropped: no JavaScript callback and no analytics
        // event.
        if (resultOk.getResult() instanceof DefaultRemoteModel){
            DefaultRemoteModel model = (DefaultRemoteModel) resultOk.getResult();
            if (model.isServerDataOk()){
                GoodsHelper.registerEventHandler();
                doAddToBagSuccess();
            } else{
                AddBagBack4H5ParamModel param = new AddBagBack4H5ParamModel.Builder(model.getMessageCode())
                        .setMessage(model.getMessage()).build();
                doAddToBagFailed(param);
            }
            // These fields are filled after the page has been answered, so the analytics event
            // carries the server codes from both the success and the failure paths.
            mCallBackParamsModel.setMessageCode(model.getMessageCode());
            mCallBackParamsModel.setResultCode(model.getResult());
            //提供埋点spm参数
            mCallBackParamsModel.setSpm(SpmUtils.getRootSpm(getView().getViewTraceModel()));
            //count ly事件需求参数
            getView().getSub().sendAddToBagCountlyEvent(mCallBackParamsModel);
        }
    }
    /**
     * Process response for the jolly payment sdk prepare request.
     */
    private void processPrepareJPSDK(PrepareJollyPaySdkModel model){
        // The loading indicator is hidden only on the failure path here; on success the view goes
        // on to the SDK with the page's h5 callback name.
        if (model.isServerDataOk()){
            InitParam param = new InitParam();
            param.setHighRisk(model.getHighRisk());
            JollyPayModel jollyPayModel = PaymentUtils.buildJollyPayModel(model, param);
            getView().getSub().invokeJPSDK(jollyPayModel,model.getH5Callback());
        } else{
            getView().hideProcessLoading();
            getView().showErrorMsg(model.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        boolean isProcessed = true;
        switch (resultError.getUseCaseTag()) {
            // Unlike the success handler, tag 150 is handled here and tag 213 is not, so an
            // add-to-bag error falls to the default and is reported unhandled.
            case 190:
                getView().hideProcessLoading();
                getView().showErrorMsg(getActivityCtx().getString(R.string.credit_card_network_abnormal));
                break;
            case 150:
                ToolsGA.sendEvent("Test", "H5ResRequest", "Error");
                break;
            case 225:
                getView().hideProcessLoading();
                break;
            default:
                isProcessed = false;
                break;
        }
        return isProcessed;
    }

    @Override
    public void doAddToBagSuccess() {
        // An empty callback name falls back to "init". Example script:
        // javascript:getWebViewJavascriptBridge.cb('{"messageCode":0}'). The bag refresh below
        // runs even when the name fails the pattern.
        String funcName = TextUtils.isEmpty(mCallBackName) ? "init" : mCallBackName;
        if (isCallBackName(funcName)) {
            getView().getSub().loadUrl(WebViewConst.FRONT_WEBVIEW_JS_BRIDGE + funcName + "('" + setMessageCode(0) + "')");
        }
        getView().getSub().refreshShoppingBagStatus();
    }

    @Override
    public void doAddToBagFailed(AddBagBack4H5ParamModel param) {
        String message = param.getMessageCode();
        // Codes "90" and "91" skip the toast but still reach the page. Calling equals on the code
        // requires it to be non-null.
        if (!message.equals("90") && !message.equals("91")){
            getView().getSub().showToast(param.getMessage());
        }

        String funcName = TextUtils.isEmpty(mCallBackName) ? "init" : mCallBackName;
        if (isCallBackName(funcName)) {
            // The payload is passed as a quoted string, as on the success path, unlike the raw
            // object literal used for visibility callbacks.
            getView().getSub().loadUrl(WebViewConst.FRONT_WEBVIEW_JS_BRIDGE + funcName + "('" + setMessageCode(param) + "')");
        }
    }

    private static boolean isCallBackName(String name) {
        return name != null && CALL_BACK_NAME_PATTERN.matcher(name).matches();
    }
    /**
     * 获取标题名字
     */
    @Override
    public String getTitleName(){
        return mTitleName;
    }
    @Override
    public boolean shouldRefreshOrderDetail(){
        return shouldRefreshOrderDetail;
    }
    @Override
    public boolean shouldRefreshPaymentResult(){
        return mIsNeedRefreshPaymentResult;
    }
    @Override
    public void processRefreshPaymentResult(JSONObject obj){
        // Set once and never cleared here, so later getter calls keep returning true.
        mIsNeedRefreshPaymentResult = true;
    }

    @Override
    public void webViewResume() {
        doWebViewCallBack(1);
    }

    @Override
    public void webViewPause() {
        doWebViewCallBack(0);
    }

    @Override
    public void processRefreshOrderDetail(JSONObject obj){
        shouldRefreshOrderDetail = true;
    }

    @Override
    public int getShareType() {
        return mShareType;
    }

    @Override
    public WebViewBackModel getWebViewBackModel() {
        return mWebViewBackModel;
    }

    @Override
    public String getShareCallBack() {
        return mShareCallBack;
    }

    @Override
    public void process4WebViewStatus(JSONObject obj) {
        String callBackName = obj.optString(WebViewConst.PARAMS_CALL_BACK);
        // Names that fail the pattern are dropped without notice; the list must already exist,
        // which initVariable guarantees.
        if (!TextUtils.isEmpty(callBackName) && isCallBackName(callBackName)) {
            mWebViewCallBackList.add(callBackName);
        }
    }

    @Override
    public void processWebViewBack(WebViewBackModel backModel) {
        mWebViewBackModel = backModel;
        // Any type other than "auto" is only stored for later reads through getWebViewBackModel.
        if ("auto".equals(backModel.getType())) {
            getView().getSub().processAutoBack();
        }
    }

    /**
     * 设置状态
     */
    private String setMessageCode(int messageCode){
        HashMap<String,Object> map = new HashMap<>();
        map.put("messageCode",messageCode);
        return JSON.toJSONString(map);
    }
    /**
     * 设置状态
     */
    private String setMessageCode(AddBagBack4H5ParamModel param){
        HashMap<String,Object> map = new HashMap<>();
        // The string code becomes a number, so "91" is sent as 91 alongside skuId and goodsId.
        map.put("messageCode", NumberUtils.toInt((Object) param.getMessageCode()));
        map.put("skuId", param.getSkuId());
        map.put("goodsId", param.getGoodsId());
        return JSON.toJSONString(map);
    }

    private void doWebViewCallBack(int status) {
        if (ListUtils.size(mWebViewCallBackList) > 0) {
            for (String callBack : mWebViewCallBackList) {
                String callBackParams = getWebViewModuleCallBackJson(status, callBack);
                // Example on resume with "page.onShow":
                // javascript:getWebViewJavascriptBridge.page.onShow({"callBackName":"page.onShow","showState":1}).
                getView().getSub().loadUrl(WebViewConst.FRONT_WEBVIEW_JS_BRIDGE + callBack + "(" + callBackParams + ")");
            }
        }
    }

    private String getWebViewModuleCallBackJson(int status, String callBack) {
        HashMap<String,Object> map = new HashMap<>();
        map.put("callBackName", callBack);
        map.put("showState", status);
        return JSON.toJSONString(map);
    }
}
