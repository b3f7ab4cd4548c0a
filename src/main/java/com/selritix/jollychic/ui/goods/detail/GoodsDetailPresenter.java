/*
 * Drives a product detail screen: it keeps the product id from a saved bundle, starts network use
 * cases through executeUseCase, and routes each finished result by its use-case tag in onResultOk
 * or onResultError to a private handler that caches the model and pushes it to the view. A full
 * detail result is stored in goodsDetail and, when setLoadingState was called with true, fans out
 * into requests for reviews, related recommendations, category ads, shop and brand recommendations
 * and coupons. restoreState has to run first, because goodsId and goodsDetailBundle come from it.
 * User actions such as add to cart, like, flash sale reminder and recommendation clicks read the
 * cached goodsDetail, brandRecommend, shopRecommend and couponList, and return early while the
 * model they need is still null. The page counter for related recommendations is shared by the
 * paging request and by both of its failure paths.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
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
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.request.sku.AddOrEditCartRequest;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.GoodsDetailAltRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailFlashSaleInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailSkuModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareCallBackModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendRemoteModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.goods.sku.model.SkuAddCallBackParamsModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 功能：商品详情Presenter
 */
public class GoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.GoodsDetailPresenter {

    /**
     * Product id copied from the bundle in restoreState and used as the key in every request built
     * here; it stays 0 if the bundle is missing.
     */
    private int goodsId;
    /**
     * Page of the related-recommendation list. hideEmptyView raises it before loading, and both
     * failure paths lower it again when it is above 1, so a failed page 3 leaves it at 2 and the
     * next load-more asks for page 3 again.
     */
    private int page = 1;
    /**
     * Set by setLoadingState and read when the full detail result arrives; when false,
     * loadExtraData returns before sending any secondary request.
     */
    private boolean extraLoad;

    /**
     * Replaced by a new empty list on each restoreState and handed out as is by getGeneralModels;
     * it is null before restoreState runs.
     */
    private List<GoodsGeneralModel> goodsGeneralList;
    private GoodsDetailBundle goodsDetailBundle;
    /**
     * Latest full product detail from bindGoodsDetail. It is null until that result arrives, and
     * it becomes null again if a later result carries no detail.
     */
    private GoodsDetailModel goodsDetail;
    /**
     * The shop, brand and coupon models are each the last value received; the click handlers read
     * them later.
     */
    private ShopRecommendModel shopRecommend;
    private GoodsBrandRecommendModel brandRecommend;
    private GoodsCouponListModel couponList;

    public GoodsDetailPresenter(BaseView view) {
        super(view);
    }

    public GoodsDetailContract.GoodsDetailPresenter asView() {
        return this;
    }

    @Override
    public PresenterMarker getSub() {
        return asView();
    }

