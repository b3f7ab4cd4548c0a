/*
 * Drives one product detail screen, with a virtual-layout RecyclerView of section adapters under a
 * status-bar spacer, a toolbar and a tab strip whose look follows the scroll position.
 * initVariable reads the GoodsDetailBundle and goods id, initAdapter builds the adapter list once
 * through GoodsDetailAdapterFactory, and bindData asks the presenter's sub to load the page. The
 * presenter then pushes data back through the DetailView methods, which find adapters by view
 * type, set data, flag a rebind and notify. Clicks from the fragment's views and the adapter items
 * reach onViewClick and the listener fields, and most navigation goes through the parent
 * GoodsDetailHomeFragment returned by getContainer. Lifecycle callbacks start, stop and release
 * each adapter's auto scroll, and every adapter in the list is cast to BaseGoodsDetailAdapter.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.review.FragmentReviewDetail;
import com.selritix.jollychic.ui.account.review.model.ReviewDetailModel;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.bigimage.FragmentPicGallery;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetailNew;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsBigImg;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsDetailWebView;
import com.selritix.jollychic.ui.goods.detailv2.adapter.AdapterGoodsMainInfo;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;
import com.selritix.jollychic.ui.goods.detailv2.adapter.PromotionEndorsementAdapter;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.AdapterRecommendGoods2;
import com.selritix.jollychic.ui.goods.detailv2.goodsrecommend.FragmentGoodsRecommend;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogGoodsLabelModel;
import com.selritix.jollychic.ui.goods.detailv2.model.DialogPromoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainFlashSaleInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainGalleryModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsDetailMainRemoteModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsEndorsementDialogParamsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionTagExtModel;
import com.selritix.jollychic.ui.goods.detailv2.model.UserGoodsInfoModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The fragment acts as its own DetailView: getSub and getViewContract both return this, and
 * createPresenter hands this instance to GoodsDetailPresenter.
 */
