/*
 * Shows an edition landing screen: a toolbar with a bag menu, an optional landing image, and a tab
 * strip over a pager whose pages are per-category goods grids. The presenter built in
 * createPresenter drives the screen through the EditionView callbacks (showLandingImage, showTabs,
 * showGoods, showItemError, hideLoading). The fragment turns page selection, pull-to-refresh and
 * load-more into presenter loadGoods calls keyed by tab position. Page layouts are kept in a
 * SparseArray by position; getOrCreateLayout creates them lazily, and the pager adapter's
 * fillItemView callback drops them again. A second SparseArray keeps each tab's first page of
 * goods so a rebuilt page can be refilled, and currentTabIndex decides which layout receives
 * clicks, refreshes and scroll-to-top.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.ItemViewFactory;
import com.selritix.jollychic.base.tool.ToolCommon;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.edition.model.EditionGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionTabModel;
import com.selritix.jollychic.ui.sale.edition.model.OriginalAdBundle;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 原创广告页
 */
public class FragmentOriginalAd extends BaseFragment<EditionContract.EditionPresenter, EditionContract.EditionView> implements EditionContract.EditionView {

    @BindView(R.id.iv_edition_img)
    ImageView ivLandingImg;
    @BindView(R.id.tl_ad_tab)
    TabLayout tlAdTab;
    @BindView(R.id.cv_ad_card_view)
    CardView cvAdCardView;
    @BindView(R.id.vpGoodsGallery)
    RtlViewPager vpGoodsGallery;
    @BindView(R.id.pbFirstLoading)
    ProgressBar pbFirstLoading;
    @BindView(R.id.abl_title_container)
    AppBarLayout ablTitleContainer;
    /**
     * Hidden in initView and made visible only once showTabs has a layout for the current tab to
     * attach it to.
     */
    @BindView(R.id.original_ad_arrival_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    public static final String TAG = "Jollychic:"+ FragmentOriginalAd.class.getSimpleName();

    /**
     * Taken from the bundle; newInstance rejects 0, and bindData starts loading only when it is
     * non-zero.
     */
    private int editionId;

    //各个tab view的缓存
    private SparseArray<LayoutOriginalAdWithType> layoutsByPosition;
    /**
     * First-page goods per tab position, filled by showGoods and read by restoreCachedGoods;
     * entries stay here when a page's layout is dropped.
     */
    private SparseArray<List<GoodsGeneralModel>> goodsCache;
    //当前tabs model
    private ArrayList<EditionTabModel> tabModels;

    /**
     * Read in showTitleBarView without a null check, so initVariable must have found it in the
     * arguments first.
     */
    private OriginalAdBundle originalAdBundle;
    /**
     * Position of the selected pager page, starting at 0; every lookup of the active layout goes
     * through it.
     */
    private int currentTabIndex;

    /**
     * validateBundle reports an edition id of 0 through ToolException before any arguments are
     * built; the bundle is stored under the key initVariable reads back.
     */
    public static FragmentOriginalAd newInstance(OriginalAdBundle adBundle) {
        validateBundle(adBundle);

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_edtion_entity", adBundle);

        FragmentOriginalAd fragment = new FragmentOriginalAd();
        fragment.setArguments(bundle);

        return fragment;
    }

    public EditionContract.EditionView getViewContract(){
        return this;
    }

    @Override
    public EditionContract.EditionView getSub() {
        return getViewContract();
    }

    @Override
    public Presenter<EditionContract.EditionPresenter, EditionContract.EditionView> createPresenter() {
        // The presenter receives this fragment as its view and calls back through the EditionView
        // methods below.
        return new EditionPresenterImpl(this);
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {
        // A missing bundle leaves editionId at 0, which makes bindData skip the initial load.
        originalAdBundle = (OriginalAdBundle) arguments.getSerializable("key_edtion_entity");
        if (originalAdBundle != null){
            editionId = originalAdBundle.getEditionId();
            // Hands the edition id to the presenter before bindData issues its first loadGoods.
            getPre().getSub().setCurrentPosition(editionId);
        }
        // Runs after editionId is set so the trace segments carry the real id instead of 0.
        trackEditionInfo();
        //init view container
        layoutsByPosition = new SparseArray<>();
        goodsCache = new SparseArray<>();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mLayoutGo2TopAndHistory.setVisibility(View.GONE);
        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlAdTab, getActivity());
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle arguments) {
        final String titleName = originalAdBundle.getEditionTitle();

        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        // An empty or null title is passed on as an empty string.
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                TextUtils.isEmpty(titleName) ? "" : titleName, null);
        // The bag menu is wired to menuItemClickListener below.
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_bag, menuItemClickListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Requests page 1 for position 0, the first tab; other tabs are loaded only when selected,
        // through loadTabData.
        if (editionId != 0) {
            getPre().getSub().loadGoods(1, 0);
        }

        sendCountlyViewEvent(getViewTraceModel());
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        // Re-sent here, so returning from a pushed fragment counts as another view of this page.
        sendCountlyViewEvent(getViewTraceModel());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the references to the tab layouts once the fragment is destroyed.
        if (ToolCommon.getSpareArraySize(getLayouts())>0) {
            getLayouts().clear();
        }
    }


    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_original_ad;
    }

    @Override
    public short getPageCode() {
        return 55;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Features";
    }

    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Opens the shopping bag as a child fragment; returning false leaves the click
            // unconsumed.
            switch (item.getItemId()) {
                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentOriginalAd.this,
                            FragmentShoppingBag.newInstance());
                    break;

                default:
            }
            return false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 2000 opens the history screen; other codes
        // are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2000){
                addBackFragmentForResult(FragmentOriginalAd.this, FragmentHistory.newInstance());
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Clicks from the tab layouts and their grid items arrive here, because each layout is
        // built with this fragment as its click listener; refresh, retry-load and item actions all
        // act on the layout at currentTabIndex.
        switch (view.getId()) {
            case R.id.fab_top:
                scrollToTopAndCount();
                break;
            case R.id.action_refresh:
                getLayouts().get(currentTabIndex).refreshAgain();
                break;
            case R.id.action_load:
                getLayouts().get(currentTabIndex).loadedMoreAgain();
                break;
            case R.id.ll_home_tab_goods_container:
                // Item views carry their adapter position as the view tag, read by onGoodsClick
                // and onWishlistClick.
                onGoodsClick(view);
                break;
            case R.id.tv_item_home_tab_like:
                onWishlistClick(view);
                break;
            default:
                break;
        }
    }


    @Override
    public void showLandingImage(@NonNull String imgUrl){
        // With a landing image the title bar loses its shadow, and the tab strip switches to a
        // white background with the logo colour for the selected text and the indicator.
        ToolViewExt.setViewElevation(ablTitleContainer, 0);
        ivLandingImg.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().load(imgUrl).with(getActivity()).into(ivLandingImg);

        tlAdTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        tlAdTab.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.grey_font3), ContextCompat.getColor(getActivity(), R.color.logo_color));
        tlAdTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), R.color.logo_color));
    }

    @Override
    public void showTabs(ArrayList<EditionTabModel> editionTabModelList) {
        // Kept so getOrCreateLayout can look up the category id for each position.
        tabModels = editionTabModelList;
        // An empty list hides the card and tab strip and still installs an adapter; any other size
        // builds the tabbed pager.
        if (editionTabModelList.size() == 0) {
            setupSingleTab(editionTabModelList);
        } else {
            setupViewPagerTabs(editionTabModelList);
        }
        // Creates the page for currentTabIndex at once so the scroll-to-top and history control
        // can be bound to its recycler view.
        LayoutOriginalAdWithType layoutOriginalAdWithType = getOrCreateLayout(currentTabIndex);
        if (layoutOriginalAdWithType != null) {
            mLayoutGo2TopAndHistory.setVisibility(View.VISIBLE);
            mLayoutGo2TopAndHistory.setListener(this, layoutOriginalAdWithType.getRecyclerView());
        }
    }

    @Override
    public void showGoods(@NonNull EditionGoodsRemoteModel editionGoodsRemoteModel) {
        // The presenter maps the response's request sequence back to the tab position that asked
        // for it, so replies reach their own tab even after the user switched; a negative position
        // is dropped.
        int position = getPre().getSub().getRequestPosition(editionGoodsRemoteModel.getRequestSeq());
        if (position >= 0) {
            LayoutOriginalAdWithType originalAdWithType = getOrCreateLayout(position);
            if (originalAdWithType != null){
                originalAdWithType.setIsLastPage(editionGoodsRemoteModel.getIsLastPage()== 1);
                originalAdWithType.loadGoods(editionGoodsRemoteModel.getEdtionGoodsList());
                // Caches only first-page responses that produced an adapter; an empty first page
                // creates no adapter and so is not cached.
                if (originalAdWithType.getAdapter() !=null && originalAdWithType.getPageIndex() == 1) {
                    goodsCache.put(position, editionGoodsRemoteModel.getEdtionGoodsList());
                }
            }
        }
    }

    @Override
    public void showItemError(int position) {
        // Positions beyond the cached count and destroyed pages are ignored; the visible tab gets
        // the full error view, a background tab only records the tip.
        if (getLayouts().size() > position){
            LayoutOriginalAdWithType originalAdWithType = getLayouts().get(position);
            if (originalAdWithType == null) {
                return;
            }
            if (position == currentTabIndex) {
                originalAdWithType.showVisitNetWorkErrorView();
            } else {
                originalAdWithType.setVisitNetWorkErrorTip();
            }
        }
    }

    @Override
    public void hideLoading() {
        // Hides the whole-screen first-load spinner; each tab layout has its own loading view.
        pbFirstLoading.setVisibility(View.GONE);
    }

    /**
     * 向上置顶并计数
     */
    private void scrollToTopAndCount(){
        // Expands the app bar as well so the header is shown again when the list returns to its
        // top.
        if (getLayouts().get(currentTabIndex) != null) {
            ablTitleContainer.setExpanded(true);
            getLayouts().get(currentTabIndex).scrollToTop();
        }

        sendCountlyEvent("newarrival_top_click");
    }

    /**
     * 收藏点击事件
     * @param view view
     */
    private void onWishlistClick(View view) {
        // The tag holds the item's adapter position; goods are looked up in the current tab's
        // adapter.
        final int position = (int) view.getTag();

        GoodsGeneralModel goodsModel = getGoodsModel(position);
        if (goodsModel == null) {
            return ;
        }

        WishItem wishItem = new WishItem.WishItemBuilder(position)
                .setLabel(String.valueOf(goodsModel.getGoodsId()))
                .setData(goodsModel)
                .setView(view)
                .build();

        // Redraws the row only when WishListHelper reports that the item was applied.
        if (WishListHelper.applyWishItem(this, wishItem)){
            getLayouts().get(currentTabIndex).refreshItem(position);
        }
    }

    private static void validateBundle(OriginalAdBundle adBundle) {
        // An edition id of 0 is treated as invalid.
        if (adBundle.getEditionId() == 0){
            ToolException.throwIllegalStateExceptionError(FragmentOriginalAd.class.getSimpleName(), "");
        }
    }

    private void onGoodsClick(View view) {
        final int position = (int) view.getTag();

        GoodsGeneralModel goodsModel = getGoodsModel(position);
        if (goodsModel != null) {
            // Opens goods detail with the goods id and tracking code, then records the click
            // against this page's trace model.
            addBackFragmentForResult(FragmentOriginalAd.this, GoodsDetailNavigator.newFragment(new GoodsDetailBundle.Builder("Wishlist")
                    .setGoodsId(goodsModel.getGoodsId())
                    .setTracingCode(goodsModel.getBiTrackingCode())
                    .build()));
            GoodsDetailNavigator.sendGoodsClickEvent(getViewTraceModel(), "goods_click", goodsModel);
        }
    }

    private GoodsGeneralModel getGoodsModel(int position) {
        // Returns null while the current page is destroyed or has not received any goods yet, so
        // callers must check the result.
        LayoutOriginalAdWithType goodsTypeLayout = getLayouts().get(currentTabIndex);

        if (goodsTypeLayout == null
                || goodsTypeLayout.getAdapter() == null) {
            return null;
        }

        return getLayouts().get(currentTabIndex).getAdapter().getGoodsItem(position);
    }

    /**
     * 埋点,记录编辑信息
     */
    private void trackEditionInfo(){
        // Stores the edition id twice in the view trace model, once with the helper's prefix and
        // once as is.
        TraceModelHelper.putSegment(getViewTraceModel(), "", TraceModelHelper.withPrefix(String.valueOf(editionId)));
        TraceModelHelper.putSegment(getViewTraceModel(), "", String.valueOf(editionId));
    }

    private void sendCountlyViewEvent(ViewTraceModel traceModel) {
        // Sent only while the fragment is active and both the bundle and the trace model exist;
        // the event carries the edition code and the previous view name as referrer.
        if (isActive() && originalAdBundle!=null && traceModel!=null) {

            Map<String, String> segmentation = TraceModelHelper.zipToMap(
                    new String[]{"", "ref"},
                    new String[]{originalAdBundle.getEditionCode(), traceModel.getPreviousViewName()}
            );

            getCountlyHelperOrCreateIfNull()
                    .sendEventWithMap("features_view", segmentation);
        }
    }

    private void setupViewPagerTabs(ArrayList<EditionTabModel> editionTabModelList) {
        ViewUtils.show();
        ToolViewExt.setViewElevation(ablTitleContainer, 0);
        // More than three tabs gives a scrollable strip and a swipeable pager; three or fewer give
        // fixed-width tabs with setTabNoScroll(true). Example: 5 tabs lead to MODE_SCROLLABLE, 3
        // tabs to MODE_FIXED.
        if (editionTabModelList.size() > 3){
            ToolViewExt.resetViewLTRForLowKitKat(tlAdTab);
        }

        EditionTabPagerAdapter editionTabPagerAdapter = new EditionTabPagerAdapter(editionTabModelList);
        editionTabPagerAdapter.setCallback(adapterListener);

        vpGoodsGallery.setTabNoScroll(editionTabModelList.size() <= 3);
        vpGoodsGallery.setAdapter(editionTabPagerAdapter);

        tlAdTab.setTabMode(editionTabModelList.size() > 3 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        tlAdTab.setupWithViewPager(vpGoodsGallery);

        // Page selection drives lazy loading of each tab; the first tab's load is started by
        // bindData, not by this listener.
        vpGoodsGallery.addOnPageChangeListener(pageChangeListener);
    }

    private void setupSingleTab(ArrayList<EditionTabModel> editionTabModelList) {
        // No page-change listener is attached here, so only the page at position 0 is used.
        ViewUtils.hide(cvAdCardView,tlAdTab);

        EditionTabPagerAdapter editionTabPagerAdapter = new EditionTabPagerAdapter(editionTabModelList);
        editionTabPagerAdapter.setCallback(adapterListener);

        vpGoodsGallery.setAdapter(editionTabPagerAdapter);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Updates currentTabIndex before loading so clicks, refresh and load-more act on the
            // newly selected page.
            currentTabIndex = position;
            loadTabData(position);

            // Rebinds the go-to-top control to the selected page's list.
            LayoutOriginalAdWithType layoutOriginalAdWithType = getLayouts().get(position);
            if (layoutOriginalAdWithType != null) {
                mLayoutGo2TopAndHistory.setListener(FragmentOriginalAd.this, layoutOriginalAdWithType.getRecyclerView());
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Refreshes arriving after the fragment is no longer active are ignored.
            if (!isActive()) {
                return ;
            }
            LayoutOriginalAdWithType layoutTabWithType = getLayouts().get(currentTabIndex);
            if (layoutTabWithType != null){
                // Resets the layout to page 1 before requesting it, so the response replaces the
                // list instead of appending.
                layoutTabWithType.refreshFirstPage();
                //加载第一页数据
                getPre().getSub().loadGoods(1, currentTabIndex,
                        layoutTabWithType.getTabCatId());
            }
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LayoutOriginalAdWithType layoutTabWithType = getLayouts().get(currentTabIndex);
            if (layoutTabWithType != null){
                // loadNextPage increments the page index first, so the request asks for the
                // following page: after page 1 it sends loadGoods(2, currentTabIndex, catId).
                layoutTabWithType.loadNextPage();
                //加载下一页数据
                getPre().getSub().loadGoods(layoutTabWithType.getPageIndex(), currentTabIndex,
                        layoutTabWithType.getTabCatId());
            }
        }
    };

    private ItemViewFactory adapterListener = new ItemViewFactory() {
        @Override
        public View createItemView(int position) {
            // Reuses a cached page if one exists for this position, otherwise builds and caches a
            // new one.
            return getOrCreateLayout(position);
        }

        @Override
        public void fillItemView(ViewGroup viewContainer, int position) {
            // Detaches the page from the pager and removes it from the layout cache, so the next
            // createItemView builds a fresh layout for that position.
            viewContainer.removeView(getLayouts().get(position));
            getLayouts().remove(position);
        }
    };

    /**
     * 取得或者重新创建一个类型的view
     * @param position tab 位置
     * @return LayoutOriginalAdWithType
     */
    private LayoutOriginalAdWithType getOrCreateLayout(int position){
        LayoutOriginalAdWithType layoutTabWithType = getLayouts().get(position);
        if (layoutTabWithType == null) {
            // The category id comes from tabModels when it covers the position, else null; with
            // two tab models, position 1 gets the second model's id and position 2 gets null.
            String tabCatId = ListUtils.size(tabModels) > position ?
                    String.valueOf(tabModels.get(position).getCatId()) : null;

            // The fragment serves as both host and click listener, which routes item clicks to
            // onViewClick.
            layoutTabWithType = new LayoutOriginalAdWithType(getActivity(), FragmentOriginalAd.this, FragmentOriginalAd.this,tabCatId);
            layoutTabWithType.setRefreshListener(refreshListener);
            layoutTabWithType.setLoadMoreListener(loadMoreListener);
            getLayouts().put(position, layoutTabWithType);
        }
        return layoutTabWithType;
    }

    private void loadTabData(int position) {
        LayoutOriginalAdWithType layoutTabWithType = getLayouts().get(position);
        if (layoutTabWithType != null) {
            // The first selection of a tab requests page 1; later selections show that page's
            // stored error state and goods instead of requesting again.
            if (!getPre().getSub().isPageLoaded(position)){//第一次加载
                String tabCatId = layoutTabWithType.getTabCatId();
                getPre().getSub().loadGoods(1, position, tabCatId);
            } else {//再次点击tab
                //网络错误页面不是没有显示就是已经显示了，直接show it
                layoutTabWithType.showNetWorkErrorViewForPageChange();
                //再次点击tab显示缓存
                restoreCachedGoods(position, layoutTabWithType);
            }
            // Sent on every selection that finds a live page, with the selected index as its
            // value.
            sendLabelClickEvent();
        }
    }

    private void restoreCachedGoods(int position, LayoutOriginalAdWithType layoutTabWithType){
        AdapterOriginalAdGoodsNew adapterTab = layoutTabWithType.getAdapter();
        // Refills only a page that has no adapter, such as one rebuilt after being destroyed; a
        // page that still holds its adapter keeps its current list.
        if (goodsCache.get(position) != null && adapterTab == null) {
            layoutTabWithType.renderGoods(goodsCache.get(position));
        }
    }

    private void sendLabelClickEvent() {
        sendCountlyEvent("features_label_click",
                new String[]{""}, new String[]{String.valueOf(currentTabIndex)});
    }

    public SparseArray<LayoutOriginalAdWithType> getLayouts() {
        // Created on demand so lookups before initVariable still return a map.
        if(layoutsByPosition==null){
            layoutsByPosition = new SparseArray<>();
        }
        return layoutsByPosition;
    }

}
