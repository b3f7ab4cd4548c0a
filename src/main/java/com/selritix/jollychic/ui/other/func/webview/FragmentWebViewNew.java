/*
 * Hosts an H5 page in a WebView and bridges it to native screens. The presenter, reached through
 * getPre().getSub(), holds the page state: callback names, share type, trace code, back model and
 * refresh flags. This fragment implements the view contract by driving the toolbar, progress bar
 * and dialogs. It answers the page by loading
 * "javascript:getWebViewJavascriptBridge.<callback>(...)" URLs into the web view. Results come
 * back through onActivityResult, onFragmentResult and onCallback (for dialogs opened with request
 * codes 4, 1 and 17). Every back press funnels into doBack.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.sdk.a.PayResult;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.Stack;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.order.refund.model.PickupBundleModel;
import com.selritix.jollychic.ui.account.order.refund.model.PickupTimeModel;
import com.selritix.jollychic.ui.account.order.refund.pickup.FragmentPickupTimeDialog;
import com.selritix.jollychic.ui.account.order.refund.pickup.model.PickupTimeParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.FragmentDialogShare;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.sku.DialogShower;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.date.ShareHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.base.BaseWebViewFragment;
import com.selritix.jollychic.ui.other.func.webview.model.AddBagBack4H5ParamModel;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;
import com.selritix.jollychic.ui.pay.PaymentStackHelper;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.model.PayResultModel;
import com.selritix.jollychic.ui.sale.group.GroupWebNavigator;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Promotional Activity
 */