    /**
     * Returns true when the tag matched one of the cases below and false for any other tag, which
     * leaves that result unhandled here. Tag 204 only refreshes the head view, while 205 replaces
     * the cached goodsDetail and can start the extra loads.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        switch (result.getUseCaseTag()) {
            case 204://商品详情（头部信息）
                handleGoodsDetail((GoodsDetailRemoteModel) result.getResult());
                break;
            case 213://添加商品至购物车
                // Ends the loading indicator that addGoodsToCart showed before the cart request
                // was sent.
                getView().hideLoading();
                handleAddToCartResult((DefaultRemoteModel) result.getResult());
                break;
            case 264://请求商品评论列表数据
                handleReviews((ReviewListModel) result.getResult());
                break;
            case 197://请求商详页底部"相关推荐"商品数据
                handleRelRecommend((RelRecommendGoodsModel) result.getResult());
                break;
            case 138://请求首页广告（类别推荐广告）
                handleHomeAd((HomeAdContainerModel) result.getResult());
                break;
            // The reminder result is consumed without further work, because refreshPage already
            // flipped the local follow state before sending the request.
            case 115://请求闪购提醒接口
                break;

            case 207://请求商品优惠卷列表数据
                handleCouponList((GoodsCouponListModel) result.getResult());
                break;
            case 209://请求商品品牌推荐数据
                handleBrandRecommend((GoodsBrandRecommendRemoteModel) result.getResult());
                break;
            case 203://请求商品店铺推荐数据
                handleShopRecommend((ShopRecommendRemoteModel) result.getResult());
                break;
            case 205://请求商品详情数据
                handleGoodsDetailRefresh((GoodsDetailRemoteModel) result.getResult());
                break;
            case 198://请求商品详情分享反馈数据
                handleShareCallBack((ShareCallBackModel) result.getResult());
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        // Both loading indicators are hidden for every error, whatever its tag, before the tag is
        // examined.
        getView().hideLoading();
        getView().hideProcessLoading();

        switch (result.getUseCaseTag()) {
            case 197://相关推荐
                // Rolls back the page that hideEmptyView advanced, so a retry asks for the same
                // page again. Page 1 is never lowered, because it is loaded by loadExtraData and
                // not by load-more.
                if (1 != page) {
                    page--;
                    ((GoodsDetailContract.GoodsDetailView) getView().getSub()).finishLoadMore();
                }
                break;
            case 214:
                getView().showErrorMsg(getApplicationCtx().getString(R.string.net_error_tip));
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * 闪购商品提醒
     */
    public void remindFlashSale(int followStatus, GoodsDetailFlashSaleInfo flashSale) {
        // Sends 1 when GoodsDetailNavigator.isFollowed accepts followStatus and 0 otherwise,
        // together with the flash sale and group ids. refreshPage passes the status after toggling
        // it, so the request carries the new state.
        ProductApi request = RepositoryProvider.getProductApi();
        DefaultServerRequest.DefaultServerParams params = new DefaultServerRequest.DefaultServerParams(
                GoodsDetailNavigator.isFollowed(followStatus) ? 1 : 0, flashSale.getFlashSaleId(), flashSale.getGroupId());
        executeUseCase(new DefaultServerRequest(createUseCaseBundle(), request), params);
    }

    @Override
    public void restoreState(@NonNull Bundle state) {
        // A fresh list is created on every restore, so earlier contents are dropped.
        goodsGeneralList = new ArrayList<>();
        goodsDetailBundle = (GoodsDetailBundle) state.getSerializable("key_goods_detail_params");
        if (goodsDetailBundle == null) {
            // A missing bundle is reported through ToolException, and goodsId keeps the value it
            // already had.
            ToolException.throwIllegalAccessError(GoodsDetailPresenter.class.getSimpleName()
                    , "GoodsDetailPresenter -> initVariable(), goodsDetailBundle == null");
        } else {
            goodsId = goodsDetailBundle.getGoodsId();
            // Records when browsing of this detail started in the user preferences and commits the
            // change right away.
            UserPreferences.getInstance().setBrowseDetailTime(Calendar.getInstance().getTimeInMillis()).commit();
        }
    }

    @Override
    public void setLoadingState(boolean extra) {
        // The flag must be stored before the request goes out, because bindGoodsDetail reads it
        // through loadExtraData only when the response arrives.
        extraLoad = extra;
        OrderApi request = RepositoryProvider.getOrderApi();
        GoodsDetailRequest.GoodsDetailParams params = new GoodsDetailRequest.GoodsDetailParams(goodsId);
        executeUseCase(new GoodsDetailRequest(createUseCaseBundle(), request), params);
    }

    @Override
    public GoodsDetailBundle getGoodsDetailBundle() {
        // The fallback bundle is stored before the report call, so later calls find the field set
        // and skip both the report and the rebuild.
        if (goodsDetailBundle == null) {
            goodsDetailBundle = new GoodsDetailBundle.Builder("GoodsDetail").build();
            ToolException.throwIllegalAccessError(GoodsDetailPresenter.class.getSimpleName(),
                    "GoodsDetailPresenter -> getGoodsDetailBundle() == null");
        }
        return goodsDetailBundle;
    }

