/*
 * Routes taps on home-page ads, flash-sale modules and recommended goods to their destination
 * screens, and reports some of these clicks to Countly. Each screen is either pushed inside the
 * home container through ContainerCallback or added on top of a BaseFragment's back stack. Ad
 * sources of several model types are first turned into an AdJumpParamsModel by AdJumpParamsMapper,
 * and its type picks the route: type 6 opens the URL in an external browser, types 1, 2, 3, 4, 10
 * and 11 build a fragment, and type 5 falls back to a deep link. Further static helpers mark goods
 * as wished, forward GCM arrivals to the container as opcodes under callback code 58, and attach a
 * ViewTraceModel to fragment arguments. The class keeps no state of its own.
 */
package com.selritix.jollychic.ui.sale.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.mapper.AdJumpParamsMapper;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.category.category.FragmentCategoryGoods;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsBundle;
import com.selritix.jollychic.ui.sale.category.newarrival.FragmentNewArrival;
import com.selritix.jollychic.ui.sale.category.topsale.FragmentTopSale;
import com.selritix.jollychic.ui.sale.edition.FragmentOriginalAd;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.sale.flashsale.FragmentFlashSale;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleBundle;
import com.selritix.jollychic.ui.sale.message.MessageCache;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;

import com.ll.lib.log.Logger;

import java.util.List;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 处理首页DL跳转
 */

public class HomeAdJumper {

    /**
     * 跳转到Goods Detail Page
     */
    public static void gotoGoodsDetail2(final HomeContainerFragment.ContainerCallback containerCallback,
                                        final RecommendGoodsEdtionModule shopModule, ViewTraceModel viewTraceModel) {
        // A null module opens nothing and sends no event; only a log line is written. A missing
        // channel info model gives channel type 0.
        if (shopModule != null) {
            GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Home")
                    .setGoodsId(shopModule.getGoodsId())
                    .setTracingCode(shopModule.getBiTrackingCode())
                    .setChannelType(shopModule.getChannelInfoModel() == null ? 0 : shopModule.getChannelInfoModel().getChannelType()).build();
            // The page opens before the click event is built, so a failure while tracking cannot
            // stop the navigation.
            openGoodsDetailPage(containerCallback, bundle);

            // The event carries six values in this order: goods id, module id, item id, data
            // position, BI tracking code, and the price range formatted from the shop and promote
            // prices.
            EventTraceModel model = TraceModelHelper.createEventTraceModel2("goods_click",
                    TraceModelHelper.zipToMap(
                            new String[]{"", "", "", "", "", ""},
                            new String[]{String.valueOf(shopModule.getGoodsId()), String.valueOf(shopModule.getModuleId()), String.valueOf(shopModule.getId()),
                                    String.valueOf(shopModule.getDataPosition()), shopModule.getBiTrackingCode(), GoodsHelper.formatPriceRange(shopModule.getShopPrice(), shopModule.getPromotePrice())}
                    ), viewTraceModel);

            CountlyTraceSender.getInstance().sendEvent(model);

        } else {
            Logger.log(HomeAdJumper.class.getSimpleName(), "==gotoGoodsDetail(), module==null");
        }
    }

    /**
     * 根据goodsId, channelType跳到到商品详情页
     */
    public static void gotoGoodsDetailById(HomeContainerFragment.ContainerCallback containerCallback, int goodsId, int channelType,
                                           String tracingCode) {
        // Unlike gotoGoodsDetail2, this path sends no click event. It only opens the page through
        // the same preScreen check.
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Home")
                .setGoodsId(goodsId)
                .setChannelType(NumberUtils.toInt(channelType))
                .setTracingCode(tracingCode)
                .build();
        openGoodsDetailPage(containerCallback, bundle);
    }

    /**
     * 跳转到首页中的AD(Inpage)
     */
    public static void gotoHomeAdvertInPage(Context context, HomeContainerFragment.ContainerCallback callback,
                                            HomeAdvertModel advertModel, String entrance) {
        // Converting the advert to AdJumpParamsModel lets openAdJumpInPage apply the same type
        // dispatch used for every ad source.
        AdJumpParamsModel adJumpParamsModel = new AdJumpParamsMapper().transform(advertModel);
        openAdJumpInPage(context, callback, adJumpParamsModel, entrance);
    }

