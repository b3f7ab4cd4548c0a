/*
 * Drives a product detail screen: a RecyclerView whose header (GoodsDetailHeadView) shows the
 * goods detail, reviews, adverts and brand recommendations, and whose list items are recommended
 * goods that are appended page by page. The presenter reached through getPre().getSub() holds the
 * data and calls back into the GoodsDetailView methods here. This fragment forwards clicks and
 * sub-page results to that presenter, or to the parent FragmentGoodsDetailHome, which pushes pages
 * and shows dialogs. initVariable must run before showTitleBarView and initView, because it
 * creates viewHelper, which both of them use. Identifiers read from the arguments (goods id,
 * tracing code, lcId, preScreen, timeStamp) feed the analytics events.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.account.review.FragmentReviewDetail;
import com.selritix.jollychic.ui.account.review.model.ReviewDetailModel;
import com.selritix.jollychic.ui.account.review.model.ReviewListModel;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishEventModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.bigimage.FragmentPicGallery;
import com.selritix.jollychic.ui.goods.coupon.FragmentDialogGoodsCoupon;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailEventModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.NoticeDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.ShippingTipDialogParamsModel;
import com.selritix.jollychic.ui.goods.detail.model.brand.GoodsBrandRecommendModel;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.decoration.GoodsDetailRecommendGoodsDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description：商品详情页，界面
 */
