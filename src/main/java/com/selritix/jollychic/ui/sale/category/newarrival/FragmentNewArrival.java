/*
 * Shows the new-arrivals screen: a scrollable tab strip over a pager where each tab holds its own
 * goods list, with search and shopping-bag toolbar actions, back-to-top, wishlist toggling and
 * goods detail navigation. Loading starts in bindData with a request for the first tab. The
 * presenter answers through showTabs, which builds the pager and tab views, and through
 * showGoodsList, which sends each response to the tab view keyed by the response's seq. Tab views
 * live in a SparseArray keyed by pager position; they are created lazily and dropped when the
 * pager destroys a page, so a revisited tab is refilled from the presenter's page-one cache or
 * from the network. Each tab's page number is held in the presenter: load-more moves it forward,
 * refresh resets it to 1, and onPageLoadFailed moves it back.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.ItemViewFactory;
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
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListModel;
import com.selritix.jollychic.ui.sale.category.newarrival.model.NewInTabModel;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.selritix.jollychic.ui.widget.layout.LayoutNewInWithType;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.List;

/**
 * Desc：新品
 * <p>
 */
public class FragmentNewArrival extends BaseFragment implements
        NewArrivalContract.NewArrivalView {

    private static final String TAG = "ShopApp:" + FragmentNewArrival.class.getSimpleName();
    /**
     * Pager position of the first tab; bindData also sends it as the sort value of the very first
     * request.
     */
    private final int firstTab = 0;

    @BindView(R.id.tl_new_arrival)
    TabLayout tlNewArrival;
    @BindView(R.id.vp_new_arrival)
    RtlViewPager vpNewArrival;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.appbar_new_in)
    AppBarLayout mAppBarNewIn;
    @BindView(R.id.new_arrival_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    /**
     * Tab list views keyed by pager position; always read through getTabViews so the array is
     * created on first use.
     */
    private SparseArray<LayoutNewInWithType> tabViews;
    /**
     * Tab definitions from the first successful response; an index here matches the pager position
     * and supplies that tab's sort type.
     */
    private List<NewInTabModel> tabModels;
    /**
     * Last wishlist action, kept so it can be bound again when a result with request code 3011
     * comes back.
     */
    private WishItem wishlistTask;
    /**
     * Pager position the user is on; refresh, load-more, retries and clicks act only on this tab's
     * view and page number.
     */
    private int currentTab;
    private final int secondTab = 1;
    /**
     * On a swipe, records the new tab, loads it if its view has no data yet, and points the
     * back-to-top control at that tab's RecyclerView when the view exists.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            loadCurrentPage();
            LayoutNewInWithType goodsListView = getTabViews().get(position);
            if (goodsListView != null) {
                mLayoutGo2TopAndHistory.setListener(FragmentNewArrival.this, goodsListView.getRecyclerView());
            }
        }
    };
    /**
     * Marks the tab as refreshing so that a failure is shown as a refresh failure, resets its page
     * to 1 and requests again; nothing happens once the fragment is no longer active.
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        if (isActive()) {
            getTabViews().get(currentTab).setRefresh(true);
            ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).setPage(currentTab, 1);
            requestGoods(tabModels.get(currentTab).getTabType(), currentTab);
        }
    };
    /**
     * The page is moved forward before the request, and onPageLoadFailed moves it back if the
     * request fails; for example, page 2 becomes 3 and returns to 2 on error.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        getTabViews().get(currentTab).setLoadMore(true);
        ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).changePage(currentTab, false);
        requestGoods(tabModels.get(currentTab).getTabType(), currentTab);
    };
    /**
     * Search first updates the trace model and then opens search; both actions open a fragment
     * that reports a result back here. Returning false does not consume the menu event.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_search:
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "");
                addBackFragmentForResult(this, SearchContainerFragment.newInstance());
                break;
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }
        return false;
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return asNewArrivalView();
    }

    /**
     * The trace code is stored in the arguments bundle under key_trace_code.
     */
    public static FragmentNewArrival newInstance(String traceCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", traceCode);

        FragmentNewArrival fragment = new FragmentNewArrival();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 显示标题栏
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle args) {
        ToolbarHelper.setupNavigation(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.new_arrival, null);
        ToolbarHelper.setElevation(mFragmentView, FestivalThemeManager.getInstance().getNavItemCountRes());
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search_bag, menuItemClickListener);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public void initVariable(@NonNull Bundle args) {
        // Starts on the first tab before any view or request exists.
        currentTab = firstTab;
    }

    @Override
    public void initView(@NonNull Bundle args) {
        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlNewArrival, getActivity());
        tlNewArrival.setTabMode(TabLayout.MODE_SCROLLABLE);
        ToolViewExt.resetViewLTRForLowKitKat(tlNewArrival);
        // The back-to-top and history control stays hidden until showTabs has a list it can attach
        // to.
        mLayoutGo2TopAndHistory.setVisibility(View.GONE);
    }

    @Override
    public void bindData(@NonNull Bundle args) {
        // The presenter returns page 1 while no page state exists, so this first request loads
        // page one.
        requestGoods(firstTab, currentTab);
        sendViewEvent(getViewTraceModel().getPreviousViewName());
    }

    /**
     * 无网络
     */
    @Override
    public void bindData4NoNet(@NonNull Bundle savedState) {
        super.bindData4NoNet(savedState);
        showNetError();
    }

    /**
     * 处理全局事件
     */
    @Override
    public void doGlobalEvent(short code, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, code);
    }

    /**
     * 获取日志TAG
     */
    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * 获取页面code
     */
    @Override
    public short getPageCode() {
        return 34;
    }

    /**
     * 获取GA屏幕名称
     */
    @Override
    public String getTagGAScreenName() {
        return "NewIn";
    }

    /**
     * 获取布局id
     */
    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_new_arrival;
    }

    /**
     * 创建Presenter
     */
    @Override
    public Presenter<NewArrivalContract.NewArrivalPresenter, NewArrivalContract.NewArrivalView> createPresenter() {
        return new NewArrivalPresenterImpl(this);
    }

    /**
     * 处理布局上子view的点击事件
     */
    @Override
    public void onViewClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            // The retry actions apply only to the visible tab's view.
            case R.id.action_refresh:
                getTabViews().get(currentTab).refreshAgain();
                break;
            case R.id.action_load:
                getTabViews().get(currentTab).loadedMoreAgain();
                break;
            case R.id.click_id_item_goods_container://商品fragment点击事件
                onGoodsClick(view);
                break;
            case R.id.click_id_item_goods_like://收藏按钮点击事件
                toggleWishlist(view);
                break;
            //返回置顶
            case R.id.fab_top:
                // The visible tab's view may have been removed by the pager, so it is checked
                // first; the app bar is expanded as well so the top of the list is not hidden
                // under it.
                if (getTabViews().get(currentTab) != null) {
                    mAppBarNewIn.setExpanded(true);
                    getTabViews().get(currentTab).return2Top();
                }
                sendCountlyEvent("newarrival_top_click");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the tab views and the presenter's cached first pages.
        getTabViews().clear();
        ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).getGoodsCache().clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results equal to RESULT_OK (-1) are handled.
        if (resultCode != -1) {
            return;
        }
        // Code 2000 opens history; code 3011 binds the saved wishlist action again.
        if (requestCode == 2000) {
            addBackFragmentForResult(this, FragmentHistory.newInstance());
        } else if (requestCode == 3011) {
            WishListHelper.bindWishItem(this, wishlistTask);
        }
    }

    @NonNull
    public SparseArray<LayoutNewInWithType> getTabViews() {
        if (tabViews == null) {
            tabViews = new SparseArray<>();
        }
        return tabViews;
    }

    /**
     * 展示标签页
     */
    @Override
    public void showTabs(List<NewInTabModel> modelList) {
        // An empty tab list leaves the screen unchanged, and the pager is not set up.
        if (ListUtils.isEmpty(modelList)) {
            return;
        }
        tabModels = modelList;
        ViewUtils.show(new View[]{});
        NewArrivalTabAdapter tabAdapter = new NewArrivalTabAdapter(modelList);
        tabAdapter.setCallback(pageCallback);
        vpNewArrival.setAdapter(tabAdapter);
        tlNewArrival.setupWithViewPager(vpNewArrival);
        vpNewArrival.addOnPageChangeListener(pageChangeListener);
        // The visible tab's view is created now so the back-to-top control can bind to its
        // RecyclerView; the pager later gets the same view back through createTabView.
        LayoutNewInWithType goodsListView = createTabView(currentTab);
        mLayoutGo2TopAndHistory.setVisibility(View.VISIBLE);
        mLayoutGo2TopAndHistory.setListener(this, goodsListView.getRecyclerView());
    }

    /**
     * createItemView reuses or builds the tab view. fillItemView, which is called from
     * destroyItem, detaches the view and removes it from tabViews, so the tab is rebuilt and
     * loaded again the next time it is shown.
     */
    private ItemViewFactory pageCallback = new ItemViewFactory() {

        @Override
        public View createItemView(int position) {
            return createTabView(position);
        }

        @Override
        public void fillItemView(ViewGroup container, int position) {
            LayoutNewInWithType groupView = getTabViews().get(position);
            container.removeView(groupView);
            getTabViews().remove(position);
        }
    };

    /**
     * 展示商品列表
     */
    @Override
    public void showGoodsList(GoodsNewInListModel goodsModel) {
        // After the first successful list the first-visit flag is cleared, so isFirstPageVisit
        // turns false and the presenter does not rebuild the tabs for later responses.
        setFirstVisitNet(false);
        // The tab is taken from the response's seq, not from the field, so a late reply for
        // another tab goes to that tab; a view must still exist at that index.
        int currentTab = goodsModel.getSeq();
        getTabViews().get(currentTab).isLastPage(goodsModel.getIsLastPage());
        getTabViews().get(currentTab).showViews(goodsModel);
    }

    /**
     * 展示加载失败
     */
    @Override
    public void showLoadError(GoodsNewInListModel goodsModel) {
        CustomSnackBar.showSnack(mFragmentView, goodsModel.getMessage());
    }

    @Override
    public void onPageLoadFailed(int seqIndex) {
        // The page is moved back before the null check, so a failed request undoes its page step
        // even when the tab view is gone.
        LayoutNewInWithType tabView = getTabViews().get(seqIndex);
        ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).changePage(seqIndex, true);
        if (tabView == null) {
            return;
        }
        // The visible tab shows the matching failure state at once, while other tabs only set a
        // mark; refresh is checked before load-more, and load-more before first visit.
        if (seqIndex == currentTab) {
            if (tabView.isRefresh()) {
                tabView.refreshFailed();
            } else if (tabView.isLoadMore()) {
                tabView.loadFailed();
            } else if (tabView.isFirstVisitNet()) {
                tabView.firstVisitNetFailed();
            }
        } else {
            if (tabView.isRefresh()) {
                tabView.setRefreshFailedMark();
            } else if (tabView.isLoadMore()) {
                tabView.setLoadedFailedMark();
            } else if (tabView.isFirstVisitNet()) {
                tabView.setFirstVisitFailedMark();
            }
        }
    }

    /**
     * 视图转换
     */
    public NewArrivalContract.NewArrivalView asNewArrivalView() {
        return this;
    }

    /**
     * 显示网络不佳，点击刷新
     */
    @Override
    public void showNetError() {
        ViewUtils.hide(pbLoading);
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    /**
     * 关闭loading
     */
    @Override
    public void hideLoading() {
        ViewUtils.hide(pbLoading);
        getCustomProgressDialog().dismissLoading();
    }

    /**
     * 是否首次访问，第一页
     */
    @Override
    public boolean isFirstPageVisit() {
        // True only on tab 0 while the first network visit has not yet succeeded; the presenter
        // uses this to decide whether to build the tabs.
        return currentTab == firstTab && isFirstVisitNet();
    }

    /**
     * 是否需要加载
     */
    @Override
    public boolean needsInitialLoad() {
        // True before the first success or before any tab view exists; the presenter then shows
        // the screen-wide network error instead of a per-tab failure.
        return isFirstVisitNet() || tabViews == null;
    }

    /**
     * A tab with no view or no adapter is filled from the cache or the network, and the tab index
     * is reported as an analytics event. If the tab has an adapter and tabModels holds an entry
     * for it, nothing happens; the page-change network error is shown only when tabModels is empty
     * or that entry is null.
     */
    private void loadCurrentPage() {
        CustomSnackBar.dismiss();
        LayoutNewInWithType tabView = getTabViews().get(currentTab);
        if (tabView == null || tabView.getAdapter() == null) {
            fetchCurrentGoods();
            sendCountlyEvent("newin_features_label_click",
                    new String[]{""},
                    new String[]{String.valueOf(currentTab)});
            return;
        }
        if (!ListUtils.isEmpty(tabModels) && tabModels.get(currentTab) != null) {
            return;
        }
        tabView.showNetWorkErrorViewForPageChange();
    }

    /**
     * Uses the cached first page when it holds goods; otherwise resets the tab's page to 1 and
     * requests it from the network.
     */
    private void fetchCurrentGoods() {
        GoodsNewInListModel cached = ((NewArrivalContract.NewArrivalPresenter) getPre().getSub())
                .getCachedGoods(currentTab);
        if (cached == null || ListUtils.isEmpty(cached.getGoodsList())) {
            ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).setPage(currentTab, 1);
            requestGoods(tabModels.get(currentTab).getTabType(), currentTab);
        } else {
            showGoodsList(cached);
        }
    }

    /**
     * The page is read for the field currentTab. The parameter currentTab goes out as the
     * request's tab value, and the field is the position under which the request id is recorded.
     * Every caller passes the field as the parameter, so both name the visible tab.
     */
    private void requestGoods(int sort, int currentTab) {
        int page = ((NewArrivalContract.NewArrivalPresenter) getPre().getSub()).getPage(this.currentTab);
        ((NewArrivalContract.NewArrivalPresenter) getPre().getSub())
                .loadGoods(sort, page, currentTab, this.currentTab);
    }

    /**
     * The clicked view's tag holds the item position, and a missing goods model gives goods id 0;
     * the task is kept so onActivityResult can bind it again.
     */
    private void toggleWishlist(View view) {
        int position = (int) view.getTag();
        if (getTabViews().get(currentTab).getAdapter() != null) {
            GoodsGeneralModel generalModel = getTabViews().get(currentTab).getAdapter().getGoodsAt(position);
            wishlistTask = WishListHelper
                    .createWishItem(position,
                            generalModel != null ? generalModel.getGoodsId() : 0,
                            generalModel, view, getTabViews().get(currentTab).getAdapter());
            WishListHelper.bindWishItem(this, wishlistTask);
        }
    }

    /**
     * The goods model is read from the view's tag key_tag_glide_goods_image, and the click is
     * ignored if that tag is absent or the tab has no adapter. Otherwise the goods detail page
     * opens and the click is recorded.
     */
    private void onGoodsClick(View view) {
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) view.getTag(R.id.key_tag_glide_goods_image);
        if (getTabViews().get(currentTab).getAdapter() == null || goodsModel == null) {
            return;
        }
        FragmentNewArrival fragmentSale = this;
        addBackFragmentForResult(fragmentSale, GoodsDetailNavigator.createFragment(
                new GoodsDetailBundle.Builder("Wishlist")
                        .setGoodsId(goodsModel.getGoodsId()).build()));
        GoodsDetailNavigator.trackClick(fragmentSale.getViewTraceModel(), "goods_click", goodsModel);
    }

    /**
     * Sends a view event whose ref is the previous screen name; nothing is sent when the fragment
     * is not active.
     */
    private void sendViewEvent(String from) {
        if (!isActive()) {
            return;
        }
        //事件上报
        String[] keys = {"", "ref"};
        String[] values = {"newarrival", from};
        sendCountlyEvent("features_view", keys, values);
    }

    /**
     * Returns the tab's existing view, or builds one with that tab's type and both list listeners
     * and stores it by position; tabModels must already hold that position.
     */
    private LayoutNewInWithType createTabView(int position) {
        LayoutNewInWithType tabView = getTabViews().get(position);
        if (tabView == null) {
            tabView = new LayoutNewInWithType(getActivity(), this, this,
                    tabModels.get(position).getTabType());
            tabView.setListViewRefreshListener(refreshListener, loadMoreListener);
            getTabViews().put(position, tabView);
        }
        return tabView;
    }

}