    /**
     * Same as gotoEdtionImageAd but for a store ImageDataModel. No click is tracked.
     */
    public static void gotoImageDataAd(Context context, BaseFragment fragment, ImageDataModel model) {
        AdJumpParamsModel params = new AdJumpParamsMapper().transform(model);
        openAdJump(context, fragment, params);
    }

    /**
     * 跳转到Advertise页面，并统计点击事件
     */
    public static void gotoHomeAdvertAndTrack(Context context, BaseFragment fragment, HomeAdvertModel advertModel) {
        AdJumpParamsModel adJumpParamsModel = new AdJumpParamsMapper().transform(advertModel);
        openAdJump(context, fragment, adJumpParamsModel);

        // The event is sent after openAdJump whatever route was taken and even if nothing opened.
        // advertModel and fragment must be non-null because both are dereferenced here.
        EventTraceModel model = TraceModelHelper.createEventTraceModel2("features_click", TraceModelHelper.singleEntryMap("", advertModel.getAdCode()), fragment.getViewTraceModel());
        CountlyTraceSender.getInstance().sendEvent(model);
    }

    /**
     * 跳到EventPage(Inpage)
     */
    public static void gotoEdtionImageAdInPage(Context context, HomeContainerFragment.ContainerCallback callback,
                                               EdtionImageDataModel imageModel, String entrance) {
        AdJumpParamsModel adJumpParamsModel = new AdJumpParamsMapper().transform(imageModel);
        openAdJumpInPage(context, callback, adJumpParamsModel, entrance);
    }

    /**
     * 跳到EventPage
     */
    public static void gotoEdtionImageAd(Context context, BaseFragment fragment, EdtionImageDataModel imageModel) {
        AdJumpParamsModel adJumpParamsModel = new AdJumpParamsMapper().transform(imageModel);
        openAdJump(context, fragment, adJumpParamsModel);
    }

    /**
     * 为商品增加对应的isWished字段
     */
    public static void markWishedGoods(List<? extends GoodsGeneralModel> goodsList) {

        //goods中每一个goods都只表示商品的goodsId(不含channelType). 所以只有用goodsId(string)来判断isWished
        String wishGoodsIds = WishListHelper.getWishIds();
        // Membership is a substring test of the wrapped goods id inside the single wish-id string.
        // When the list or the wish string is empty, existing flags are left untouched rather than
        // reset to false.
        if (!ListUtils.isEmpty(goodsList) && !TextUtils.isEmpty(wishGoodsIds)) {
            for (int i = 0; i < goodsList.size(); i++) {
                GoodsGeneralModel goodsModel = goodsList.get(i);
                goodsModel.setWished(wishGoodsIds.contains(GoodsHelper.wrapTag("" + goodsModel.getGoodsId())));
            }
        }
    }

    /**
     * 为商品增加对应的isWished字段
     */
    public static void markWishedModule(RecommendGoodsEdtionModule module) {

        String wishGoodsIds = WishListHelper.getWishIds();
        if (!TextUtils.isEmpty(wishGoodsIds)) {
            // The module must be non-null. When there are no wishes, the flag keeps whatever value
            // it already had.
            module.setWished(wishGoodsIds.contains(GoodsHelper.wrapTag("" + module.getGoodsId())));
        }
    }

    public static void gotoFlashSaleFragment(BaseFragment sourceFragment, FlashSaleEdtionModule flashSaleModule) {

        // Type 2 opens an OriginalAd page from the bundle supplied by HomeViewHelper and does
        // nothing if that bundle is null. Every other type opens the flash sale page.
        if (flashSaleModule.getType() == 2) {
            OriginalAdBundle adBundle = new HomeViewHelper().getAdBundle();
            if (adBundle != null) {
                sourceFragment.addBackFragmentForResult(sourceFragment, FragmentOriginalAd.newInstance(adBundle));
            }
        } else {
            // A running sale passes tab time 0. Otherwise the not-begun tab time is passed, so a
            // module that is not running with notBeginTabTime 1500 yields setTabTime(1500).
            long notBeginTabTime = flashSaleModule.isFlashSaleRunning() ? 0 : flashSaleModule.getNotBeginTabTime();
            sourceFragment.addBackFragmentForResult(sourceFragment,
                    FragmentFlashSale.newInstance(new FlashSaleBundle.Builder()
                            .setTabTime(notBeginTabTime)
                            .setTraceCode(flashSaleModule.getTrackingCode())
                            .setGroupId(flashSaleModule.getGroupId())
                            .build()));
        }
    }

