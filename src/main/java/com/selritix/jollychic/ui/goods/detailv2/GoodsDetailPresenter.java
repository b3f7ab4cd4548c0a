/*
 * Presenter for the second goods detail screen: it reads the goods id and source data from the
 * fragment arguments, requests the main detail, and on success stores that model, fills the view
 * and fires follow-up requests for promotions, reviews, shop and brand goods, category ads and two
 * recommendation lists. Every result comes back through onResultOk, which switches on the use-case
 * tag and hands each model to one handler, and those handlers push it into numbered view slots.
 * Cart, wish-list and remind-me actions read and change the stored detail model, so they do
 * nothing useful until the main detail has loaded.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.request.sku.AddOrEditCartRequest;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.PromotionAndEndorsementRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainBrandInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainExtInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainFlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGoodsDetailInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainSkuInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PresaleInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.mapper.GoodsMainMapper;
import com.selritix.jollychic.ui.goods.detailv2.model.mapper.GoodsRecommendMapper;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWebView;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 商品详情v2
 */
public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter{

    /**
     * Set from the argument bundle; stays 0 when no bundle was passed, and is sent with nearly
     * every request.
     */
    private int goodsId;
    /**
     * Use-case id of the request made by loadRelatedGoods, kept so onRelRecommendResult can tell
     * its result from the loadRecommendList one.
     */
    private int relRecommendRequestSeq;

    private GoodsDetailBundle goodsDetailBundle;//传递参数
    /**
     * Null until a successful main-detail result arrives, and only replaced by a later successful
     * one.
     */
    private GoodsDetailMainRemoteModel goodsDetailModel;//商品详情模型
    /**
     * Null until a successful shop result arrives; onItemEvent returns early while it is null.
     */
    private ShopRecommendModel shopRecommendModel;//店铺推荐模型
    /**
     * Null until a successful brand result arrives; onItemClick returns early while it is null.
     */
    private GoodsBrandRecommendModel brandRecommendModel;//品牌推荐

    GoodsDetailPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void bindArguments(@NonNull Bundle arguments) {
        // A missing or absent key leaves goodsDetailBundle null and goodsId at 0.
        goodsDetailBundle = (GoodsDetailBundle) arguments.getSerializable("key_goods_detail_params");
        if (goodsDetailBundle != null) {
            goodsId = goodsDetailBundle.getGoodsId();
        }
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        // The presenter is its own contract, so this returns this instance.
        return getViewContract();
    }

    public GoodsDetailContract.Presenter getViewContract(){return this;}

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // Tags not listed here are ignored, and true is returned whatever the tag.
        switch (resultModel.getUseCaseTag()) {
            case 203:
                onShopRecommendResult((ShopRecommendRemoteModel) resultModel.getResult());
                break;
            case 209:
                onBrandRecommendResult((GoodsBrandRecommendRemoteModel) resultModel.getResult());
                break;
            case 206:
                onGoodsDetailLoaded((GoodsDetailMainRemoteModel) resultModel.getResult());
                break;
            case 197:
                onRelRecommendResult((RelRecommendGoodsModel) resultModel.getResult());
                break;
            case 202:
                onPromotionResult((PromotionAndEndorsementModel) resultModel.getResult());
                break;
            case 264:
                onReviewListResult((ReviewListModel) resultModel.getResult());
                break;
            case 138:
                onHomeAdResult((HomeAdContainerModel) resultModel.getResult());
                break;
            case 213:
                handleDefaultResult((DefaultRemoteModel) resultModel.getResult());
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * On success it registers the handler, shows the server message as a toast and caches this
     * fragment's class name in the shopping bag; on failure it only shows the message in the view;
     * in both cases sendSkuAddResult runs afterwards.
     */
    private void handleDefaultResult(DefaultRemoteModel model) {
        getView().hideLoading();
        if (model.isServerDataOk()) {
            GoodsHelper.registerEventHandler();
            CustomToast.showToast(model.getMessage());
            ShoppingBagUtils.cacheGoodsId(getActivityCtx(), FragmentGoodsDetailReform.class.getSimpleName());
        } else {
            ((GoodsDetailContract.DetailView) getView().getSub()).showMessage(model.getMessage());
        }
        sendSkuAddResult();
    }

    /**
     * Relies on goodsDetailModel and goodsDetailBundle being set; with no sku info no Intent is
     * sent. The callback carries goodsId, quantity 1, the sku id, the minimum shop and promote
     * prices and the bundle's tracing code.
     */
    private void sendSkuAddResult(){
        GoodsDetailMainSkuInfoModel skuInfo = goodsDetailModel.getSkuInfo();
        if(skuInfo != null) {
            Intent intent = new Intent();
            SkuAddCallBackParamsModel skuAddCallBackParamsModel = new SkuAddCallBackParamsModel.Builder(goodsId,
                    1, skuInfo.getSkuId()).build();
            skuAddCallBackParamsModel.setShopPrice(goodsDetailModel.getGoodsDetailInfo().getShopPriceMin());
            skuAddCallBackParamsModel.setPromotePrice(goodsDetailModel.getGoodsDetailInfo().getPromotePriceMin());
            skuAddCallBackParamsModel.setAlgorithm(goodsDetailBundle.getTracingCode());
            intent.putExtra("key_sku_add_call_back", skuAddCallBackParamsModel);
            ((GoodsDetailContract.DetailView) getView().getSub()).handleActivityResult(intent);
        }
    }
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        // The error model is read but not acted on, and true is still returned.
        resultModel.getUseCaseTag();
        return true;
    }

    @Override
    public void refreshPage() {
        // A nonzero channel type goes into the request as its count; for example 3 gives count 3,
        // while 0 sends the default parameters.
        int count = goodsDetailBundle.getChannelType();
        if(count !=0){
            GoodsDetailMainRequest.GoodsDetailMainParams params = new GoodsDetailMainRequest.GoodsDetailMainParams(goodsId);
            params.setCount(count);
            executeUseCase(new GoodsDetailMainRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()), params);
        }else {
            executeUseCase(new GoodsDetailMainRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()),
                    new GoodsDetailMainRequest.GoodsDetailMainParams(goodsId));
        }
    }

    @Override
    public void setTraceModel(ViewTraceModel traceModel) {
        // Treats the trace model as an add-to-cart tap that is not a buy-now.
        onAddToCartClick(traceModel, false);
    }


    @Override
    public void loadData() {
        // Toggles the wish state instead of loading anything: the current state comes from the
        // server flag when logged in, or the local wish list otherwise. The like count is adjusted
        // from the old state, then the state is flipped and written to the model, the local list
        // and the sync call.
        if (goodsDetailModel != null) {
            GoodsDetailMainGoodsDetailInfoModel goodsInfo = goodsDetailModel.getGoodsDetailInfo();
            GoodsDetailMainExtInfoModel goodsExtInfo = goodsDetailModel.getGoodsDetailExtInfo();
            boolean isWishAdded;
            if (UserSecurityManager.getInstance().isLogin()) {
                isWishAdded = goodsExtInfo.getIsLike() == 1;
            } else {
                isWishAdded = WishListHelper.containsWishId(String.valueOf(goodsId));
            }
            int likeCount = computeLikeCount(goodsInfo.getLikeCount(), isWishAdded);
            isWishAdded = !isWishAdded;
            goodsInfo.setLikeCount(likeCount);
            goodsExtInfo.setIsLike(isWishAdded ? 1 : 0);
            WishListHelper.updateWishId(isWishAdded, goodsId);
            WishListHelper.syncWishState(isWishAdded, goodsId);
        }
    }

    @Override
    public GoodsBrandRecommendModel getBrandRecommend() {
        return brandRecommendModel;
    }

    @Override
    public GoodsDetailMainRemoteModel getRemoteModel() {
        return goodsDetailModel;
    }

    @Override
    public ArrayList<String> getImageUrls() {
        // Returns null, not an empty list, when there is no model or the gallery is empty;
        // otherwise one URL per gallery entry, in gallery order, each built with the configured
        // picture suffix.
        ArrayList<String> images = null;
        if (goodsDetailModel == null || ListUtils.isEmpty(goodsDetailModel.getGalleryList())) {
            return null;
        } else {
            images = new ArrayList<>();
        }

        for (GoodsDetailMainGalleryModel galleryInfo: goodsDetailModel.getGalleryList()) {
            String imgUrl = GoodsHelper.buildImageName(galleryInfo.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix5());
            images.add(imgUrl);
        }
        return images;
    }

    /**
     * Given whether the goods was already wished, returns the count after toggling: true with 5
     * gives 4, true with 0 or a negative gives 0, and false with 3 gives 4.
     */
    private int computeLikeCount(int originCount, boolean isWishAdded) {
        if (isWishAdded && originCount > 0) {
            --originCount;
        } else if (isWishAdded) {
            originCount = 0;
        } else {
            ++originCount;
        }
        return originCount;
    }

    /**
     * Nothing happens before the detail loads. With a nonzero sku id and no buy-now the sku goes
     * to the cart; a logged-out buy-now opens tab 10; every other case, including missing sku
     * info, calls setLoading(isBuyNow), so a logged-in buy-now gives setLoading(true) and sku id 0
     * without buy-now gives setLoading(false).
     */
    public void onAddToCartClick(ViewTraceModel traceModel, boolean isBuyNow) {
        if(goodsDetailModel != null) {
            GoodsDetailMainSkuInfoModel skuInfoModel = goodsDetailModel.getSkuInfo();
            if(skuInfoModel != null) {
                if (skuInfoModel.getSkuId() != 0 && !isBuyNow) {
                    addSkuToCart(skuInfoModel.getSkuId(), traceModel);
                } else if (isBuyNow && !UserSecurityManager.getInstance().isLogin()) {
                    ((GoodsDetailContract.DetailView) getView().getSub()).showTab(10);
                } else {
                    ((GoodsDetailContract.DetailView) getView().getSub()).setLoading(isBuyNow);
                }
            } else {
                ((GoodsDetailContract.DetailView) getView().getSub()).setLoading(isBuyNow);
            }
        }
    }

    @Override
    public void updateCartState(boolean increase, int amount) {
        // Only increases send a request; amount goes to the params constructor and goodsId is set
        // as the count.
        if (increase) {
            ShareCallBackRequest.ShareCallBackParams params = new ShareCallBackRequest.ShareCallBackParams(amount);
            params.setCount(goodsId);
            executeUseCase(new ShareCallBackRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()), params);
        }
    }

    @Override
    public void onViewClick(View view) {
        if (goodsDetailModel == null) {
            return;
        }
        GoodsDetailMainFlashSaleInfoModel flashSaleInfo = goodsDetailModel.getFlashSaleInfo();
        // Without flash sale info there is nothing to follow, so the tap is ignored.
        if (goodsDetailModel == null || flashSaleInfo == null){
            return;
        }

        // Logged-out users get tab 10; logged-in users with notifications off get the dialog and
        // the follow state stays unchanged.
        if (UserSecurityManager.getInstance().isLogin()) {
            if(!GcmNotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
                FlashSaleViewHelper.showNotificationDialog((BaseFragment) getView());
            } else {
                // The toggle runs first, so the view, the remind request and the event all get the
                // new follow state.
                toggleFlashSaleFollow();
                int isFollow = flashSaleInfo.getIsFollow();
                // Passes the flash sale id, not a time, as the request's second value.
                int startTimeStamp = flashSaleInfo.getFlashSaleId();
                int groupId = flashSaleInfo.getGroupId();
                ((GoodsDetailContract.DetailView) getView().getSub()).setViewVisibility(view, isFollow);
                sendRemindRequest(isFollow, startTimeStamp, groupId);
                ((GoodsDetailContract.DetailView) getView().getSub()).getItemListener().sendCountlyEvent("goodsdetail_remindme_click", new String[]{"gid", "lbl"},new String[]{String.valueOf(goodsId), String.valueOf(isFollow)});

            }
        } else {
            ((GoodsDetailContract.DetailView) getView().getSub()).showTab(10);
        }

    }

    @Override
    public void onButtonClick(View view) {
        // The presale model is carried on the tapped view's tag; views without one are ignored.
        PresaleInfoModel presaleInfo = (PresaleInfoModel) view.getTag();
        if (presaleInfo == null) {
            return;
        }

        if (UserSecurityManager.getInstance().isLogin()) {
            // A reminder setting of 0 only shows a toast and leaves the presale follow state
            // unchanged.
            if(UserPreferences.getInstance().getNewsReminderSetting() == 0) {
                CustomToast.showToast(R.string.flash_sale_remind_notice, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
            } else {
                // As with flash sales, the toggle comes before reading the state, so view and
                // request use the new value.
                togglePresaleFollow(presaleInfo);
                int isFollow = presaleInfo.getIsFollow();
                int startTimeStamp = presaleInfo.getPresaleId();
                int groupId = presaleInfo.getGroupId();
                ((GoodsDetailContract.DetailView) getView().getSub()).setViewState(view, isFollow);
                sendRemindRequest(isFollow, startTimeStamp, groupId);
            }
        } else {
            ((GoodsDetailContract.DetailView) getView().getSub()).showTab(10);
        }
    }

    @Override
    public void selectItem(int position) {
        // The position is forwarded as the amount of an increase.
        updateCartState(true, position);
    }
    private void togglePresaleFollow(PresaleInfoModel presaleInfo) {
        final int isFollow = presaleInfo.getIsFollow();
        // A value that GoodsDetailNavigator.isFollowed reports as followed becomes 0, anything
        // else becomes 1.
        presaleInfo.setIsFollow(GoodsDetailNavigator.isFollowed(isFollow) ? 0 : 1);
    }

    private void toggleFlashSaleFollow() {
        // Mutates the flash sale info inside goodsDetailModel, so later reads see the new value.
        final int isFollow = goodsDetailModel.getFlashSaleInfo().getIsFollow();
        goodsDetailModel.getFlashSaleInfo().setIsFollow(GoodsDetailNavigator.isFollowed(isFollow) ? 0 : 1);
    }

    private void sendRemindRequest(int isFollow, int startTimeStamp, int groupId) {
        // The first value is 1 when the given state counts as followed, else 0, so it reflects the
        // state after the toggle.
        DefaultServerRequest.DefaultServerParams params = new DefaultServerRequest.DefaultServerParams(GoodsDetailNavigator.isFollowed(isFollow) ? 1 : 0, startTimeStamp, groupId);
        executeUseCase(new DefaultServerRequest(createUseCaseBundle(), RepositoryProvider.getProductRepository()), params);
    }

    private void addSkuToCart(int skuId, ViewTraceModel traceModel) {
        // Shows loading before the request; a quantity of 1 is always added, and source type,
        // source id and time stamp come from the argument bundle.
        getView().showLoading();

        AddOrEditCartRequestParams cartRequestParams = new AddOrEditCartRequestParams(skuId, 1, goodsId, SpmUtils.getRootSpm(traceModel));
        cartRequestParams.setSourceType(goodsDetailBundle.getSourceType());
        cartRequestParams.setSourceId(goodsDetailBundle.getSourceId());
        cartRequestParams.setSrid(goodsDetailBundle.getTimeStamp());
        cartRequestParams.setAction(1);
        AddOrEditCartRequest.AddOrEditCartParams params = new AddOrEditCartRequest.AddOrEditCartParams(cartRequestParams);
        executeUseCase(new AddOrEditCartRequest(createUseCaseBundle(), RepositoryProvider.getSettingRepository()), params);
    }

    private void onGoodsDetailLoaded(GoodsDetailMainRemoteModel model) {
        // A failed result only shows the error message and keeps any model loaded before.
        if (model.isServerDataOk()) {
            // Stored before the view calls and follow-up requests, so the promotion handler and
            // cart actions that read goodsDetailModel find it set.
            goodsDetailModel = model;
            ((GoodsDetailContract.DetailView) getView().getSub()).hideLoading7();
            ((GoodsDetailContract.DetailView) getView().getSub()).showGallery(model.getGalleryList());
            ((GoodsDetailContract.DetailView) getView().getSub()).showItem(model, 0);
            ((GoodsDetailContract.DetailView) getView().getSub()).setRefreshing(goodsDetailBundle.isFlashSale());
            ((GoodsDetailContract.DetailView) getView().getSub()).showItem(model, 1);
            // The size guide is shown between the item 1 slot and the main info, before the sku
            // slot 7 update.
            loadSizeGuide(model);
            ((GoodsDetailContract.DetailView) getView().getSub()).showMainInfo(model);
            ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(model.getSkuInfo(), 7);
            // The follow-up requests start only after the main sections are shown; their results
            // return later through onResultOk.
            loadExtendedInfo(model);
            double price = model.getGoodsDetailInfo().getShopPriceMin();
            // Tracks the content view with the minimum shop price as its value.
            AppsFlyerTracker.getInstance().trackContentView(getActivityCtx(), price, goodsId);

        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    private void loadExtendedInfo(GoodsDetailMainRemoteModel model) {
        GoodsDetailMainExtInfoModel extInfoModel = model.getGoodsDetailExtInfo();
        GoodsDetailMainBrandInfoModel brandInfo = model.getBrandInfo();
        // Without ext info none of the follow-up requests are sent. With it, the promotion,
        // recommend-list and related-goods requests always go out, while reviews need isComment 1,
        // shop goods a nonzero shop id, brand goods a brand with nonzero id, and category ads isAd
        // 1.
        if (extInfoModel != null) {
            loadGoodsStatus();
            loadCommentInfo(1 == extInfoModel.getIsComment());
            loadRecommendList();
            loadShopInfo(extInfoModel.getShopId());
            loadBrandGoods(brandInfo);
            loadCategoryExposure((1 == extInfoModel.getIsAd()), model.getGoodsDetailInfo());
            loadRelatedGoods();
        }
    }

    @Override
    public GoodsDetailMainRemoteModel getRemoteModelCopy() {
        // Returns the same stored field as getRemoteModel.
        return goodsDetailModel;
    }

    @Override
    public void onItemClick(int pos, BiEventReporter eventReporter) {
        if (brandRecommendModel == null) return;
        List<GoodsGeneralModel> modelList = brandRecommendModel.getGoodsList();
        // Positions below the list size open that goods; the position equal to the size opens the
        // brand page. With 4 goods, 0 to 3 open goods, 4 opens the brand, and 5 or more do
        // nothing; an empty list does nothing.
        if(ListUtils.size(modelList) > 0 && ListUtils.size(modelList) > pos) {
            GoodsGeneralModel generalModel = modelList.get(pos);
            if(generalModel != null) {
                SpmUtils.setNonhereditarySpm2(getView().getViewTraceModel(), SpmUtils.buildSpm("DET", "BRAND", "BOTTOMLIST"));
                ((GoodsDetailContract.DetailView) getView().getSub()).showGoodsGeneral(generalModel);
                GoodsDetailNavigator.sendGoodsClickEvent(eventReporter, "goodsdetail_brandgoods_click", generalModel.getGoodsId());
            }
        }else if(ListUtils.size(modelList) > 0 && ListUtils.size(modelList) == pos) {
            ((GoodsDetailContract.DetailView) getView().getSub()).showBrandRecommend(brandRecommendModel);
            eventReporter.sendCountlyEvent("goodsdetail_brand_click", GoodsDetailNavigator.buildGoodsEventParams(goodsId, true));
        }
    }

    @Override
    public void onItemEvent(int pos, BiEventReporter eventReporter) {
        if(shopRecommendModel == null)
            return;
        List<GoodsGeneralModel> modelList = shopRecommendModel.getGoodsList();
        // Same position rule as onItemClick, applied to the shop list: the position one past the
        // last goods sets the cart count to the shop id and tags the trace with a BOTTOM spm in
        // place of BOTTOMLIST.
        if(ListUtils.size(modelList) > 0 && ListUtils.size(modelList) > pos) {
            GoodsGeneralModel generalModel = modelList.get(pos);
            if(generalModel != null) {
                SpmUtils.setNonhereditarySpm2(getView().getViewTraceModel(), SpmUtils.buildSpm("DET", "STR" + shopRecommendModel.getShopId(), "BOTTOMLIST"));
                ((GoodsDetailContract.DetailView) getView().getSub()).showGoodsGeneral(generalModel);
                eventReporter.sendCountlyEvent("goodsdetail_shopgoods_click", new String[]{"gid", "uid" }, new String[]{String.valueOf(generalModel.getGoodsId()), UserSecurityManager.getInstance().getUserId()});
            }
        }else if(ListUtils.size(modelList) > 0 && ListUtils.size(modelList) == pos) {
                SpmUtils.setNonhereditarySpm2(getView().getViewTraceModel(), SpmUtils.buildSpm("DET", "STR" + shopRecommendModel.getShopId(), "BOTTOM"));
                ((GoodsDetailContract.DetailView) getView().getSub()).setCartCount(shopRecommendModel.getShopId());
                eventReporter.sendCountlyEvent("goodsdetail_shop_click",new String[]{"gid", "uid", "lbl"},new String[]{String.valueOf(goodsId),UserSecurityManager.getInstance().getUserId(), "1"});
        }
    }

    private void loadCategoryExposure(boolean isLoad, GoodsDetailMainGoodsDetailInfoModel model) {
        // Requests ads of container type 13 with the category id as content, only when the goods
        // is flagged for ads and has detail info.
        if(isLoad && model != null) {
            int catId = model.getCatId();
            HomeAdContainerRequest.HomeAdContainerParams params = new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(13)
                    .withContent(String.valueOf(catId))
                    .withExtras(createExposureMap())
                    .build();
            executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository()), params);
        }
    }

    private void loadGoodsStatus() {
        executeUseCase(new PromotionAndEndorsementRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()),
                new PromotionAndEndorsementRequest.PromotionAndEndorsementParams(goodsId));
    }

    private void loadCommentInfo(boolean isLoad) {
        if (isLoad) {
            // Asks for page 1 of the reviews with 0 as the third value.
            ReviewListTask.ReviewListParams params = new ReviewListTask.ReviewListParams(goodsId, 1, 0);
            executeUseCase(new ReviewListTask(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()), params);
        }
    }

    private void loadShopInfo(int shopId) {
        if (shopId != 0) {
            ShopRecommendRequest.ShopRecommendParams params = new ShopRecommendRequest.ShopRecommendParams(goodsId, shopId);
            executeUseCase(new ShopRecommendRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()), params);
        }
    }

    private void loadRecommendList() {
        // Differs from loadRelatedGoods only in the numeric parameters; its use-case id is not
        // stored, so its result takes the showRecommendGoods branch.
        RelRecommendGoodsRequest.RelRecommendGoodsParams params = new RelRecommendGoodsRequest.RelRecommendGoodsParams(goodsId, 1, 1, 1);
        params.setHeaders(createExposureMap());
        executeUseCase(new RelRecommendGoodsRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository()), params);
    }

    private void loadRelatedGoods() {
        RelRecommendGoodsRequest.RelRecommendGoodsParams params = new RelRecommendGoodsRequest.RelRecommendGoodsParams(goodsId, 5, 1, 0);
        params.setHeaders(createExposureMap());
        RelRecommendGoodsRequest request = new RelRecommendGoodsRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository());
        executeUseCase(request, params);
        // Read after executeUseCase so the id of this request is kept; a later call overwrites it,
        // so only results of the newest related request match.
        relRecommendRequestSeq = request.getUseCaseId();
    }

    private void loadBrandGoods(GoodsDetailMainBrandInfoModel brandInfo) {
        if (brandInfo != null) {
            int brandId = brandInfo.getBrandId();
            if (brandId != 0) {
                GoodsBrandRecommendRequest.BrandRecommendParams params = new GoodsBrandRecommendRequest.BrandRecommendParams(goodsId, brandId);
                executeUseCase(new GoodsBrandRecommendRequest(createUseCaseBundle(), RepositoryProvider.getFavoriteRepository()), params);
            }
        }
    }

    private void onReviewListResult(ReviewListModel result) {
        ((GoodsDetailContract.DetailView) getView().getSub()).showItem(result, 8);
    }

    private void onPromotionResult(PromotionAndEndorsementModel result) {
        ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(result, 4);
        ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(result, 6);
        // Changes the stored model in place with the user price, tag and presale data, then shows
        // slot 1 again so it shows the merged values. The promotion request only starts from
        // loadExtendedInfo, after goodsDetailModel is set.
        new GoodsMainMapper().changePriceInfo(goodsDetailModel, result.getUserGoodsInfo());
        new GoodsMainMapper().transformTagInfo(goodsDetailModel, result);
        new GoodsMainMapper().transformPresaleInfo(goodsDetailModel, result);
        ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(result, 2);
        ((GoodsDetailContract.DetailView) getView().getSub()).showItem(goodsDetailModel, 1);
        // User info is only shown when the promotion result carries it.
        if (result.getUserGoodsInfo() != null) {
            ((GoodsDetailContract.DetailView) getView().getSub()).showUserInfo(result.getUserGoodsInfo());
        }
    }

    private void onHomeAdResult(HomeAdContainerModel resultModel) {
        ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(resultModel.getHomeAdList(), 12);
    }

    private void onBrandRecommendResult(GoodsBrandRecommendRemoteModel remoteModel) {
        // A failed result keeps any earlier brand model, so onItemClick keeps using it.
        if (remoteModel.isServerDataOk()) {
            this.brandRecommendModel = remoteModel.getRecommendBrandGoods();
            ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(remoteModel.getRecommendBrandGoods(), 10);
        }
    }

    private void onShopRecommendResult(ShopRecommendRemoteModel remoteModel) {
        if (remoteModel.isServerDataOk()) {
            // Stored even when null, which makes onItemEvent return early; show type 0 goes to
            // slot 9, any other type to slot 3.
            this.shopRecommendModel = remoteModel.getRecommendShopGoods();
            if (this.shopRecommendModel != null) {
                if (this.shopRecommendModel.getShopShowType() == 0) {
                    ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(this.shopRecommendModel, 9);
                } else {
                    ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(this.shopRecommendModel, 3);
                }
            }
        }
    }

    private void loadSizeGuide(GoodsDetailMainRemoteModel model) {
        // Stays 0 when the model or its ext info is missing.
        int isSizeGuide = 0;
        if(model != null && model.getGoodsDetailExtInfo() != null) {
            isSizeGuide = model.getGoodsDetailExtInfo().getIsSizeGuide();
        }
        ArrayList<String> images = new ArrayList<>(1);
        // For goods 42 with size guide flag 1 the query is "?goodsId=42&cookieId=" followed by the
        // cookie id and "&isSizeGuide=1", and the full URL is then passed through
        // processUrlFormat.
        String imgUrl = UrlConstants.GOODS_SIZE_GUIDE_URL + "?goodsId=" + goodsId + "&cookieId=" + CookieManager.getInstance().getCookieId() + "&isSizeGuide=" + isSizeGuide;
        images.add(BusinessWebView.processUrlFormat(getActivityCtx(), imgUrl));
        ((GoodsDetailContract.DetailView) getView().getSub()).showImages(images, 14);
    }

    private void onRelRecommendResult(RelRecommendGoodsModel result) {

        // Both recommendation requests return this model type, so the stored use-case id is what
        // routes the related result to slot 15 and the other to slot 11.
        if (relRecommendRequestSeq == result.getRequestSeq()) {
            showRelRecommendGoods(result);
        }else{
            showRecommendGoods(result);
        }
    }

    private void showRelRecommendGoods(RelRecommendGoodsModel result) {
        // An empty related list leaves slot 15 unchanged.
        if (ListUtils.isNotEmpty(result.getGoods())) {
            ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(result, 15);
            ((GoodsDetailContract.DetailView) getView().getSub()).showGoodsList(result.getGoods());
        }
    }

    private void showRecommendGoods(RelRecommendGoodsModel result) {
        // Lists below this size are not shown: 5 goods leave slot 11 unchanged, 6 or more are
        // mapped and shown.
        int minRecommendSize = 6;
        if(ListUtils.size(result.getGoods()) >= minRecommendSize) {
            GoodsRecommendModel recommendModel = new GoodsRecommendMapper().transform(result);
            ((GoodsDetailContract.DetailView) getView().getSub()).updateItem(recommendModel, 11);
        }
    }

}
