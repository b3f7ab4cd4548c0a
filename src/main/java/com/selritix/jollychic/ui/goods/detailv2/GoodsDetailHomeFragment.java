/*
 * Hosts a stack of goods detail reform pages as child fragments in one container and routes
 * lifecycle, back, result and global events to the page on top. addReformPage pauses and hides the
 * current top, keeps at most two pages by dropping the oldest, and gives the new page a trace
 * model built from the previous one. handleBack reverses this and shows the page below again.
 * isHomeVisible guards each forward, and when no attached page is on top, calls fall back to the
 * base fragment. Sku, share, brand, cart, deep-link and flash-sale destinations are also opened
 * here for the pages.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.cart.SelectOffer.FragmentSelectOffer;
import com.selritix.jollychic.ui.account.cart.freeshipping.FragmentFreeShippingRecommendGoods;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.FragmentDialogShare;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareDialogParamsModel;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.brand.FragmentBrandGoods;
import com.selritix.jollychic.ui.sale.category.category.model.BrandBundle;
import com.selritix.jollychic.ui.sale.event.FragmentSalesEvents;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.similar.FragmentSimilarGoods;

import java.util.LinkedList;

import ly.count.android.sdk.model.ViewTraceModel;

public class GoodsDetailHomeFragment extends BaseFragment {
    public final static String TAG = "Jollychic:" + GoodsDetailHomeFragment.class.getCanonicalName();

    /**
     * Child reform pages in push order; the last element is the visible page and the one events
     * are forwarded to.
     */
    private LinkedList<FragmentGoodsDetailReform> reformStack;
    /**
     * Kept from showSkuDialog so handleSkuResult can pass the open dialog to SkuUtils; nulled by
     * clearSkuDialog and onDestroy.
     */
    private FragmentDialogSKU skuDialog;
    /**
     * Created anew by each showShareDialog; while non-null, onActivityResult hands Facebook
     * request codes to it before any other handling.
     */
    private CallbackManager facebookCallbackManager;
    /**
     * Read from the bundle in initVariable and false when the bundle has no goods detail params;
     * it gates three of the pop-back branches in openShoppingBag.
     */
    private boolean sourceFromCart;

    /**
     * Maps the three share outcomes to a success flag and a key (success, cancel, failed) passed
     * to the top reform page through notifyShareResult.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            handleResult(result);
        }

        private void handleResult(Sharer.Result result) {
            notifyShareResult(true, "success");
        }

        @Override
        public void onCancel() {
            notifyShareResult(false, "cancel");
        }

        @Override
        public void onError(FacebookException exception) {
            notifyShareResult(false, "failed");
        }
    };

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_home;
    }

    public static GoodsDetailHomeFragment newInstance(GoodsDetailBundle bundle) {
        GoodsDetailHomeFragment fragment = new GoodsDetailHomeFragment();
        putBundleArguments(bundle, fragment);
        return fragment;
    }

    /**
     * Stored under key_goods_detail_params, the key that checkGoodsDetailBundle and
     * readSourceFromCart read back.
     */
    private static void putBundleArguments(GoodsDetailBundle bundle, GoodsDetailHomeFragment fragment) {
        Bundle bundleArguments = new Bundle();
        bundleArguments.putSerializable("key_goods_detail_params", bundle);
        fragment.setArguments(bundleArguments);
    }

    @Override
    public short getPageCode() {
        return 89;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetail";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        reformStack = new LinkedList<>();
        readSourceFromCart(bundle);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Without the goods detail params no reform page is added, so the stack stays empty and
        // isHomeVisible stays true.
        if (!checkGoodsDetailBundle()) {
            return;
        }
        addReformPage(bundle);
    }

    @Override
    protected void onPauseActive() {
        // Only the top page is paused here; a page below was already paused when addReformPage
        // covered it.
        if (!isHomeVisible()) {
            reformStack.getLast().onPauseActiveFacade();
        }
    }

    @Override
    public void onDestroy() {
        skuDialog = null;
        facebookCallbackManager = null;
        super.onDestroy();
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        // Results reach the top reform page only; with no attached page the result is dropped.
        if (!isHomeVisible()) {
            syncPreviousViewName();
            reformStack.getLast().onFragmentResultFacade(resultParamsModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Facebook request codes are consumed here and not forwarded; if no share dialog has
        // created a manager yet, they fall through to the handling below.
        if (FacebookSdk.isFacebookRequestCode(requestCode) && facebookCallbackManager != null) {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }
        switch (requestCode) {
            // Request code 2000 reloads the top page only on RESULT_OK, but it returns without
            // forwarding for every result code.
            case 2000:
                if (resultCode == Activity.RESULT_OK) {
                    onLoginSuccess();
                }
                return;
            default:
                break;
        }
        // Any other request code goes to the top reform page if one is attached.
        if (!isHomeVisible()) {
            reformStack.getLast().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        // Other methods here, such as openShoppingBag and jumpToFlashSale, therefore read and
        // change the top page's model while one is attached.
        return isHomeVisible() ? super.getViewTraceModel() : reformStack.getLast().getViewTraceModel();
    }

    @Override
    public void onKeyBack() {
        handleBack();
    }

    @Override
    public int onCallback(int callbackType, int count, Intent data) {
        return isHomeVisible() ? super.onCallback(callbackType, count, data) :
                reformStack.getLast().onCallback(callbackType, count, data);
    }

    @Override
    public void doGlobalEvent(short globalEventType, @NonNull Bundle bundle) {
        if (isHomeVisible()) {
            return;
        }
        // Unlike the other forwards, every active page in the stack gets the event, including a
        // hidden page below the top.
        for (FragmentGoodsDetailReform reform : reformStack) {
            if (reform.isActive()) {
                reform.doGlobalEvent(globalEventType, bundle);
            }
        }
    }

    /**
     * Trimming, pausing and hiding the old top and adding the new page happen in one transaction,
     * and the trace model is written into the new page's arguments before it is added. Example:
     * with pages A and B stacked, opening C removes A, hides B and adds C, leaving B and C.
     */
    public void addReformPage(@NonNull Bundle bundle) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        trimReformStack(transaction);
        FragmentGoodsDetailReform lastReform = null;
        if (ListUtils.size(reformStack) > 0) {
            lastReform = reformStack.getLast();
        }
        if (lastReform != null) {
            lastReform.onPauseActiveFacade();
            transaction.hide(lastReform);
        }
        FragmentGoodsDetailReform newReform = FragmentGoodsDetailReform.newInstance(bundle);
        changeViewTraceModel(lastReform, newReform);
        transaction.add(R.id.rlGoodsDetailHome, newReform);
        transaction.commitAllowingStateLoss();
        // The list changes at once while the commit is only scheduled, so getLast returns the new
        // page before it is attached; isHomeVisible checks its activity and reports home until
        // then.
        reformStack.add(newReform);
    }

    private void changeViewTraceModel(BaseFragment lastFragment, BaseFragment newFragment) {
        // Without arguments there is nowhere to store the trace model, so the error goes to
        // ToolException and the new page gets none.
        if (newFragment.getArguments() == null) {
            ToolException.throwIllegalStateExceptionError(GoodsDetailHomeFragment.class.getSimpleName(), "changeViewTraceModel() 数据异常");
            return;
        }
        ViewTraceModel viewTraceModel = resolvePreviousTraceModel(lastFragment);
        viewTraceModel = ensureTraceModel(viewTraceModel);
        applyTraceModel(lastFragment, newFragment, viewTraceModel);
        // Cleared only after applyTraceModel has read the spm from this model, so clearing leaves
        // the new root spm unchanged but affects later reads of the previous model.
        clearSpmFields(viewTraceModel);
    }

    private ViewTraceModel resolvePreviousTraceModel(BaseFragment lastFragment) {
        // The previous top page's model if there is one, otherwise the model saved in this
        // fragment's own arguments.
        return lastFragment != null ? lastFragment.getViewTraceModel() : getSavedTraceModel();
    }

    private void applyTraceModel(BaseFragment lastFragment, BaseFragment newFragment, ViewTraceModel viewTraceModel) {
        // Over another reform page, the previous view name is that page's view name; for the first
        // page it is the saved model's own previous view name, carried over from the home
        // fragment.
        boolean isFromReform = lastFragment != null;
        ViewTraceModel newViewTraceModel = new ViewTraceModel("GoodsDetail");
        newViewTraceModel.setRootSpm(SpmUtils.getSpm(viewTraceModel));
        newViewTraceModel.setPreviousViewName(isFromReform ? viewTraceModel.getViewName() : viewTraceModel.getPreviousViewName());
        Bundle arguments = newFragment.getArguments();
        if (arguments != null) {
            arguments.putParcelable("key_view_trace_model", newViewTraceModel);
        }
    }

    private void clearSpmFields(ViewTraceModel viewTraceModel) {
        viewTraceModel.setNonhereditarySpm(null);
        viewTraceModel.setItemSpm(null);
    }

    @NonNull
    private ViewTraceModel ensureTraceModel(ViewTraceModel viewTraceModel) {
        // The saved model can be null when the home arguments hold none; a fresh GoodsDetail model
        // is substituted so the caller never gets null, and the case is reported.
        if (viewTraceModel == null) {
            viewTraceModel = new ViewTraceModel("GoodsDetail");
            ToolException.throwIllegalStateExceptionError(GoodsDetailHomeFragment.class.getSimpleName(), "详情页上一个页面viewTraceModel为空");
        }
        return viewTraceModel;
    }

    // Drops the oldest reform page once two are stacked
    private void trimReformStack(FragmentTransaction ft) {
        if (ListUtils.size(reformStack) >= 2) {
            // The evicted page is flagged with setPvSuppressed(true) and removed in the caller's
            // transaction; nothing is committed here.
            FragmentGoodsDetailReform firstReform = reformStack.removeFirst();
            firstReform.setPvSuppressed(true);
            ft.remove(firstReform);
        }
    }

    private ViewTraceModel getSavedTraceModel() {
        // Arguments without a trace model give null, which ensureTraceModel replaces; only missing
        // arguments produce a new model named after getTagGAScreenName.
        return getArguments() != null ? (ViewTraceModel) getArguments().getParcelable("key_view_trace_model") :
                new ViewTraceModel(getTagGAScreenName());
    }

    private void syncPreviousViewName() {
        // Called only while isHomeVisible is false, so getLast is non-null and getViewTraceModel
        // below reads the top page.
        FragmentGoodsDetailReform topReform = reformStack.getLast();
        ViewTraceModel viewTraceModel = topReform.getViewTraceModel();
        if (viewTraceModel == null) {
            ToolException.throwIllegalStateExceptionError(GoodsDetailHomeFragment.class.getSimpleName(), "详情页上一个页面viewTraceModel为空");
            return;
        }
        viewTraceModel.setPreviousViewName(getViewTraceModel().getPreviousViewName());
    }

    /**
     * With no attached page, the base back handling runs; with one page, it is removed and back
     * passes to the base; otherwise the top is popped and the page below resumes.
     */
    public void handleBack() {
        if (isHomeVisible()) {
            super.onKeyBack();
        } else if (ListUtils.size(reformStack) == 1) {
            popTopReform();
        } else {
            popToPreviousReform();
        }
    }

    private void popTopReform() {
        FragmentGoodsDetailReform removedReform = reformStack.removeLast();
        removeFragment(removedReform);
        super.onKeyBack();
    }

    private void popToPreviousReform() {
        FragmentGoodsDetailReform removeReform = reformStack.removeLast();
        removeFragment(removeReform);
        FragmentGoodsDetailReform lastReform = reformStack.getLast();
        // The page below gets a back result with request code 22 and is then shown, since
        // addReformPage left it hidden.
        lastReform.onFragmentResultFacade(buildBackResult());
        showFragment(lastReform);
    }

    // True when there is no attached reform page on top
    private boolean isHomeVisible() {
        // Also true just after addReformPage, before the new page's transaction has attached it
        // and its getActivity is still null.
        return mFragmentView == null
                || getActivity() == null
                || ListUtils.size(reformStack) == 0
                || reformStack.getLast() == null
                || reformStack.getLast().getActivity() == null;
    }

    private boolean checkGoodsDetailBundle() {
        if (getArguments() == null || getArguments().getSerializable("key_goods_detail_params") == null) {
            ToolException.throwIllegalStateExceptionError(GoodsDetailHomeFragment.class.getSimpleName(), "checkGoodsDetailBundle() 数据异常");
            return false;
        }
        return true;
    }

    private void removeFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the state has
        // been saved, so back handling still runs then.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void showFragment(BaseFragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    private void readSourceFromCart(@NonNull Bundle bundle) {
        GoodsDetailBundle goodsDetailBundle = (GoodsDetailBundle)
                bundle.getSerializable("key_goods_detail_params");
        if (goodsDetailBundle != null) {
            sourceFromCart = goodsDetailBundle.isSourceFromCart();
        }
    }

    public FragmentResultParamsModel buildBackResult() {
        FragmentResultParamsModel resultParamsModel = new FragmentResultParamsModel("GoodsDetail");
        // Request code 22 is what the page below receives in popToPreviousReform.
        resultParamsModel.setRequestCode(22);
        return resultParamsModel;
    }

    public void loginForResult(int requestCode, int requestFrom) {
        // Login starts only while a reform page is attached; otherwise the call does nothing.
        if (!isHomeVisible()) {
            gotoLoginActivity(requestCode, requestFrom);
        }
    }

    public void showSkuDialog(SkuParamsBundleModel bundleModel) {
        if (getActivity() == null) {
            return;
        }
        skuDialog = FragmentDialogSKU.newInstance(bundleModel);
        // Shown on the activity's fragment manager with this fragment as target and code 1.
        skuDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 1);
    }

    public void handleSkuResult(Intent data) {
        SkuUtils.handlePicGalleryResult(this, skuDialog, data);
    }

    public void openDeepLink(String searchUrl) {
        if (!TextUtils.isEmpty(searchUrl)) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, searchUrl);
        }
    }

    public void openHomeAdvert(HomeAdvertModel advertModel) {
        if (advertModel != null) {
            HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, advertModel);
        }
    }

    public void openBrandRecommend(GoodsBrandRecommendModel recommendModel) {
        // A brand id of 0 opens nothing. Landing type 1 opens the landing link in a web view
        // titled with the brand name, 2 treats it as a deep link (skipped when empty), and any
        // other type opens the brand goods list for the brand id.
        if (recommendModel.getBrandId() == 0) {
            return;
        }
        int landPageType = recommendModel.getLandPageType();
        String landPageUrl = recommendModel.getLandPageLink();
        if (landPageType == 1) {
            WebViewBundle webViewBundle = new WebViewBundle.Builder(landPageUrl)
                    .setWebViewTitle(recommendModel.getBrandName())
                    .build();
            FragmentWebViewNew fragmentWebViewNew = FragmentWebViewNew.getInstance(webViewBundle);
            addBackFragmentForResult(this, fragmentWebViewNew);
        } else if (landPageType == 2) {
            openDeepLink(landPageUrl);
        } else {
            BrandBundle brandBundle = new BrandBundle.Builder(recommendModel.getBrandId())
                    .setCategoryName(recommendModel.getBrandName())
                    .build();
            addBackFragmentForResult(this, FragmentBrandGoods.newInstance(brandBundle));
        }
    }

    public void openShoppingBag() {
        // When the requesting page code matches, the fragment pops back instead of pushing a new
        // shopping bag; the last three branches also need sourceFromCart. Example: code 97 with
        // sourceFromCart false falls through and opens a new shopping bag.
        if (isEqualRequestPageCode((short) 35)) {
            popBackForResult(getPageCode(), getBackBundle());
            return;
        } else if (isEqualRequestPageCode((short) 87)) {
            popBackJumpForResult(FragmentSelectOffer.TAG);
            return;
        } else if (isEqualRequestPageCode((short) 88) && sourceFromCart) {
            popBackJumpForResult(FragmentSalesEvents.TAG);
            return;
        } else if (isEqualRequestPageCode((short) 97) && sourceFromCart) {
            popBackJumpForResult(FragmentSimilarGoods.TAG);
            return;
        } else if (isEqualRequestPageCode((short) 45) && sourceFromCart) {
            popBackJumpForResult(FragmentFreeShippingRecommendGoods.TAG);
            return;
        }
        // The spm goes on the top page's trace model when one is attached, otherwise on the home's
        // own.
        SpmUtils.setNonhereditarySpm(getViewTraceModel(), SpmUtils.buildSpm("DET", "CART", null));
        addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
    }

    public void clearSkuDialog() {
        if (skuDialog != null) {
            skuDialog = null;
        }
    }

    public void returnToHome() {
        changeFragmentToHome();
    }

    public void showShareDialog(ViewTraceModel viewTraceModel, int goodsImgIndex, String featureCode) {
        if (viewTraceModel == null || getActivity() == null) {
            return;
        }
        // Each dialog replaces any earlier manager, so onActivityResult routes Facebook results to
        // the last one created.
        facebookCallbackManager = CallbackManager.Factory.create();
        ShareDialogParamsModel paramsModel = new ShareDialogParamsModel.Builder(
                viewTraceModel, 0, String.valueOf(goodsImgIndex))
                .isShowDes(true)
                .setFeatureCode(featureCode)
                .setTitle(getString(R.string.goodsDetail_share_gift_title))
                .setContent(getString(R.string.goodsDetail_share_gift_tip))
                .build();
        FragmentDialogShare shareDialog = FragmentDialogShare.newInstance(paramsModel);
        shareDialog.setFacebookCallbacks(shareCallback, facebookCallbackManager);
        shareDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 4);
    }

    private void onLoginSuccess() {
        if (!isHomeVisible()) {
            reformStack.getLast().reloadData();
        }
    }

    public void jumpToFlashSale(String flashSaleUrl) {
        Uri uri = Uri.parse(flashSaleUrl);
        if (uri == null) {
            return;
        }
        String previousViewName = getViewTraceModel().getPreviousViewName();
        String uriScheme = uri.getAuthority();
        // The authority is compared ignoring case, the previous view name exactly; for example,
        // authority FlashSale with previous view flashContainer pops back.
        boolean isMatchFlashScheme = "flashsale".equalsIgnoreCase(uriScheme)
                && "flashContainer".equals(previousViewName);
        boolean isMatchSpecialFlashScheme = "specialflash".equalsIgnoreCase(uriScheme)
                && "SpecialFlash".equals(previousViewName);
        String countlyTraceCode = uri.getQueryParameter("tracecode");
        if (isMatchFlashScheme || isMatchSpecialFlashScheme) {
            // Came from the matching flash sale page: go back to it instead of opening a new one
            popBackForResult(getPageCode(), getBackBundle());
            // A missing tracecode is null, so the key becomes flashnull; tracecode 12 gives
            // flash12.
            String key = "flash" + countlyTraceCode;
            sendCountlyEvent("jumptoflash_click", new String[]{"lcm"}, new String[]{key});
        } else {
            // Otherwise the deep link opens under a FLASHSALE spm and the event records the raw
            // trace code.
            SpmUtils.setNonhereditarySpm(getViewTraceModel(), SpmUtils.buildSpm("DET", "ACTIVITY", "FLASHSALE"));
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, flashSaleUrl);
            sendCountlyEvent("jumptoflash_click", new String[]{"lcm"}, new String[]{countlyTraceCode});
        }
    }

    public void addFragment(@NonNull BaseFragment fragment) {
        addBackFragmentForResult(this, fragment);
    }

    public FragmentDialogSKU getSkuDialog() {
        return skuDialog;
    }

    private void notifyShareResult(boolean isSuccess, String key) {
        // Share outcomes that arrive with no attached page are dropped.
        if (!isHomeVisible()) {
            reformStack.getLast().shareToFacebook(isSuccess, key);
        }
    }
}