    /**
     * 在首页容器内跳转到AdvertPage或Flash Sale page
     */
    public static void gotoFlashSaleInPage(HomeContainerFragment.ContainerCallback callback, FlashSaleEdtionModule flashSaleModule) {
        // Same routing as gotoFlashSaleFragment, but the page is pushed into the home container
        // through the callback instead of the source fragment's back stack.
        if (flashSaleModule.getType() == 2) {
            OriginalAdBundle adBundle = new HomeViewHelper().getAdBundle();
            if (adBundle != null) {
                callback.pushFragment(FragmentOriginalAd.newInstance(adBundle));
            }
        } else {
            long notBeginTabTime = flashSaleModule.isFlashSaleRunning() ? 0 : flashSaleModule.getNotBeginTabTime();
            FragmentFlashSale fragment = FragmentFlashSale.newInstance(new FlashSaleBundle.Builder()
                    .setTabTime(notBeginTabTime)
                    .setTraceCode(flashSaleModule.getTrackingCode())
                    .setGroupId(flashSaleModule.getGroupId())
                    .build());
            callback.pushFragment(fragment);
        }
    }

    /**
     * 收到GCM通知时回调首页容器
     */
    public static void handleGcmReceived(HomeContainerFragment containerFragment, BaseGcmReciverEntity gcm) {
        // Opcode 11 is sent on every call, including when gcm is null.
        invokeCallback(containerFragment, (byte) 11);

        if (gcm != null && (gcm.getMainType() == 0)) {
        }
    }

    /**
     * 非Responsys的gcm通知，根据MESSAGE的未读信息回调首页容器
     */
    public static void handleGcmResponsys(HomeContainerFragment containerFragment, BaseGcmReciverEntity gcm) {
        // A null gcm or a Responsys notification sends nothing. Otherwise an unread count in the
        // cached unread list selects opcode 11, and no unread messages selects opcode 12.
        if (gcm != null && !gcm.isResponsys()) {
            //根据MESSAGE的未读信息选择回调的opcode
            if (MessageCache.hasUnreadCount(MessageCache.getUnReadListCache())) {
                invokeCallback(containerFragment, (byte) 11);
            } else {
                invokeCallback(containerFragment, (byte) 12);
            }
        }
    }

    public static void updateViewVisibility(ImageView txtView, int code, boolean show) {
        // Only code 58 changes visibility, and every other code is ignored. Hiding uses GONE, so
        // the view also gives up its layout space.
        switch (code) {
            case 58:
                ViewUtils.setVisibility(show ? View.VISIBLE : View.GONE, txtView);
                break;
            default:
                break;
        }
    }

    /**
     * 若fragment的arguments中尚无ViewTraceModel，则写入viewTraceModel
     */
    public static void attachViewTraceModel(BaseFragment fragment, @NonNull ViewTraceModel viewTraceModel) {
        // A null fragment is a no-op.
        if (fragment == null) return;

        Bundle args = fragment.getArguments();
        // An arguments Bundle is created and set when absent so that the trace model always has
        // somewhere to be stored.
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        // An existing model is kept, so the first caller's model wins and later calls do not
        // overwrite it.
        if (args.getParcelable("key_view_trace_model") == null) {
            args.putParcelable("key_view_trace_model", viewTraceModel);
        }
    }

    private static String getRootSpmByType(int type) {
        // Maps a page type to a root SPM string. Unknown types fall back to the same value as type
        // 1.
        switch (type) {
            case 1:
                return "APP.HOME";
            case 2:
                return "";
            case 3:
                return "APP.BO";
            case 4:
                return "APP.CART";
            case 5:
                return "";
            case 6:
                return "APP.DIRECT";
            default:
                return "APP.HOME";
        }
    }