    @Override
    public GoodsDetailModel getGoodsDetailModel() {
        return goodsDetail;
    }

    @Override
    public GoodsBrandRecommendModel getBrandRecommendModel() {
        return brandRecommend;
    }

    @Override
    public List<GoodsGeneralModel> getGeneralModels() {
        return goodsGeneralList;
    }

    /**
     * 单SKU商品直接加入购物车，否则交由页面处理
     */
    @Override
    public void setViewTraceModel(ViewTraceModel trace) {
        // Adds to the cart directly only for a single-SKU product, meaning type 1 with a non-zero
        // sku id; type 1 with sku id 0 takes the other branch. In that branch a logged-out user on
        // a product with a special offer gets toast code 10, and everyone else gets
        // setViewEnabled(false).
        if (goodsDetail == null) {
            return;
        }

        GoodsDetailSkuModel skuModel = goodsDetail.getSkuInfo();
        boolean isSingleSku = skuModel != null
                && skuModel.getType() == 1
                && skuModel.getSkuId() != 0;
        if (isSingleSku) {
            addGoodsToCart(skuModel.getSkuId(), trace);
        } else {
            if (isSpecialOfferShown()) {
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showToast(10);
            } else {
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).setViewEnabled(false);
            }
        }
    }

    @Override
    public void refreshPage() {
        // Does nothing without flash sale info. A logged-out user gets toast code 10. A logged-in
        // user whose news reminder setting is 0 only sees the notice toast and no request is sent.
        if (isFlashSaleMissing()) {
            return;
        }

        if (UserSecurityManager.getInstance().isLogin()) {
            if (UserPreferences.getInstance().getNewsReminderSetting() == 0) {
                CustomToast.showToast(R.string.flash_sale_remind_notice, Toast.LENGTH_LONG, Gravity.CENTER, 0, 0);
            } else {
                // The local follow flag is flipped first and read back afterwards, so both the
                // view and remindFlashSale get the new state; reading it before the toggle would
                // send the old one.
                toggleFlashSaleFollow();
                int followStatus = goodsDetail.getFlashSale().getIsFollow();
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).setPageIndex(followStatus);
                remindFlashSale(followStatus, goodsDetail.getFlashSale());
            }
        } else {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showToast(10);
        }
    }

    @Override
    public void loadMore() {
        if (goodsDetail == null) {
            return;
        }

        // The current like state comes from the server flag when the user is logged in, and from
        // the local wish-id list when logged out. Each step below then applies the opposite of
        // that state.
        boolean isLiked;
        if (UserSecurityManager.getInstance().isLogin()) {
            isLiked = goodsDetail.getIsLike() == 1;
        } else {
            isLiked = WishListHelper.containsWishId(String.valueOf(goodsId));
        }

        // Computes the count for the new state and writes both into goodsDetail, then updates the
        // local wish id and syncs it before telling the view the new state.
        int likeCount = calcLikeCount(goodsDetail.getLikeCount(), isLiked);
        GoodsDetailNavigator.updateLikeState(goodsDetail, !isLiked, likeCount);
        WishListHelper.updateWishId(!isLiked, goodsId);
        WishListHelper.syncWishState(!isLiked, goodsId);

        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).setVisible(!isLiked);
    }

    @Override
    public void setCurrentPosition(int x) {
        // Sends the share callback with x as its own parameter and with goodsId passed through
        // setCount. setRefreshing(true) calls it with 1.
        OrderApi request = RepositoryProvider.getOrderApi();
        ShareCallBackRequest.ShareCallBackParams params = new ShareCallBackRequest.ShareCallBackParams(x);
        params.setCount(goodsId);
        executeUseCase(new ShareCallBackRequest(createUseCaseBundle(), request), params);
    }

    /**
     * 品牌推荐商品的点击事件
     */
    @Override
    public void onItemClick(int position, BiEventReporter eventReporter) {
        // Positions 0 to size-1 are goods and position size is the trailing "more" cell. With 4
        // goods, positions 0 to 3 open a product and send a click event, 4 opens the full brand
        // list, and 5 or higher does nothing. A null entry is skipped.
        if (brandRecommend == null) {
            return;
        }
        List<GoodsGeneralModel> lstGoods = brandRecommend.getGoodsList();
        boolean canBeRead = ListUtils.size(lstGoods) > 0 && ListUtils.size(lstGoods) > position;
        if (canBeRead) {
            GoodsGeneralModel goods = lstGoods.get(position);
            if (goods != null) {
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showGeneralModel(goods);
                GoodsDetailNavigator.sendGoodsClickEvent(eventReporter, "goodsdetail_brandgoods_click", goods.getGoodsId());
            }
        } else if (ListUtils.size(lstGoods) > 0 && ListUtils.size(lstGoods) == position) {
            //查看更多
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateBrandRecommend(brandRecommend);
        }
    }

    @Override
    public void onItemLongClick(int position, BiEventReporter eventReporter) {
        // Uses the same position scheme as onItemClick, but on the shop recommendation list. The
        // "more" event sends lbl 1, while the shop card click in setClickView sends lbl 0 under
        // the other event name.
        if (shopRecommend != null) {

            List<GoodsGeneralModel> lstGoods = shopRecommend.getGoodsList();
            boolean canBeRead = ListUtils.size(lstGoods) > 0 && ListUtils.size(lstGoods) > position;
            if (canBeRead) {
                GoodsGeneralModel goods = lstGoods.get(position);
                if (goods != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showGeneralModel(goods);
                    ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getAdapter()
                            .sendCountlyEvent("goodsdetail_shop_click"
                                    , new String[]{"gid", "uid"}
                                    , new String[]{String.valueOf(goods.getGoodsId()), AppConfigPrefs.getInstance().getUserId()});
                }
            } else if (ListUtils.size(lstGoods) > 0 && ListUtils.size(lstGoods) == position) {
                //查看更多
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateShopRecommend(shopRecommend);
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getAdapter()
                        .sendCountlyEvent("goodsdetail_shopgoods_click"
                                , new String[]{"gid", "uid", "lbl"}
                                , new String[]{String.valueOf(goodsId), AppConfigPrefs.getInstance().getUserId(), "1"});
            }
        }
    }

    /**
     * 处理页面中View的点击
     */
    @Override
    public void setClickView(View view) {
        // Dispatches on the clicked view's id; ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.llDetailTop://闪购详情
                // The flash link is taken from the head view, so nothing happens before the head
                // view exists.
                if (((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView().getSub()).setTitle(((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView().getFlashLink());
                }
                break;
            case R.id.ll_shipping_tip://运费信息
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updatePriceInfo(goodsDetail);
                break;
            case R.id.ll_coupon://优惠劵列表
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showCouponList(couponList);
                break;
            case R.id.rl_notice://展示商品标签对话框
                // The notice model travels in the view's tag, so a view without a tag opens no
                // dialog.
                GoodsNoticeInfoModel goodsNoticeInfoModel = (GoodsNoticeInfoModel) view.getTag();
                if (goodsNoticeInfoModel != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showNoticeInfo(goodsNoticeInfoModel);
                }
                break;
            case R.id.view_brand_recommend://品牌推荐
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).openBrandRecommend();
                break;
            case R.id.view_sku_select:
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).setViewEnabled(false);
                break;
            case R.id.cv_shop_recommend:
                //推荐店铺
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateShopRecommend(shopRecommend);

                //Countly
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getAdapter()
                        .sendCountlyEvent("goodsdetail_shop_click"
                                , new String[]{"gid", "uid", "lbl"}
                                , new String[]{String.valueOf(goodsId), AppConfigPrefs.getInstance().getUserId(), "0"});
                break;
            case R.id.ll_refund:
                openReturnRefund();
                break;
            default:
                break;
        }
    }

    /**
     * 请求商品详情（头部）及优惠券数据
     */
    @Override
    public void showEmptyView() {
        // Requests only the head detail through GoodsDetailAltRequest, reusing the params class of
        // the full request, and refreshes the coupon list as well.
        OrderApi request = RepositoryProvider.getOrderApi();
        GoodsDetailRequest.GoodsDetailParams params = new GoodsDetailRequest.GoodsDetailParams(goodsId);
        executeUseCase(new GoodsDetailAltRequest(createUseCaseBundle(), request), params);
        loadGoodsDesc();
    }

    @Override
    public void setTrackInfo(Map<String, Map<String, String>> map) {
        // One shared map instance is stored under every key, so all these events carry the same
        // gid, and changing that map later would change every entry. Keys already in the map are
        // overwritten.
        HashMap<String, String> goodsMap = new HashMap<>();
        goodsMap.put("gid", String.valueOf(goodsId));

        map.put("goodsdetail_remindme_click", goodsMap);
        map.put("goodsdetail_gallery_click", goodsMap);
        map.put("goodsdetail_reviews_more_click", goodsMap);
        map.put("goodsdetail_details_more_click", goodsMap);
        map.put("goodsdetail_Shopping_Tips_click", goodsMap);
        map.put("goodsdetail_description_click", goodsMap);
        map.put("goodsdetail_select_click", goodsMap);
        map.put("goodsdetail_coupon_click", goodsMap);
        map.put("goodsdetail_returnedorexchanged_click", goodsMap);
    }

    /**
     * 描述：需要进行统计分析的View和对应的Countly Code
     */
    @Override
    public void setTagArray(@NonNull SparseArray<String> codeArray) {
        // Maps view ids to the event codes sent when those views are clicked; putting an id again
        // replaces its code.
        codeArray.put(R.id.tvFlashRemind, "goodsdetail_remindme_click");
        codeArray.put(R.id.ivGoodsImg, "goodsdetail_gallery_click");
        codeArray.put(R.id.btnLoadMore, "goodsdetail_reviews_more_click");
        codeArray.put(R.id.llSizeGuide, "addtobag_sizeguide_click");
        codeArray.put(R.id.tv_Detail_More, "goodsdetail_details_more_click");
        codeArray.put(R.id.rl_shopping_tip, "goodsdetail_Shopping_Tips_click");
        codeArray.put(R.id.rlDesc, "goodsdetail_description_click");
        codeArray.put(R.id.view_sku_select, "goodsdetail_select_click");
        codeArray.put(R.id.view_brand_recommend, "goodsdetail_brand_click");
        codeArray.put(R.id.ll_coupon, "goodsdetail_coupon_click");
        codeArray.put(R.id.ll_refund, "goodsdetail_returnedorexchanged_click");
    }

    @Override
    public void hideEmptyView() {
        // The page is raised before the request so that the request asks for the next page; the
        // failure paths lower it again.
        page++;
        loadRelRecommend();
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        // Only a value of true triggers the share callback; false does nothing.
        if (isRefreshing) {
            setCurrentPosition(1);
        }
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void handleShareCallBack(ShareCallBackModel result) {
        //分享结果回调
        if (result.isServerDataOk() && 8 == ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getCurrentPosition()) {
            GoodsDetailNavigator.sendShareEvent(((GoodsDetailContract.GoodsDetailView) getView().getSub()).getAdapter()
                    , goodsDetailBundle, "facebook", "send", result.getShareCount());
        }
    }

    /**
     * Updates only the head view and the SKU info, and only while the head view exists. The result
     * is not stored in goodsDetail, so other actions keep using the last full detail.
     */
    private void handleGoodsDetail(GoodsDetailRemoteModel result) {
        //闪购详情
        if (result.isServerDataOk()) {
            if (((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView() != null) {
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView().refreshDetail(result.getGoodsDetail());
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateSkuInfo(result.getGoodsDetail());
            }
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    private void handleGoodsDetailRefresh(GoodsDetailRemoteModel result) {
        if (result.isServerDataOk()) {
            bindGoodsDetail(result);
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    /**
     * The field is overwritten before the null check, so an empty result clears the cached detail
     * and disables the actions that depend on it. goodsDetailBundle is read here, and restoreState
     * sets it.
     */
    private synchronized void bindGoodsDetail(GoodsDetailRemoteModel result) {
        goodsDetail = result.getGoodsDetail();
        if (goodsDetail == null) {
            return;
        }
        goodsDetail.setFromFlashSale(goodsDetailBundle.isFlashSale());

        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showGoodsDetail(goodsDetail);
        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateGoodsDetail(goodsDetail);
        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateSkuInfo(goodsDetail);

        // Reports a content view to AppsFlyer with the shop price and the product id.
        AppsFlyerTracker.getInstance().trackContentView(getActivityCtx(), goodsDetail.getShopPrice(), goodsId);
        // The extra requests run only after the detail is bound, because they need its comment
        // count, ad flag, shop id, brand id and category id.
        loadExtraData();
    }

    /**
     * 加载拓展数据（评论 + 相关推荐 + 类别推荐广告 + 店铺推荐 + 品牌推荐 + 优惠券）
     */
    private void loadExtraData() {
        if (!extraLoad) {
            return;
        }
        // Each loader below has its own gate taken from the detail. The related recommendations
        // and the coupon list are always requested.
        loadReviews(goodsDetail.getCommentNum() > 0);
        loadRelRecommend();
        loadCategoryGoods(goodsDetail.getIsHaveAd() == 1);
        loadShopRecommend(goodsDetail.getShopId() != 0);
        loadBrandRecommend(goodsDetail.getBrandId() != 0);
        loadGoodsDesc();
    }

    /**
     * 请求商品店铺推荐数据
     */
    private void loadShopRecommend(boolean isHaveShop) {
        // A shop id of 0 means there is no shop, so no request is sent.
        if (!isHaveShop) {
            return;
        }
        OrderApi request = RepositoryProvider.getOrderApi();
        ShopRecommendRequest.ShopRecommendParams params = new ShopRecommendRequest.ShopRecommendParams(goodsId, goodsDetail.getShopId());
        executeUseCase(new ShopRecommendRequest(createUseCaseBundle(), request), params);
    }

    /**
     * 请求商品品牌推荐数据
     */
    private void loadBrandRecommend(boolean isHaveBrand) {
        // A brand id of 0 means there is no brand, so no request is sent.
        if (!isHaveBrand) {
            return;
        }
        OrderApi request = RepositoryProvider.getOrderApi();
        GoodsBrandRecommendRequest.BrandRecommendParams params = new GoodsBrandRecommendRequest.BrandRecommendParams(goodsId, goodsDetail.getBrandId());
        executeUseCase(new GoodsBrandRecommendRequest(createUseCaseBundle(), request), params);
    }

    /**
     * 请求优惠券列表
     */
    private void loadGoodsDesc() {
        // Fetches the coupon list for goodsId, and handleCouponList processes the
        // GoodsCouponListModel that comes back.
        OrderApi request = RepositoryProvider.getOrderApi();
        GoodsCouponListRequest.CouponListParams params = new GoodsCouponListRequest.CouponListParams(goodsId);
        executeUseCase(new GoodsCouponListRequest(createUseCaseBundle(), request), params);
    }

    private void addGoodsToCart(int skuId, ViewTraceModel trace) {
        // The loading indicator shown here is hidden on tag 213 in onResultOk, or on any error in
        // onResultError.
        getView().showLoading();

        // Always adds quantity 1 and uses the root SPM from the trace. Source type, source id and
        // tracing come from the bundle, srid is the page title, and action is 1.
        AddOrEditCartRequestParams params = new AddOrEditCartRequestParams(skuId, 1, goodsId, SpmUtils.getRootSpm(trace));
        params.setSourceType(goodsDetailBundle.getSourceType());
        params.setSourceId(goodsDetailBundle.getSourceId());
        params.setSrid(((GoodsDetailContract.GoodsDetailView) getView().getSub()).getPageTitle());
        params.setAction(1);

        CartApi request = RepositoryProvider.getSettingRepository();
        AddOrEditCartRequest.AddOrEditCartParams cartParams = new AddOrEditCartRequest.AddOrEditCartParams(params);
        executeUseCase(new AddOrEditCartRequest(createUseCaseBundle(), request), cartParams);
    }

    private void handleRelRecommend(RelRecommendGoodsModel result) {
        if (result.isServerDataOk()) {
            handleRelRecommendPage(result);
        } else {
            handleRelRecommendPage(result);
        }
    }

    /**
     * On success the current page is passed to the view along with the list. On failure the page
     * is rolled back exactly as in onResultError, and the server message is shown as well.
     */
    private void handleRelRecommendPage(RelRecommendGoodsModel result) {
        if (result.isServerDataOk()) {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showRelRecommend(result, page);
        } else {
            if (1 != page) {
                page--;
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).finishLoadMore();
            }
            getView().showErrorMsg(result.getMessage());
        }
    }

    private void handleReviews(ReviewListModel result) {
        if (result.isServerDataOk()) {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showReviewList(result);
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    private void handleAddToCartResult(DefaultRemoteModel model) {
        // A successful add registers the event handler, shows the server message as a toast and
        // caches through ShoppingBagUtils; a failed one only shows the message.
        if (model.isServerDataOk()) {
            GoodsHelper.registerEventHandler();
            CustomToast.showToast(model.getMessage());
            ShoppingBagUtils.cacheGoodsId(getActivityCtx(), GoodsDetailPresenter.class.getSimpleName());
        } else {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showMessage(model.getMessage());
        }

        // Whatever the outcome, when SKU info exists a callback intent is built with quantity 1.
        // The promotion price is the flash sale price when flash sale info exists, and otherwise
        // the minimum promotion price.
        GoodsDetailSkuModel singleSkuModel = goodsDetail.getSkuInfo();
        if (singleSkuModel == null) {
            return;
        }
        Intent intent = new Intent();
        SkuAddCallBackParamsModel skuAddCallBackParams = new SkuAddCallBackParamsModel.Builder(goodsId, 1
                , singleSkuModel.getSkuId()).build();
        skuAddCallBackParams.setShopPrice(goodsDetail.getShopPriceMin());
        skuAddCallBackParams.setPromotePrice(goodsDetail.getFlashSale() != null ? goodsDetail.getFlashSale().getFlashSalePrice() : goodsDetail.getPromotePriceMin());
        skuAddCallBackParams.setAlgorithm(goodsDetailBundle.getTracingCode());
        intent.putExtra("key_sku_add_call_back", skuAddCallBackParams);

        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).startIntent(intent);
    }

    /**
     * 有评论时请求评论列表，否则展示空评论
     */
    private void loadReviews(boolean isHaveReview) {
        // With no comments, an empty ReviewListModel is shown and no request is made.
        if (isHaveReview) {
            loadReviewList();
        } else {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showReviewList(new ReviewListModel());
        }
    }

    private void handleHomeAd(HomeAdContainerModel result) {
        if (result.isServerDataOk()) {
            // A successful result with an empty ad list shows nothing and no error.
            if (ListUtils.size(result.getHomeAdList()) > 0) {
                ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showHomeAdverts(result.getHomeAdList());
            }
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    private boolean isSpecialOfferShown() {
        // True only for a logged-out user on a product with a special offer. goodsDetail must be
        // non-null here, and the only caller checks that first.
        return goodsDetail.getSpecialOffer() != null && !UserSecurityManager.getInstance().isLogin();
    }

    private boolean isFlashSaleMissing() {
        return goodsDetail == null || goodsDetail.getFlashSale() == null;
    }

    private void handleBrandRecommend(GoodsBrandRecommendRemoteModel result) {
        if (result.isServerDataOk()) {
            // The cache is replaced only on success, so a failed response keeps the previous brand
            // list for onItemClick.
            brandRecommend = result.getRecommendBrandGoods();

            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showBrandRecommend(brandRecommend);
        } else {
            getView().showErrorMsg(result.getMessage());
        }
    }

    //商品店铺推荐
    private void handleShopRecommend(ShopRecommendRemoteModel result) {
        // Stores the shop recommendation and shows it; onItemLongClick and the shop card click in
        // setClickView both read this cache.
        shopRecommend = result.getRecommendShopGoods();

        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).showShopRecommend(shopRecommend);
    }

    /**
     * 处理商品优惠券数据
     */
    private void handleCouponList(GoodsCouponListModel result) {
        if (!result.isServerDataOk()) {
            getView().showErrorMsg(result.getMessage());
            return;
        }

        // Kept even when the head view is missing, so a later coupon click can still open the
        // list.
        this.couponList = result;

        if (((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView() != null) {
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).updateCouponList(couponList);
            //显示优惠券信息
            ((GoodsDetailContract.GoodsDetailView) getView().getSub()).getHeadView().setCouponInfo(couponList);
        }
    }

    private void toggleFlashSaleFollow() {
        int followStatus = goodsDetail.getFlashSale().getIsFollow();
        // A status that isFollowed accepts becomes 0, and any other status becomes 1.
        goodsDetail.getFlashSale().setIsFollow(GoodsDetailNavigator.isFollowed(followStatus) ? 0 : 1);
    }


    /**
     * Gives the count after toggling. Liked with 5 gives 4, liked with 0 stays at 0 so it never
     * goes negative, and not liked with 5 gives 6.
     */
    private int calcLikeCount(int curLikeCount, boolean isLiked) {
        if (isLiked && curLikeCount > 0) {
            return curLikeCount - 1;
        } else if (isLiked) {
            return 0;
        } else {
            return curLikeCount + 1;
        }
    }

    /*******************************************************************
     **                          UseCase调用
     *******************************************************************/
    private void loadReviewList() {
        OrderApi request = RepositoryProvider.getOrderApi();
        // Review requests always send goodsId followed by the fixed values 1 and 0.
        ReviewListTask.ReviewListParams params = new ReviewListTask.ReviewListParams(goodsId, 1, 0);
        executeUseCase(new ReviewListTask(createUseCaseBundle(), request), params);
    }

    private void loadRelRecommend() {
        ReviewApi request = RepositoryProvider.getReviewApi();
        // The goods type comes from an integer resource, the page from the shared counter, and
        // exposure data is attached as request headers.
        int goodsType = getView().getActivityCtx().getResources().getInteger(R.integer.request_recommend_goods_type);
        RelRecommendGoodsRequest.RelRecommendGoodsParams params = new RelRecommendGoodsRequest.RelRecommendGoodsParams
                (goodsId, 1, page, goodsType);
        params.setHeaders(createExposureMap());
        executeUseCase(new RelRecommendGoodsRequest(createUseCaseBundle(), request), params);
    }

    private void loadCategoryGoods(boolean isHaveAd) {
        if (!isHaveAd) {
            return;
        }
        ReviewApi request = RepositoryProvider.getReviewApi();
        // The category id from goodsDetail is passed as the builder content, and exposure data is
        // passed as extras.
        HomeAdContainerRequest.HomeAdContainerParams params = new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(13)
                .withContent(String.valueOf(goodsDetail.getCatId()))
                .withExtras(createExposureMap()).build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), request), params);
    }

    private void openReturnRefund() {
        // Does nothing when the detail has not arrived or when the return and refund link is null
        // or empty.
        if (goodsDetail == null) {
            return;
        }
        String link = goodsDetail.getReturnRefundLink();
        if (TextUtils.isEmpty(link)) {
            return;
        }

        ((GoodsDetailContract.GoodsDetailView) getView().getSub()).openWebView(new WebViewBundle.Builder(link).build());

    }
}