public class FragmentGoodsDetailNew extends BaseFragment implements
                                GoodsDetailContract.GoodsDetailView {

    /**
     * Returned by getTagClassName as this page's tag.
     */
    public final static String TAG = "Jollychic:" + FragmentGoodsDetailNew.class.getSimpleName();

    @BindView(R.id.rvGoodsDetail)      RecyclerViewLoadMore rvGoodsDetailView;
    @BindView(R.id.tvAddToBag)         TextView             tvAddToBag;
    @BindView(R.id.tvAddBagTip)        TextView             tvAddBagTip;
    @BindView(R.id.tb_title_container) Toolbar              tbTitleContainer;
    @BindView(R.id.tv_bag_num)         TextView             tvBagNum;
    @BindView(R.id.iv_bag_icon)        ImageView            ivBagIcon;
    @BindView(R.id.ll_bag)             RelativeLayout       llBag;
    @BindView(R.id.ll_title_contain)   RelativeLayout       llTitleContain;
    @BindView(R.id.iv_good_detail_mask) ImageView           ivMask;
    @BindView(R.id.v_good_detail_status_bar) View vStatusBar;
    /**
     * Created in initView and handed to the adapter as its header, then cleared in
     * releaseResources. Every use goes through isHeadViewReady, so presenter callbacks that arrive
     * before initView or after destroy are ignored instead of touching a null header.
     */
    private GoodsDetailHeadView headView;

    /**
     * Built in initAdapter over the presenter's general model list. showRelRecommend appends
     * recommended goods through getItems(), and getGoodsAt reads from it by position.
     */
    private AdapterGoodsDetailNew adapter;
    private GoodsDetailViewHelper viewHelper;
    /**
     * Together with the next fields, filled in by readBundleArgs from the GoodsDetailBundle in the
     * arguments. They are used only as values in analytics events, the sku dialog parameters and
     * the share dialog. timeStamp is also returned as the page title and passed as the srid.
     */
    private String tracingCode;
    private String timeStamp;
    private String preScreen;
    private String lcId;
    private int goodsId;
    /**
     * Set from outside through setSkipStopPv. While it is true, sendCountlyStopPv skips the base
     * class stop page-view report.
     */
    private boolean skipStopPv;
    /**
     * Holds the most recent WishItem built by onLikeClick, which is handed to
     * WishListHelper.bindWishItem.
     */
    private WishItem wishRequest;
    /**
     * Kept so that updateGoodsDetail can remove the previous decoration before adding a new one.
     * RecyclerView keeps every decoration it is given, so without the removal each update would
     * stack another bottom gap.
     */
    private GoodsDetailRecommendGoodsDecoration bottomGapDecoration;

    /**
     * Registered on the list only when showRelRecommend receives loadState 1. Each load-more
     * trigger then calls the presenter's hideEmptyView.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        public void onLoadMore() {
            ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).hideEmptyView();
        }
    };

    /**
     * Handles the two toolbar menu entries that showTitleBarView inflates: home goes to the home
     * page, and share opens the share dialog.
     */
    private Toolbar.OnMenuItemClickListener toolbarMenuListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_home:
                    openHome();
                    break;
                case R.id.menu_share:
                    shareGoods();
                    break;
                default:
                    break;
            }
            // Returns false for every item, so the menu click is never reported as consumed.
            return false;
        }
    };

    /**
     * Drives the title bar look from the list's scroll position: onScrolled fades the bar, and the
     * idle state restores the icons.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Ignores scroll callbacks while the fragment is not active, so icons are not changed
            // for a page in the background.
            if (!isActive()) {
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Once scrolling stops with the first visible child's top exactly at 0, the
                // toolbar icons are reset to the style updateTitleAlpha uses while the mask is
                // shown.
                if (ToolViewExt.getFirstViewTopForRecycler(recyclerView) == 0) {
                    viewHelper.updateToolbarIcons(mFragmentView, true);
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The listener can fire after the fragment is detached; this check stops getResources
            // and the view access in updateTitleAlpha from running then.
            if (FragmentUtils.isFragmentInvalid(FragmentGoodsDetailNew.this)) {
                return;
            }
            //计算滚动的距离
            int scrollDistance = GoodsDetailNavigator.getScrollDistance(recyclerView);
            // The title alpha is updated only while GoodsDetailNavigator reports a first item
            // offset of 0. Other scroll positions leave the bar as it was.
            int firstItemTop = GoodsDetailNavigator.getFirstItemOffset(recyclerView);
            if (firstItemTop == 0) {
                updateTitleAlpha(scrollDistance);//设置标题栏透明度
            }
        }
    };

    /**
     * A long press on the goods name opens a popup copy menu, handled by popupMenuListener, and
     * reports a long-copy event with the goods id. It returns false for every view, so the long
     * press is not marked as consumed.
     */
    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            switch (v.getId()) {
                case R.id.tvGoodsName:
                    GoodsDetailNavigator.showCopyMenu(getActivity(), v, popupMenuListener);
                    GoodsDetailNavigator.reportGoodsEvent(FragmentGoodsDetailNew.this, "goodsdetail_longcopy_click", getGoodsId());
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Popup for the goods-name copy menu. Its single entry copies the goods name from the
     * presenter's current detail model to the clipboard.
     */
    private PopupMenu.OnMenuItemClickListener popupMenuListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_copy_title://复制标题
                    copyTitle(getGoodsDetail().getGoodsName(), R.string.goodsDetail_copy_title_tip, "goodsdetail_title_click");
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Handed to headView.setBrandRecommend. A tap on a brand recommendation forwards its position
     * and this fragment to the presenter's onItemClick.
     */
    private BaseRecyclerAdapter.OnItemClickListener brandRecommendListener = new BaseRecyclerAdapter.OnItemClickListener() {
        public void onItemClick(View v, int position) {
            ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).onItemClick(position, FragmentGoodsDetailNew.this);
        }
    };

    /**
     * Forwards the tapped position and this fragment to the presenter's onItemLongClick, even
     * though the listener reacts to an item click.
     */
    private BaseRecyclerAdapter.OnItemClickListener recommendListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).onItemLongClick(position, FragmentGoodsDetailNew.this);
        }
    };

    /**
     * Given to the header in showGoodsDetail. When the sku area triggers it, the presenter's
     * loading state is set to false.
     */
    private ActionCallback skuRefreshListener = new ActionCallback() {
        @Override
        public void onTrigger() {
            ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).setLoadingState(false);
        }
    };

    /**
     * Exposes this fragment as the presenter's view contract. getSub returns the same object as
     * the base class marker.
     */
    public GoodsDetailContract.GoodsDetailView getViewContract() {
        return this;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    /**
     * The bundle must contain a GoodsDetailBundle under "key_goods_detail_params". If it does not,
     * readBundleArgs reports an error through ToolException instead of filling in the ids.
     */
    public static FragmentGoodsDetailNew newInstance(@NonNull Bundle bundle) {
        FragmentGoodsDetailNew fragmentGoodsDetail = new FragmentGoodsDetailNew();
        fragmentGoodsDetail.setArguments(bundle);
        return fragmentGoodsDetail;
    }

    @Override
    public Presenter<GoodsDetailContract.GoodsDetailPresenter, GoodsDetailContract.GoodsDetailView> createPresenter() {
        // The presenter is given this fragment as its view, which is how its callbacks reach the
        // GoodsDetailView methods below.
        return new GoodsDetailPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_goods_detail_item;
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

    // ---------------initialization related operations------------------------

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // The back button listener comes from viewHelper, which is why initVariable must already
        // have created it. The menu resource depends on the app config's transparent-menu flag,
        // and the toolbar itself starts transparent so that updateTitleAlpha can fade it in later.
        viewHelper.setBackClickListener(mFragmentView, this);
        ToolbarHelper.inflateToolbarMenu(mFragmentView,
                ToolApp.getConfig().isTransparentMenuEnabled() ? R.menu.menu_home_transparent : R.menu.menu_home_share_transparent,
                toolbarMenuListener);
        tbTitleContainer.setBackgroundResource(R.color.transparent);
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The order here matters. Language config is applied first, then the presenter restores
        // its saved state, then the arguments are read. viewHelper is created last and must exist
        // before showTitleBarView and initView run.
        BusinessLanguage.changeLanguageConfigById(getContext());

        ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).restoreState(savedInstanceState);
        readBundleArgs(savedInstanceState);//读取界面传值

        viewHelper = new GoodsDetailViewHelper();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // On KitKat and later, the status bar placeholder and the title bar are shifted by the
        // system status bar height (see applyStatusBarPadding).
        if (ToolApp.isKitKatOrLater()) {
            applyStatusBarPadding();
        }

        // Shows the shopping bag count on the toolbar bag icon. doGlobalEvent repeats this call
        // whenever global event type 2038 arrives.
        viewHelper.setupCartCount(getActivity(), ivBagIcon, tvBagNum);

        // The header gets viewHelper and this fragment, so it can only be built after
        // initVariable. The same header is later attached to the adapter in initAdapter.
        headView = new GoodsDetailHeadView(getActivity(), viewHelper, this);

        //关闭动画
        ((DefaultItemAnimator) (rvGoodsDetailView.getItemAnimator())).setSupportsChangeAnimations(false);
        //商品列表样式
        new GoodsListDecorationHelper().addDecoration(rvGoodsDetailView, 1, false);
        //获取焦点
        rvGoodsDetailView.setFocusableInTouchMode(false);
        // Touch focus is turned off first and then focus is requested, so the list holds focus
        // from the start rather than a child view such as an input inside the header.
        rvGoodsDetailView.requestFocus();

        FestivalThemeManager.getInstance().applyViewBackground(getContext(), tvAddToBag);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Registers this fragment as the click listener for the bag button and the add-to-bag
        // button. Scroll changes go to scrollListener.
        ViewUtils.setOnClickListener(this, llBag, tvAddToBag);
        rvGoodsDetailView.addOnScrollListener(scrollListener);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The column count comes from a resource, so it can differ by screen configuration. The
        // navigator builds the grid layout manager for that count.
        int columnNum = getResources().getInteger(R.integer.account_recommend_column);
        rvGoodsDetailView.setLayoutManager(GoodsDetailNavigator.createGridLayoutManager(getActivity(), rvGoodsDetailView, columnNum));
        // The adapter is backed by the presenter's general model list. This fragment serves as its
        // listener and click listener, and the header built in initView goes at the top.
        adapter = new AdapterGoodsDetailNew(getActivity(), ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).getGeneralModels(), this);
        adapter.setListener(this);
        adapter.setHeadView(headView);
        adapter.setClickListener(this);
        rvGoodsDetailView.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Saves this goods id as the last visited one, then asks the presenter to start loading
        // with setLoadingState(true). The presenter's callbacks then fill the header and the list.
        UserPreferences.getInstance()
                .setLastVisitGoodsId(getGoodsId())
                .commit();
        ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).setLoadingState(true);
    }

    // ---------------fragment life cycle------------------------

    @Override
    public void onStart() {
        super.onStart();
        // The header is resumed on start and again in onFragmentResult, when this page comes back
        // into view from a sub page.
        resumeHeadView();
    }

    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        // The header is paused both when the page stops being active and in onStop. Both paths go
        // through the isHeadViewReady guard.
        pauseHeadView();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseHeadView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clean-up runs after super.onDestroy. See releaseResources for the order.
        releaseResources();
    }

    @Override
    protected void sendCountlyResultPv(@NonNull FragmentResultParamsModel paramsModel) {
        super.sendCountlyResultPv(paramsModel);
        // Each result page view is followed by a goodsdetail_view event built from the current
        // identifiers.
        reportViewCountly();
    }

    @Override
    protected void sendCountlyStopPv(boolean isCancelPv) {
        if (!skipStopPv) {
            super.sendCountlyStopPv(isCancelPv);
        }
    }

    @Override
    public void doGlobalEvent(short type, @NonNull Bundle bundle) {
        // Only global event type 2038 is handled here: it refreshes the bag count badge. All other
        // types are ignored.
        if (type == 2038) {
            viewHelper.setupCartCount(getActivity(), ivBagIcon, tvBagNum);
        }
    }

    // ---------------------event related operations------------------------

    @Override
    public void onViewClick(View v) {
        // Central click dispatch for the bag, add-to-bag, header and list item views. Three review
        // views share one handler. Any id not listed here is passed to the presenter's
        // setClickView.
        switch (v.getId()) {

            case R.id.rlTitleLeft://返回
                goBack();
                break;
            case R.id.tvAddToBag://加入购物袋
                addToBag();
                break;
            case R.id.ll_bag://查看购物车
                openBag();
                break;

            case R.id.iv_review_image:   // review 评论跳转
            case R.id.rlComment:
            case R.id.ll_goods_review:
                openReviews();
                break;
            case R.id.rlDetail:          // details
                openDetails();
                break;
            case R.id.rlDesc:          // description
                openDescriptionWeb();
                break;
            case R.id.llSizeGuide:       //Sizeguide
                openSizeGuide();
                break;
            case R.id.ll_installment:       // Instalment
                openInstallment();
                break;
            case R.id.rl_shopping_tip:
                openShoppingTip();
                break;
            case R.id.goods_detail_ad://广告banner点击
                openAdvert(v);
                break;
            case R.id.tv_item_goods_like://喜欢
                onLikeClick(v);
                break;
            case R.id.action_load:
                // Retries the list's load-more after a failed page, using the retry view's click.
                rvGoodsDetailView.loadMoreAgainForClick();
                break;
            case R.id.gallery://详情第一张大图跳转到大图展示界面
                openGallery();
                break;
            case R.id.tvFlashRemind://单个闪购提醒
                onFlashSaleClick(v);
                break;

            case R.id.iv_item_goods_img://点击推荐商品
                onGoodsItemClick(v);
                break;
            case R.id.llGoodDetailPromoteInfo://打开活动全文
                openPromote();
                break;
            case R.id.tv_Detail_More:// More 商品描述
                openDescriptionList();
                break;

            case R.id.ivWish:
                ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).loadMore();
                break;

            default:
                ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).setClickView(v);
                break;

        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNameArray) {
        ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).setTagArray(eventNameArray);
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map commonParamMap) {
        ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).setTrackInfo(commonParamMap);
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map instantParamMap) {
        // These parameters are rebuilt on every call from the current goods id and promote link.
        // The promote link is null when the header is gone. The brand parameters here pass false,
        // while updateBrandRecommend passes true.
        instantParamMap.put("goodsdetail_promo_click", GoodsDetailNavigator.buildPromoParams(getGoodsId(), getPromoteLink()));
        instantParamMap.put("addtobag_sizeguide_click", GoodsDetailNavigator.buildSizeGuideParams(getGoodsId()));
        instantParamMap.put("goodsdetail_brand_click", GoodsDetailNavigator.buildBrandParams(getGoodsId(), false));
    }

    // ---------------Callback related operations------------------------

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        // When a sub page returns, the view is reset and the header resumed. Only results flagged
        // 2007 or 32 carry a picture position, which is applied to the gallery.
        viewHelper.resetView(mFragmentView);
        resumeHeadView();
        if (paramsModel.getFlag() == 2007
                || paramsModel.getFlag() == 32) {
            handlePicturePos(paramsModel.getResult());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        // When the fragment is no longer valid, the result is dropped and 0 is returned without
        // calling the base implementation.
        if (FragmentUtils.isFragmentInvalid(this)) {
            return 0;
        }
        // Request code 1 goes to handleSubResult, 4 to handleOtherResult and 8 to
        // handleFlashResult. Every code, handled or not, then goes on to the base implementation.
        switch (requestCode) {//请求方code
            case 1:
                handleSubResult(resultCode, data);
                break;
            case 4:
                handleOtherResult(resultCode);
                break;
            case 8:
                handleFlashResult(resultCode);
                break;
            default:
                break;
        }

        return super.onCallback(requestCode, resultCode, data);
    }


    //-----------------------view operation------------------------------

    @Override
    public void showGoodsDetail(GoodsDetailModel model) {
        // Only wires the header listeners: the click handler, the goods-name long press and the
        // sku refresh callback. The data itself arrives through updateGoodsDetail.
        if (isHeadViewReady()) {//设置监听器
            headView.setListeners(this, longClickListener, skuRefreshListener);
        }
    }

    @Override
    public void updateGoodsDetail(GoodsDetailModel model) {
        // A goodsdetail_view event is sent every time the detail is updated, not just once per
        // page.
        reportViewCountly();
        if (isHeadViewReady()) {//显示详情数据
            headView.setGoodsDetail(model);
            // A bottom gap of 104dp is used when there is an add-bag tip or a non-zero stock, and
            // 64dp otherwise. For example, an empty tip with stock 0 gives 64dp, while stock 3
            // gives 104dp. DensityUtils converts the value to pixels for this context.
            boolean hasPromo = !TextUtils.isEmpty(model.getAddBagTip())
                    || model.getGoodsStock() != 0;
            int gapDp = hasPromo ? 104 : 64;
            int addedGapPx = DensityUtils.dp2px(getActivityCtx(), gapDp);
            // Removes the previous gap before adding the new one, so repeated updates leave
            // exactly one gap decoration.
            if (bottomGapDecoration != null) {
                rvGoodsDetailView.removeItemDecoration(bottomGapDecoration);
            }
            bottomGapDecoration = new GoodsDetailRecommendGoodsDecoration(addedGapPx);
            rvGoodsDetailView.addItemDecoration(bottomGapDecoration);
            // The flash sale impression event is sent only when the model has a flash sale with a
            // non-empty deep link.
            if (model.getFlashSale() != null
                    && !TextUtils.isEmpty(model.getFlashSale().getDeepLink())) {
                //曝光数据-闪购Banner入口
                sendCountlyEvent("jumptoflash_impression");
            }
        }
    }

    @Override
    public void showReviewList(ReviewListModel model) {
        if (isHeadViewReady()) {
            headView.setReviewData(model);
        }
    }

    @Override
    public void updateSkuInfo(GoodsDetailModel model) {
        // The checks run in a fixed order. An inStock value of 1 marks the goods out of stock and
        // stops. Otherwise a non-empty add-bag tip is shown and stops. Otherwise a positive stock
        // count is shown. The first two paths also mark add-to-bag as unavailable and report their
        // own event.
        boolean isDisuse = 1 == model.getInStock();
        if (isDisuse) {
            tvAddBagTip.setText(R.string.out_of_stock);
            GoodsDetailNavigator.markAddBagUnavailable(getActivity(), tvAddToBag);
            sendCountlyEvent("goods_detail_out_of_stock");
            return;
        }
        String noProduct = model.getAddBagTip();
        if (!TextUtils.isEmpty(noProduct)) {
            tvAddBagTip.setVisibility(View.VISIBLE);
            tvAddBagTip.setText(noProduct);
            GoodsDetailNavigator.markAddBagUnavailable(getActivity(), tvAddToBag);
            sendCountlyEvent("goods_detail_no_goods_tips");
            return;
        }
        // For example, a stock of 3 fills shopbag_in_stock_tip with "3". A stock of 0 or less
        // leaves the tip view unchanged.
        int stockNum = model.getGoodsStock();
        if (stockNum > 0) {
            tvAddBagTip.setVisibility(View.VISIBLE);
            tvAddBagTip.setText(String.format(getResources().getString(R.string.shopbag_in_stock_tip), String.valueOf(stockNum)));
        }
    }

    @Override
    public void showHomeAdverts(ArrayList<HomeAdvertModel> homeAdList) {
        if (isHeadViewReady()) {
            headView.setAdvertList(homeAdList, this, this);
        }
    }

    @Override
    public void setViewEnabled(boolean isEnabled) {
        // Opens the sku dialog through the parent. The parameters combine the view trace model,
        // the goods id and the presenter's GoodsDetailBundle (local selection, source type and id,
        // tracing code as algorithm), with timeStamp as the srid.
        if (getParentContainer() != null) {
            GoodsDetailBundle ggBundle = ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getGoodsDetailBundle();
            SkuParamsBundleModel paramsModel = new SkuParamsBundleModel.Builder(getViewTraceModel())
                    .setGoodsId(getGoodsId())
                    .setSelectLocal(ggBundle.isSelectLocal())
                    .setSourceType(ggBundle.getSourceType())
                    .setSourceId(ggBundle.getSourceId())
                    .setAlgorithm(ggBundle.getTracingCode())
                    .setSrid(timeStamp)
                    .build();
            getParentContainer().showSkuDialog(paramsModel);
        }
    }

    @Override
    public void showToast(int actionType) {
        // Sends the user to login with the given action type. For example, handleFlashResult
        // passes 25.
        if (getParentContainer() != null) {
            getParentContainer().gotoLogin(actionType);
        }
    }

    @Override
    public void showMessage(String msg) {
        // Messages from the presenter appear as a snackbar on this page's root view.
        CustomSnackBar.showSnack(mFragmentView, msg);
    }

    @Override
    public void startIntent(Intent data) {
        // Wraps the trace model, the presenter's bundle and timeStamp into one event model. The
        // navigator then acts on the returned intent with it. handleSubResult also comes here for
        // result code 1.
        GoodsDetailEventModel paramsModel = new GoodsDetailEventModel.Builder()
                .setViewTraceModel(getViewTraceModel())
                .setGoodsDetailBundle(((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getGoodsDetailBundle())
                .setTimeStamp(timeStamp)
                .build();
        GoodsDetailNavigator.handleEventResult(this, paramsModel, data);
    }

    @Override
    public void showBrandRecommend(GoodsBrandRecommendModel brandRecommendModel) {
        if (isHeadViewReady()) {
            headView.setBrandRecommend(brandRecommendModel, brandRecommendListener);//商品详情品牌推荐
        }
    }

    @Override
    public void showShopRecommend(ShopRecommendModel shopRecommendModel) {
        if (isHeadViewReady()) {
        }
    }

    @Override
    public void updateShopRecommend(ShopRecommendModel shopRecommendModel) {
        // Pushes the storefront for the recommended shop's id. A null model or a missing parent
        // does nothing.
        if (getParentContainer() != null && shopRecommendModel != null) {
            getParentContainer().pushFragment(FragmentStoreFront.newInstance(shopRecommendModel.getShopId()));
        }
    }

    @Override
    public void setPageIndex(int index) {
        // A single index drives both the header follow button and the flash-sale remind toast.
        updateFollowState(index);
        showRemindToast(index);
    }

    @Override
    public void setVisible(boolean isWish) {
        // Refreshes the wish state in the header from the presenter's detail model, then reports
        // the wish event for that model, which is labelled "0" in updateWish.
        setHeadGoods(getGoodsDetail());
        updateWish(getGoodsDetail(), isWish);
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void showGeneralModel(GoodsGeneralModel goods) {
        // Opens another detail page for a recommended goods item. It uses the same
        // "key_goods_detail_params" key that readBundleArgs reads, so the new page picks up the
        // bundle built by buildDetailBundle.
        if (getParentContainer() != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_goods_detail_params", buildDetailBundle(goods));
            getParentContainer().addGoodsDetailFragment(bundle);
        }
    }

    @Override
    public void updateBrandRecommend(GoodsBrandRecommendModel brandRecommendModel) {
        // Opens the brand recommendation and reports goodsdetail_brand_click. This path passes
        // true to buildBrandParams, while the instant parameters pass false.
        if (getParentContainer() != null) {
            getParentContainer().openBrandRecommend(brandRecommendModel);
            sendCountlyEvent("goodsdetail_brand_click", GoodsDetailNavigator.buildBrandParams(getGoodsId(), true));
        }
    }

    // ---------------------inner operation------------------------

    private void addToBag() {
        ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).setViewTraceModel(getViewTraceModel());
        // Adding to the bag only gives the presenter the current trace model and reports
        // addtobag_click, with the goods id and tracing code as values. Anything further happens
        // in the presenter.
        sendCountlyEvent("addtobag_click", new String[]{"",""},
                new String[]{String.valueOf(goodsId), tracingCode});
    }

    private void openShoppingTip() {
        if (getParentContainer() != null) {
            // The shopping tip page URL is the configured base URL followed by the country code
            // saved in AppConfigPrefs.
            String shoppingTipURL = UrlConstants.SHOPPING_TIP_URL + "&countrycode=" + AppConfigPrefs.getInstance().getCountryCode();
            WebViewBundle webBundle = new WebViewBundle.Builder(shoppingTipURL)
                    .setWebViewTitle(getString(R.string.goodsDetail_shopping_tip))
                    .build();
            getParentContainer().pushFragment(FragmentWebViewNew.getInstance(webBundle));
        }
    }

    private void openDescriptionList() {
        if (getParentContainer() != null && getGoodsDetail() != null) {
            // Needs the presenter's detail model. Before it is loaded, the tap does nothing.
            FragmentGoodsDetailDescription descFragment = FragmentGoodsDetailDescription.newInstance(getGoodsDetail().getGoodsDescList());
            getParentContainer().pushFragment(descFragment);
        }
    }

    private void openDescriptionWeb() {
        if (getParentContainer() != null && isHeadViewReady()) {
            // The description link comes from the header, so this also needs the header to still
            // exist.
            WebViewBundle webBundle = new WebViewBundle.Builder(headView.getDescriptionLink())
                    .setWebViewTitle(getString(R.string.goodsDetail_description))
                    .build();
            getParentContainer().pushFragment(FragmentWebViewNew.getInstance(webBundle));
        }
    }

    private void openBag() {//去购物车
        if (getParentContainer() != null) {
            // The parent decides whether to return to an open bag page or open a new one.
            getParentContainer().popOrOpenShoppingBag();
        }
    }

    private void openSizeGuide() {
        if (getParentContainer() != null) {
            GoodsDetailModel goodsDetailModel = ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getGoodsDetailModel();
            // The size guide opens only when the presenter's model exists and has a non-empty size
            // guide link. The web page is tagged with page code 134.
            if (goodsDetailModel != null
                    && !TextUtils.isEmpty(goodsDetailModel.getSizeGuideLink())) {
                WebViewBundle webBundle = new WebViewBundle.Builder(goodsDetailModel.getSizeGuideLink())
                        .setWebViewTitle(getContext().getResources().getString(R.string.text_btn_sizeguide))
                        .setPageCode((short) 134)
                        .build();
                getParentContainer().pushFragment(FragmentWebViewNew.getInstance(webBundle));
            }
        }
    }

    private void openAdvert(View view) {//广告点击跳转
        if (getParentContainer() != null) {
            // Advert views carry their HomeAdvertModel in the key_tag_glide_ad_image tag.
            // Recommended goods images use the same tag key, but hold an int position (see
            // onGoodsItemClick).
            HomeAdvertModel model = (HomeAdvertModel) view.getTag(R.id.key_tag_glide_ad_image);
            getParentContainer().openHomeAdvert(model);
        }
    }

    private void openPromote() {
        if (getParentContainer() != null) {
            // The deep link comes from getPromoteLink, which returns null once the header has been
            // released.
            getParentContainer().processDeepLink(getPromoteLink());
        }
    }

    private void goBack() {
        if (getParentContainer() != null) {
            getParentContainer().popDetailPage();
        }
    }

    private void openGallery() {
        if (getParentContainer() != null && isHeadViewReady()) {
            // The gallery opens at the header gallery's current position. It comes back through
            // onFragmentResult with key_picture_pos.
            FragmentPicGallery fragment = FragmentPicGallery.newInstance(headView.getGalleryPicList(), headView.getAdapterGoodsGallery().getCurrentPosition());
            getParentContainer().pushFragment(fragment);
        }
    }

    private void openReviews() {
        if (isHeadViewReady()) {
            // The reviews page is opened through the header, using an event model named
            // goodsdetail_reviews_click.
            headView.sendEvent(this, createGoodsEvent("goodsdetail_reviews_click"));
        }
    }

    private void handlePicturePos(Bundle bundle) {//大图点击
        if (bundle != null) {
            // A value of -1 means the result carries no position. For example, a bundle with
            // key_picture_pos 3 moves the header gallery to picture 3, and a missing key leaves
            // the gallery as it is.
            int imagePos = bundle.getInt("key_picture_pos", -1);
            if (imagePos != -1 && isHeadViewReady()) {
                headView.setGalleryPosition(imagePos);
            }
        }
    }

    private int getGoodsId() {
        return goodsId;
    }

    private void openHome() {
        if (getParentContainer() != null) {
            getParentContainer().goToHome();
        }
    }

    private void openDetails() {
        if (isHeadViewReady()) {
            // The header handles the details page with the event model and the presenter's current
            // detail model, which may not be loaded yet.
            headView.setEventData(this, createGoodsEvent("goodsdetail_details_click"), getGoodsDetail());
        }
    }

    @NonNull
    private GoodsDetailEventModel createGoodsEvent(String eventName) {
        // Shared by openReviews and openDetails. Each event carries the goods id, the given name,
        // the "GoodsDetail" screen name and the view trace model.
        return new GoodsDetailEventModel.Builder()
                .setGoodsId(getGoodsId())
                .setEventName(eventName)
                .setPageName(getTagGAScreenName())
                .setViewTraceModel(getViewTraceModel())
                .build();
    }

    private GoodsDetailModel getGoodsDetail() {
        // Always reads the presenter's current model. Callers such as openDescriptionList,
        // openInstallment and shareGoods check it for null.
        return ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getGoodsDetailModel();
    }

    private String getPromoteLink() {
        return isHeadViewReady() ? headView.getPromoteDeepLink() : null;
    }

    private void handleSubResult(int resultCode, Intent data) {
        // Results of request code 1: 1 replays the intent through startIntent, 5 passes it to the
        // parent's sku handling and reports a gallery event, 6 dismisses the sku dialog, and 8
        // passes a size guide result to SkuUtils along with the open sku dialog.
        switch (resultCode) {
            case 1:
                startIntent(data);
                break;
            case 5:
                forwardIntent(data);
                GoodsDetailNavigator.reportGoodsEvent(this, "addtobag_gallery_click", getGoodsId());
                break;
            case 6:
                closeDialogs();
                break;
            case 8:
                if (getParentContainer() != null) {
                    SkuUtils.handleSizeGuideResult(getParentContainer(), getParentContainer().getSkuDialog(), data);
                }
                break;
            default:
                break;
        }
    }

    private void handleOtherResult(int resultCode) {
        // For request code 4, any result except 15 and 8 is stored as the presenter's current
        // position. For example, result 3 calls setCurrentPosition(3), while 15 is ignored.
        if (15 != resultCode
                && 8 != resultCode) {
            ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).setCurrentPosition(resultCode);
        }
    }

    private void closeDialogs() {
        if (getParentContainer() != null) {
            getParentContainer().dismissSkuDialog();
        }
    }

    private void forwardIntent(Intent data) {
        if (getParentContainer() != null) {
            getParentContainer().handleSkuResult(data);
        }
    }

    private void resumeHeadView() {
        if (isHeadViewReady()) {
            headView.onResume();
        }
    }

    private void pauseHeadView() {
        if (isHeadViewReady()) {
            headView.onPause();
        }
    }

    private void releaseResources() {
        // The adapter is detached from the list first. Then the adapter's references to the header
        // and click listener are cleared, and the header is destroyed and dropped. mFragmentView
        // is nulled last.
        if (rvGoodsDetailView != null) {
            rvGoodsDetailView.setAdapter(null);
        }
        if (adapter != null) {
            adapter.setHeadView(null);
            adapter.setClickListener((View.OnClickListener) null);
            adapter = null;
        }
        if (isHeadViewReady()) {
            headView.onDestroy();
            headView = null;
        }
        mFragmentView = null;
    }

    /**
     * The only guard used before the header is touched. It is false before initView and after
     * releaseResources.
     */
    private boolean isHeadViewReady() {
        return headView != null;
    }

    private void handleFlashResult(int resultCode) {
        switch (resultCode) {
            // Only result 18 of request code 8 is handled. It routes to login with action type 25
            // through showToast.
            case 18:
                showToast(25);
                break;
            default:
                break;
        }
    }

    /**
     * The label is "0" for the page's own goods, using this page's id, and "1" for a recommended
     * goods item, using that item's id. Any other model type leaves the id and label unset before
     * the event is reported.
     */
    private void updateWish(BaseParcelableModel dataGoods, boolean visible) {
        WishEventModel wishModel = new WishEventModel.Builder(visible).build();
        if (dataGoods instanceof GoodsDetailModel) {
            wishModel.setGid(getGoodsId());
            wishModel.setLbl(String.valueOf(0));
        } else if (dataGoods instanceof GoodsGeneralModel) {
            GoodsGeneralModel item = (GoodsGeneralModel) dataGoods;
            wishModel.setGid(item.getGoodsId());
            wishModel.setLbl(String.valueOf(1));
        }
        WishListHelper.reportWishEvent(getCountlyHelperOrCreateIfNull(), wishModel);
    }

    private void openInstallment() {
        if (getParentContainer() != null && getGoodsDetail() != null) {
            // The installment page shows the model's payment link, and a
            // goodsdetail_Installment_click event is sent with the goods id.
            WebViewBundle webBundle = new WebViewBundle.Builder(getGoodsDetail().getPaymentLink())
                    .setWebViewTitle(getResources().getString(R.string.payment_payment_mode))
                    .build();
            getParentContainer().pushFragment(FragmentWebViewNew.getInstance(webBundle));
            sendCountlyEvent("goodsdetail_Installment_click", new String[]{""}, new String[]{String.valueOf(goodsId)});
        }
    }

    /**
     * 设置详情数据到头部
     */
    private void setHeadGoods(GoodsDetailModel model) {
        if (isHeadViewReady()) {
            // Passes true as the second argument, the same value every time in this fragment.
            headView.refreshWish(model, true);
        }
    }

    private void onGoodsItemClick(View view) {
        if (getParentContainer() == null) {
            return;
        }
        // The tag on a recommended item image is read as an int position. getGoodsAt returns null
        // when that position is out of range, in which case nothing opens.
        int position = (int) view.getTag(R.id.key_tag_glide_ad_image);
        GoodsGeneralModel goods = getGoodsAt(position);
        if (goods != null) {
            showGeneralModel(goods);
            GoodsDetailNavigator.trackGoodsClick(getViewTraceModel(), "goods_click", goods);
        }
    }

    private GoodsGeneralModel getGoodsAt(int position) {
        if (adapter != null) {
            List<GoodsGeneralModel> goodsList = adapter.getItems();
            // For example, with 4 items, positions 0 to 3 return an item, while 4, -1 or any
            // position in an empty list return null.
            if (ListUtils.size(goodsList) > 0
                    && position >= 0 && ListUtils.size(goodsList) > position) {
                return goodsList.get(position);
            }
        }
        return null;
    }

    /**
     * 商品分享
     */
    private void shareGoods() {
        // Sharing requires the presenter's detail model. Before it is loaded, the share menu does
        // nothing and reports nothing.
        GoodsDetailModel model = getGoodsDetail();
        if (model != null) {
            showShareDialog();
            reportShareClick();
        }
    }

    private void reportShareClick() {
        // The share event carries the goods id and lcId as values.
        sendCountlyEvent("goodsdetail_share_click", new String[]{"", ""},
                new String[]{String.valueOf(getGoodsId()), lcId});
    }

    private void showShareDialog() {
        if (getParentContainer() != null) {
            getParentContainer().showShareDialog(getViewTraceModel(), goodsId, tracingCode);
        }
    }

    /**
     * Opens the review detail page for this goods id. It is public, so other classes can call it.
     */
    public void openReviewDetail() {
        if (getParentContainer() != null) {
            ReviewDetailModel reviewDetail = new ReviewDetailModel();
            reviewDetail.setGoodsId(getGoodsId());
            getParentContainer().pushFragment(FragmentReviewDetail.newInstance(reviewDetail));
        }
    }

    private GoodsDetailBundle buildDetailBundle(GoodsGeneralModel goods) {
        // The new detail page gets only the "GoodsDetail" screen, the item's goods id and its BI
        // tracking code as the tracing code. Other bundle fields are not set here.
        return new GoodsDetailBundle
                .Builder("GoodsDetail")
                .setGoodsId(goods.getGoodsId())
                .setTracingCode(goods.getBiTrackingCode())
                .build();
    }

    private void updateFollowState(int position) {
        if (isHeadViewReady()) {
            headView.setFollowButton(position);
        }
    }

    private void onFlashSaleClick(View view) {
        // If notifications are enabled, the presenter refreshes the page. Otherwise the flash sale
        // helper shows a dialog asking the user to enable them.
        if (GcmNotificationHelper.areNotificationsEnabled2(getActivityCtx())) {
            ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).refreshPage();
        } else {
            FlashSaleViewHelper.showNotificationDialog(this);
        }
    }

    private void showRemindToast(int position) {
        // The toast text depends on whether GoodsDetailNavigator reports a reminder set for this
        // index: the remind guide text when it does, the cancel text when it does not.
        int msgId = GoodsDetailNavigator.isRemindSet(position) ? R.string.flash_sale_remind_guide : R.string.flash_sale_cancelremind_toast;
        CustomToast.showToast(msgId, 1, 17, 0, 0);
    }

    private void onLikeClick(View view) {
        // The like view's default tag holds the item position. The WishItem gets position + 1, so
        // for example the item at position 2 is built with 3. Its label "1" matches the label
        // updateWish uses for recommended goods.
        int position = (int)view.getTag();
        GoodsGeneralModel goodsModel = getGoodsAt(position);
        if (goodsModel != null) {
            wishRequest = new WishItem.WishItemBuilder(position + 1)
                    .setGid(goodsModel.getGoodsId())
                    .setData(goodsModel)
                    .setView(view)
                    .setAdapter(rvGoodsDetailView.getAdapter())
                    .setLabel("1").build();
            WishListHelper.bindWishItem(getParentContainer(), wishRequest);
        }
    }

    private void copyTitle(String title, int tipId, String eventName) {
        // Copies the text, shows the given tip and reports the named event with the goods id.
        GoodsDetailNavigator.copyToClipboard(getActivity(), title);
        CustomToast.showToast(getActivity(), tipId);
        GoodsDetailNavigator.reportGoodsEvent(this, eventName, getGoodsId());
    }

    /**
     * The header image height H serves as the fade range, with a threshold of H - 100 px. For
     * example, with H = 600: a scroll of 300 keeps the bar fully transparent with the mask shown;
     * 550 keeps the bar transparent, uses alpha 550 and shows the mask; 700 clamps alpha to 600,
     * hides the mask and applies the themed title drawable.
     */
    private void updateTitleAlpha(int scrollDistance) {
        int statusBarHeight = (int)getResources().getDimension(R.dimen.good_detail_pic_height);
        int mTranZero = ContextCompat.getColor(getActivity(), R.color.transparent);
        int defaultDelta = statusBarHeight - 100;

        if (scrollDistance < defaultDelta) {//透明区段
            vStatusBar.setBackgroundColor(mTranZero);
            tbTitleContainer.setBackgroundColor(mTranZero);
            ViewUtils.show(ivMask);
            return;
        }
        int alpha = scrollDistance;
        if (scrollDistance > statusBarHeight) {
            alpha = statusBarHeight;
            ViewUtils.hide(ivMask);
            tbTitleContainer.setBackground(FestivalThemeManager.getInstance().getTitleBarDrawable(getContext()));
            viewHelper.updateToolbarIcons(mFragmentView, false);
        } else {
            ViewUtils.show(ivMask);
            tbTitleContainer.setBackgroundColor(mTranZero);
            viewHelper.updateToolbarIcons(mFragmentView, true);
        }
        // The status bar view's alpha is set from the clamped value and the threshold. The early
        // transparent return above skips this call.
        viewHelper.applyBackgroundAlpha(getActivity(), alpha, defaultDelta, vStatusBar);
    }

    @Override
    public String getPageTitle() {
        // The page title is the timeStamp from the arguments.
        return timeStamp;
    }

    private void applyStatusBarPadding() {
        // The status bar placeholder is given the system status bar height, and the title
        // container is pushed down by the same amount, so the title bar sits just below it.
        CoordinatorLayout.LayoutParams statusBarLayoutParams = (CoordinatorLayout.LayoutParams) vStatusBar.getLayoutParams();
        statusBarLayoutParams.height = ScreenManager.getInstance().getStatusBarHeight();
        vStatusBar.setLayoutParams(statusBarLayoutParams);
        CoordinatorLayout.LayoutParams titleBarLayoutParams = (CoordinatorLayout.LayoutParams) llTitleContain.getLayoutParams();
        titleBarLayoutParams.topMargin = ScreenManager.getInstance().getStatusBarHeight();
        llTitleContain.setLayoutParams(titleBarLayoutParams);
    }

    /**
     * 点击收获目的地弹窗详情
     *
     * @param model 参数 model
     */
    @Override
    public void updatePriceInfo(GoodsDetailModel model) {
        // The shipping tip dialog opens only when the model has depot coverage shipping info.
        if (getParentContainer() != null && model.getDepotCoverageAreaShippingInfo() != null) {
            ShippingTipDialogParamsModel paramsModel = FragmentDialogDepotTips.createShippingTipParams(getViewTraceModel(),
                    model.getDepotCoverageAreaShippingInfo());
            getParentContainer().showShippingTipDialog(paramsModel);
        }
    }

    /**
     * 上报详情页浏览事件
     */
    private void reportViewCountly() {
        // Key and value arrays are paired by index through zipToMap. Both arrays must keep the
        // same length and order.
        String[] paramArr = new String[]{
                "",
                "",
                "",
                "",
                "",
                ""
        };

        // In order, the values are: goods id, lcId, preScreen, tracing code, the navigator's
        // promote parameter from the presenter's model, and timeStamp.
        String[] valueArr = new String[]{
                String.valueOf(getGoodsId()),
                lcId,
                preScreen,
                tracingCode,
                GoodsDetailNavigator.getPromoteParam(((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getGoodsDetailModel()),
                timeStamp
        };

        Map<String, String> paramMap = TraceModelHelper.zipToMap(paramArr, valueArr);
        getCountlyHelperOrCreateIfNull().sendEventWithMap("goodsdetail_view", paramMap);
    }

    /**
     * Asks the presenter to show its empty view. It is public, so other classes can call it.
     */
    public void refreshGoods() {
        ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).showEmptyView();
    }

    @Override
    public void openBrandRecommend() {
        // Opens the presenter's brand recommendation only when it has one. The model is fetched
        // twice, once for the check and once for the call.
        if (getParentContainer() != null
                && ((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getBrandRecommendModel() != null) {
            getParentContainer().openBrandRecommend(((GoodsDetailContract.GoodsDetailPresenter) getPre().getSub()).getBrandRecommendModel());
        }
    }

    @Override
    public void showNoticeInfo(GoodsNoticeInfoModel model) {
        if (getParentContainer() != null) {
            // The notice dialog shows the notice model's content together with the view trace
            // model.
            NoticeDialogParamsModel noticeParams = new NoticeDialogParamsModel(getViewTraceModel(), model.getContent());
            getParentContainer().showNoticeDialog(noticeParams);
        }
    }

    @Override
    public void showCouponList(GoodsCouponListModel model) {
        if (getParentContainer() != null) {
            // The coupon dialog parameters combine the trace model, the goods id and the coupon
            // list.
            GoodsCouponParamsModel paramsModel = FragmentDialogGoodsCoupon.createParams(getViewTraceModel(), goodsId, model);
            getParentContainer().showCouponDialog(paramsModel);
        }
    }

    @Override
    public void updateCouponList(GoodsCouponListModel model) {
        if (getParentContainer() != null) {
            // Passes a new coupon list to the parent, which updates the coupon dialog.
            getParentContainer().updateCouponList(model);
        }
    }

    @Override
    public void setTitle(String link) {
        if (getParentContainer() != null) {
            // The given link is handed to the parent as a deep link.
            getParentContainer().processDeepLink(link);
        }
    }

    @Override
    public BiEventReporter getAdapter() {
        // Returns this fragment as the BiEventReporter.
        return this;
    }

    @Override
    public GoodsDetailHeadView getHeadView() {
        // May return null before initView or after releaseResources.
        return headView;
    }

    @Override
    public void openWebView(WebViewBundle model) {
        // A null bundle is ignored. Otherwise the web page is pushed onto the parent.
        if (getParentContainer() != null && model != null) {
            FragmentWebViewNew fragmentWebView = FragmentWebViewNew.getInstance(model);
            getParentContainer().pushFragment(fragmentWebView);
        }
    }

    @Override
    public void finishLoadMore() {
        // Marks the load-more as failed and shows a snackbar, passing this fragment to it.
        rvGoodsDetailView.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void showRelRecommend(RelRecommendGoodsModel model, int loadState) {
        // The load-more listener is attached only when loadState is 1. Other calls append data
        // without registering it.
        if (1 == loadState) {
            rvGoodsDetailView.setOnLoadMoreListener(loadMoreListener);
        }
        List<GoodsGeneralModel> dataList = model.getGoods();
        HomeAdJumper.markWishedGoods(dataList);
        // More pages are expected only when the page has items and isLastPage is 0. For example,
        // 10 items with isLastPage 0 keeps load-more on; 10 items with isLastPage 1, or no items
        // at all, turns it off.
        boolean isEmpty = ListUtils.size(dataList) <= 0;
        boolean hasMorePage = true;
        if(isEmpty || model.getIsLastPage() != 0){
            //没有更多数据
            hasMorePage = false;
        }
        rvGoodsDetailView.loadMoreFinish(hasMorePage);
        if (adapter != null) {
            // The item count is captured before appending, so the inserted range starts at the old
            // count. For example, with 5 items and 10 new ones, notifyItemRangeInserted(5, 10) is
            // called. An empty page adds nothing.
            if (ListUtils.size(dataList) > 0) {
                int itemCount = adapter.getItemCount();
                adapter.getItems().addAll(dataList);
                rvGoodsDetailView.getAdapter().notifyItemRangeInserted(itemCount, dataList.size());
            }
        }


    }

    /**
     * 记录 Facebook 分享
     * @param isFromSku true:代表从sku界面过来
     * */
    public void shareFacebook(boolean isFromSku, String sharePlatform) {
        ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).setRefreshing(isFromSku);
        // First sets the presenter's refreshing flag from isFromSku, then shares the presenter's
        // bundle on the "facebook" channel with the given platform.
        GoodsDetailNavigator.shareToChannel(this, ((GoodsDetailContract.GoodsDetailPresenter)getPre().getSub()).getGoodsDetailBundle(), "facebook", sharePlatform, 0);
    }

    private void readBundleArgs(@NonNull Bundle bundle) {
        // Receives the same Bundle that initVariable gets. If the GoodsDetailBundle is missing, an
        // error is reported through ToolException. Otherwise the ids are copied into the fields,
        // and the goods id is added as a segment of the view trace model.
        GoodsDetailBundle mGoodsDetailBundle = (GoodsDetailBundle) bundle.getSerializable("key_goods_detail_params");
        if (mGoodsDetailBundle == null) {
            ToolException.throwIllegalAccessError(GoodsDetailPresenter.class.getSimpleName(),
                    "GoodsDetailPresenter -> initVariable(), goodsDetailBundle == null");
        } else {
            goodsId = mGoodsDetailBundle.getGoodsId();
            preScreen = mGoodsDetailBundle.getPreScreen();
            tracingCode = mGoodsDetailBundle.getTracingCode();
            lcId = mGoodsDetailBundle.getLcId();
            timeStamp = mGoodsDetailBundle.getTimeStamp();
            TraceModelHelper.putSegment(getViewTraceModel(), "", "" + getGoodsId());
        }
    }

    private FragmentGoodsDetailHome getParentContainer() {
        // A missing parent fragment is reported through ToolException. A parent of another type
        // fails the cast, which is logged and sent as an analytics event, and null is returned.
        // This is why every caller checks the result for null.
        FragmentGoodsDetailHome result = null;
        if (getParentFragment() == null) {
            ToolException.throwIllegalStateExceptionError(FragmentGoodsDetailNew.class.getSimpleName(), "详情页中Container为空");
        } else {
            try {
                result = (FragmentGoodsDetailHome) getParentFragment();
            } catch (Exception e) {
                ToolException.printStackTrace(FragmentGoodsDetailNew.class.getSimpleName(), e);
                ToolsGA.sendEvent("Test", "GoodsDetailException", ToolException.getErrLogMsg(e));
            }
        }
        return result;
    }

    /**
     * Lets the parent suppress this page's stop page-view report (see sendCountlyStopPv).
     */
    public void setSkipStopPv(boolean skipStopPv) {
        this.skipStopPv = skipStopPv;
    }


}