    /**
     * 获取fragment的traceModel; fragment为空时返回"Unknown", 无traceModel时按页面名新建
     */
    @NonNull
    public static ViewTraceModel getViewTraceModelOrDefault(BaseFragment fragment) {
        // Three cases: a null fragment gets a fresh "Unknown" model, a fragment without a model
        // gets one named after its GA screen name, and otherwise the fragment's own model is
        // returned.
        if (fragment == null) {
            return new ViewTraceModel("Unknown");
        } else if (fragment.getViewTraceModel() == null) {
            if (fragment.getTagGAScreenName() == null) {
                // A missing screen name is reported through ToolException before a model is built
                // from that name.
                ToolException.throwIllegalStateExceptionError("BusinessHome createVTForShow()",
                        "要显示的Fragment中 getTagGAScreenName()获取到的值为空");
            }
            return new ViewTraceModel(fragment.getTagGAScreenName());
        } else {
            return fragment.getViewTraceModel();
        }
    }

    public static void bindViewTrace(BaseFragment fragment, int type, String previousView) {
        // The model is resolved, given its previous view and root SPM, and only then attached.
        // When the arguments already hold a model, attach leaves it in place, so these values
        // persist only on the object returned by getViewTraceModelOrDefault.
        ViewTraceModel viewTraceModel = getViewTraceModelOrDefault(fragment);
        viewTraceModel.setPreviousViewName(previousView);
        viewTraceModel.setRootSpm(getRootSpmByType(type));
        HomeAdJumper.attachViewTraceModel(fragment, viewTraceModel);
    }

    public static void openAdJump(Context context, BaseFragment fragment, AdJumpParamsModel params) {
        // Dispatch order: external browser for type 6, then an in-app fragment, then a deep link.
        // The fragment must be non-null on the non-browser paths, and its GA screen name becomes
        // the preScreen of a goods detail page.
        if (isWebViewAdType(params)) {
            openAdUrlInBrowser(context, params);
        } else {
            BaseFragment adFragment = createAdFragment(params, fragment.getTagGAScreenName());
            if (adFragment != null) {
                fragment.addBackFragmentForResult(fragment, adFragment);
            } else if (!TextUtils.isEmpty(getAdDeepLinkUrl(params))) {
                // Reached only when no fragment could be built and getAdDeepLinkUrl yields a
                // non-empty URL, that is for type 5 with an edition id other than -1.
                DeepLinkManager.getInstance().processDeepLink4AppInner(fragment, getAdDeepLinkUrl(params));
            }
        }
    }

    /**
     * InPage页: Add2BackStack
     */
    public static void openAdJumpInPage(Context context, HomeContainerFragment.ContainerCallback callback, AdJumpParamsModel params, String preScreen) {

        // Same dispatch as openAdJump, except that fragments are pushed into the container and
        // deep links go through callback.openDeepLink. preScreen is supplied by the caller.
        if (isWebViewAdType(params)) {
            openAdUrlInBrowser(context, params);
        } else {
            BaseFragment fragment = createAdFragment(params, preScreen);
            if (fragment != null) {
                callback.pushFragment(fragment);
            } else if (!TextUtils.isEmpty(getAdDeepLinkUrl(params))) {
                callback.openDeepLink(getAdDeepLinkUrl(params));
            }
        }
    }

    private static boolean isWebViewAdType(AdJumpParamsModel ti) {
        // params must be non-null because its type is read without a check.
        return 6 == ti.getType();
    }

    /**
     * 使用外部浏览器打开adUrl
     */
    private static void openAdUrlInBrowser(Context context, AdJumpParamsModel params) {
        String adUrl = params.getAdUrl();
        if (!TextUtils.isEmpty(adUrl)) {
            if (!adUrl.startsWith("http")) {
                adUrl = "http://" + adUrl;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(adUrl));
            context.startActivity(intent);
        }
    }

    private static void invokeCallback(HomeContainerFragment containerFragment, byte opcode) {
        if (containerFragment != null) {
            // Every container notification goes through callback code 58 with the given opcode and
            // a null payload. A null container is ignored.
            containerFragment.onCallback(58, opcode, null);
        }
    }

