/*
 * Builds the top part of the goods detail page by inflating one head layout, binding its views and
 * handing that same content view to helper section objects: price, tab, offer info, selling
 * points, flash sale, ads, web detail, SKU picker and brand recommend. The owner calls
 * setListeners and then setGoodsDetail with a model. setGoodsDetail fills the gallery, name,
 * brand, wish state and the sections, while setReviewData, setCouponInfo, setAdvertList and
 * refreshDetail update single parts later. Sections that need lifecycle callbacks are kept in
 * childViews and are driven by onPause, onResume and onDestroy. The click and tetris listeners are
 * stored in fields and read when sections are created, so setListeners must run before
 * setGoodsDetail for those sections to receive them.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ScreenUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter.OnItemClickListener;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailFlashSaleInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailGallery;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.TextViewForLabel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情商品头部view
 */
public class GoodsDetailHeadView extends LinearLayout {

    @BindView(R.id.vpGoodsGallery)
    RtlViewPager vpGoodsGallery;//商品图片轮播viewpager
    @BindView(R.id.llGalleryNum)
    LinearLayout llGalleryNum;//图片指示点
    @BindView(R.id.tvGoodsName)
    TextViewForLabel tvGoodsName;
    @BindView(R.id.ivWish)
    ImageView ivWish;
    @BindView(R.id.tvWishNum)
    TextView tvWishNum;
    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrand;//商品品牌
    /**
     * Root inflated from the head layout and the only child added to this view; every section
     * helper receives it, so all of them work inside the same view tree.
     */
    private View contentView;//这里的view 是view_goods_detail_head.xml产生的。
    private GoodsDetailPrice priceView;//商品价格
    private GoodsDetailTab tabView;//点评tab
    private GoodsDetailPreferentialInfo preferentialInfo;//优惠信息
    private GoodsDetailGalleryAdapter adapterGoodsGallery;//图片轮播adapter
    /**
     * Full-size image URLs, one per gallery item in gallery order, rebuilt by fillGalleryPicList
     * each time setGoodsDetail runs; the capacity of 5 is only a starting size and the list grows
     * as needed.
     */
    private ArrayList<String> galleryPicList;//图片地址

    private GoodsDetailSellingPoint sellingPointView;//卖点
    private GoodsDetailFlashSale flashSaleView;//闪购

    /**
     * Kept so that sections created later (flash sale, SKU select, brand recommend) get the same
     * listener; it stays null until setListeners runs.
     */
    private View.OnClickListener clickListener;
    private GoodsDetailViewHelper detailParams;
    private FragmentGoodsDetailNew fragment;
    /**
     * Passed to the flash sale section when that section is created; releaseListeners sets it back
     * to null.
     */
    private ActionCallback tetrisListener;

    /**
     * Sections that receive the pause, resume and destroy callbacks; only the tab, ad, web detail
     * and flash sale sections are added, while the price, selling point, SKU select and brand
     * recommend sections are not.
     */
    private List<GoodsDetailBase> childViews;

    /**
     * Creates the view without inflating the head layout or creating any section or list; only the
     * three-argument constructor sets these up.
     */
    public GoodsDetailHeadView(Context context) {
        super(context);
    }

    /**
     * Setup order matters: the lists come first because initSubViews adds the tab section to
     * childViews, then the views and sections, then the gallery adapter, which needs the bound
     * pager.
     */
    public GoodsDetailHeadView(Context context, GoodsDetailViewHelper detailParams, FragmentGoodsDetailNew fragment) {
        super(context);
        this.detailParams = detailParams;
        this.fragment = fragment;
        initLists();
        initSubViews();
        initGalleryAdapter();
    }

    private void initSubViews() {
        // Inflating against this parent without attaching lets the root's layout params be built
        // for this LinearLayout before addView attaches it.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_goods_detail_head, this, false);
        this.addView(contentView);
        // Binding runs after addView because it looks up the @BindView ids under this view, which
        // holds the head layout only once it is added.
        ButterKnife.bind(this);
        setPagerHeight(vpGoodsGallery);
        sellingPointView = new GoodsDetailSellingPoint(contentView, getContext());
        preferentialInfo = new GoodsDetailPreferentialInfo(getContext(), contentView);
        tabView = new GoodsDetailTab(contentView, getContext(), detailParams);
        priceView = new GoodsDetailPrice(contentView, getContext(), detailParams);
        childViews.add(tabView);
    }

