/*
 * Shows a paged goods list for one category, with a sort popup, a right-side filter panel and a
 * row of suggested filter chips, all of which edit one shared CategoryFilterModel. The
 * CategoryGoodsBundle read from the arguments supplies the category id and title, and bindData
 * asks the presenter for the first page. The presenter answers through the CategoryView callbacks
 * such as renderGoods, setSuggestFilters, setFilterInfo and setSuggestInfo. Each user change to
 * sort, price or a filter item mutates filterModel and goes through reloadGoods, which resets the
 * presenter's page index before requesting again; refresh and load-more send the same model. Goods
 * render through a GoodsListAdapter placed inside a DelegateAdapter on a VirtualLayoutManager.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.GoodsListAdapter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsBundle;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.search.SortPopupHelper;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSuggestFilter;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.RelativeLayoutForSlide;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:商品类别列表
 */
public class FragmentCategoryGoods extends BaseFragment implements CategoryContract.CategoryView {
    /**
     * Returned by getTagClassName so the base class can identify this screen.
     */
    private static final String TAG = "Jollychic:" + FragmentCategoryGoods.class.getSimpleName();

    @BindView(R.id.elv_filter)
    ExpandableListView elvFilter;
    @BindView(R.id.etMax)
    EditText etMax;
    @BindView(R.id.etMin)
    EditText etMin;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Slide-in filter panel; its visibility decides whether setFilterList rebinds the filter
     * adapter.
     */
    @BindView(R.id.layoutRightFilter)
    RelativeLayoutForSlide layoutRightFilter;
    @BindView(R.id.ll_filter_top)
    LinearLayout llFilterTitle;
    @BindView(R.id.appbar_category_goods)
    AppBarLayout mAppBarCategoryGoods;
    @BindView(R.id.category_goods_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;
    @BindView(R.id.pbLoading)
    ProgressBar pbCategoriesGoods;
    /**
     * Horizontal row of suggested filter chips, also the anchor for the sub-filter popup and the
     * delayed area guide.
     */
    @BindView(R.id.rlv_suggest_filter)
    RecyclerView rlSuggestFilter;
    /**
     * Main goods list, which also drives load-more paging through loadMoreListener.
     */
    @BindView(R.id.rvCategoryList)
    RecyclerViewLoadMore rvCategoryList;
    @BindView(R.id.srlCategory)
    SwipeRefreshLayoutForJollyChic srlCategory;
    @BindView(R.id.tv_category_empty)
    TextView tvEmptyView;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_filter_apply)
    TextView tvFilterApply;
    @BindView(R.id.tv_filter_reset)
    TextView tvFilterReset;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.sort_filter_separator)
    View vSortSeparator;

    private final byte sourceType = 1;
    /**
     * Sent with every presenter request and analytics event; stays 0 when the arguments carry no
     * bundle.
     */
    private int categoryId;
    private String countlyId;
    /**
     * Read by processBack so that the back key closes the filter panel before leaving the page.
     */
    private boolean rightFilterShown;
    /**
     * Null when the arguments lack the "category_goods" entry, so every reader checks it first.
     */
    private CategoryGoodsBundle goodsBundle;
    private Animation slideAnimation;
    /**
     * Created on the first non-empty result in renderGoods; renderGoods uses its null state to
     * choose between setup and update.
     */
    private GoodsListAdapter goodsAdapter;
    private DelegateAdapter virtualAdapter;
    private AdapterNewCategoryFilter filterAdapter;
    private AdapterSuggestFilter suggestFilterAdapter;
    private SortNameAdapter sortAdapter;
    /**
     * Recreated on each tap of an expandable chip; updateSuggestPopup only refreshes it while it
     * is showing.
     */
    private PopupWindow suggestPopup;
    /**
     * Built once on the first sort tap and reused afterwards.
     */
    private PopupWindow sortPopup;
    /**
     * Kept so that onActivityResult can bind the same wish item again when request 3011 returns
     * RESULT_OK.
     */
    private WishItem wishlistDialog;
    /**
     * Saved by setSuggestInfo and read later by the handler when the delayed guide message
     * arrives.
     */
    private ArrayList<SuggestFilterInfoModel> suggestFilterList;
    private CategoryParamHelper filterHelper;
    /**
     * Holds the request parameters (filter ids, price range and sort type) that every load,
     * refresh and load-more passes to the presenter.
     */
    private CategoryFilterModel filterModel;
    /**
     * Id of the last tapped suggest chip; the popup callbacks, the suggest reset and the dismiss
     * listener all look the chip up by this id.
     */
    private int selectedSuggestId;

    /**
     * The adapters report only a position, and these lambdas forward it to the matching handler
     * below.
     */
    private BaseRecyclerAdapter.OnItemClickListener subSuggestClickListener = (view, position) -> onSubSuggestClick(position);
    private BaseRecyclerAdapter.OnItemClickListener suggestClickListener = (view, position) -> onSuggestItemClick(position);
    private BaseRecyclerAdapter.OnItemClickListener goodsClickListener = (view, position) -> openGoodsDetail(position);
    /**
     * Clears the expanded look of the selected chip whenever the popup closes, whether it was
     * closed by the done button or in any other way.
     */
    private PopupWindow.OnDismissListener suggestDismissListener = () -> {
        suggestFilterAdapter.setItemExpanded(selectedSuggestId, false);
        suggestFilterAdapter.notifyDataSetChanged();
    };
    private RelativeLayoutForSlide.RightSlideListener rightSlideListener = this::hideRightFilter;
    /**
     * Returning false tells the toolbar that the menu item was not consumed.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = (item) -> {
        switch (item.getItemId()) {
            case R.id.menu_search:
                // Sets a trace code built from the category id before opening search; for example,
                // category 42 gives "SRCH.C42.X".
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "SRCH.C" + categoryId + ".X");
                addBackFragmentForResult(this, SearchContainerFragment.newInstance());
                sendCountlyEvent("search_column_click",
                        new String[]{"cid"},
                        new String[]{String.valueOf(categoryId)});
                break;
            case R.id.menu_shopping_bag:
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
        }
        return false;
    };
    /**
     * Pull-to-refresh is ignored while the fragment is not active; otherwise it reloads with the
     * current filterModel.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        if(isActive()) {
            ((CategoryContract.CategoryPresenter)getPre().getSub()).refreshGoods(categoryId, filterModel);
        }
    };
    /**
     * Passes the same filterModel so that later pages keep the active sort and filters.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        ((CategoryContract.CategoryPresenter)getPre().getSub()).loadMoreGoods(categoryId, filterModel);
    };
    private AdapterView.OnItemClickListener sortItemClickListener = (parent, view, position, id) -> onSortItemClick(position);
    /**
     * Returning false leaves the list's default child-click handling in place.
     */
    private ExpandableListView.OnChildClickListener childClickListener = (parent, view, groupPosition, childPosition, id) -> {
        onFilterChildSelected(groupPosition, childPosition);
        return false;
    };
    /**
     * A group of type 1 acts as a one-tap filter: it is handled here and consumed by returning
     * true, so it never expands. Other groups return false, expand normally and trigger
     * groupExpandListener.
     */
    private ExpandableListView.OnGroupClickListener groupClickListener = (parent, view, groupPosition, id) -> {
        boolean isAction = false;
        int type = filterAdapter.getGroupType(groupPosition);
        if(1 == type) {
            isAction = true;
            onFilterGroupSelected(groupPosition);
        }
        return isAction;
    };
    /**
     * Keeps at most one filter group open, because every other group is collapsed when one
     * expands.
     */
    private ExpandableListView.OnGroupExpandListener groupExpandListener = groupPosition -> collapseOtherGroups(groupPosition);
    private ExpandableListView.OnGroupCollapseListener groupCollapseListener = groupPosition -> KeyboardUtils.hideKeyboard(getActivity());
    /**
     * Handles message 1, which setSuggestInfo posts with a 600 ms delay. It shows the area guide
     * over the chip row only if the fragment is still valid and the suggest list is not empty.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(FragmentUtils.isFragmentInvalid((Fragment) FragmentCategoryGoods.this) || ListUtils.isEmpty(suggestFilterList)) {
                return;
            }
            SearchUtils.showAreaGuide(getActivity(), getViewTraceModel(), suggestFilterList, rlSuggestFilter);
        }
    };

    /**
     * Returns this fragment as the view marker expected by the base view contract.
     */
    @Override
    public BaseView.ViewMarker getSub() {
        return getCategoryView();
    }

    /**
     * 创建对象方法
     * @param goodsBundle
     * @return
     */
    public static FragmentCategoryGoods newInstance(CategoryGoodsBundle goodsBundle) {
        FragmentCategoryGoods fragment = new FragmentCategoryGoods();
        Bundle bundle = new Bundle();
        bundle.putSerializable("category_goods", goodsBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public CategoryContract.CategoryView getCategoryView() {
        return this;
    }

    @Override
    public Presenter<CategoryContract.CategoryPresenter, CategoryContract.CategoryView> createPresenter() {
        return new CategoryGoodsPresenter(this);
    }

    @Override
    public short getPageCode() {
        return 12;
    }

    @Override
    public String getTagGAScreenName() {
        return "Categories";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_categories_goods;
    }

    /**
     * Copies the category id and tracking id from the bundle and adds the tracking id to the view
     * trace as segment "nid".
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        goodsBundle = (CategoryGoodsBundle) bundle.getSerializable("category_goods");
        if (null != goodsBundle) {
            countlyId = goodsBundle.getCountlyId();
            TraceModelHelper.putSegment(getViewTraceModel(), "nid", countlyId);
            categoryId = goodsBundle.getCategoryId();
        }
        // Built after goodsBundle is assigned, because createDepotFilterList reads
        // goodsBundle.isDepot(); the first request therefore already carries the depot filter.
        this.filterModel = new CategoryFilterModel();
        this.filterModel.setFilterInfoList(createDepotFilterList());
        this.filterHelper = new CategoryParamHelper();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // A null or empty category name falls back to an empty centre title.
        if (null != goodsBundle) {
            String title = goodsBundle.getCategoryName();
            ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, TextUtils.isEmpty(title) ? "" : title, null);
        }
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search_bag, menuItemClickListener);
        // Lets the festival theme manager swap the toolbar background for a themed drawable before
        // the colour theme is applied.
        ToolbarHelper.setBackground(mFragmentView, FestivalThemeManager.getInstance().resolveDrawable(getContext(), ToolbarHelper.getBackground(mFragmentView)));
        new ToolbarThemer().applyTheme(getContext(), mFragmentView);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Removing the item animator makes the range insert and remove notifications in
        // replaceGoods and appendGoods apply without item animations.
        rvCategoryList.setItemAnimator(null);
        elvFilter.setGroupIndicator(null);
        elvFilter.setDivider(null);
        rlSuggestFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        llFilterTitle.setBackground(FestivalThemeManager.getInstance().getPrimaryDrawable(getActivity()));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The layout manager and DelegateAdapter are paired here, but the adapter is attached to
        // the list only in setupGoodsAdapter, once the first goods arrive.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        virtualAdapter = new DelegateAdapter(layoutManager);
        rvCategoryList.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(tvSort, tvFilter, ivBack, tvFilterApply, tvFilterReset, tvFilterApply);
        layoutRightFilter.setRightSlideListener(rightSlideListener);
        srlCategory.setOnRefreshListenerForJollyChic(refreshListener);
        rvCategoryList.setOnLoadMoreListener(loadMoreListener);
        mLayoutGo2TopAndHistory.setListener(this, rvCategoryList);
        elvFilter.setOnGroupClickListener(groupClickListener);
        elvFilter.setOnChildClickListener(childClickListener);
        elvFilter.setOnGroupExpandListener(groupExpandListener);
        elvFilter.setOnGroupCollapseListener(groupCollapseListener);
    }

    /**
     * Also rerun by the action_request retry, so a retry sends another category view event as well
     * as a new request.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        requestGoods();
        trackCategoryView(categoryId, countlyId);
    }

    /**
     * Sends the view event again when a fragment opened from this page returns a result.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramModel) {
        trackCategoryView(categoryId, countlyId);
    }

    @Override
    public void onDestroy() {
        // Pending guide messages are dropped so that the delayed guide does not run against a
        // destroyed view.
        super.onDestroy();

        if(handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(Activity.RESULT_OK == resultCode && requestCode == 3011) {
            WishListHelper.bindWishItem(this, wishlistDialog);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh:
                srlCategory.refreshAgainForClick();
                break;
            case R.id.action_load:
                rvCategoryList.loadMoreAgainForClick();
                break;
            // Full retry: shows the progress bar and repeats the first request through bindData.
            case R.id.action_request:
                pbCategoriesGoods.setVisibility(View.VISIBLE);
                bindData(getBundle());
                break;
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.tv_sort:
                showSortPopup();
                break;
            case R.id.tv_filter:
                openFilterPanel();
                break;
            case R.id.tv_filter_reset:
                resetFilter();
                break;
            case R.id.tv_filter_apply:
                applyFilter();
                break;
            // The clear icon's tag holds the filter group position; see clearFilterItem.
            case R.id.ivClear:
                clearFilterItem(v);
                break;
            case R.id.tv_suggest_filter_reset:
                resetSuggestFilter();
                break;
            case R.id.tv_suggest_filter_done:
                dismissSuggestPopup();
                break;
            case R.id.click_id_item_goods_like:
                toggleWishlist(v);
                break;
            case R.id.iv_back:
                hideRightFilter();
                break;
            // Expands the app bar and stops any fling before jumping to the top, so an ongoing
            // scroll does not carry on from position 0.
            case R.id.fab_top:
                mAppBarCategoryGoods.setExpanded(true);
                rvCategoryList.stopScroll();
                rvCategoryList.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * Maps clicked view ids to analytics event names for the base class.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray biEventArray) {
        biEventArray.put(R.id.tv_filter, "categories_filter_click");
        biEventArray.put(R.id.tv_filter_reset, "categories_filter_reset_click");
        biEventArray.put(R.id.iv_back, "categories_filter_close_click");
    }

    /**
     * While the filter panel is open, back only hides it; otherwise the default back handling
     * runs.
     */
    @Override
    public void processBack() {
        if(rightFilterShown) {
            hideRightFilter();
            rightFilterShown = false;
        }else {
            super.processBack();
        }
    }

    /**
     * requestType 1 replaces the list, and any other value appends a page. An empty page goes to
     * showEmptyState and leaves the current list as it is.
     */
    @Override
    public void renderGoods(CategoryGoodsRemoteModel result, int requestType) {
        getCustomProgressDialog().dismissLoading();
        setFirstVisitNet(false);
        List<GoodsGeneralModel> goodsList = result.getGoodsList();
        if (ListUtils.size(goodsList) <= 0) {
            showEmptyState(requestType);
            return;
        }
        tvEmptyView.setVisibility(View.GONE);
        rvCategoryList.setVisibility(View.VISIBLE);
        // The first non-empty result creates the adapter whatever its requestType; later results
        // are routed by requestType.
        if (goodsAdapter == null) {
            setupGoodsAdapter(goodsList, result.getImgeShowType());
            // getIsLastPage() of 1 ends paging, and any other value keeps load-more enabled.
            boolean hasMore = !(1 == result.getIsLastPage());
            rvCategoryList.loadMoreFinish(hasMore);
        }else {
            boolean hasMore = !(1 == result.getIsLastPage());
            rvCategoryList.loadMoreFinish(hasMore);
            if (1 == requestType) {
                replaceGoods(goodsList);
            }else {
                appendGoods(goodsList);
            }
        }
    }

    /**
     * 渲染子过滤器列表
     * @param subFilterList
     */
    @Override
    public void setSuggestFilters(ArrayList<SuggestFilterInfoModel> subFilterList) {
        // The chip row is hidden when the presenter sends no suggest filters.
        if (ListUtils.size(subFilterList) > 0) {
            showSuggestFilterList(subFilterList);
            updateSuggestPopup(subFilterList);
        } else {
            rlSuggestFilter.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化商品列表数据
     * @param goodsList
     */
    private void setupGoodsAdapter(List<GoodsGeneralModel> goodsList, int showType) {
        srlCategory.setRefreshing(false);

        ImpressParamsModel params = new ImpressParamsModel();
        params.setSpm(getViewTraceModel().getRootSpm());

        goodsAdapter = new GoodsListAdapter(getActivity(), goodsList, this, params, this);
        goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivityCtx(), showType));
        goodsAdapter.setListStyle(showType);
        goodsAdapter.setClickListener(goodsClickListener);
        virtualAdapter.addAdapter(goodsAdapter);
        rvCategoryList.setAdapter(virtualAdapter);
    }

    /**
     * 更新二级过滤器弹出窗
     */
    private void updateSuggestPopup(ArrayList<SuggestFilterInfoModel> suggestList) {
        // Nothing to refresh unless a sub-filter popup exists and is on screen.
        if(null == suggestPopup || !suggestPopup.isShowing()) {
            return;
        }

        // Looks up the open chip in the fresh list so that the visible popup shows the newest
        // sub-filter state.
        SuggestFilterInfoModel suggestFilter = CategoryFilterUtil.findSuggestFilterById(selectedSuggestId, suggestList);
        ArrayList<SubSuggestFilterInfoModel> filterList = suggestFilter.getSubFilterInfoList();
        if (ListUtils.size(filterList) > 0) {
            CategoryFilterUtil.updateSuggestFilterPopup(suggestPopup, filterList);
        }
    }

    /**
     * 显示一级建议过滤列表
     * @param subFilterList
     */
    private void showSuggestFilterList(ArrayList<SuggestFilterInfoModel> subFilterList) {
        filterHelper.clearViews(rlSuggestFilter, vSortSeparator);
        // The adapter is created once and later only gets new items.
        if (null == suggestFilterAdapter) {
            suggestFilterAdapter = new AdapterSuggestFilter(getActivity(), subFilterList);
            suggestFilterAdapter.setClickListener(suggestClickListener);
            rlSuggestFilter.setAdapter(suggestFilterAdapter);
        } else {
            suggestFilterAdapter.setItems(subFilterList);
            suggestFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 显示网络错误
     */
    @Override
    public void showNetworkError() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    /**
     * 显示加载更多失败
     */
    @Override
    public void showLoadMoreError() {
        rvCategoryList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    /**
     * 显示刷新失败
     */
    @Override
    public void showEmptyView() {
        srlCategory.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    /**
     * 更新子过滤列表
     * @param answerFilters
     */
    @Override
    public void setFilterList(ArrayList<FilterInfoModel> answerFilters) {
        // Updates the panel only while it is visible; when it is hidden, openFilterPanel pulls the
        // presenter's list the next time it opens.
        if(layoutRightFilter.getVisibility() == View.VISIBLE) {
            bindFilterAdapter(answerFilters);
        }
    }

    /**
     * 设置过滤信息
     * @param filterList
     */
    @Override
    public void setFilterInfo(ArrayList<FilterInfoModel> filterList) {
        // Replaces the request filters with parameters built from the server's filter info. The
        // filter label is styled as active when any filter id or a price range remains.
        filterModel.setFilterInfoList(CategoryFilterUtil.buildFilterParams(filterList));
        boolean applyStyle = ListUtils.size(filterModel.getFilterInfoList()) > 0 || !TextUtils.isEmpty(filterModel.getPrice());
        filterHelper.applyFilterTextStyle(getActivity(), tvFilter, applyStyle);
    }

    /**
     * 获取入口商品Id
     * @return
     */
    @Override
    public int getPageIndex() {
        // Returns the entry goods id from the bundle, or 0 without a bundle.
        return goodsBundle == null ? 0 : goodsBundle.getGoodsId();
    }

    /**
     * 保存建议过滤信息 延迟显示引导
     * @param suggestList
     */
    @Override
    public void setSuggestInfo(ArrayList<SuggestFilterInfoModel> suggestList) {
        this.suggestFilterList = suggestList;
        // The guide waits 600 ms; onDestroy cancels it if the page closes first.
        handler.sendEmptyMessageDelayed(1, 600);
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideLoading() {
        pbCategoriesGoods.setVisibility(View.GONE);
    }

    /**
     * 仓库商品时 固定加入id为10的过滤项
     * @return
     */
    private ArrayList<FilterInfoParamModel> createDepotFilterList() {
        // openGoodsDetail checks this same id 10 to decide whether the detail page selects local
        // stock.
        ArrayList<FilterInfoParamModel> filterList = new ArrayList<>();
        if (null != goodsBundle && goodsBundle.isDepot()) {
            FilterInfoParamModel depotFilter = new FilterInfoParamModel();
            depotFilter.setId(10);
            filterList.add(depotFilter);
        }
        return filterList;
    }

    /**
     * 商品列表请求接口
     */
    private void requestGoods() {
        ((CategoryContract.CategoryPresenter)getPre().getSub()).loadGoods(categoryId, filterModel);
    }

    /**
     * 重置筛选项监听
     */
    private void resetFilter() {
        // Clears the price inputs and every filter id, the depot one included, but keeps the sort
        // type. The list stays hidden until renderGoods gets a non-empty page.
        KeyboardUtils.hideKeyboard(getActivity());
        etMin.setText("");
        etMax.setText("");
        rvCategoryList.setVisibility(View.GONE);
        filterModel.setFilterInfoList(new ArrayList<>());
        filterModel.setPrice("");
        reloadGoods();
    }

    /**
     * 关闭子过滤窗监听
     */
    private void dismissSuggestPopup() {
        if(null != suggestPopup) {
            suggestPopup.dismiss();
        }
    }

    /**
     * 重置筛选
     */
    private void resetSuggestFilter() {
        // Drops the filters whose parent is the chip currently open in the popup, then reloads.
        removeFilter(selectedSuggestId);
    }

    /**
     * 清除指定key的筛选
     * @param v
     */
    private void clearFilterItem(View v) {
        // Guards against a stale tag that is beyond the current group count.
        int groupPosition = (int) v.getTag();
        List<FilterInfoModel> list = filterAdapter.getFilterList();
        if (ListUtils.size(list) > groupPosition) {
            FilterInfoModel removeFilter = list.get(groupPosition);
            removeFilter(removeFilter.getId());
        }
    }

    /**
     * 删除指定Id的过滤项 重新加载商品
     * @param removeId
     */
    private void removeFilter(int removeId) {
        // Removes every filter whose parent id matches, then reloads from the first page.
        CategoryFilterUtil.removeFilterByParentId(filterModel, removeId);
        reloadGoods();
    }

    /**
     * 应用过滤参数
     */
    private void applyFilter() {
        KeyboardUtils.hideKeyboard(getActivity());
        // Price is taken from the panel inputs only on apply, and the reload starts before the
        // panel slides away.
        filterModel.setPrice(buildPriceRange());
        reloadGoods();
        hideRightFilter();
        sendCountlyEvent("categories_filter_apply_click",
                filterHelper.createPositionParams(categoryId));
    }

    /**
     * 组装价格范围
     * @return
     */
    private String buildPriceRange() {
        // Both bounds are trimmed; CategoryFilterUtil decides how an empty bound is formatted.
        String startPrice = etMin.getText().toString().trim();
        String endPrice = etMax.getText().toString().trim();
        return CategoryFilterUtil.formatPriceRange(startPrice, endPrice);
    }

    /**
     * 弹出排序筛选 首次create 后续执行update
     */
    private void showSortPopup() {
        // Sort titles are paired with the ids in R.array.sort_id to build the list on first use.
        if(null == sortPopup) {
            List<SortNameModel> sortNames = SearchUtils.buildSortNameList(
                    CategoryFilterUtil.getSortTitles(getActivity()), getActivity().getResources().getIntArray(R.array.sort_id));
            sortAdapter = new SortNameAdapter(getContext(), sortNames);
            sortPopup = new SortPopupHelper().createSortPopup(getActivity(), sortAdapter, sortItemClickListener);
        }
        sortPopup.update();
        // Drops the popup below the sort label, offset 12 dp on both axes.
        sortPopup.showAsDropDown(tvSort, DensityUtils.dipToPx(getActivity(), 12.0F), DensityUtils.dipToPx(getActivity(), 12.0F));
    }

    /**
     * 打开商品详情
     * @param pos
     */
    private void openGoodsDetail(int pos) {
        // An out-of-range position yields null, so the tap is ignored.
        GoodsGeneralModel goods = getGoodsAt(pos);
        if (goods == null) {
            return;
        }

        // The depot filter id 10 in the active filters marks the goods as local stock for the
        // detail page.
        boolean isFbaGoods = CategoryFilterUtil.hasFilterId(filterModel.getFilterInfoList(), 10);
        addBackFragmentForResult(this, GoodsDetailNavigator.buildDetailIntent(new GoodsDetailBundle.Builder(
                        "Categories")
                .setGoodsId(goods.getGoodsId())
                .setTracingCode(goods.getUrlKey())
                .isSelectLocal(isFbaGoods)
                .build()));

        GoodsDetailNavigator.reportGoodsClick(getViewTraceModel(), "goods_click", goods);
    }

    /**
     * 点击喜欢
     * @param v
     */
    private void toggleWishlist(View v) {
        // A stale position gives null goods, and goods id 0 is then passed to the wish item.
        int pos = (int) v.getTag();
        GoodsGeneralModel goods = getGoodsAt(pos);
        int goodsId = goods != null ? goods.getGoodsId() : 0;
        wishlistDialog = WishListHelper.createWishItem(
                pos, goodsId, goods, v, rvCategoryList.getAdapter());
        WishListHelper.bindWishItem(this, wishlistDialog);
    }

    /**
     * 打开筛选面板
     */
    private void openFilterPanel() {
        // Reads the presenter's current filter list each time the panel opens, so the panel
        // reflects the latest results.
        ArrayList<FilterInfoModel> filterList = ((CategoryContract.CategoryPresenter)getPre().getSub()).getFilterInfoList();
        bindFilterAdapter(filterList);
        showRightFilter();
    }

    /**
     * 从右侧弹出过滤筛选 设置右侧滑动动画
     */
    private void showRightFilter() {
        // The go-to-top and history button is hidden while the panel covers the list, and
        // hideRightFilter shows it again.
        mLayoutGo2TopAndHistory.setVisibility(View.GONE);
        layoutRightFilter.setVisibility(View.VISIBLE);
        slideAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_visible);
        layoutRightFilter.startAnimation(slideAnimation);
        rightFilterShown = true;
    }

    /**
     * 隐藏右侧过滤筛选 设置右侧隐藏动画
     */
    private void hideRightFilter() {
        KeyboardUtils.hideKeyboard(getActivity());
        mLayoutGo2TopAndHistory.setVisibility(View.VISIBLE);
        layoutRightFilter.setVisibility(View.GONE);
        slideAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_gone);
        layoutRightFilter.startAnimation(slideAnimation);
        rightFilterShown = false;
    }

    /**
     * 绑定筛选菜单适配器 首次创建
     */
    private void bindFilterAdapter(ArrayList<FilterInfoModel> filterList) {
        // The adapter is created once; later calls swap its list and refresh.
        if (null == filterAdapter) {
            filterAdapter = new AdapterNewCategoryFilter(getActivity(), filterList, this);
            elvFilter.setAdapter(filterAdapter);
        } else {
            filterAdapter.setFilterList(filterList);
            filterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns null for a negative index or one past the end; for example, with 20 items, positions
     * 20 and -1 both give null. goodsAdapter must already exist.
     */
    public GoodsGeneralModel getGoodsAt(int position) {
        return ListUtils.size(goodsAdapter.getItems()) > position && position >= 0
                ? (GoodsGeneralModel) goodsAdapter.getItems().get(position) : null;
    }

    private void appendGoods(List<GoodsGeneralModel> list) {
        // The item count is read before addAll, so the inserted range starts at the old end. For
        // example, 20 existing items plus 20 new ones notify positions 20 to 39.
        int startPosition = goodsAdapter.getItemCount();
        goodsAdapter.addAll(list);
        goodsAdapter.notifyItemRangeInserted(startPosition, list.size());
    }

    /**
     * Removal is notified while the adapter still reports the old count, and then the new items
     * are inserted. For example, 40 old items and 20 new ones remove positions 0–39 and insert
     * 0–19.
     */
    private void replaceGoods(List<GoodsGeneralModel> list) {
        int oldCount = goodsAdapter.getItemCount();
        goodsAdapter.notifyItemRangeRemoved(0, oldCount);
        srlCategory.setRefreshing(false);
        goodsAdapter.setItems(list);
        goodsAdapter.notifyItemRangeInserted(0, list.size());
    }

    /**
     * Any empty page stops load-more. Only a replacing request (type 1) shows the empty text and
     * clears the list; an empty later page keeps the items already shown.
     */
    private void showEmptyState(int requestType) {
        rvCategoryList.loadMoreFinish(false);
        srlCategory.setRefreshing(false);
        if (1 == requestType) {
            tvEmptyView.setVisibility(View.VISIBLE);
            if (goodsAdapter != null) {
                goodsAdapter.clear();
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends nothing while inactive; a null tracking id is sent as the text "null".
     */
    private void trackCategoryView(int categoryId, String countlyId) {
        if(isActive()) {
            sendCountlyEvent("categories_view",
                    new String[]{"cid", "lbl"},
                    new String[]{String.valueOf(categoryId), String.valueOf(countlyId)});
        }
    }

    /**
     * Collapsing each other group also fires groupCollapseListener, which hides the keyboard.
     */
    private void collapseOtherGroups(int groupPosition) {
        int groupCount = filterAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                elvFilter.collapseGroup(i);
            }
        }
    }

    /**
     * A type 1 group tap toggles that group's own filter through the same path as a suggest chip,
     * including reload and analytics.
     */
    private void onFilterGroupSelected(int groupPosition) {
        ArrayList<FilterInfoModel> filterList = ((CategoryContract.CategoryPresenter)getPre().getSub()).getFilterInfoList();
        if (ListUtils.size(filterList) > groupPosition) {
            applySuggestFilter(filterList.get(groupPosition), filterModel);
        }
    }

    /**
     * Toggles one sub-filter and reloads at once, without waiting for the apply button.
     */
    private void onFilterChildSelected(int groupPosition, int childPosition) {
        ArrayList<FilterInfoModel> filterList = ((CategoryContract.CategoryPresenter)getPre().getSub()).getFilterInfoList();
        if (ListUtils.size(filterList) > groupPosition) {
            ArrayList<SubFilterInfoModel> subFilterList = filterList.get(groupPosition).getSubFilterInfoList();
            if (ListUtils.size(subFilterList) > childPosition) {
                SubFilterInfoModel subFilter = subFilterList.get(childPosition);
                if (subFilter != null) {
                    CategoryFilterUtil.toggleFilter(filterModel, subFilter);
                    reloadGoods();
                }
            }
        }
    }

    /**
     * A chip of type 0 toggles its filter directly; any other type marks the chip expanded and
     * opens a popup with its sub-filters.
     */
    private void onSuggestItemClick(int pos) {
        List<SuggestFilterInfoModel> list = suggestFilterAdapter.getItems();
        if (ListUtils.size(list) > pos) {
            SuggestFilterInfoModel suggestFilter = list.get(pos);
            selectedSuggestId = suggestFilter.getId();
            if (suggestFilter.getType() == 0) {
                applySuggestFilter(suggestFilter, filterModel);
            } else {
                suggestFilterAdapter.setItemExpanded(selectedSuggestId, true);
                suggestFilterAdapter.notifyDataSetChanged();
                showSuggestPopup(suggestFilter.getSubFilterInfoList());
            }
        }
    }

    /**
     * The page index must be reset before requestGoods, or the filtered request would continue
     * from the previous page.
     */
    private void reloadGoods() {
        showLoading();
        ((CategoryContract.CategoryPresenter)getPre().getSub()).resetPageIndex();
        requestGoods();
    }

    /**
     * Toggles the filter, reloads, then reports the resulting filter list along with the tapped
     * filter.
     */
    private void applySuggestFilter(BaseFilterInfoModel suggestFilter, CategoryFilterModel filterModel) {
        CategoryFilterUtil.toggleFilter(filterModel, suggestFilter);
        reloadGoods();
        sendCountlyEvent("categories_suggest_click",
                filterHelper.createFilterParams(filterModel.getFilterInfoList(), suggestFilter, categoryId));
    }

    /**
     * A new popup is built on each call, and the dismiss listener restores the chip's collapsed
     * state.
     */
    private void showSuggestPopup(ArrayList<SubSuggestFilterInfoModel> subItems) {
        suggestPopup = CategoryFilterUtil.createSuggestFilterPopup(getActivity(), subItems,
                subSuggestClickListener, this, getTagGAScreenName());
        suggestPopup.setOnDismissListener(suggestDismissListener);
        suggestPopup.update();
        suggestPopup.showAsDropDown(rlSuggestFilter);
    }

    /**
     * Finds the chip by selectedSuggestId in the adapter's current items rather than in the list
     * the popup was built from.
     */
    private void onSubSuggestClick(int pos) {
        List<SuggestFilterInfoModel> list = suggestFilterAdapter.getItems();
        SuggestFilterInfoModel suggestInfo = CategoryFilterUtil.findSuggestFilterById(selectedSuggestId, list);
        ArrayList<SubSuggestFilterInfoModel> subItems = suggestInfo.getSubFilterInfoList();
        if (ListUtils.size(subItems) > pos) {
            SubSuggestFilterInfoModel subSuggest = subItems.get(pos);
            CategoryFilterUtil.toggleFilter(filterModel, subSuggest);
            reloadGoods();
            sendCountlyEvent("categories_suggest_click",
                filterHelper.createSubFilterParams(filterModel.getFilterInfoList(), subSuggest, categoryId));
        }
    }

    /**
     * Stores the sort id, closes the popup and reloads, then shows the chosen name and marks it
     * selected for the next time the popup opens.
     */
    private void onSortItemClick(int position) {
        SortNameModel sort = sortAdapter.getItem(position);
        if (sort != null) {
            filterModel.setSortType(sort.getSortId());
            sortPopup.dismiss();
            reloadGoods();
            ViewUtils.setText(tvSort, sort.getSortName());
            sortAdapter.setSelectedModel(sort);
            sortAdapter.notifyDataSetChanged();
            sendCountlyEvent("categories_sort_click",
                    filterHelper.createPairParams(categoryId, filterModel.getSortType()));
        }
    }
}
