/*
 * Drives a WebView screen: it picks which URL to load, answers JavaScript bridge messages from the
 * page, and starts the native actions those messages ask for. processUrl chooses between a bundled
 * local copy of a page and the remote URL, using cached timestamps and an unzip flag, and may
 * request fresh resource info, whose result comes back through onResultOk. processJavascriptBridge
 * parses a bridge URL into JSON, and a processor chosen through JsProtocol-annotated fields of
 * WebViewConst calls back into the process* methods here. Many handlers store the page's callback
 * name in mCallBackName, and later replies are sent by loading a
 * "javascript:getWebViewJavascriptBridge.<name>(...)" URL.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.domain.usecase.remote.order.refund.PickupTimeRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.PickupTimeRequest.PickupTimeParams;
import com.selritix.jollychic.request.sku.AddOrEditCartRequest;
import com.selritix.jollychic.request.sku.AddOrEditCartRequest.AddOrEditCartParams;
import com.selritix.jollychic.request.misc.LiveChatLinkRequest;
import com.selritix.jollychic.resource.install.ResourceDownloadTask;
import com.selritix.jollychic.resource.install.ResourceDownloadTask.ResourceDownloadParams;
import com.selritix.jollychic.resource.install.ResourceInfoListRequest;
import com.selritix.jollychic.resource.install.ResourceUpdateHandler.ResourceUrlParams;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask.PrepareJPSDKParam;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.bean.DefaultJsonParser;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoListModel;
import com.selritix.jollychic.common.service.resource.model.ResourceInfoModel;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.webview.BusinessWebView;
import com.selritix.jollychic.ui.other.func.webview.WebViewConst;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.other.func.webview.processor.DefaultProcessor;
import com.selritix.jollychic.ui.other.func.webview.processor.JsProcessor;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import ly.count.android.sdk.CountlyDeviceTracker;
import ly.count.android.sdk.model.ViewTraceModel;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Generic over the sub-presenter and sub-view so subclasses can widen the contract; it also acts
 * as the JSCallBack passed into every JsProcessor it creates.
 */