    private static void openGoodsDetailPage(final HomeContainerFragment.ContainerCallback containerCallback,
                                            final GoodsDetailBundle bundle) {
        // A null bundle or an empty preScreen opens nothing. containerCallback must be non-null
        // otherwise.
        if (bundle != null && !TextUtils.isEmpty(bundle.getPreScreen())) {
            containerCallback.pushFragment(GoodsDetailNavigator.createFragment(bundle));
        }
    }

    private static BaseFragment createAdFragment(@NonNull AdJumpParamsModel params, String preScreen) {
        BaseFragment fragment = null;
        // Type 1 opens an edition page, types 2 and 3 an in-app web view, type 4 goods detail,
        // type 10 category goods, and type 11 a spec-code page. Every other type, including 5 and
        // 6, returns null so the caller can try a deep link.
        switch (params.getType()) {
            case 1:
                fragment = FragmentOriginalAd.newInstance(
                        new OriginalAdBundle.Builder(params.getEdtionId()).setEditionCode(params.getAdCode()).
                                setEditionTitle(params.getTitle()).build());
                break;
            case 2:
            case 3:
                // The web view receives adUrl, title and adCode through buildWebViewBundle.
                fragment = FragmentWebViewNew.getInstance(buildWebViewBundle(params));
                break;
            case 4:
                // The caller's preScreen becomes the goods detail source, and the ad code is
                // passed as the LcId.
                fragment = GoodsDetailNavigator.createFragment(new GoodsDetailBundle.Builder(preScreen)
                        .setGoodsId(params.getGoodsId())
                        .setLcId(params.getAdCode())
                        .build());
                break;
            case 10:

                // Category id, name and the ad code as trace code come straight from the params.
                fragment = FragmentCategoryGoods.newInstance(new CategoryGoodsBundle.Builder(params.getCatId())
                        .setCategoryName(params.getCatName())
                        .setTraceCode(params.getAdCode())
                        .build());
                break;
            case 11:
                fragment = createSpecCodeFragment(params.getSpecCode(), params.getAdCode());
                break;
            default:
                break;
        }
        return fragment;
    }

    private static BaseFragment createSpecCodeFragment(String specCode, String adCode) {
        BaseFragment fragment = null;
        if (!TextUtils.isEmpty(specCode) && specCode.contains("")) {
            // Everything from index 2 onward is parsed as a number. For example, "xx10002" gives
            // 10002 and opens New Arrival, while "xx20001", or any other result, opens Top Sale.
            // An empty specCode returns null.
            String suffix = specCode.substring(2, specCode.length());
            int specType = NumberUtils.parseInt(suffix);
            if (specType == 10002) {
                fragment = FragmentNewArrival.newInstance(adCode);
            } else {
                fragment = FragmentTopSale.newInstance(adCode);
            }
        }
        return fragment;
    }

    /**
     * 广告类型为5时, adUrl即为deepLink Uri
     */
    private static String getAdDeepLinkUrl(AdJumpParamsModel params) {
        // A deep link exists only for type 5 with an edition id other than -1. In every other case
        // the method returns null, so the callers open nothing after fragment creation fails.
        return params != null && params.getEdtionId() != -1 && params.getType() == 5 ?
                params.getAdUrl() : null;
    }

    private static WebViewBundle buildWebViewBundle(@NonNull AdJumpParamsModel params) {
        return new WebViewBundle.Builder(params.getAdUrl()).setWebViewTitle(params.getTitle()).
                setWebViewCode(params.getAdCode()).build();
    }

    public static AdJumpParamsModel createAdJumpParams(String adUrl, int config, @Nullable String adCode) {
        AdJumpParamsModel model = new AdJumpParamsModel();
        model.setAdUrl(adUrl);
        // Config 2 produces type 2, which createAdFragment turns into an in-app web view. Any
        // other config produces type 5, which reaches the deep-link path only if the edition id is
        // not -1, a value this method does not set.
        if (2 == config) {
            model.setType(2);
        } else {
            model.setType(5);
        }
        model.setAdCode(adCode);
        return model;
    }
}