    /**
     * Makes the gallery square, with the width matching the parent and the height set to the
     * screen width; for example, a screen 1080 px wide gives a 1080 x 1080 pager. When the
     * reported width is 0 or less, the layout's own size is kept.
     */
    private void setPagerHeight(RtlViewPager viewPager) {
        int screenWith = ScreenUtils.getScreenWidth(getContext());
        if (screenWith > 0) {
            ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenWith);
            viewPager.setLayoutParams(lp);
        }
    }

    private void initLists() {
        galleryPicList = new ArrayList<>(5);
        childViews = new ArrayList<>();
    }

    private void initGalleryAdapter() {
        adapterGoodsGallery = new GoodsDetailGalleryAdapter(getContext(), vpGoodsGallery, fragment);
    }


    /**
     * Wires the wish icon, the sections, the name long-press and gallery taps to the caller's
     * listeners. It also stores both listeners for the sections that setGoodsDetail and
     * setBrandRecommend create afterwards, so it must be called before those.
     */
    public void setListeners(View.OnClickListener clickListener, View.OnLongClickListener longClickListener, ActionCallback tetrisListener) {
        ViewUtils.setOnClickListener(clickListener, new View[]{ivWish});
        sellingPointView.setClickListener(clickListener);
        preferentialInfo.setClickListener(clickListener);
        tabView.setClickListener(clickListener);
        tvGoodsName.setOnLongClickListener(longClickListener);
        adapterGoodsGallery.setClickListener(clickListener);
        this.tetrisListener = tetrisListener;
        this.clickListener = clickListener;
    }

    /**
     * Clears any indicator dots from an earlier bind before the container is handed to
     * setDataWithIndicators again. It then records the image-text link, builds the flash sale top
     * section, fills the rest of the detail, shows the wish state without animation and reports a
     * content view with the shop price and goods id to AppsFlyer.
     */
    public void setGoodsDetail(@NonNull GoodsDetailModel model) {
        if (llGalleryNum != null) {
            llGalleryNum.removeAllViews();
        }
        descriptionLink = model.getImgTextDetail();
        setDetailTopView(model);
        setDetailView(model);
        refreshWish(model, false);//设置收藏值
        //设置appsFlyer
        AppsFlyerTracker.getInstance().trackContentView(getContext(), model.getShopPrice(), model.getGoodsId());
    }

    /**
     * Shows the wish icon and lets GoodsDetailNavigator.bindWish set the icon and the count from
     * the model; only when isZoom is true does it also play the zoom animation, and setGoodsDetail
     * and refreshDetail both pass false.
     */
    public void refreshWish(@NonNull GoodsDetailModel model, boolean isZoom) {
        ivWish.setVisibility(VISIBLE);
        GoodsDetailNavigator.bindWish(model, ivWish, tvWishNum);
        if (isZoom) {
            WishListHelper.startZoomAnimation(getContext(), ivWish);
        }
    }

    public void setReviewData(ReviewListModel model) {
        tabView.bindReviews(model);
    }

    /**
     * Does nothing when no flash sale section was created, which happens when the model had
     * neither flash sale info nor an activity image.
     */
    public void setFollowButton(int followStatus) {
        if (flashSaleView != null) {
            flashSaleView.updateRemindText(followStatus);
        }
    }

    /**
     * An ad section is created and registered for lifecycle callbacks only when the list has at
     * least one entry.
     */
    public void setAdvertList(ArrayList<HomeAdvertModel> data, View.OnClickListener clickListener, BiEventReporter eventLog) {
        if (ListUtils.size(data) > 0) {
            GoodsDetailAd detailAd = new GoodsDetailAd(contentView, getContext(), fragment);
            detailAd.bindAds(data, clickListener, eventLog);
            childViews.add(detailAd);
        }
    }

    /**
     * Builds a new brand recommend section on each call, using the stored clickListener for its
     * own clicks and listener for item clicks; this section is not added to childViews.
     */
    public void setBrandRecommend(GoodsBrandRecommendModel model, OnItemClickListener listener) {
        GoodsDetailBrandRecommend recommend = new GoodsDetailBrandRecommend(contentView, getContext(), fragment);
        recommend.setClickListener(clickListener);
        recommend.bindBrandRecommend(model, listener);
    }

    public void setEventData(BiEventReporter eventLog, GoodsDetailEventModel eventModel, GoodsDetailModel goodsDetail) {
        tabView.bindDetailPart(eventLog, eventModel, goodsDetail);
    }

    /**
     * Opens the review detail on the fragment, then sends the model's Countly event carrying the
     * goods id and a flag that is 0 when the review part of the tab is visible and 1 otherwise.
     */
    public void sendEvent(BiEventReporter eventLog, GoodsDetailEventModel model) {
        fragment.openReviewDetail();
        String name = "";
        String id = "";
        String goodsId = String.valueOf(model.getGoodsId());
        String value = tabView.isReviewVisible() ? "0" : "1";
        String[] key = new String[]{name, id};
        String[] values = new String[]{goodsId, value};
        Map<String, String> map = TraceModelHelper.zipToMap(key, values);
        //埋点：评星跳转
        eventLog.sendCountlyEvent(model.getEventName(), map);
    }

    /**
     * Returns the live list rather than a copy, so its contents change whenever setGoodsDetail
     * runs again.
     */
    public ArrayList<String> getGalleryPicList() {
        return galleryPicList;
    }

    public void setGalleryPosition(int position) {
        vpGoodsGallery.setCurrentItem(position);
    }

    /**
     * Each registered section gets onSetup on pause, while onResume below sends onPreload, both in
     * the order the sections were added.
     */
    public void onPause() {
        if (ListUtils.size(childViews) > 0) {
            for (GoodsDetailBase view : childViews) {
                view.onSetup();
            }
        }
    }

    public void onResume() {
        if (ListUtils.size(childViews) > 0) {
            for (GoodsDetailBase view : childViews) {
                view.onPreload();
            }
        }
    }

    /**
     * Teardown order: the listeners are dropped, the pager adapter is detached, each registered
     * section is released, and finally the inflated layout is removed from this view.
     */
    public void onDestroy() {
        releaseListeners();
        vpGoodsGallery.setAdapter(null);
        if (ListUtils.size(childViews) > 0) {
            for (GoodsDetailBase view : childViews) {
                view.onRelease();
            }
        }

        this.removeAllViews();
    }

    public void setCouponInfo(GoodsCouponListModel couponListModel) {
        preferentialInfo.setCouponInfo(couponListModel);
    }

    public String getPromoteDeepLink() {
        return preferentialInfo.getPromoteDeepLink();
    }

    public GoodsDetailGalleryAdapter getAdapterGoodsGallery() {
        return adapterGoodsGallery;
    }

    /**
     * Image-text detail string from the last model given to setGoodsDetail; it is null before the
     * first call.
     */
    public String getDescriptionLink() {
        return descriptionLink;
    }

    private String descriptionLink;

    /**
     * Light refresh of the price, the offer rows and the wish state; a null model is ignored, and
     * the gallery, name and sections built by setGoodsDetail are left as they are.
     */
    public void refreshDetail(GoodsDetailModel model) {
        if (model != null) {
            priceView.refreshPrice(model);
            preferentialInfo.setDetailData(model);
            refreshWish(model, false);
        }
    }

    /**
     * Clears the wish click handler, the name long-press handler, the gallery click handler and
     * the tetris callback.
     */
    private void releaseListeners() {
        ivWish.setOnClickListener(null);
        if (tvGoodsName != null) {
            tvGoodsName.setOnLongClickListener(null);
        }
        if (adapterGoodsGallery != null) {
            adapterGoodsGallery.setClickListener((View.OnClickListener) null);
        }
        tetrisListener = null;
    }

    /**
     * Fills the picture list before the adapter so that getGalleryPicList matches the pager's
     * pages; the brand text is hidden when the brand name is empty.
     */
    private void setDetailView(GoodsDetailModel model) {
        fillGalleryPicList(model.getGoodsGallery());
        adapterGoodsGallery.setDataWithIndicators(model.getGoodsGallery(), llGalleryNum, R.drawable.ic_detail_image_point_black, R.drawable.ic_detail_image_point_grey);
        setGoodsName(model);
        tvGoodsBrand.setVisibility(TextUtils.isEmpty(model.getBrandName()) ? GONE : VISIBLE);
        ViewUtils.setText(tvGoodsBrand, model.getBrandName());

        //价格
        priceView.refreshPrice(model);

        //选择 颜色码尺寸
        setSkuSelectInfo(model);

        //商品优惠信息
        preferentialInfo.setDetailData(model);

        //卖点
        sellingPointView.bindSellingPoint(model);

        //细节、点评部分
        tabView.bindDetail(model);
        //商品图片
        setWebView(model);
    }

    private void setWebView(GoodsDetailModel model) {
        // A web section is created and registered only when the image-text detail is non-empty and
        // its type is 1; any other type adds nothing.
        if (!TextUtils.isEmpty(model.getImgTextDetail()) && 1 == model.getImgTextDetailType()) {
            GoodsDetailWebView webView = new GoodsDetailWebView(contentView);
            webView.loadDetail(model);
            //添加到子view list
            childViews.add(webView);
        }
    }


    /**
     * Creates a new SKU picker section on each call, with the stored clickListener; this section
     * is not registered in childViews.
     */
    private void setSkuSelectInfo(GoodsDetailModel model) {
        GoodsDetailSkuSelect skuSelect = new GoodsDetailSkuSelect(contentView, getContext());
        skuSelect.setClickListener(clickListener);
        skuSelect.bindSkuInfo(model);
    }

    /**
     * The label flag passed first is true only when the New In label text is non-empty; with no
     * labels or no New In label, the name is shown alone.
     */
    private void setGoodsName(GoodsDetailModel model) {
        String newInStr = "";
        if (model.getLabels() != null && model.getLabels().getNewInLabel() != null) {//New In 标签
            newInStr = model.getLabels().getNewInLabel().getText();
        }
        tvGoodsName.setText(!TextUtils.isEmpty(newInStr), newInStr, model.getGoodsName());//商品名
    }


    /**
     * Rebuilds the URL list in gallery order, so three gallery entries give three URLs.
     * GoodsHelper.buildImageName forms each URL from the entry's whole-image link and the
     * configured picture suffix.
     */
    private void fillGalleryPicList(ArrayList<GoodsDetailGallery> galleryList) {
        ListUtils.clear(galleryPicList);
        for (int i = 0, size = ListUtils.size(galleryList); i < size; i++) {
            String picUrl = GoodsHelper.buildImageName(galleryList.get(i).getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix5());
            galleryPicList.add(picUrl);
        }
    }

    //是聚聚抢购、闪购、会场、购买意愿--的设置
    private void setDetailTopView(GoodsDetailModel model) {
        // Returns early when the model has neither flash sale info nor an activity image, so no
        // section is made and flashSaleView keeps its previous value; otherwise the new section
        // gets the stored listeners and is registered for lifecycle callbacks.
        GoodsDetailFlashSaleInfo flashSaleInfo = model.getFlashSale();
        String activityImgUrl = model.getActivityImgUrl();
        if (flashSaleInfo == null && TextUtils.isEmpty(activityImgUrl)) {
            return;
        }
        flashSaleView = new GoodsDetailFlashSale(contentView, getContext(), fragment);
        flashSaleView.setListeners(clickListener, tetrisListener);
        flashSaleView.bindModel(model);
        //不是聚聚抢购、闪购、促销会场--则不添加到子view list
        childViews.add(flashSaleView);
    }

    /**
     * Null when no flash sale section exists; otherwise the deep link of that section.
     */
    public String getFlashLink() {
        return flashSaleView == null ? null : flashSaleView.getDeepLink();
    }
}