public abstract class BaseWebViewPresenter<TSubPresenter extends BaseWebViewContract.SubPresenter, TSubView extends BaseWebViewContract.SubView>
        extends BasePresenter<TSubPresenter, TSubView>
        implements BaseWebViewContract.SubPresenter, JSCallBack {

    /**
     * Accepts only a dotted chain of JavaScript identifiers, so "app.cb_1" and "$init" match but
     * "cb();alert(1)" or "a b" do not. Callback names are checked against it before they are
     * pasted into a javascript: URL.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][\\w$]*(\\.[A-Za-z_$][\\w$]*)*");

    /**
     * Shared by most handlers and overwritten by each call that carries a "callback" key, so a
     * reply always goes to the most recent callback. An empty or non-matching name falls back to
     * "init" when used.
     */
    protected String mCallBackName;
    /**
     * Kept apart from mCallBackName so other bridge calls made while the area picker is open
     * cannot replace the name that processLoadUrl4AreaBack replies to.
     */
    private String mCallBackName4SelectArea;

    protected String mTitleName;
    private String mTargetUrlSt;
    /**
     * Built by process4ShoppingBag from the same JSON that triggers the cart request, and kept for
     * subclasses to use once the request finishes.
     */
    protected SkuAddCallBackParamsModel mCallBackParamsModel;

    /**
     * Read from the "loading" query parameter in setWebViewLoading and reused by do4RefreshPage.
     */
    private boolean mNeedLoading;
    /**
     * True only when the URL has backRefresh=1; exposed through shouldBackRefresh.
     */
    private boolean mBackRefresh;
    /**
     * True only when the URL has backShowAlert=1; exposed through isNeedShowExitDialog.
     */
    private boolean mNeedShowExitDialog;

    /**
     * Set just after the resource-info request starts, and read in processH5ResourceSync to report
     * how long the request took.
     */
    private long mRequestStartTime;

    /**
     * Holds the last download request so doDownloadImg can repeat it, for example after the
     * storage permission is granted.
     */
    private JSONObject mDownloadParams;
    /**
     * Lazily filled cache of the WebViewConst fields that carry a JsProtocol annotation.
     */
    private ArrayList<Field> mJsProtocolList;

    protected String mPreScreen;
    protected String mGoodId;

    public BaseWebViewPresenter(BaseView<TSubPresenter, TSubView> impl) {
        super(impl);
    }

    /**
     * Only use-case tag 150, the resource-info request started by requestH5Resource, is handled
     * here; every other tag falls through. It always returns true.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        switch (model.getUseCaseTag()) {

            case 150://请求资源信息

                processH5ResourceSync(model);
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Order matters: the loading, back-refresh and exit-dialog flags are read from the URL before
     * the title bar is set up, and none of these steps loads the page.
     */
    @Override
    public void initVariable(String title, String url) {
        setWebViewLoading(url);
        setBackRefresh(url);
        setNeedShowExitDialog(url);
        topMenuSetting(title, url);
    }

    @Override
    public void processUrl(@Nullable String url) {

        // An empty or null URL leaves mTargetUrlSt unchanged and loads nothing.
        if (StringUtils2.isEmpty(url)) {
            return;

        } else if (isResourceUnzipFailedRecently()) {//本地资源解压失败了，且在10分钟以内

            // The last unzip failed less than 10 minutes ago, so the URL is loaded without the
            // local-copy lookup and no new resource request is made, which keeps retries to at
            // most one per 10 minutes.
            setAndLoadTargetUrl(url);
            return;

        } else if (isResourceUnzipFailed() || isResourceExpired()) {//(本地资源解压失败了 || 资源时间戳过期) && 距离上一次解压失败超过10分钟

            // Failed more than 10 minutes ago, or cached resources older than 30 minutes: the
            // local copy is still used if the resource timestamp is at most 72 hours old, and a
            // fresh resource-info request is sent. For example, a timestamp 40 minutes old with no
            // unzip failure loads the local copy and requests an update.
            setAndLoadTargetUrl(getLoadUrl4OutTime(url));//资源超期72小时以内，则使用本地资源
            requestH5Resource();
            return;
        }

        // Normal case: the local copy is used when one exists for this URL, otherwise the URL
        // itself.
        setAndLoadTargetUrl(BusinessWebView.getNativeUrlIfExist(url));
    }

    /**
     * 获取发送用户信息给H5的Url
     */
    @Override
    public String getJson4SendUserInformation() {

        // With mCallBackName "app.onUser" this yields
        // "javascript:getWebViewJavascriptBridge.app.onUser('{...user JSON...}')". An invalid or
        // empty name calls init instead.
        return "javascript:getWebViewJavascriptBridge." +
                (isJsFunctionName(mCallBackName) ? mCallBackName : "init") +
                "('" +
                getInfoString() +
                "')";
    }

    /**
     * 获取发送给 countly 的参数Map
     */
    @Override
    public Map<String, String> getCountlyParamsMap(JSONObject json) {

        // Copies every key except the control keys countly, screenname and name. A value that
        // getString cannot read is stored as null. "ref" is always set last, so it replaces any
        // "ref" sent by the page. For example {"screenname":"home","pos":"2"} becomes {pos:"2",
        // ref:mPreScreen}.
        Map<String, String> map = new HashMap<>();
        Iterator<String> iterator = json.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if ("countly".equals(key) || "screenname".equals(key) || "name".equals(key)) {
                continue;
            }
            String value = null;
            try {
                value = json.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            map.put(key, value);
        }
        map.put("ref", mPreScreen);

        return map;
    }

    /**
     * 处理Js桥返回的参数
     */
    @Override
    public void processJavascriptBridge(String url) {
        // A string that does not parse gives null, which matchAndProcessParams ignores.
        JSONObject json = BusinessWebView.transformString(url);
        matchAndProcessParams(json);
    }

    @Override
    public String getTargetUrl() {
        return mTargetUrlSt;
    }

    @Override
    public String getGoodsId() {
        return mGoodId;
    }

    @Override
    public String getCallBackName() {
        return mCallBackName;
    }

    @Override
    public boolean isNeedShowExitDialog() {
        return mNeedShowExitDialog;
    }

    @Override
    public boolean shouldBackRefresh() {
        return mBackRefresh;
    }

    @Override
    public void do4RefreshPage() {

        // Reloads mTargetUrlSt using the loading flag from initVariable, without running
        // processUrl's local-copy choice again.
        getView().getSub().showOrHideLoadingBar(mNeedLoading);
        getView().getSub().loadUrl(getTargetUrl());
    }

    @Override
    public void doBindPhoneCallback() {

        // Calls the stored callback with no arguments, or init when the name is not a valid
        // function path.
        getView().getSub().getWebView().loadUrl(
                "javascript:getWebViewJavascriptBridge." +
                        (isJsFunctionName(mCallBackName) ? mCallBackName : "init") + "()"
        );
    }

    @Override
    public void process4UserLogin(JSONObject json) {

        // Stored first so that sendUserInform and the login result both reply to this call's
        // callback.
        mCallBackName = json.optString("callback");
        String h5tokenNew = json.optString("tokenNew");
        // When the page sends a tokenNew, user info is sent only if the app also holds a non-empty
        // token different from it. A matching token, or no app token, clears all stored user info
        // and opens login with the codes 2001 and 13.
        if (!TextUtils.isEmpty(h5tokenNew)) {

            String usertokenNew = UserSecurityManager.getInstance().getTokenNew();
            if (!TextUtils.isEmpty(usertokenNew) && !TextUtils.equals(usertokenNew, h5tokenNew)) {

                getView().getSub().sendUserInform(getView().getSub().getWebView());

            } else {

                UserSecurityManager.getInstance().clearAllInfo();
                getView().getSub().gotoLogin(2001, 13);
            }

        } else if (UserSecurityManager.getInstance().isLogin()) {

            getView().getSub().sendUserInform(getView().getSub().getWebView());

        } else {

            getView().getSub().gotoLogin();
        }
    }

    @Override
    public void processLoading(JSONObject json) {
        // Only hides the loading indicator; the JSON content is ignored.
        getView().hideLoading();
    }

    @Override
    public void process4SKU(JSONObject json) {

        // Nothing happens without a goodsId key. Missing optional keys default to 0 or "" except
        // skuSourceType, which defaults to action 1.
        if (json.has("goodsId")) {

            ViewTraceModel viewTraceModelLocal = createViewTraceModel();
            // Root spm is the current view's root spm merged with the page's "spm" value.
            viewTraceModelLocal.setRootSpm(assembleRootSpm4Sku(json));

            mCallBackName = json.optString("callback");
            // The local-warehouse option is selected only when the value is exactly 1.
            int showLocalWarehouse = json.has("showLocalWarehouse") ? json.optInt("showLocalWarehouse") : 0;
            // goodsId is trimmed before conversion, so " 123 " becomes 123; a blank value trims to
            // null before being passed to toInt.
            SkuParamsBundleModel skuParamsBundleModel = new SkuParamsBundleModel
                    .Builder(viewTraceModelLocal)
                    .setGoodsId(NumberUtils.toInt((Object) StringUtils2.trimToNull(json.optString("goodsId"))))
                    .setSourceType(json.has("sourceType") ? json.optInt("sourceType") : 0)
                    .setSourceId(json.has("sourceId") ? json.optInt("sourceId") : 0)
                    .setTrackNo(json.has("trackNo") ? json.optString("trackNo") : "")
                    .setAction(json.has("skuSourceType") ? json.optInt("skuSourceType") : 1)
                    .setGoodsType(json.has("goodType") ? json.optInt("goodType") : 0)
                    .setModuleId(json.has("moduleId") ? json.optInt("moduleId") : 0)
                    .setGoodsOtherInfo(json.has("goodsOtherInfo") ? json.optString("goodsOtherInfo") : "")
                    .setAlgorithm(json.has("goodssource") ? json.optString("goodssource") : "")
                    .setFeatureCode(json.has("adCode") ? json.optString("adCode") : "")
                    .setGroupDetailId(json.has("groupDetailId") ? json.optInt("groupDetailId") : 0)
                    .setSelectLocal(showLocalWarehouse == 1)
                    .build();
            getView().getSub().showSkuDialog(skuParamsBundleModel);
        }
    }

    @Override
    public void processUserInfo(JSONObject json) {
        mCallBackName = json.optString("callback");
        getView().getSub().sendUserInform(getView().getSub().getWebView());
    }

    @Override
    public void process4SystemShare(JSONObject json) {

        // The page sends the URL encoded; it is decoded before sharing.
        String url = EncodingUtils.urlDecode(json.optString("url"));
        getView().getSub().shareBySystem(url);
    }

    @Override
    public void process4Countly(JSONObject json) {

        // A non-empty screenname sends a page view and wins over name. An event is sent only when
        // name is set and the native page name is also non-empty.
        if (!TextUtils.isEmpty(json.optString("screenname"))) {

            String screenName = json.optString("screenname");
            Map<String, String> paramsMap = getCountlyParamsMap(json);
            getView().getSub().sendWebViewPv(screenName, paramsMap);

        } else if (!TextUtils.isEmpty(json.optString("name"))
                && !TextUtils.isEmpty(getView().getSub().getPageName())) {

            Map<String, String> paramsMap = getCountlyParamsMap(json);
            getView().getSub().sendWebViewEvent(json.optString("name"), paramsMap);
        }
    }

    @Override
    public void process4ShoppingBag(JSONObject json) {

        // mGoodId is assigned before createSkuBackParamModel and addToShoppingBag because both
        // read it rather than taking the id as a parameter.
        if (json.has("gid")) {

            mGoodId = json.optString("gid");
            mCallBackName = json.optString("callback");
            // overRide defaults to "0", and addToShoppingBag converts it with toInt.
            String overRide = json.has("overRide") ? json.optString("overRide") : "0";
            int action = json.has("skuSourceType") ? json.optInt("skuSourceType") : 1;
            String skuId = json.has("skuId") ? json.optString("skuId") : "";
            String otherInfo = json.has("goodsOtherInfo") ? json.optString("goodsOtherInfo") : "";
            int moduleId = json.has("moduleId") ? json.optInt("moduleId") : 0;
            mCallBackParamsModel = createSkuBackParamModel(json);
            addToShoppingBag(skuId, overRide, otherInfo, action, moduleId);
        }
    }

    @Override
    public void process4NativeShare(JSONObject json) {

    }

    @Override
    public void process4Topic(JSONObject json) {

        // type "1" opens the native topic page with the id from "edtionId"; "2" and "3" open an H5
        // topic. Any other type is ignored.
        String type = json.optString("type");
        String adCode = json.optString("adCode");
        if ("1".equals(type)) {//打开原生专题页

            int topicId = NumberUtils.toInt((Object) json.optString("edtionId"));
            String title = EncodingUtils.urlDecode(json.optString("title"));
            getView().getSub().gotoOrgTopic(topicId, title, adCode);

        } else if ("3".equals(type) || "2".equals(type)) {//打开H5专题页

            String adUrl = EncodingUtils.urlDecode(json.optString("adUrl"));
            String title = EncodingUtils.urlDecode(json.optString("title"));
            getView().getSub().gotoWebViewTopic(adUrl, title, adCode);
        }
    }

    @Override
    public void processCallUs(JSONObject json) {

        String callKey = json.optString("callus");
        getView().getSub().gotoCall(callKey);
    }

    @Override
    public void processStoreAdrSubmit(JSONObject json) {

        String addressInfo = json.optString("addressInfo");
        int handleType = json.optInt("type");
        try {

            // Any parse or model failure is caught and logged, and the view is then not told about
            // the address.
            AddressModel model = JSON.parseObject(addressInfo, AddressModel.class);
            // The consignee name is always rebuilt as first name, a space, and last name,
            // overriding any consignee in the JSON.
            model.setConsignee(model.getFirstName() + " " + model.getLastName());
            // Only a default address updates the saved country preference.
            if (model.getIsDefault() == 1) {
                AddressHelper.saveAddressPref(getActivityCtx(), model.getCountryCode());
            }
            getView().getSub().processStoreAdrSubmitBack(model, handleType);

        } catch (Exception e) {

            ToolException.printStackTrace(BaseWebViewPresenter.class, "processStoreAdrSubmit parse ic_error! info :" + addressInfo, e);
        }
    }

    @Override
    public void processPhoneHistory(JSONObject json) {

        // The callback name is stored even when the view is inactive and the method returns early.
        mCallBackName = json.optString("callback");
        if (!getView().isActive() || getView().getSub() == null) {
            return;
        }

        switch (json.optInt("type")) {

            // type 1 replies with the stored phone list as JSON.
            case 1:

                getView().getSub().getWebView().loadUrl(
                        "javascript:getWebViewJavascriptBridge." +
                                (isJsFunctionName(mCallBackName) ? mCallBackName : "init") +
                                "('" + PaymentUtils.getPhoneListJson() + "')"
                );
                break;

            // type 2 removes "phonenum" and replies with what removePhone returns; other types
            // send nothing.
            case 2:
                String phone = json.optString("phonenum");
                getView().getSub().getWebView().loadUrl(
                        "javascript:getWebViewJavascriptBridge." +
                                (isJsFunctionName(mCallBackName) ? mCallBackName : "init") +
                                "('" + PaymentUtils.removePhone(phone) + "')"
                );
                break;

            default:
                break;
        }

    }

    @Override
    public void processCopyText(JSONObject json) {

        String copyText = json.optString("copyText");
        // Uses the application context so the clipboard does not depend on the activity. A missing
        // service silently skips the copy.
        ClipboardManager myClipboard = (ClipboardManager) getApplicationCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        if (myClipboard != null) {
            ClipData myClip = ClipData.newPlainText(null, copyText);
            myClipboard.setPrimaryClip(myClip);
        }
    }

    @Override
    public void doDownloadImg() {

        // Does nothing until processDownloadImg has stored a request at least once.
        if (mDownloadParams != null) {
            processDownloadImg(mDownloadParams);
        }
    }

    @Override
    public void processDownloadImg(@NonNull JSONObject json) {

        // Stored before any check, so a request that first fails on permission can be repeated
        // unchanged by doDownloadImg.
        mDownloadParams = json;
        String imgUrl = mDownloadParams.optString("imgUrl");
        // Without imgName the current time in milliseconds is used. ".jpg" is always appended, so
        // "banner" becomes "banner.jpg".
        String imgName = mDownloadParams.optString("imgName", System.currentTimeMillis() + "");
        imgName = imgName + ".jpg";
        // No activity or no image URL ends the call, but the request stays stored.
        if (getActivityCtx() == null || TextUtils.isEmpty(imgUrl)) {
            return;
        }

        // Without write permission the view is asked to request it instead of downloading.
        if (EasyPermissions.hasPermissions(getActivityCtx(), "android.permission.WRITE_EXTERNAL_STORAGE")) {

            DownloadManager downloadManager = (DownloadManager) getActivityCtx().getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(imgUrl);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Saved under the public Pictures directory, media-scanned, with a notification that
            // stays after completion.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, imgName);
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }

        } else {
            getView().getSub().requestWriteSDPermission();
        }
    }

    @Override
    public void processRefreshOrderDetail(JSONObject json) {

    }

    @Override
    public void processRefreshPaymentResult(JSONObject json) {

    }

    @Override
    public void process4Coupon(JSONObject json) {

        if (UserSecurityManager.getInstance().isLogin()) {

            getView().getSub().gotoCoupon();

        } else {

            getView().getSub().gotoLogin();
        }
    }

    @Override
    public void getAvailablePickupTime(JSONObject json) {

        // The city id from "cityId" and the page callback are passed in the use-case params, so
        // the reply can be routed back without touching mCallBackName.
        getView().showLoading();
        int areaCode = json.optInt("cityId");
        String callBack = json.optString("callback");

        PickupTimeRequest request = new PickupTimeRequest(
                createUseCaseBundle(),
                RepositoryProvider.getCountryRepository()
        );
        executeUseCase(request, new PickupTimeParams(callBack, areaCode));
    }


    @Override
    public void processLiveChat(JSONObject json) {

        // Stored so the live chat link result can be returned to this page callback.
        mCallBackName = json.optString("callback");
        requestLiveChatLink();
    }

    @Override
    public void processBindPhone(JSONObject json) {

        // Stored so doBindPhoneCallback can notify the page after binding.
        mCallBackName = json.optString("callback");
        getView().getSub().gotoBindPhone();
    }

    @Override
    public void processTraceSpm(JSONObject json) {

        // The view later gets the spm reply URL from getUrl4SendSpm, which uses this callback.
        mCallBackName = json.optString("callback");
        getView().getSub().sendTraceSpm();
    }

    @Override
    public String getUrl4SendSpm(String spm) {

        // spm is inserted inside single quotes as is, for example
        // "javascript:getWebViewJavascriptBridge.init('a.b.c')".
        return "javascript:getWebViewJavascriptBridge." +
                (isJsFunctionName(mCallBackName) ? mCallBackName : "init") +
                "('" + spm + "')";
    }

    @Override
    public void processWebViewBack(WebViewBackModel webViewBackModel) {

    }

    @Override
    public void process4Guide(JSONObject json) {

        // Only the "checkIn" guide is supported; other values do nothing.
        String guide = json.optString("guide");
        if ("checkIn".equals(guide)) {
            getView().getSub().showIntegralGuide();
        }
    }

    @Override
    public void processSetRefundAccountResult(JSONObject json) {

        // Only success == 1 notifies the view; any other or missing value is ignored.
        if (json.optInt("success") == 1) {
            getView().getSub().processRefundAccountBack();
        }
    }

    @Override
    public void processChangeTitle(JSONObject json) {

        // An empty title keeps the current title.
        String title = json.optString("title");
        if (!TextUtils.isEmpty(title)) {
            getView().getSub().showTitleCenterButton(title);
        }
    }

    @Override
    public void requestJPSDK(JSONObject json) {

        // "initData" is parsed into the request model; if parsing gives null no task runs.
        getView().showLoading(false);
        String initData = json.optString("initData");
        String jsCallBack = json.optString("callback");

        PrepareJPSDKRequestModel requestModel = DefaultJsonParser.transform2Object(initData, PrepareJPSDKRequestModel.class);
        if (requestModel != null) {

            // The page callback travels inside the request model, and order source is fixed at 1
            // for requests from this screen.
            requestModel.setH5Callback(jsCallBack);
            requestModel.setOrderSource(1);

            PrepareJPSDKParam param = new PrepareJPSDKParam(requestModel);
            PrepareJPSDKTask useCase = new PrepareJPSDKTask(
                    createUseCaseBundle(),
                    RepositoryProvider.getMessageRepository()
            );
            executeUseCase(useCase, param);
        }
    }

    @Override
    public void process4SelectArea(String callBack) {

        // Unlike other handlers, the callback arrives as an argument and goes to its own field.
        mCallBackName4SelectArea = callBack;
        getView().getSub().goToSelectArea();
    }

    @Override
    public void processLoadUrl4AreaBack(AreaCodeModel areaCodeModel) {

        // No "init" fallback here: an invalid or empty name means the area result is not sent to
        // the page.
        if (isJsFunctionName(mCallBackName4SelectArea)) {

            getView().getSub().getWebView().loadUrl(
                    "javascript:getWebViewJavascriptBridge." +
                            mCallBackName4SelectArea +
                            "('" + JSON.toJSONString(areaCodeModel) + "')"
            );
        }
    }

    @Override
    public void process4NaqelUrl(JSONObject json) {

        // Both values arrive encoded and are decoded before opening the page.
        String naqelUrl = json.optString("naqelUrl");
        String title = json.optString("title");
        getView().getSub().gotoWebView4Naqel(
                EncodingUtils.urlDecode(naqelUrl),
                EncodingUtils.urlDecode(title)
        );
    }

    @Override
    public void process4Address(JSONObject json) {

        // "add" and "edit" open the address editor. Any other action, including none, opens the
        // address list with "addressId", defaulting to -1.
        mCallBackName = json.optString("callback");
        String action = json.optString("action");

        if ("add".equals(action)) {

            getView().getSub().gotoAddressAdd();

        } else if ("edit".equals(action)) {

            String userAddressSt = json.has("userAddress") ? json.optString("userAddress") : "";
            // The address JSON is decoded before parsing; a missing key gives an empty string to
            // decode and parse.
            AddressModel addressModel = com.alibaba.fastjson.JSONObject.parseObject(
                    EncodingUtils.urlDecode(userAddressSt),
                    AddressModel.class
            );
            getView().getSub().gotoAddressEdit(addressModel);

        } else {

            getView().getSub().gotoAddressList(json.optInt("addressId", -1));
        }
    }

    @Override
    public void process4WebViewStatus(JSONObject json) {

    }

    /**
     * Null or empty names fail before the pattern is run.
     */
    private static boolean isJsFunctionName(@Nullable String name) {
        return !TextUtils.isEmpty(name) && JS_FUNCTION_NAME.matcher(name).matches();
    }

    private ArrayList<Field> getJsProtocolList() {

        // An empty cached list counts as unset, so the fields are scanned again.
        if (mJsProtocolList != null && ListUtils.size(mJsProtocolList) > 0) {
            return mJsProtocolList;
        }

        mJsProtocolList = new ArrayList<>();
        // Uses only fields declared directly on WebViewConst, each kept only if it has JsProtocol.
        Field[] fields = WebViewConst.class.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                JsProtocol annotation = field.getAnnotation(JsProtocol.class);
                if (annotation != null) {
                    mJsProtocolList.add(field);
                }
            }
        }
        return mJsProtocolList;
    }

    private void matchAndProcessParams(JSONObject json) {

        // A null parse result is ignored; otherwise exactly one processor handles the JSON.
        if (null != json) {
            JsProcessor processor = getProcessor(json);
            processor.processJs(json);
        }
    }

    /**
     * 根据 JsProtocol 注解的 name 匹配参数，创建对应的 Js 处理器
     */
    @NonNull
    private JsProcessor getProcessor(JSONObject json) {

        // The first annotated field whose name key has a non-empty value in the JSON wins. For
        // example, a field annotated with name "login" matches {"login":"1"}, and its value class
        // is built through a constructor taking a JSCallBack. When nothing matches, a
        // DefaultProcessor is returned.
        ArrayList<Field> dataList = getJsProtocolList();
        if (json != null && ListUtils.size(dataList) > 0) {

            for (Field data : dataList) {

                JsProtocol annotation = data.getAnnotation(JsProtocol.class);
                if (annotation == null) {

                    return new DefaultProcessor(this);

                } else if (!TextUtils.isEmpty(json.optString(annotation.name()))) {

                    try {

                        Class procClass = annotation.value();
                        // The processor class must declare a constructor with exactly one
                        // JSCallBack parameter; this presenter is passed as that callback.
                        Object obj = procClass.getDeclaredConstructor(new Class[]{JSCallBack.class}).newInstance(new Object[]{this});
                        return (JsProcessor) obj;

                    } catch (Exception e) {

                        // A failed construction is reported through ToolException; if that call
                        // returns, the default processor is used.
                        ToolException.throwIllegalStateExceptionError(BaseWebViewPresenter.class.getSimpleName(), " -> getProcessor() 获取Js处理器异常");
                        return new DefaultProcessor(this);
                    }
                }
            }
        }

        return new DefaultProcessor(this);
    }

    @NonNull
    private ViewTraceModel createViewTraceModel() {

        // A fresh model copies view name, page view id and previous view name from the current
        // one. Without a current model it uses the GA screen name, keeps its own page view id and
        // sets the previous name to "Unknown".
        ViewTraceModel viewTraceModel = new ViewTraceModel();
        ViewTraceModel viewTraceModelNow = getView().getViewTraceModel();
        viewTraceModel.setViewName(viewTraceModelNow == null ? getView().getTagGAScreenName() : viewTraceModelNow.getViewName());
        viewTraceModel.setPageViewId(viewTraceModelNow == null ? viewTraceModel.getPageViewId() : viewTraceModelNow.getPageViewId());
        viewTraceModel.setPreviousViewName(viewTraceModelNow == null ? "Unknown" : viewTraceModelNow.getPreviousViewName());

        return viewTraceModel;
    }

    @Nullable
    private String assembleRootSpm4Sku(@NonNull JSONObject json) {

        // A missing "spm" key merges an empty string with the root spm.
        String spmId = json.has("spm") ? json.optString("spm") : "";
        return SpmUtils.mergeSpm(SpmUtils.getRootSpm(getView().getViewTraceModel()), spmId);
    }

    @NonNull
    private String getInfoString() {

        // Serialized with fastjson into the JSON string that getJson4SendUserInformation passes to
        // the page.
        HashMap<String, String> map = new HashMap<>();
        UserSecurityManager.getInstance().putParams4H5(map);
        map.put("cookieId", CookieManager.getInstance().getCookieId());
        map.put("appTypeId", (int) ToolApp.getEnvHome().getAppTypeId() + "");
        map.put("sessionId", MediaSourceTracker.getUniqueId());
        map.put("pageViewId", getView().getViewTraceModel().getPageViewId());
        map.put("channel", ToolApp.getEnvHome().getChannel());
        map.put("timestamp", AppConfigPrefs.getInstance().getTimestamp() + "");
        // isLogin is "0" for guests and "1" otherwise.
        map.put("isLogin", UserPreferences.getInstance().isGuest() ? "0" : "1");
        map.put("deviceId", CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false));
        map.put("userGender", String.valueOf(UserPreferences.getInstance().getUserGenderType()));

        // The cached account info is preferred; login info is used only when no cache exists, and
        // if both are missing the alias, email and mobile keys are left out.
        UserAccountInfoModel accountInfoModel = CacheDaoManager.getInstance().getEntity4Json("my_account_user_info", UserAccountInfoModel.class);
        if (accountInfoModel == null) {

            UserLoginInfoModel loginInfoModel = AccountCountHelper.getLoginInfo();
            if (loginInfoModel != null) {
                map.put("alias", loginInfoModel.getAlias());
                map.put("email", loginInfoModel.getEmail());
                map.put("mobile", loginInfoModel.getWholeMobilePhone());
            }

        } else {

            map.put("alias", accountInfoModel.getAlias());
            map.put("email", accountInfoModel.getEmail());
            map.put("mobile", accountInfoModel.getWholeMobilePhone());
        }

        return JSON.toJSONString(map);
    }

    /*************** START: 请求 Live Chat 接口 ***************/

    private void requestLiveChatLink() {

        // Uses the language repository as the UploadApi for this request.
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        executeUseCase(new LiveChatLinkRequest(createUseCaseBundle(), uploadApi));
    }

    /*************** START: 加入购物车，或修改商品数量 ***************/

    /**
     * 加入购物车，或修改商品数量
     */
    private void addToShoppingBag(String skuId, String overRide, String otherInfo, int action, int moduleId) {

        // Both a SKU id and a goods id are required; otherwise no cart request is sent.
        if (TextUtils.isEmpty(skuId) || TextUtils.isEmpty(mGoodId)) {
            return;
        }

        String rootSpm = SpmUtils.getRootSpm(getView().getViewTraceModel());
        // Quantity is fixed at 1 and the root spm of the current view is attached.
        AddOrEditCartRequestParams params = new AddOrEditCartRequestParams(NumberUtils.toInt((Object) skuId), 1, NumberUtils.toInt((Object) mGoodId), rootSpm);
        params.setAction(action);
        // The default "0" becomes 0.
        params.setOverRide(NumberUtils.toInt((Object) overRide));
        params.setGoodsOtherInfo(otherInfo);
        params.setModuleId(moduleId);

        // Uses the settings repository as the CartApi.
        CartApi settingApi = RepositoryProvider.getSettingRepository();
        AddOrEditCartParams addOrEditCartParams = new AddOrEditCartParams(params);
        executeUseCase(new AddOrEditCartRequest(createUseCaseBundle(), settingApi), addOrEditCartParams);
    }

    /**
     * 根据 H5 参数创建加购回调参数
     */
    private SkuAddCallBackParamsModel createSkuBackParamModel(JSONObject json) {

        // Defaults: quantity "1", promote price "0", shop price and ids empty, skuSourceType 1.
        // Only skuSourceType 2 marks the item as zero-goods.
        String quantity = json.has("goodsNum") ? json.optString("goodsNum") : "1";
        String shopPrice = json.has("shopPrice") ? json.optString("shopPrice") : "";
        String preferentialPrice = json.has("promotePrice") ? json.optString("promotePrice") : "0";
        String algorithm = json.has("goodssource") ? json.optString("goodssource") : "";
        String featureCode = json.has("adCode") ? json.optString("adCode") : "";
        String skuId = json.has("skuId") ? json.optString("skuId") : "";
        int skuSourceType = json.has("skuSourceType") ? json.optInt("skuSourceType") : 1;

        return new SkuAddCallBackParamsModel.Builder(
                NumberUtils.toInt((Object) mGoodId), NumberUtils.toInt((Object) quantity), NumberUtils.toInt((Object) skuId)
        )
                .setShopPrice(NumberUtils.toDouble(shopPrice))
                .setPromotePrice(NumberUtils.toDouble(preferentialPrice))
                .setAlgorithm(algorithm)
                .setFeatureCode(featureCode)
                .setZeroGoodsGoods(skuSourceType == 2)
                .build();
    }
    /*************** END: 加入购物车，或修改商品数量 ***************/

    /*************** START: 加载 HTML5 Url ***************/

    /**
     * 加载 HTML5
     */
    private void loadUrl() {
        // An empty target URL is skipped, so a failed URL format leaves the WebView as it is.
        if (!TextUtils.isEmpty(getTargetUrl())) {
            getView().getSub().loadUrl(getTargetUrl());
        }
    }

    /**
     * 处理 Url 格式
     */
    private void setAndLoadTargetUrl(String url) {

        // The stored target is always the formatted URL, which later reloads also use.
        mTargetUrlSt = BusinessWebView.processUrlFormat(getActivityCtx(), url);
        loadUrl();
    }
    /*************** END: 加载 HTML5 Url ***************/

    /*************** START: 下载 H5 资源 ***************/

    private boolean isResourceExpired() {

        // A missing timestamp defaults to "0", which is always more than 30 minutes old.
        String lastResourceTimeStampStr = CacheDaoManager.getInstance().getValue("native_resource_time_stamp", "0");
        long lastResourceTimeStamp = Long.parseLong(lastResourceTimeStampStr);

        //资源时间戳过期(30分钟) && 本地资源解压没失败
        return (!isResourceUnzipFailed()) && (System.currentTimeMillis() - lastResourceTimeStamp > 1800000L);
    }

    private String getLoadUrl4OutTime(String url) {

        String lastResourceTimeStampStr = CacheDaoManager.getInstance().getValue("native_resource_time_stamp", "0");
        long lastResourceTimeStamp = Long.parseLong(lastResourceTimeStampStr);

        //72小时以内
        boolean isLoadNativeUrl = System.currentTimeMillis() - lastResourceTimeStamp <= 259200000L;
        return isLoadNativeUrl ? BusinessWebView.getNativeUrlIfExist(url) : url;
    }

    private boolean isResourceUnzipFailedRecently() {

        String lastResourceErrorTimeStampStr = CacheDaoManager.getInstance().getValue("resource_error_time_stamp", "0");
        // A missing failure time defaults to "0", so only a real failure time can fall inside the
        // window.
        long lastResourceErrorTimeStamp = Long.parseLong(lastResourceErrorTimeStampStr);
        //10分钟以内
        return isResourceUnzipFailed() && (System.currentTimeMillis() - lastResourceErrorTimeStamp <= 600000L);
    }

    /**
     * 请求资源
     */
    private void requestH5Resource() {

        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        // Sends the stored resource version, "0" when none is stored.
        executeUseCase(new ResourceInfoListRequest(createUseCaseBundle(), uploadApi), new ResourceUrlParams(CacheDaoManager.getInstance().getValue("native_resource_ver", "0")));
        //记录开始请求资源的时间
        mRequestStartTime = System.currentTimeMillis();
    }

    /**
     * 开始下载资源
     */
    private void startDownloadH5Resource(ResourceInfoModel resourceInfoModel) {

        // Nothing is marked or downloaded without a resource URL.
        if (resourceInfoModel == null || TextUtils.isEmpty(resourceInfoModel.getRecUrl())) {
            return;
        }

        //先保存本地资源的解压状态为失败
        UserPreferences.getInstance().setResourceUnzipResult(false).commit();
        //记录资源下载，并且资源下载失败的时间
        CacheDaoManager.getInstance().saveValue("resource_error_time_stamp", String.valueOf(System.currentTimeMillis()));

        ResourceDownloadTask useCase = new ResourceDownloadTask();
        ResourceDownloadParams downloadParams = new ResourceDownloadParams(resourceInfoModel);
        // Runs through RepositoryProvider.getBaseInstance() rather than this presenter's
        // executeUseCase.
        RepositoryProvider.getBaseInstance().execute(useCase, downloadParams);
    }

    /**
     * 处理本地资源缓存
     */
    private void processH5ResourceSync(ResultOkModel resultModel) {

        // The result of tag 150 is cast directly to ResourceInfoListModel.
        ResourceInfoListModel model = (ResourceInfoListModel) resultModel.getResult();

        //计算请求资源接口所用时间
        ToolsGA.sendEvent(
                "Test", "H5ResRequest",
                String.format(Locale.US, "%d", ((System.currentTimeMillis() - mRequestStartTime) / 1000))
        );

        // When the server data is not valid, the timestamp, flag and download are all left as they
        // are.
        if (model.isServerDataOk()) {

            ResourceInfoModel resourceInfoModel = model.getResourceInfo();

            // A previous failure always triggers a new download, even when the resource URL is
            // missing; startDownloadH5Resource then returns.
            if (isResourceUnzipFailed()) {//资源下载失败了，再次下载
                startDownloadH5Resource(resourceInfoModel);

            } else if (resourceInfoModel != null && !TextUtils.isEmpty(resourceInfoModel.getRecUrl())) {//有新资源，下载

                startDownloadH5Resource(resourceInfoModel);

            } else {//资源已经下载，只存时间戳
                // No new resource: only refreshing the timestamp resets the 30-minute expiry.
                CacheDaoManager.getInstance().saveValue("native_resource_time_stamp", String.valueOf(System.currentTimeMillis()));
            }
        }
    }

    /**
     * Failure is the opposite of the stored unzip result flag.
     */
    private boolean isResourceUnzipFailed() {
        //如果本地资源文件解压失败，加载原来的HTML5
        return !UserPreferences.getInstance().isResourceUnzipResult();
    }

    /**
     * 根据 Url 设置 webView 是否需要显示 loading
     *
     * @param url url 网址
     */
    private void setWebViewLoading(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only loading=1 turns the loading bar on; any other value, or no value, turns it off.
            mNeedLoading = String.valueOf(1).equals(BusinessDeepLinkUri.getQueryByKey(url, "loading"));
            //webView 是否需要显示 loading
            getView().getSub().showOrHideLoadingBar(mNeedLoading);
        }
    }

    private void setNeedShowExitDialog(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only backShowAlert=1 turns on the exit dialog.
            mNeedShowExitDialog = String.valueOf(1).equals(BusinessDeepLinkUri.getQueryByKey(url, "backShowAlert"));
        }
    }

    /*************** END: 下载 H5 资源 ***************/

    private void setBackRefresh(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Only backRefresh=1 turns on back refresh.
            mBackRefresh = String.valueOf(1).equals(BusinessDeepLinkUri.getQueryByKey(url, "backRefresh"));
        }
    }

    /**
     * @param title 标题
     * @param url   地址
     */
    private void topMenuSetting(String title, String url) {

        //返回图标
        int isBackImageClose = NumberUtils.toInt((Object) BusinessDeepLinkUri.getQueryByKey(url, "isBackImageClose"));
        getView().getSub().showTitleLeftIcon(isBackImageClose);

        //设置标题
        mTitleName = TextUtils.isEmpty(title) ? BusinessDeepLinkUri.getQueryByKey(url, "title") : title;
        mTitleName = BusinessWebView.getMultiTitleName(getActivityCtx(), mTitleName);
        getView().getSub().showTitleCenterButton(mTitleName);

        int temResId = 0;
        // "rb" values 1 to 5 choose bag, share, bag plus share, help or instructions menus; any
        // other value leaves 0 and no right menu is shown.
        String rightB = BusinessDeepLinkUri.getQueryByKey(url, "rb");
        if (!TextUtils.isEmpty(rightB)) {

            switch (NumberUtils.toInt((Object) rightB)) {
                //购物车
                case 1:
                    temResId = R.menu.menu_bag;
                    break;
                //分享
                case 2:
                    temResId = R.menu.menu_share;
                    break;
                //分享 + 购物车
                case 3:
                    temResId = R.menu.menu_bag_share;
                    break;
                //帮助
                case 4:
                    temResId = R.menu.menu_help;
                    break;
                //说明
                case 5:
                    temResId = R.menu.menu_instructions;
                    break;
            }
        }

        if (temResId != 0) {
            getView().getSub().showTitleRightMenu(temResId);
        }
    }
}