public class FragmentWebViewNew extends BaseWebViewFragment<WebViewContract.SubPresent, WebViewContract.SubView>
        implements WebViewContract.SubView {

    /**
     * Returned by getTagClassName, so stack tag lists such as getBackTagListToOrderDetail identify
     * instances of this fragment by this string.
     */
    public static final String TAG = "Jollychic:" + FragmentWebViewNew.class.getSimpleName();

    /**
     * Target of every JavaScript callback string built here; also exposed through getWebView and
     * destroyed in onDestroy.
     */
    @BindView(R.id.wvTrending)
    BaseWebView wvContentView;
    /**
     * Toggled only by showOrHideLoadingBar and hideLoading.
     */
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * Shown only while showOrHideShareReward receives a positive reward.
     */
    @BindView(R.id.ll_share_integral)
    LinearLayout llShareIntegral;
    @BindView(R.id.tv_share_coin)
    TextView tvShareCoin;

    /**
     * Set from outside through setOnBackListener; getBackBundle calls its show() each time a back
     * bundle is requested, and nothing is shown while it is null.
     */
    private DialogShower mOnBackListener;

    /**
     * Stays null until the first showShareDialog, so Facebook results arriving before any share
     * dialog are ignored in onActivityResult.
     */
    private CallbackManager mCallbackManager;

    /** JS callback invoked with the pay sdk result **/
    private String mJSPayCallBack;

    /**
     * Handles the menu inflated by showTitleRightMenu; it always returns false whichever item was
     * clicked.
     */
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        switch (item.getItemId()){
            case R.id.menu_shopping_bag:
                //go to shopping bag
                short requestCode = getArguments() != null ? getArguments().getShort("key_request_code") : 0;
                if (requestCode == 35 ){
                    popBackForResult();
                }else {
                    addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                }
                break;
            case R.id.menu_share:
                // Sharing is decided by the presenter; the native dialog itself is built in
                // showShareDialog.
                getPre().getSub().click4MenuShare();
                break;
            case R.id.menu_help:
                // Opens another instance of this fragment on the help center URL, after passing it
                // through BusinessWeb.setLoadURL4HelpCenter, with a fixed title.
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(BusinessWeb.setLoadURL4HelpCenter(UrlConstants.HELP_CENTER_URL))
                        .setWebViewTitle(getString(R.string.help_center)).build()));
                break;
            case R.id.menu_instructions:
                addBackFragmentForResult(this, FragmentWebViewNew.getInstance(new WebViewBundle.Builder(UrlConstants.RECHARGE_FAQ_URL)
                        .setWebViewTitle(getResources().getString(R.string.faq_for_recharge)).build()));
                break;
            default:
                break;
        }
        return false;
    };

    /**
     * Given to the share dialog together with mCallbackManager. All three outcomes send the same
     * event name, derived from the presenter's share type, and differ only in the "res" value.
     * Only onSuccess also notifies the page through noticeShareSuccess.
     */
    private FacebookCallback<Sharer.Result> mFbCallBack = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            noticeShareSuccess();
            sendCountlyEvent(ShareHelper.getShareResultEvent(getPre().getSub().getShareType()),
                    new String[]{"lbl", "res", "lcm"},
                    new String[]{"facebook", "send", getPre().getSub().getTraceCode()});
        }

        @Override
        public void onCancel() {
            sendCountlyEvent(ShareHelper.getShareResultEvent(getPre().getSub().getShareType()),
                    new String[]{"lbl", "res", "lcm"},
                    new String[]{"facebook", "cancel", getPre().getSub().getTraceCode()});
        }

        @Override
        public void onError(FacebookException e) {
            sendCountlyEvent(ShareHelper.getShareResultEvent(getPre().getSub().getShareType()),
                    new String[]{"lbl", "res", "lcm"},
                    new String[]{"facebook", "failed", getPre().getSub().getTraceCode()});
        }
    };

    /**
     * A null bundle still attaches an empty Bundle. initVariable then forwards empty arguments to
     * the presenter, and getPageCode falls back to 63.
     */
    public static FragmentWebViewNew getInstance(WebViewBundle webViewBundle) {
        Bundle bundle = new Bundle();
        if (webViewBundle != null) {
            bundle.putSerializable("key_edtion_entity", webViewBundle);
        }
        FragmentWebViewNew fragment = new FragmentWebViewNew();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Pauses the page through the presenter; onActivityResult and onFragmentResult resume it
     * before handling their results.
     */
    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        getPre().getSub().webViewPause();
    }

    @Override
    public WebViewContract.SubView getSub() {
        return this;
    }

    /**
     * The presenter created here is the object every getPre().getSub() call in this class talks
     * to.
     */
    @Override
    public Presenter<WebViewContract.SubPresent, WebViewContract.SubView> createPresenter() {
        return new WebViewPresent(this);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // The previous screen name is handed over before the arguments. getInstance always sets
        // arguments, but the null check still guards other creation paths.
        getPre().getSub().setPreScreen(getViewTraceModel().getPreviousViewName());
        if (getArguments() != null) {
            getPre().getSub().initVariable(getArguments());
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        getPre().getSub().bindData(savedInstanceState);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_promotional_activity;
    }

    /**
     * Reads the page code from the serialized WebViewBundle. A missing bundle and a stored 0 both
     * yield 63; for example, a stored 131 is returned as is and selects the payment branch in
     * doBack.
     */
    @Override
    public short getPageCode() {
        if (getBundle() != null) {
            WebViewBundle webViewBundle = (WebViewBundle) getBundle().getSerializable("key_edtion_entity");
            if (webViewBundle != null) {
                short pageCode = webViewBundle.getPageCode();
                return pageCode != 0 ? pageCode : 63;
            }
        }
        return 63;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * An empty page name becomes "H5Page"; refreshShoppingBagStatus also uses this value as its
     * cache key.
     */
    @Override
    public String getTagGAScreenName() {
        String pageName = getPageName();
        return TextUtils.isEmpty(pageName) ? "H5Page" : pageName;
    }

    /**
     * The bundle is ignored; only the toolbar theme is applied to the fragment view.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public void showTitleCenterButton(String text) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, text, null);
    }

    @Override
    public void showTitleRightMenu(int menuId) {
        ToolbarHelper.inflateToolbarMenu(mFragmentView, menuId, mOnMenuItemClickListener);
    }

    /**
     * The page is resumed before any request code is inspected. Code 2000 sends user info only on
     * RESULT_OK. Code 2047 carries the pay SDK result under "SEND_DATA". Code 2040 carries the
     * area-code pick.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPre().getSub().webViewResume();
        switch (requestCode) {
            case 2000:
                if (resultCode == Activity.RESULT_OK) {
                    sendUserInform(wvContentView);
                }
                break;
            case 2047:
                if (data != null) {
                    PayResult payResult = (PayResult) data.getSerializableExtra("SEND_DATA");
                    processPayResult(payResult);
                }
                break;
            case 2040:
                process4SelectAreaBack(data);
                break;
            default:
                // Other codes reach the Facebook CallbackManager only if the Facebook SDK owns the
                // request code and a share dialog has already created the manager.
                if (FacebookSdk.isFacebookRequestCode(requestCode) && mCallbackManager != null){
                    mCallbackManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Steps run in a fixed order: resume, bind-phone check, address callback, optional reload,
     * then user info. A reload therefore happens after the address JavaScript has already been
     * sent.
     */
    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        getPre().getSub().webViewResume();
        // Needs response code 105 and a result bundle whose SMS verification flag is true; a
        // missing bundle or a false flag skips the bind-phone callback.
        if (105 == fragmentResultParamsModel.getResponseCode() && fragmentResultParamsModel.getResult() != null
                && fragmentResultParamsModel.getResult().getBoolean("key_verify_sms_code_result", false)) {
            getPre().getSub().doBindPhoneCallback();
        }
        // Flags 2003, 2005 and 2011 all return a chosen address, which is passed to the page the
        // same way.
        switch (fragmentResultParamsModel.getFlag()) {
            case 2003:
            case 2005:
            case 2011:
                processAddressBack(fragmentResultParamsModel);
                break;
            default:
                break;
        }
        if (getPre().getSub().shouldBackRefresh()) {
            loadUrl(getPre().getSub().getTargetUrl());
        }
        // Same user-info push as the activity path for request 2000, but gated on the user being
        // logged in rather than on RESULT_OK.
        if (2000 == fragmentResultParamsModel.getRequestCode() && UserSecurityManager.getInstance().isLogin()){
            sendUserInform(wvContentView);
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rlTitleLeft:
                doBack();
                break;
            case R.id.rlTitleRightSb:
                addBackFragmentForResult(FragmentWebViewNew.this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }
    }

    /**
     * Always returns 0. When the fragment is not active, dialog results are dropped so that no
     * JavaScript is sent to an inactive page.
     */
    @Override
    public int onCallback(int requestCode, int resultCode, Intent intent) {
        if (!isActive()){
            return 0;
        }
        switch (requestCode) {
            case 4:
                //share callback
                processCallBack4Share(resultCode);
                break;
            case 1:
                //sku callback
                processSkuCallBack(resultCode, intent);
                break;
            // The date and time range are serialized twice: the inner call gives object text, and
            // the outer call quotes it as a JavaScript string. So {"date":"d","timeRange":"t"}
            // reaches the page as "{\"date\":\"d\",\"timeRange\":\"t\"}". The callback name
            // defaults to "init".
            case 17://popup picker time
                if (intent != null) {
                    PickupBundleModel timeEntity = intent.getParcelableExtra("key_pick_up_time");
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("date", timeEntity.getDate());
                    params.put("timeRange", timeEntity.getTimePeriod());
                    getWebView().loadUrl("javascript:getWebViewJavascriptBridge." + (TextUtils.isEmpty(timeEntity.getCallback()) ? "init" : timeEntity.getCallback()) + "(" + JSON.toJSONString(JSON.toJSONString(params)) + ")");
                }
                break;
            default:
                break;
        }
        return 0;
    }

    @Override
    public void refreshShoppingBagStatus() {
        ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());
    }

    /**
     * A new CallbackManager replaces any earlier one, so only the latest dialog's Facebook result
     * is routed. The dialog reports back to onCallback with request code 4.
     */
    @Override
    public void showShareDialog(int shareType, String goodsId, String sharedDes) {
        mCallbackManager = CallbackManager.Factory.create();
        FragmentDialogShare fragment = FragmentDialogShare.newInstance(createDialogParamsModel(shareType, goodsId, sharedDes));
        fragment.setFacebookCallbacks(mFbCallBack, mCallbackManager);
        fragment.showDialog(getActivity().getSupportFragmentManager(), this, (short) 4);
    }

    @Override
    public void showOrHideLoadingBar(boolean show) {
        pbLoading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        wvContentView.loadUrl(url);
    }

    @Override
    public void showToast(String content) {
        CustomToast.showToast(content);
    }

    /**
     * An empty event name sends nothing. The goodsId argument is sent as "lcm"; callers such as
     * processCallBack4Share pass the trace code there. Only share type 0 adds "gid", taken from
     * the presenter's goods id.
     */
    @Override
    public void sendShareEvent(String eventName, String goodsId, int shareType) {
        if (TextUtils.isEmpty(eventName)){
            return;
        }
        if (shareType == 0) {
            sendCountlyEvent(eventName, new String[]{"lcm", "gid"}, new String[]{goodsId, getPre().getSub().getGoodsId()});
        } else {
            sendCountlyEvent(eventName, new String[]{"lcm"}, new String[]{goodsId});
        }
    }

    @Override
    public void hideProcessLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    /**
     * Wraps the model in an Intent under the same key the SKU dialog uses, so
     * SkuUtils.handleAddToBagResult can read it like a real SKU result.
     */
    @Override
    public void sendAddToBagCountlyEvent(SkuAddCallBackParamsModel paramsModel) {
        Intent data = new Intent();
        data.putExtra("key_sku_add_call_back", paramsModel);
        sendAddtoBagCountly(data);
    }

    /**
     * An empty pickup list shows no dialog. Otherwise the picked time returns through onCallback
     * with request code 17.
     */
    @Override
    public void showPickUpTimeView(PickupTimeModel model) {
        if (model.getPickupTime().size() == 0){
            return;
        }
        FragmentPickupTimeDialog dialog = FragmentPickupTimeDialog.newInstance(new PickupTimeParamsModel(getViewTraceModel(), model));
        dialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 17);
    }

    /**
     * The URL is JSON-encoded once, so it arrives as a quoted JavaScript string; the callback name
     * defaults to "getLivechatUrl".
     */
    @Override
    public void setLiveChatUrl4H5(String callback, String url) {
        wvContentView.loadUrl("javascript:getWebViewJavascriptBridge." + (TextUtils.isEmpty(callback) ? "getLivechatUrl" : callback) + "(" + JSON.toJSONString(url) + ")");
    }

    /**
     * The id is used as the JavaScript callback name; an empty link means the page receives no
     * call.
     */
    @Override
    public void processResponseLiveChatLink(ResultOkModel resultOkModel, String id) {
        String url = ((LiveChatLinkModel) resultOkModel.getResult()).getLink();
        if (!TextUtils.isEmpty(url)){
            setLiveChatUrl4H5(id, url);
        }
    }

    @Override
    public void showTitleLeftIcon(int type) {
        // Type 1 shows a close icon; any other value shows the back arrow.
        ToolbarHelper.setLeftBackground(mFragmentView, 1 == type ? R.drawable.ic_menu_close : R.drawable.btn_back_md, this);
    }

    @Override
    public void processRefundAccountBack() {
        // Pops with result code 2040 and no data.
        popBackForResult((short) 2040, null);
    }

    @Override
    public void processAutoBack() {
        doBack();
    }

    /**
     * The callback name is stored before launching, because processPayResult needs it when the
     * result returns under request code 2047. The loading dialog is hidden right after launch, not
     * when the result arrives.
     */
    @Override
    public void invokeJPSDK(JollyPayModel payModel, String callback) {
        mJSPayCallBack = callback;
        PaymentUtils.launchJollyPaySdk(mainActivity, payModel);
        hideProcessLoading();
    }

    @Override
    public void showOrHideShareReward(int reward) {
        if (reward > 0){
            llShareIntegral.setVisibility(View.VISIBLE);
            ViewUtils.setText(tvShareCoin, String.valueOf(reward));
        } else {
            llShareIntegral.setVisibility(View.GONE);
        }
    }

    @Override
    public void goToSelectArea() {
        // Started with request code 2040; the pick comes back through onActivityResult to
        // process4SelectAreaBack.
        startActivity4Result(ActivityAreaCode.class, LoginViewHelper.buildAreaCodeParams(null, getViewTraceModel(), 2040));
    }

    @Override
    public BaseWebView getWebView() {
        return wvContentView;
    }

    /**
     * Child views are removed before destroy; the null check covers a view that was never bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wvContentView != null){
            wvContentView.removeAllViews();
            wvContentView.destroy();
        }
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public void doGlobalEvent(short eventWhat, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, eventWhat);
    }

    /**
     * Requesting the back bundle triggers the listener's show() as a side effect; the bundle from
     * the base class is returned unchanged.
     */
    @Override
    public Bundle getBackBundle() {
        if (mOnBackListener != null){
            mOnBackListener.show();
        }
        return super.getBackBundle();
    }

    public void setOnBackListener(DialogShower onBackListener) {
        mOnBackListener = onBackListener;
    }

    /**
     * Only result code 1 reaches the page, and other codes or a null result give it no callback.
     * Trade status "S" maps to code 1; anything else, null included, maps to 2. The model is
     * double-encoded the same way as the pickup time.
     */
    private void processPayResult(PayResult payResult) {
        if (payResult != null && payResult.getCode() == 1){
           String tradeState = payResult.getTradeStatus();
            PayResultModel result = new PayResultModel();
            result.setMsg(payResult.getMsg());
            result.setOrderNo(payResult.getOrderNo());
            result.setTradeNo(payResult.getTradeNo());
            if ("S".equals(tradeState)){
                result.setCode(1);
            } else {
                result.setCode(2);
            }
            getWebView().loadUrl("javascript:getWebViewJavascriptBridge."+mJSPayCallBack+"("+ JSON.toJSONString(JSON.toJSONString(result)) +")");
        }
    }

    /**
     * Ignored when there is no data, no area model, or the fragment is inactive.
     */
    private void process4SelectAreaBack(Intent data) {
        if (data != null){
            AreaCodeModel areaCodeModel = data.getParcelableExtra("key_area_code_model");
            if (areaCodeModel != null && isActive()){
                getPre().getSub().processLoadUrl4AreaBack(areaCodeModel);
            }
        }
    }

    /**
     * SKU dialog outcomes: 1 is an add-to-bag result (the page is told first, then analytics); 5
     * and 8 forward gallery and size-guide results to the open dialog; 6 drops the dialog
     * reference; 0x001D is the group flow.
     */
    private void processSkuCallBack(int resultCode, Intent data) {
        switch (resultCode) {
            case 1:
                doSkuBack(data);
                sendAddtoBagCountly(data);
                break;
            case 5:
                SkuUtils.handlePicGalleryResult(this, mDialogSKU, data);
                break;
            case 6:
                mDialogSKU = null;
                break;
            case 8:
                SkuUtils.handleSizeGuideResult(this, mDialogSKU, data);
                break;
            case 0x001D:
                doGroupSkuBack(data);
                break;
            default:
                break;
        }
    }

    /**
     * The description is always shown. Share types 1, 5, 7 and 4 set both title and content, while
     * type 2 sets only content; other types keep the builder defaults. For type 7, content is the
     * card tip only when goodsId is "0", and empty otherwise.
     */
    private ShareDialogParamsModel createDialogParamsModel(int shareType, String goodsId, String sharedDes) {
        ShareDialogParamsModel.Builder builder = new ShareDialogParamsModel.Builder(getViewTraceModel(), shareType, goodsId);
        builder.setFeatureCode(sharedDes);
        ShareDialogParamsModel model = builder.build();
        model.setShowDes(true);
        switch (shareType){
            case 1:
                model.setTitle(getActivityCtx().getResources().getString(R.string.share_to_friends));
                model.setContent(getContext().getResources().getString(R.string.share_invite_topic));
                break;
            case 5://分享优惠券
                model.setTitle(getActivityCtx().getResources().getString(R.string.share_coupon_title));
                model.setContent(getActivityCtx().getResources().getString(R.string.share_coupon_content));
                break;
            case 2:
                model.setContent(getActivityCtx().getResources().getString(R.string.my_account_invite_dialog_tips));
                break;
            case 7://SHARE VOucher
                model.setTitle(getActivityCtx().getResources().getString(R.string.share_to));
                model.setContent(goodsId.equals(String.valueOf(0)) ? getActivityCtx().getResources().getString(R.string.share_card_tips) : "");
                break;
            case 4:
                model.setTitle(getActivityCtx().getResources().getString(R.string.group_invite_title));
                model.setContent(getContext().getResources().getString(R.string.group_invite_tips));
                break;
            default:
                break;
        }
        return model;
    }

    /**
     * An empty fragment stack just pops this page. Otherwise BusinessWebView computes the tags to
     * pop for backNum, toward either a native page or a web view, and an empty list also falls
     * back to a plain pop. Result code 2033 is sent only for backToNative with the refresh flag
     * set.
     */
    private void processBackWebView(WebViewBackModel webViewBackModel, boolean isNativePage) {
        Stack<BaseFragment> stack = mainActivity.getFragmentStack();
        if (stack.isEmpty()){
            popBackForResult();
        } else {
            ArrayList<String> fragmentList;
            if (isNativePage){
                fragmentList = BusinessWebView.getBackStack2Native(stack, webViewBackModel.getBackNum());
            } else {
                fragmentList = BusinessWebView.getBackStack2WebView(stack, webViewBackModel.getBackNum());
            }
            if (ListUtils.isEmpty(fragmentList)) {
                popBackForResult();
            } else if ("backToNative".equals(webViewBackModel.getAction()) && webViewBackModel.isRefresh()) {
                popBackJumpForResult((short) 2033, null, fragmentList.toArray(new String[fragmentList.size()]));
            } else {
                popBackJumpForResult(fragmentList.toArray(new String[fragmentList.size()]));
            }
        }
    }

    /**
     * Collects tags from index 0 upward and stops at the first fragment whose page code is 30 or
     * 28, which is excluded. For example, page codes [5, 7, 30, 9] give the first two tags. With
     * no such fragment, the whole stack is returned.
     */
    private String[] getBackTagListToOrderDetail() {
        Stack<BaseFragment> stack = mainActivity.getFragmentStack();
        List<String> tagList = new ArrayList<>();
        if (!stack.isEmpty()){
            for (int i = 0; i < stack.getCount(); i++) {
                BaseFragment fragment = stack.get(i);
                if (30 == fragment.getPageCode() || 28 == fragment.getPageCode()) {
                    break;
                }
                tagList.add(fragment.getTagClassName());
            }
        }
        return tagList.toArray(new String[tagList.size()]);
    }

    /**
     * 返回时候的逻辑处理
     */
    private void doBack() {
        // Branches are tried in order and the first match wins. With a page-supplied back model,
        // for instance, the exit dialog and refresh rules are never reached. The title comparison
        // ignores case.
        WebViewBackModel webViewBackModel = getPre().getSub().getWebViewBackModel();
        if (webViewBackModel != null) {
            processBack4H5(webViewBackModel);
        } else if (getPre().getSub().isNeedShowExitDialog()) {//是否需要显示退出直播间Dialog
            showExitDialog();
        } else if (getString(R.string.return_detail).equalsIgnoreCase(getPre().getSub().getTitleName())) {
            //刷新订单详情页
            popBackJumpForResult((short) 2033, null, getBackTagListToOrderDetail());
        } else if (30 == getRequestPageCode() && getPre().getSub().shouldRefreshOrderDetail()) {
            //刷新订单详情页
            popBackForResult((short) 2033, null);
        } else if (53 == getRequestPageCode() && getPre().getSub().shouldRefreshPaymentResult()) {
            //刷新支付结果页
            popBackForResult((short) 2033, null);
        } else if (131 == getPageCode()) {
            // Page code 131, or 129 when the requesting page code is 71, jumps back over the pages
            // that PaymentStackHelper picks from the fragment stack.
            popBackJumpForResult(new PaymentStackHelper().getPageClassNames(mainActivity.getFragmentStack()));
        } else if (129 == getPageCode() && isEqualRequestPageCode((short) 71)) {
            popBackJumpForResult(new PaymentStackHelper().getPageClassNames(mainActivity.getFragmentStack()));
        } else {
            processBack();
        }
    }

    /**
     * Type "pause" with a callback lets the page handle the back press, and nothing is popped.
     * With any other type, the action picks web or native back; an unrecognized action neither
     * pops nor calls the page.
     */
    private void processBack4H5(WebViewBackModel webViewBackModel) {
        if ("pause".equals(webViewBackModel.getType()) && !TextUtils.isEmpty(webViewBackModel.getCallBack())) {
            wvContentView.loadUrl("javascript:getWebViewJavascriptBridge." + webViewBackModel.getCallBack() + "()");
        } else if ("backToWeb".equals(webViewBackModel.getAction())) {
            processBackWebView(webViewBackModel, false);
        } else if ("backToNative".equals(webViewBackModel.getAction())) {
            processBackWebView(webViewBackModel, true);
        }
    }

    /**
     * Only the positive button leaves through processBack; the negative button keeps the page
     * open.
     */
    private void showExitDialog() {
        new DialogBuilder(this).showCustomHint(null,
                R.string.web_live_chat_exit_tips,
                R.string.yes,
                R.string.no,
                (dialog, which) -> {
                    if (Dialog.BUTTON_POSITIVE == which) {
                        processBack();
                    }
                },
                null);
    }

    /**
     * Calls the presenter's share callback with no arguments, and does nothing when no callback
     * name is set.
     */
    private void noticeShareSuccess() {
        String shareCallBack = getPre().getSub().getShareCallBack();
        if (!TextUtils.isEmpty(shareCallBack)) {
            wvContentView.loadUrl("javascript:getWebViewJavascriptBridge." + shareCallBack + "()");
        }
    }

    /**
     * 选择地址返回时，将选中的地址ID回传给H5页面
     *
     * @param fragmentResultParamsModel 选择地址返回的数据
     */
    private void processAddressBack(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        // Unlike the pickup and pay results, the map is converted once, so the callback receives
        // an object literal such as {"addressId":...} rather than a quoted string.
        if (fragmentResultParamsModel.getResult() != null){
            AddressModel addressModel = fragmentResultParamsModel.getResult().getParcelable("key_sel_addr");
            if (addressModel != null) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("addressId", addressModel.getAddressId());
                wvContentView.loadUrl("javascript:getWebViewJavascriptBridge." + getPre().getSub().getCallBackName() + "(" + JSON.toJSON(params) + ")");
            }
        }
    }

    /**
     * Result codes 15, 8 and 10 do not notify the page, while any other code counts as success.
     * Code 15 additionally sends the cancel-click event with the trace code as "lcm".
     */
    private void processCallBack4Share(int resultCode) {
        boolean saveApp = (15 == resultCode || 8 == resultCode || 10 == resultCode);
        if (!saveApp) {
            noticeShareSuccess();
        }
        if (15 == resultCode) {
            sendShareEvent(ShareHelper.getShareCancelClickEvent(getPre().getSub().getShareType()),
                    getPre().getSub().getTraceCode(),
                    getPre().getSub().getShareType());
        }
    }

    /**
     * Result 0 reports success to the presenter. Result 1 hides the SKU dialog's loading, if the
     * dialog is still referenced, and passes message code, SKU, goods id and message to the
     * presenter.
     */
    private void doSkuBack(Intent data) {
        if (data != null){
            SkuAddCallBackParamsModel paramsModel = data.getParcelableExtra("key_sku_add_call_back");
            switch (paramsModel.getResultCode()) {
                case 0://success
                    getPre().getSub().doAddToBagSuccess();
                    break;
                case 1://failed
                    if (mDialogSKU != null) {
                        mDialogSKU.hideLoading();
                    }
                    AddBagBack4H5ParamModel paramModel = new AddBagBack4H5ParamModel.Builder(paramsModel.getMessageCode())
                            .setSkuId(paramsModel.getSkuId())
                            .setGoodId(paramsModel.getGoodsId())
                            .setMessage(paramsModel.getMessage())
                            .build();
                    getPre().getSub().doAddToBagFailed(paramModel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * In the group flow, success opens checkout through GroupWebNavigator, and failure only shows
     * the message as a toast.
     */
    private void doGroupSkuBack(Intent data) {
        if (data != null){
            SkuAddCallBackParamsModel paramsModel = data.getParcelableExtra("key_sku_add_call_back");
            switch (paramsModel.getResultCode()) {
                case 0://success
                    GroupWebNavigator.openCheckout(this, paramsModel);
                    break;
                case 1://failed
                    CustomToast.showToast(paramsModel.getMessage());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shared by the SKU callback and sendAddToBagCountlyEvent, so both report add-to-bag through
     * the same helper.
     */
    private void sendAddtoBagCountly(Intent data){
        SkuUtils.handleAddToBagResult(this, data);
    }
}