public class FragmentGoodsDetailReform extends BaseFragment<GoodsDetailContract.Presenter,
        GoodsDetailContract.DetailView> implements GoodsDetailContract.DetailView {

    /**
     * Built from the canonical class name; getTagClassName returns it, and openLabelDialog uses it
     * as the fragment tag when it shows the label dialog.
     */
    public static final String TAG = "Jollychic:" + FragmentGoodsDetailReform.class.getCanonicalName();

    /**
     * The toolbar starts with a transparent background in showTitleBarView; the scroll handlers
     * later switch it between transparent, white with alpha, and plain white.
     */
    @BindView(R.id.tb_title_container) //Toolbar
    Toolbar tbTitleContainer;
    @BindView(R.id.tv_bag_num) //购物袋图标角标
    TextView tvBagNum;
    /**
     * Filled by showGallery with the first gallery image; it is hidden while the title bar is
     * transparent and shown once the header turns opaque or grey.
     */
    @BindView(R.id.iv_title_img) // tb背景图
    ImageView ivTitleImg;
    @BindView(R.id.rvGoodsDetail) //recyclerView商品信息
    RecyclerView rvGoodsDetailView;
    /**
     * Only made visible by showUserInfo when the user info carries a non-empty tip; nothing in
     * this class hides it again.
     */
    @BindView(R.id.tvAddBagTip)
    TextView tvAddBagTip;
    @BindView(R.id.ll_bag)
    RelativeLayout llBag;
    @BindView(R.id.tvAddToBag)
    TextView tvAddToBag;
    /**
     * Tab strip whose positions 0, 1 and 2 match the sections that onScrollSyncTab tracks;
     * selectTab moves its indicator while the list scrolls.
     */
    @BindView(R.id.tl_goods_detail)
    TabLayout tlGoodsDetail;
    /**
     * Shown only while the title bar is transparent, and hidden again by both the opaque and the
     * grey header styles.
     */
    @BindView(R.id.iv_good_detail_mask)
    ImageView ivMask;
    /**
     * Its height is set to the status bar height on KitKat and later, and that height is added
     * into every tab scroll offset.
     */
    @BindView(R.id.v_good_detail_status_bar)
    View vStatusBar;
    @BindView(R.id.v_tab_line)
    View vTabLine;
    /**
     * Gets a top margin equal to the status bar height on KitKat and later; its height plus the
     * status bar height gives the pinned header height used by the scroll math.
     */
    @BindView(R.id.ll_title_contain)
    LinearLayout llTitleContain;
    /**
     * Copied from goodsDetailBundle in readArguments, and stays 0 when the bundle is missing;
     * every tracking event and child screen uses it.
     */
    private int goodsId;
    /**
     * Built once by the factory in initAdapter; the order is fixed, and handlePictureResult
     * expects the big image adapter at index 0.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Delegates to the adapters in the list and reaches them by index through findAdapterByIndex.
     */
    private DelegateAdapter layoutAdapter;
    /**
     * Also used by handleTabSelected to jump straight to a section's first position with a top
     * offset.
     */
    private VirtualLayoutManager layoutManager;
    //主布局适配器构建
    private GoodsDetailAdapterFactory goodsDetailHelper;
    //导航栏更多弹框
    private PopupWindow moreMenuPopup;
    /**
     * Holds the last recommend item built by onWishlistClick; updateWishIcon reads its view and
     * data right after the wish item is applied.
     */
    private WishItem wishItem;
    /**
     * Set just before a tab-driven scroll so the next onScrollSyncTab call skips syncing once and
     * the tab the user tapped is kept.
     */
    private boolean scrollingToTab;

    /**
     * Section whose primary value is 8, set and cleared by setSection and clearSection; its
     * secondary value is compared with the header height to pick tab 0 or tab 1.
     */
    private GoodsDetailValues topSection;
    /**
     * Section whose primary value is 14; its secondary value decides between tab 1 and tab 2 in
     * onScrollSyncTab.
     */
    private GoodsDetailValues bottomSection;

    /**
     * Last tab index applied by selectTab, starting at 0, so repeated requests for the same tab do
     * nothing.
     */
    private int currentTabPosition;
    /**
     * Read from the arguments in readArguments; it supplies the tracing code, source fields, lc
     * id, previous screen and timestamp for events and the SKU dialog.
     */
    private GoodsDetailBundle goodsDetailBundle;
    //为 true 时不发送页面停止统计
    private boolean pvSuppressed;
    /**
     * Kept in a field only while the screen lives; releaseAdapters clears it along with
     * endorsementDialog.
     */
    private FragmentDialogPromote promoteDialog;
    private FragmentDialogEndorsement endorsementDialog;

    @Override
    public GoodsDetailContract.DetailView getSub() {
        return getViewContract();
    }

    public static FragmentGoodsDetailReform newInstance(Bundle bundle) {
        FragmentGoodsDetailReform fragment = new FragmentGoodsDetailReform();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter<GoodsDetailContract.Presenter, GoodsDetailContract.DetailView> createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    public GoodsDetailContract.DetailView getViewContract() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_reform;
    }

    @Override
    public short getPageCode() {
        return 22;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "GoodsDetail";
    }

    /**
     * Restarts auto scroll on every adapter each time the fragment becomes visible, in step with
     * onStop and onPauseActive, which stop it.
     */
    @Override
    public void onStart() {
        super.onStart();
        refreshAdapters();
    }

    /**
     * Sends the goods detail view event on top of the base result page view, so returning from a
     * child screen reports the view again.
     */
    @Override
    protected void sendCountlyResultPv(@NonNull FragmentResultParamsModel resultParams) {
        super.sendCountlyResultPv(resultParams);
        trackGoodsDetailView();
    }

    /**
     * Skips the base stop page view only while pvSuppressed is true, which setPvSuppressed
     * controls from outside.
     */
    @Override
    protected void sendCountlyStopPv(boolean isCancel) {
        if (!pvSuppressed) {
            super.sendCountlyStopPv(isCancel);
        }
    }

    /**
     * The factory must exist before initView and initListener use it, and bindArguments runs on
     * the presenter's sub before readArguments fills the goods fields.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        goodsDetailHelper = new GoodsDetailAdapterFactory();
        getPre().getSub().bindArguments(savedInstanceState);
        readArguments(savedInstanceState);
    }

    /**
     * applyStatusBarOffset runs only on KitKat and later; earlier versions keep the layout's own
     * heights for the spacer and title container.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        if (ToolApp.isKitKatOrLater()) {
            applyStatusBarOffset();
        }
        ToolViewExt.resetViewLTRForLowKitKat(tlGoodsDetail);
        goodsDetailHelper.updateBagBadge(tvBagNum);
        goodsDetailHelper.addGoodsTabs(tlGoodsDetail);
    }

    /**
     * Inflates the goods detail toolbar menu with menuItemListener, so the more and share items
     * are handled there and not in onViewClick.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_goods_detail, menuItemListener);
        tbTitleContainer.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.transparent));
    }

    /**
     * The factory keeps these listeners and hands them to the adapters it builds, so adapter
     * clicks and long clicks come back into this fragment.
     */
    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{llBag, ivTitleImg, tvAddToBag});
        rvGoodsDetailView.addOnScrollListener(scrollListener);
        tlGoodsDetail.addOnTabSelectedListener(tabSelectedListener);
        goodsDetailHelper.setLongClickListener(longClickListener);
        goodsDetailHelper.setBrandCallback(recommendClickListener);
        goodsDetailHelper.setStoreCallback(goodsClickListener);
        goodsDetailHelper.setSectionListener(adapterClickListener);
        goodsDetailHelper.setRecommendCallback(itemClickListener);
    }

    /**
     * The factory builds the adapter list with this fragment; the list is kept in adapters because
     * later updates search it by view type.
     */
    @Override
    public void initAdapter(Bundle savedInstanceState) {
        layoutManager = new VirtualLayoutManager(getActivityCtx());
        layoutAdapter = new DelegateAdapter(layoutManager);
        adapters = goodsDetailHelper.buildAdapters(this);
        layoutAdapter.setAdapters(adapters);
        rvGoodsDetailView.setLayoutManager(layoutManager);
        rvGoodsDetailView.setAdapter(layoutAdapter);
    }

    /**
     * Stores this goods id as the last visited one, then asks the presenter's sub to load the
     * page, which later calls the show methods.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        UserPreferences.getInstance().setLastVisitGoodsId(goodsId).commit();
        getPre().getSub().refreshPage();
    }

    /**
     * Stops auto scroll when the fragment leaves the screen; onPauseActive does the same on the
     * base class pause hook.
     */
    @Override
    public void onStop() {
        super.onStop();
        pauseAdapters();
    }

    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        pauseAdapters();
    }

    /**
     * Releases adapter auto scroll and drops the dialog references before the base destroy runs.
     */
    @Override
    public void onDestroy() {
        releaseAdapters();
        super.onDestroy();
    }

    /**
     * Returns false because the layout supplies its own status bar spacer, vStatusBar.
     */
    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    /**
     * One dispatcher for taps on the fragment's own views and on views inside the adapters; ids
     * not listed are ignored.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft://返回
                onBackClick();
                break;
            case R.id.ll_bag://购物袋
                onBagClick();
                break;
            case R.id.cl_store_entrance://店铺入口
                openStoreEntrance(v);
                break;
            case R.id.iv_title_img://tb背景
            case R.id.gallery: //主图gallery
                // Only the main gallery passes true, so only it reads the tapped position from the
                // view tag; the title image opens the gallery at position 0.
                openGallery(v, v.getId() == R.id.gallery);
                break;
            case R.id.ll_goods_wish://顶部收藏
            case R.id.click_id_item_goods_like://推荐收藏
                if (v.getId() == R.id.ll_goods_wish) {
                    onWishClick(v);
                } else {
                    onWishlistClick(v);
                }
                break;
            case R.id.ll_goods_detail_menu://顶部菜单
                showMenuPopup(v);
                break;
            case R.id.ll_gd_promote_tag_list: //促销
            case R.id.rl_gd_promote_title:
                openPromoteDialog(v);
                break;
            case R.id.cv_sku_select: //选择商品信息
                // setLoading does not read its flag: it builds the SKU parameters and shows the
                // SKU dialog.
                setLoading(false);
                break;
            case R.id.llDetailTop://闪购
                openFlashSale();
                break;
            case R.id.ll_presale_mind://预售
                getPre().getSub().onButtonClick(v);
                break;
            case R.id.cv_brand_recommend://品牌推荐广告
                openBrandRecommend();
                break;
            case R.id.cv_shop_recommend://同店其他商品
                openShopRecommend(v);
                break;
            case R.id.cl_goods_detail_review_more: //点击查看更多评论
            case R.id.rlComment://点击查看更多评论
                openReviews();
                break;
            case R.id.goods_detail_ad://banner点击
                openBanner(v);
                break;
            case R.id.cl_review_item: //点击评论项
                openReviewItem(v);
                break;
            case R.id.tv_more_recommend://more recommend
                openMoreRecommend();
                break;
            case R.id.iv_goods_detail_recommend: //推荐商品
                openRecommendGoods(v);
                break;
            case R.id.rl_promote_ext_info://促销附加信息跳转
                openPromoteExtInfo(v);
                break;
            case R.id.tvFlashRemind: //flash sale info
                getPre().getSub().onViewClick(v);
                break;
            case R.id.tvAddToBag://add to bag
                onAddToBagClick();
                break;
            case R.id.item_tv_endorsement: //endorsement
            case R.id.item_ll_endorsement:
                openEndorsementDialog();
                break;
            case R.id.fl_text_label: //文本标签
                openLabelDialog(v);
                break;
            default:
                break;
        }
    }

    /**
     * Returns 0 without calling super when the fragment is no longer valid; otherwise it handles
     * the action and then returns the base result.
     */
    @Override
    public int onCallback(int action, int value, Intent object) {
        if (FragmentUtils.isFragmentInvalid(this)) {
            return 0;
        }
        switch (action) {
            case 1:
                handleMainResult(value, object);
                break;

            // Action 4 passes the value to handleSelectItem, which filters out 8 and 15.
            case 4:
                handleSelectItem(value);
                break;

            // 16 and 17 are the same codes passed when the endorsement and promote dialogs are
            // shown, and both go to handleSubResult.
            case 16:
                handleSubResult(value, object);
                break;

            case 17:
                handleSubResult(value, object);
                break;
            default:
                break;
        }
        return super.onCallback(action, value, object);
    }

    @Override
    public void showGoodsGeneral(GoodsGeneralModel goods) {
        goodsDetailHelper.openGoodsDetail(getContainer(), goods);
    }

    /**
     * Sets the BRAND and BOTTOM spm segment before opening, so the brand screen inherits it
     * through the trace model.
     */
    @Override
    public void showBrandRecommend(GoodsBrandRecommendModel recommendModel) {
        if (getContainer() == null) {
            return;
        }
        SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","BRAND","BOTTOM"));
        getContainer().openBrandRecommend(recommendModel);
    }

    /**
     * Opens the store front for the given id through the container; an id of 0 opens nothing.
     */
    @Override
    public void setCartCount(int sid) {
        if (getContainer() != null && sid != 0) {
            getContainer().addFragment(FragmentStoreFront.newInstance(sid));
        }
    }

    @Override
    public void showMessage(String msg) {
        CustomSnackBar.showSnack(mFragmentView, msg);
    }

    /**
     * Gives the model to every adapter whose view type matches and refreshes only its first item,
     * which fits single-row sections.
     */
    @Override
    public <T> void showItem(T model, int viewType) {
        for (DelegateAdapter.Adapter adapter : adapters) {
            BaseGoodsDetailAdapter adapter1 = ((BaseGoodsDetailAdapter) adapter);
            if (adapter1.getViewType() == viewType) {
                adapter1.setData(model);
                adapter1.setRebindPending(true);
                adapter1.notifyItemChanged(0);
            }
        }
    }

    /**
     * Same as showItem but refreshes the whole adapter, for sections that hold more than one row.
     */
    @Override
    public <T> void updateItem(T model, int viewType) {
        for (DelegateAdapter.Adapter adapter : adapters) {
            BaseGoodsDetailAdapter adapter1 = ((BaseGoodsDetailAdapter) adapter);
            if (adapter1.getViewType() == viewType) {
                adapter1.setData(model);
                adapter1.setRebindPending(true);
                adapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the add to bag button, then lets the factory set its text and the tip from the remote
     * stock data.
     */
    @Override
    public void showMainInfo(GoodsDetailMainRemoteModel remoteModel) {
        tvAddToBag.setVisibility(View.VISIBLE);
        goodsDetailHelper.bindStockInfo(getActivityCtx(), remoteModel, tvAddToBag, tvAddBagTip);
    }

    /**
     * Applies the images only when the adapter found for the type is the web view adapter; any
     * other type or no match is ignored.
     */
    @Override
    public void showImages(ArrayList<String> model, int viewType) {
        BaseGoodsDetailAdapter adapter = goodsDetailHelper.findAdapterByType(viewType, adapters);
        if (adapter instanceof AdapterGoodsDetailWebView) {
            ((AdapterGoodsDetailWebView) adapter).setItems(model);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The flag is not read; with no container nothing happens, otherwise the SKU dialog opens and
     * a select click event with the goods id is sent.
     */
    @Override
    public void setLoading(boolean loading) {
        if (getContainer() ==null) {
            return;
        }
        // Copies the goods id and the bundle's local selection, source type, source id, tracing
        // code and timestamp into the SKU parameters.
        SkuParamsBundleModel bundleModel = new SkuParamsBundleModel.Builder(getViewTraceModel())
                .setGoodsId(goodsId)
                .setSelectLocal(goodsDetailBundle.isSelectLocal())
                .setSourceType(goodsDetailBundle.getSourceType())
                .setSourceId(goodsDetailBundle.getSourceId())
                .setAlgorithm(goodsDetailBundle.getTracingCode())
                .setSrid(goodsDetailBundle.getTimeStamp())
                .build();
        getContainer().showSkuDialog(bundleModel);
        sendCountlyEvent("goodsdetail_select_click",
                new String[]{""}, new String[]{String.valueOf(goodsId)});
    }

    /**
     * Starts a login for result with request 2000 and the index as extra data, not a tab switch;
     * handleSubResult reaches it with index 10.
     */
    @Override
    public void showTab(int index) {
        if (getContainer() != null) {
            getContainer().loginForResult(2000, index);
        }
    }

    /**
     * Loads only the first image, and only when the list is not empty and its first entry is not
     * null.
     */
    @Override
    public void showGallery(ArrayList<GoodsDetailMainGalleryModel> gallery) {
        if (ListUtils.isNotEmpty(gallery) && gallery.get(0) != null) {
            ImageLoader.getInstance().load(gallery.get(0).getWholeImgLink())
                    .with(this)
                    .into(ivTitleImg);
        }
    }

    /**
     * Restarts auto scroll first, then applies the picture position only when the result flag is
     * 2007.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        refreshAdapters();
        if (resultParams.getFlag() == 2007) {
            handlePictureResult(resultParams.getResult());
        }
    }

    /**
     * Event 2038 refreshes the bag badge count; all other global events are ignored here.
     */
    @Override
    public void doGlobalEvent(short eventCode, @NonNull Bundle eventParams) {
        if (eventCode == 2038) {
            goodsDetailHelper.updateBagBadge(tvBagNum);
        }
    }

    /**
     * A TextView argument gets its flash remind look updated; the change callback runs for every
     * view, TextView or not.
     */
    @Override
    public void setViewVisibility(View v, int visibility) {
        if (v instanceof TextView) {
            GoodsDetailNavigator.updateFlashRemind(getActivityCtx(), (TextView) v, visibility);
        }
        GoodsDetailNavigator.onFlashRemindChanged(getActivityCtx(), visibility);
    }


    /**
     * The view event is sent every time; the flash impression is sent only when flash sale info
     * with a non-empty deep link exists.
     */
    @Override
    public void hideLoading7() {
        trackGoodsDetailView();
        if (getPre().getSub().getRemoteModel() == null) {
            return;
        }
        GoodsDetailMainFlashSaleInfoModel flashSaleInfoModel =
                getPre().getSub().getRemoteModel().getFlashSaleInfo();
        if (flashSaleInfoModel != null && !TextUtils.isEmpty(flashSaleInfoModel.getDeepLink())) {
            sendCountlyEvent("jumptoflash_impression");
        }
    }

    /**
     * Looks up the type 1 adapter and passes the flag to it as its flash sale state when it is the
     * main info adapter.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        BaseGoodsDetailAdapter adapter = goodsDetailHelper.findAdapterByType(1, adapters);
        if (adapter instanceof AdapterGoodsMainInfo) {
            ((AdapterGoodsMainInfo) adapter).setShowFlashSaleState(isRefreshing);
        }
    }

    /**
     * The view must be a LinearLayout holding the presale remind icon and text; state 1 is treated
     * as reminded and any other value as not.
     */
    @Override
    public void setViewState(View view, int state) {
        LinearLayout layout = (LinearLayout)view;
        ImageView ivRemind = layout.findViewById(R.id.iv_presale_remind);
        TextView tvRemind = layout.findViewById(R.id.tv_presale_remind);
        GoodsDetailNavigator.updatePresaleRemind(getActivityCtx(), state == 1, layout, ivRemind, tvRemind);
        GoodsDetailNavigator.onPresaleRemindChanged(getActivityCtx(), state);
    }

    @Override
    public BiEventReporter getItemListener() {
        return this;
    }


    /**
     * Bundles the trace model, goods bundle and its timestamp so the navigator can finish the flow
     * that waited on the login result.
     */
    @Override
    public void handleActivityResult(Intent data) {
        GoodsDetailEventModel eventModel = new GoodsDetailEventModel.Builder()
                .setViewTraceModel(getViewTraceModel())
                .setGoodsDetailBundle(goodsDetailBundle)
                .setTimeStamp(goodsDetailBundle.getTimeStamp())
                .build();
        GoodsDetailNavigator.handleLoginResult(this, eventModel, data);
    }

    /**
     * A non-empty tip is shown; when the limit flag equals 1 the add to bag button gets the
     * out-of-stock style.
     */
    @Override
    public void showUserInfo(UserGoodsInfoModel model) {
        if (!TextUtils.isEmpty(model.getAddBagTip())) {
            tvAddBagTip.setVisibility(View.VISIBLE);
            tvAddBagTip.setText(model.getAddBagTip());
        }
        if (1 == model.getIsLimitAddBag()) {
            goodsDetailHelper.setOutOfStockStyle(getActivity(), tvAddToBag);
        }
    }

    /**
     * Only adapters of view type 16 get the list, and they are cast to AdapterRecommendGoods2, so
     * that type must always be that adapter.
     */
    @Override
    public void showGoodsList(List<GoodsGeneralModel> list) {
        for (DelegateAdapter.Adapter adapter : adapters) {
            BaseGoodsDetailAdapter adapter1 = ((BaseGoodsDetailAdapter) adapter);
            if (adapter1.getViewType() == 16) {
                ((AdapterRecommendGoods2) adapter1).setItems(list);
                adapter1.setRebindPending(true);
                adapter1.notifyDataSetChanged();
            }
        }
    }

    /**
     * Read in sendCountlyStopPv; while true the stop page view is not sent.
     */
    public void setPvSuppressed(boolean pvSuppressed) {
        this.pvSuppressed = pvSuppressed;
    }

    /**
     * The adapters keep this as their ActionCallback through adapterClickListener, so a section
     * can ask for a full page reload.
     */
    public void reloadData() {
        getPre().getSub().refreshPage();
    }

    /**
     * Reports the share result to the presenter's sub with code 1, then sends a share event tagged
     * facebook with the content and 0.
     */
    public void shareToFacebook(boolean success, String content) {
        getPre().getSub().updateCartState(success, 1);
        GoodsDetailNavigator.sendShareEvent(this, goodsDetailBundle, "facebook", content, 0);
    }

    /**
     * The size check makes this a no-op before initAdapter has built the list, for example when
     * onStart or onFragmentResult runs first.
     */
    private void refreshAdapters() {
        if (ListUtils.size(adapters) <= 0) {
            return;
        }
        for (DelegateAdapter.Adapter adapter : adapters) {
            ((BaseGoodsDetailAdapter) adapter).startAutoScroll();
        }
    }

    private void pauseAdapters() {
        if (ListUtils.size(adapters) <= 0) {
            return;
        }
        for (DelegateAdapter.Adapter adapter : adapters) {
            ((BaseGoodsDetailAdapter) adapter).stopAutoScroll();
        }
    }

    /**
     * The dialog fields are cleared even when no adapters exist, before the size check returns.
     */
    private void releaseAdapters() {
        endorsementDialog = null;
        promoteDialog = null;
        if (ListUtils.size(adapters) <= 0) {
            return;
        }
        for (DelegateAdapter.Adapter adapter : adapters) {
            ((BaseGoodsDetailAdapter) adapter).releaseAutoScroll();
        }
    }

    /**
     * Needs a bundle with key_picture_pos set; with no bundle, a -1 default or no layout adapter
     * nothing happens, otherwise the big image pager at index 0 moves to that page.
     */
    private void handlePictureResult(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int page = bundle.getInt("key_picture_pos", -1);
        if (page == -1) {
            return;
        }
        if (layoutAdapter == null) {
            return;
        }
        if (layoutAdapter.findAdapterByIndex(0) instanceof AdapterGoodsBigImg) {
            ((AdapterGoodsBigImg) layoutAdapter.findAdapterByIndex(0)).setCurrentPage(page);
        }
    }

    /**
     * The gallery opens only when a container exists and image URLs are loaded, yet the click
     * event is still sent in either case, named by which view was tapped.
     */
    private void openGallery(View v, boolean isMain) {
        if (getContainer() != null
                && ListUtils.isNotEmpty(getPre()
                .getSub().getImageUrls())) {
            getContainer().addFragment(FragmentPicGallery.newInstance(getPre().getSub()
                    .getImageUrls(), isMain ? (int) v.getTag(R.id.key_item_tag) : 0));
        }
        GoodsDetailNavigator.sendGoodsEvent(this, isMain ? "goodsdetail_gallery_click"
                : "goodsdetail_tabs_pic_click", goodsId);
    }

    private void onBagClick() {
        if (getContainer() != null) {
            getContainer().openShoppingBag();
        }
    }

    /**
     * Jumps only when remote data, its flash sale info and a non-empty deep link all exist, and a
     * container is present.
     */
    private void openFlashSale() {
        GoodsDetailMainRemoteModel remoteModel = getPre().getSub().getRemoteModel();
        if (remoteModel != null) {
            GoodsDetailMainFlashSaleInfoModel tipsModel = remoteModel.getFlashSaleInfo();
            if (tipsModel != null) {
                String deepLink = tipsModel.getDeepLink();
                if (!TextUtils.isEmpty(deepLink) && getContainer() != null) {
                    getContainer().jumpToFlashSale(deepLink);
                }
            }
        }
    }

    /**
     * Goes through showBrandRecommend so the brand spm segment is set before the brand screen
     * opens.
     */
    private void openBrandRecommend() {
        if (getContainer() != null
                && getPre().getSub().getBrandRecommend() != null) {
            showBrandRecommend(getPre().getSub().getBrandRecommend());
        }
    }


    /**
     * Sent from sendCountlyResultPv and hideLoading7; it reads goodsDetailBundle and the
     * presenter's remote model copy, so both should be ready when it runs.
     */
    private void trackGoodsDetailView() {
        // Pairs six values in order: goods id, lc id, previous screen, tracing code, the
        // navigator's trace value for the remote model copy, and the bundle timestamp.
        Map<String, String> traceParams = TraceModelHelper.zipToMap(new String[]{"", "", "", "", "", ""},
                new String[]{String.valueOf(goodsId), goodsDetailBundle.getLcId(),
                        goodsDetailBundle.getPreScreen(), goodsDetailBundle.getTracingCode(),
                        GoodsDetailNavigator.getTraceValue(getPre().getSub().getRemoteModelCopy()),
                        goodsDetailBundle.getTimeStamp()});
        getCountlyHelperOrCreateIfNull().sendEventWithMap("goodsdetail_view", traceParams);
    }

    /**
     * The banner view must carry its HomeAdvertModel under the ad image tag key; the BANNER spm
     * segment is set before the advert opens.
     */
    private void openBanner(View view) {
        if (getContainer() != null) {
            SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","BANNER", null));
            getContainer().openHomeAdvert((HomeAdvertModel) view
                    .getTag(R.id.key_tag_glide_ad_image));
        }
    }

    /**
     * Opens the review list for this goods id; the click event is sent only when a container
     * exists.
     */
    private void openReviews() {
        if (getContainer() != null) {
            ReviewDetailModel reviewDetailModel = new ReviewDetailModel();
            reviewDetailModel.setGoodsId(goodsId);
            getContainer().addFragment(FragmentReviewDetail.newInstance(reviewDetailModel));
            sendCountlyEvent("goodsdetail_reviews_click");
        }
    }

    /**
     * A missing id or position tag falls back to 0, so the review screen still opens for the goods
     * with review id 0 and the event reports position 0.
     */
    private void openReviewItem(View view) {
        if (getContainer() != null) {
            int rid = view.getTag(R.id.key_item_id) == null ? 0 : (int) view.getTag(R.id.key_item_id);
            int pos = view.getTag(R.id.key_item_position) == null ? 0 :
                    (int) view.getTag(R.id.key_item_position);
            ReviewDetailModel reviewDetailModel = new ReviewDetailModel();
            reviewDetailModel.setGoodsId(goodsId);
            reviewDetailModel.setReviewId(rid);
            getContainer().addFragment(FragmentReviewDetail.newInstance(reviewDetailModel));
            sendCountlyEvent("goodsdetail_reviews",
                    new String[]{"",
                            "pos"},
                    new String[]{String.valueOf(goodsId),
                            String.valueOf(pos)});
        }
    }

    /**
     * The view must carry an int store id tag; the spm segment becomes STR plus that id with
     * BOTTOM, then setCartCount opens the store.
     */
    private void openShopRecommend(View v) {
        int sid = (int) v.getTag(R.id.tag_store_id);
        SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","STR" + sid,"BOTTOM"));
        setCartCount(sid);
        sendCountlyEvent("goodsdetail_shop_click", goodsDetailHelper.buildGoodsParams(goodsId));
    }

    /**
     * Same as openShopRecommend but marked TOP and reported as a store click event.
     */
    private void openStoreEntrance(View v) {
        int id = (int) v.getTag(R.id.tag_store_id);
        SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","STR" + id,"TOP"));
        setCartCount(id); //进入店铺
        GoodsDetailNavigator.sendGoodsEvent(this, "goodsdetail_store_click", goodsId);
    }

    /**
     * Asks the presenter's sub to load data, then lets the factory bind the wish button from the
     * current remote model.
     */
    private void onWishClick(View v) {
        getPre().getSub().loadData();
        goodsDetailHelper.bindWishButton(v, this, getPre().getSub().getRemoteModel());
    }

    /**
     * Without a bundle the error is reported through ToolException and goodsId keeps its default;
     * with one, the goods id is copied and added as a trace segment.
     */
    private void readArguments(@NonNull Bundle savedInstanceState) {
        goodsDetailBundle = (GoodsDetailBundle) savedInstanceState.getSerializable("key_goods_detail_params");
        if (goodsDetailBundle == null) {
            ToolException.throwIllegalAccessError(GoodsDetailPresenter.class.getSimpleName(), "GoodsDetailPresenter -> initVariable(), goodsDetailBundle == null");
        } else {
            goodsId = goodsDetailBundle.getGoodsId();
            TraceModelHelper.putSegment(getViewTraceModel(), "", String.valueOf(goodsId));
        }
    }

    /**
     * Uses the type 6 adapter's model and shows the dialog only when the tag list exists; the
     * service click event is sent even when nothing is shown.
     */
    private void openEndorsementDialog() {
        BaseGoodsDetailAdapter adapter = goodsDetailHelper.findAdapterByType(6, adapters);
        if (adapter instanceof PromotionEndorsementAdapter) {
            PromotionAndEndorsementModel endorsementModel = ((PromotionEndorsementAdapter) adapter).getModel();
            if (endorsementModel != null && endorsementModel.getServiceTagList() != null) {
                GoodsEndorsementDialogParamsModel paramsModel =
                        new GoodsEndorsementDialogParamsModel();
                paramsModel.setViewTraceModel(getViewTraceModel());
                paramsModel.setServiceTagDetailModels(endorsementModel.getServiceTagList());
                endorsementDialog =
                        FragmentDialogEndorsement.newInstance(paramsModel);
                // Shown on the child fragment manager with code 16, which comes back through
                // onCallback as action 16.
                endorsementDialog.showDialog(getChildFragmentManager(), this, (short) 16);
            }
        }
        GoodsDetailNavigator.sendGoodsEvent(this, "goodsdetail_service_click", goodsId);
    }

    /**
     * 18 starts the login flow with index 10; 34 and 35 set the PROMOTION spm segment, then hand
     * the intent to the web or the deep link promote handler.
     */
    private void handleSubResult(int value, Intent object) {
        switch (value) {
            case 18:
                showTab(10);
                break;
            case 34:
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(),SpmUtils.buildSpm("","PROMOTION",null));
                goodsDetailHelper.handlePromoteWebResult(getContainer(), object);
                break;
            case 35:
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(),SpmUtils.buildSpm("","PROMOTION",null));
                goodsDetailHelper.handlePromoteDeepLink(getContainer(), object);
                break;
            default:
                break;
        }
    }

    /**
     * The promotion model is stored under a tag key equal to the view's own id; nothing opens
     * without a container, a model and a non-empty link.
     */
    private void openPromoteExtInfo(View view) {
        PromotionTagExtModel model = (PromotionTagExtModel) view.getTag(R.id.rl_promote_ext_info);
        if (getContainer() != null && model != null && !TextUtils.isEmpty(model.getLink())) {
            String link = model.getLink();
            SpmUtils.setNonhereditarySpm2(getViewTraceModel(),SpmUtils.buildSpm("","PROMOTION",null));
            goodsDetailHelper.openLink(getContainer(), link);
            sendCountlyEvent("goodsdetail_others_click",
                    new String[]{"", ""},
                    new String[]{String.valueOf(goodsId), model.getBiTrackingCode()});
        }
    }

    /**
     * Passes the current trace model to the presenter's sub and sends the add to bag click event
     * with the goods id and tracing code.
     */
    private void onAddToBagClick() {
        getPre().getSub().setTraceModel(getViewTraceModel());
        sendCountlyEvent("addtobag_click",
                new String[]{"", ""},
                new String[]{String.valueOf(goodsId), goodsDetailBundle.getTracingCode()});
    }

    private void onBackClick() {
        if (getContainer() != null) {
            getContainer().handleBack();
        }
    }

    /**
     * Turns the current remote model into a recommend model for the list screen and sends the
     * bottom recommendations event.
     */
    private void openMoreRecommend() {
        if (getContainer() != null) {
            getContainer().addFragment(FragmentGoodsRecommend
                    .newInstance(goodsDetailHelper
                            .toRecommendModel(getPre().getSub().getRemoteModel())));
            sendCountlyEvent("goodsdetail_Recommendationsbottom",
                    new String[]{""},
                    new String[]{String.valueOf(goodsId)});
        }
    }

    /**
     * The tapped view must carry the remote model under key_item_model; its text label list is
     * shown with TAG on the fragment manager.
     */
    private void openLabelDialog(View view) {
        GoodsDetailMainRemoteModel mainRemoteModel =
                (GoodsDetailMainRemoteModel) view.getTag(R.id.key_item_model);
        if (mainRemoteModel != null) {
            FragmentDialogGoodsLabelDesc.newInstance(
                    new DialogGoodsLabelModel(getViewTraceModel(), mainRemoteModel.getTextLabelList()))
                    .show(getFragmentManager(), TAG);
        }
    }

    /**
     * 1 passes the login result on, 5 handles the SKU result from the gallery and sends an event,
     * 6 clears the SKU dialog, 8 handles the size guide result; other values are ignored.
     */
    private void handleMainResult(int value, Intent data) {
        switch (value) {
            case 1:
                handleActivityResult(data);
                break;
            case 5: //gallery
                handleGalleryResult(data);
                GoodsDetailNavigator.sendGoodsEvent(this, "addtobag_gallery_click", goodsId);
                break;
            case 6:
                clearSkuDialog();
                break;
            case 8:
                if (getContainer() != null) {
                    SkuUtils.handleSizeGuideResult(getContainer(), getContainer().getSkuDialog(),
                            data);
                }
                break;
        }
    }

    /**
     * Every event id except 8 and 15 is passed to the presenter's sub as a selected item.
     */
    private void handleSelectItem(int eventId) {
        if (15 != eventId && 8 != eventId) {
            getPre().getSub().selectItem(eventId);
        }
    }

    private void handleGalleryResult(Intent data) {
        if (getContainer() != null) {
            getContainer().handleSkuResult(data);
        }
    }

    private void clearSkuDialog() {
        if (getContainer() != null) {
            getContainer().clearSkuDialog();
        }
    }

    /**
     * The popup is built once by the factory and then reused, so later taps only show it again.
     */
    private void showMoreMenu() {
        if (moreMenuPopup == null) {
            moreMenuPopup = goodsDetailHelper.createMenuPopup(this);
        }
        // Start aligned in right-to-left languages and end aligned otherwise, 16dp in; y is
        // toolbar height plus status bar height minus 10dp, so with a 168px toolbar, a 72px status
        // bar and density 3 it is 168 + 72 - 30 = 210.
        moreMenuPopup.showAtLocation(tbTitleContainer, BusinessLanguage.isLanguageNeedRTL() ?
                Gravity.START | Gravity.TOP :
                Gravity.END | Gravity.TOP,
                DensityUtils.dip2px(getActivityCtx(), 16.0F),
                tbTitleContainer.getHeight() + ScreenManager.getInstance().getStatusBarHeight() - DensityUtils.dip2px(getActivityCtx(), 10.0F));
        GoodsDetailNavigator.sendGoodsEvent(this, "goodsdetail_tabs_more_click", goodsId);
    }

    /**
     * The factory handles the chosen entry, then the shared popup from showMoreMenu is dismissed.
     */
    private void showMenuPopup(View v) {
        goodsDetailHelper.handleMoreMenuClick(v, getContainer(), this, goodsId);
        moreMenuPopup.dismiss();
    }

    /**
     * Both the spacer height and the title container margin take the status bar height, which
     * keeps header height math in step with the real screen.
     */
    private void applyStatusBarOffset() {
        RelativeLayout.LayoutParams llp = (RelativeLayout.LayoutParams) vStatusBar.getLayoutParams();
        llp.height = ScreenManager.getInstance().getStatusBarHeight();
        vStatusBar.setLayoutParams(llp);

        RelativeLayout.LayoutParams llParams = (RelativeLayout.LayoutParams) llTitleContain.getLayoutParams();
        llParams.topMargin = ScreenManager.getInstance().getStatusBarHeight();
        llTitleContain.setLayoutParams(llParams);
    }

    /**
     * With no parent fragment the error is reported through ToolException and null is returned; a
     * parent of another type is logged with a GA event and also gives null, so callers check for
     * null.
     */
    private GoodsDetailHomeFragment getContainer() {
        if (getParentFragment() == null) {
            ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailReform
                    .class.getSimpleName(), "详情页中Container为空");
            return null;
        }
        try {
            return  ((GoodsDetailHomeFragment) getParentFragment());
        } catch (Exception e) {
            ToolException.printStackTrace(FragmentGoodsDetailNew.class.getSimpleName(), e);
            ToolsGA.sendEvent("Test", "GoodsDetailException", ToolException.getErrLogMsg(e));
            return null;
        }
    }

    /**
     * The tapped view's tag may be null, and the model is passed to the dialog either way; the
     * dialog uses code 17, which comes back as action 17.
     */
    private void openPromoteDialog(View view) {
        PromotionAndEndorsementModel promotionModel =
                (PromotionAndEndorsementModel) view.getTag(R.id.ll_gd_promote_tag_list);
        DialogPromoteModel model = new DialogPromoteModel();
        model.setGoodsId(goodsId);
        model.setPromoteModel(promotionModel);
        model.setViewTraceModel(getViewTraceModel());
        promoteDialog = FragmentDialogPromote.newInstance(model);
        promoteDialog.showDialog(getFragmentManager(), this, (short) 17);
        GoodsDetailNavigator.sendGoodsEvent(this, "goodsdetail_promtion_click", goodsId);
    }

    /**
     * Only a GoodsGeneralModel tag opens the goods; the REC and TOP spm segment is set first and a
     * goods click is traced after.
     */
    private void openRecommendGoods(View v) {
        if (getContainer() == null){
            return;
        }
        Object object = v.getTag(R.id.key_tag_glide_goods_image);
        if (object instanceof GoodsGeneralModel) {
            GoodsGeneralModel goodsGeneral = (GoodsGeneralModel) object;
            SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","REC","TOP"));
            showGoodsGeneral(goodsGeneral);
            GoodsDetailNavigator.trackGoodsClick(getViewTraceModel(), "goods_click", goodsGeneral);
        }
    }


    /**
     * Builds a wish item from the tapped goods with label 1, applies it through the container,
     * then redraws the heart from the model's wished flag.
     */
    private void onWishlistClick(View v) {
        if (getContainer() == null) {
            return;
        }
        Object object = v.getTag(R.id.key_item_model);
        if (object instanceof GoodsGeneralModel) {
            GoodsGeneralModel goodsGeneral = (GoodsGeneralModel) object;
            wishItem = new WishItem.WishItemBuilder(WishItem.NO_TYPE)
                    .setGid(goodsGeneral.getGoodsId())
                    .setView(v)
                    .setData(goodsGeneral)
                    .setLabel("1")
                    .build();
            WishListHelper.applyWishItem(getContainer(), wishItem);
            updateWishIcon(wishItem);
        }
    }

    /**
     * Needs an ImageView view and GoodsGeneralModel data; otherwise the icon is left as it is.
     */
    private void updateWishIcon(WishItem wishItem) {
        if (!(wishItem.getView() instanceof ImageView)
                || !(wishItem.getData() instanceof GoodsGeneralModel)) {
            return;
        }
        ImageView view = (ImageView) wishItem.getView();
        GoodsGeneralModel goodsGeneral = (GoodsGeneralModel) wishItem.getData();
        WishListHelper.setLikeIcon(view, goodsGeneral.isWished());
    }

    /**
     * Also runs on reselect, so tapping the current tab scrolls to its section again.
     */
    private void handleTabSelected(TabLayout.Tab tab) {
        selectTab(tab.getPosition());
        int viewType = goodsDetailHelper.mapTypeToViewType(tab.getPosition());
        BaseGoodsDetailAdapter targetAdapter = goodsDetailHelper.findAdapterByType(viewType, adapters);
        if (targetAdapter != null) {
            rvGoodsDetailView.stopScroll();
            // The offset equals the pinned header height, so the section's first row lands just
            // under the title bar and tab strip.
            int offset = llTitleContain.getHeight() + vStatusBar.getHeight();
            int firstPosition = goodsDetailHelper.getCountForType(tab.getPosition(), targetAdapter);
            // Set before the scroll call, so the onScrolled it triggers is skipped by
            // onScrollSyncTab and the tapped tab stays selected.
            scrollingToTab = true;
            layoutManager.scrollToPositionWithOffset(firstPosition, offset);
        }
        // View types 8 and 14 force the grey header at once, since those sections lie below the
        // first item.
        if (8 == viewType
                || 14 == viewType) {
            setGreyTitleBar();
        }
        goodsDetailHelper.trackTabClick(tab.getPosition(), this, goodsId);
    }

    /**
     * Tab 1 is chosen once the top section reaches the header while scrolling down, and tab 0 once
     * it drops below while scrolling up; the bottom section then moves between 2 and 1 the same
     * way.
     */
    private void onScrollSyncTab(int dy) {
        if (scrollingToTab) {
            scrollingToTab = false;
            return;
        }
        // For example, a 120px title container and a 60px spacer give 180, so a top section at 150
        // while dy is positive selects tab 1.
        int tabOffset = llTitleContain.getHeight() + vStatusBar.getHeight();
        if (topSection != null) {
            if (topSection.getSecondaryValue() <= tabOffset && dy > 0) {
                selectTab(1);
            } else if (topSection.getSecondaryValue() > tabOffset && dy < 0) {
                selectTab(0);
            }
        }
        if (bottomSection != null) {
            if (bottomSection.getSecondaryValue() <= tabOffset && dy > 0) {
                selectTab(2);
            } else if (bottomSection.getSecondaryValue() > tabOffset && dy < 0) {
                selectTab(1);
            }
        }
    }

    /**
     * Does nothing without the tab strip or when the position is already current;
     * setScrollPosition moves the indicator instead of selecting the tab.
     */
    private void selectTab(int position) {
        if (tlGoodsDetail == null || position == currentTabPosition) {
            return;
        }
        currentTabPosition = position;
        tlGoodsDetail.setScrollPosition(position, 0.0F, true);
    }

    /**
     * Under 20px of scroll the bar stays transparent; from 20px up to the range it fades in, and
     * past the range it turns grey.
     */
    private void updateTitleAlpha(int offset, int topOffset) {
        // Range is the first item height minus the header, so a 900px item with a 120px title and
        // 60px spacer gives 720.
        int range = topOffset - llTitleContain.getHeight() - vStatusBar.getHeight();
        if (offset >= 20) {
            if (offset <= range) {
                showOpaqueTitle(offset, range);
            } else {
                setGreyTitleBar();
            }
        } else {
            setTransparentTitleBar();
        }
    }

    /**
     * Clears every header background, resets alpha, shows the mask over the image and hides the
     * title image, tabs and tab line.
     */
    private void setTransparentTitleBar() {
        int color = ContextCompat.getColor(getActivityCtx(), R.color.transparent);
        vStatusBar.setBackgroundColor(color);
        goodsDetailHelper.resetViewsAlpha(new View[]{tlGoodsDetail,
                tbTitleContainer, vStatusBar, vTabLine});
        tbTitleContainer.setBackgroundColor(color);
        ViewUtils.show(ivMask);
        ViewUtils.hide(ivTitleImg,tlGoodsDetail, vTabLine);
        goodsDetailHelper.updateToolbarIcons(mFragmentView, true);
    }

    /**
     * Tabs and the tab line appear only past half the range, 360px when the range is 720, while
     * the factory sets alpha from offset over range.
     */
    private void showOpaqueTitle(int offset, int range) {
        tlGoodsDetail.setVisibility(offset > range / 2 ? View.VISIBLE : View.GONE);
        vStatusBar.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.bg_guide_advert_skip));
        tbTitleContainer.setBackgroundColor(Color.WHITE);
        vTabLine.setVisibility(offset > range / 2 ? View.VISIBLE : View.GONE);
        ViewUtils.show(ivTitleImg);
        ViewUtils.hide(ivMask);
        goodsDetailHelper.setViewsAlphaByRatio(offset, range, new View[]{tlGoodsDetail,
                tbTitleContainer, vTabLine});
        goodsDetailHelper.updateToolbarIcons(mFragmentView, false);
    }


    /**
     * Used for the section tabs and whenever the first item has left the screen; the tab strip's
     * visibility is not changed here.
     */
    private void setGreyTitleBar() {
        vStatusBar.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.grey_font3));
        ViewUtils.show(ivTitleImg);
        tbTitleContainer.setBackgroundColor(Color.WHITE);
        ViewUtils.hide(ivMask);
        goodsDetailHelper.resetViewsAlpha(new View[]{tlGoodsDetail, tbTitleContainer, vTabLine});
    }

    /**
     * Sharing is skipped until the presenter's sub has a remote model copy; the share click event
     * carries the goods id and lc id.
     */
    private void onShareClick() {
        if (getPre().getSub().getRemoteModelCopy() == null) {
            return;
        }
        shareGoods();
        sendCountlyEvent("goodsdetail_share_click",
                new String[]{"", ""},
                new String[]{String.valueOf(goodsId), goodsDetailBundle.getLcId()});
    }

    /**
     * The container's share dialog gets the trace model, goods id and tracing code.
     */
    private void shareGoods() {
        if (getContainer() != null) {
            getContainer().showShareDialog(getViewTraceModel(), goodsId, goodsDetailBundle.getTracingCode());
        }
    }

    /**
     * Selection and reselection both scroll to the section; unselection needs no work.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener =
            new TabLayout.OnTabSelectedListener() {

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    handleTabSelected(tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    handleTabSelected(tab);
                }
            };

    //滚动时更新标题栏样式并同步tab
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Once the fragment is invalid scrolling is ignored; otherwise the header style follows
        // scrollY while the first item shows, and grey is used after it.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (FragmentUtils.isFragmentInvalid(FragmentGoodsDetailReform.this)) {
                return;
            }
            int scrollY = GoodsDetailNavigator.getScrollY(recyclerView);
            int firstItemHeight = GoodsDetailNavigator.getFirstItemHeight(recyclerView);
            if (GoodsDetailNavigator.getFirstVisiblePosition(recyclerView) == 0) {
                updateTitleAlpha(scrollY, firstItemHeight);
            } else {
                setGreyTitleBar();
            }
            onScrollSyncTab(dy);
        }
    };
    /**
     * Passed to the factory as the brand callback; the item position goes to the presenter's sub
     * with this fragment as reporter.
     */
    private BaseRecyclerAdapter.OnItemClickListener recommendClickListener = (v, pos) ->
            getPre().getSub().onItemClick(pos, this);

    /**
     * Passed to the factory as the store callback; the item position is sent to the presenter's
     * sub as an item event.
     */
    private BaseRecyclerAdapter.OnItemClickListener goodsClickListener = (v, pos) ->
            getPre().getSub().onItemEvent(pos, this);

    /**
     * The more item shows the popup and the share item starts sharing; false is returned for every
     * item.
     */
    private Toolbar.OnMenuItemClickListener menuItemListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_more:
                showMoreMenu();
                break;
            case R.id.menu_share:
                onShareClick();
                break;
            default:
                break;
        }
        return false;
    };

    /**
     * Lets adapter sections reload the whole page through reloadData.
     */
    private ActionCallback adapterClickListener = this::reloadData;

    /**
     * Only the goods name shows the copy menu and sends its event; returning false leaves the long
     * click unconsumed.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.tvGoodsName:
                    GoodsDetailNavigator.showCopyMenu(getActivity(), v, popupMenuListener);
                    GoodsDetailNavigator.sendGoodsEvent(FragmentGoodsDetailReform.this,
                            "goodsdetail_longcopy_click", goodsId);
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Copies the goods link or title from the presenter's current remote model; other items do
     * nothing.
     */
    private PopupMenu.OnMenuItemClickListener popupMenuListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_copy_link:
                goodsDetailHelper.copyGoodsLink(this, getPre().getSub().getRemoteModel());
                break;
            case R.id.menu_copy_title:
                goodsDetailHelper.copyGoodsTitle(this, getPre().getSub().getRemoteModel());
                break;
        }
        return false;
    };

    /**
     * The tapped view needs an Integer position tag, which is cast to int; only a
     * GoodsGeneralModel tag opens the goods and sends the click event.
     */
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = (v, pos) -> {
        SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("","REC","BOTTOM "));
        Object model = v.getTag(R.id.key_item_model);
        int position = (int) v.getTag(R.id.key_item_position);
        if (model instanceof GoodsGeneralModel) {
            showGoodsGeneral((GoodsGeneralModel) model);
            goodsDetailHelper.sendGoodsClickEvent(getItemListener(),
                    (GoodsGeneralModel) model, position);
        }
    };

    /**
     * Primary value 8 becomes the top section and 14 the bottom one; any other value is ignored.
     */
    public void setSection(GoodsDetailValues values) {
        if (values.getPrimaryValue() == 8) {
            topSection = values;
        } else if (values.getPrimaryValue() == 14) {
            bottomSection = values;
        }
    }

    /**
     * Clears by primary value alone, so any values object with 8 or 14 clears that section
     * whichever instance was stored.
     */
    public void clearSection(GoodsDetailValues values) {
        if (values.getPrimaryValue() == 8) {
            topSection = null;
        } else if (values.getPrimaryValue() == 14) {
            bottomSection = null;
        }
    }
}
