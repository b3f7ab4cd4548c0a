/*
 * Shows one brand's goods in a paged list, with a sort popup, a horizontal row of suggested
 * filters and a right-hand filter panel that slides in. filterModel holds the selected filters,
 * price range and sort type, and the presenter reads it on every fetch, reload and load-more.
 * Sort, filter and suggestion taps change filterModel and then call reloadGoods, which resets the
 * presenter's page before requestGoods. The presenter answers through onGoodsLoaded,
 * onSuggestLoaded, onFilterLoaded, onFilterInfoUpdated and onSuggestFilterReady. brandId,
 * brandBundle and filterModel are set in initVariable, and each request reads them.
 */
package com.selritix.jollychic.ui.sale.brand;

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
import com.selritix.jollychic.ui.sale.category.category.AdapterNewCategoryFilter;
import com.selritix.jollychic.ui.sale.category.category.CategoryFilterUtil;
import com.selritix.jollychic.ui.sale.category.category.SortNameAdapter;
import com.selritix.jollychic.ui.sale.category.category.model.BrandBundle;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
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
 * Description：商品fragment
 */
public class FragmentBrandGoods extends BaseFragment
                                    implements BrandGoodsContract.BrandGoodsView {

    /**
     * Returned by getTagClassName as this fragment's tag.
     */
    private static final String logTag = "Jollychic:" + FragmentBrandGoods.class.getSimpleName();

    private AdapterNewCategoryFilter filterAdapter;
    private GoodsListAdapter goodsAdapter;
    private SortNameAdapter sortAdapter;
    private AdapterSuggestFilter suggestAdapter;
    private DelegateAdapter delegateAdapter;
    private CategoryFilterModel filterModel;
    private PopupWindow sortPopup;
    private PopupWindow suggestPopup;
    /**
     * Colors the filter label and builds the analytics parameters for the sort, apply and
     * suggestion events.
     */
    private BrandGoodsUtils filterTracker;
    private BrandBundle brandBundle;
    /**
     * Holds the wish item built by the last toggleWishlist, so onActivityResult can bind it again
     * after request 3011 returns RESULT_OK.
     */
    private WishItem wishlistHelper;
    /**
     * Set only by onSuggestFilterReady and read by messageHandler when the delayed guide message
     * arrives; onSuggestLoaded's parameter of the same name does not touch it.
     */
    private ArrayList<SuggestFilterInfoModel> suggestList;

    private Animation slideAnimation;
    /**
     * True between showFilterPanel and hideFilterPanel; processBack reads it so that back closes
     * the panel before it leaves the page.
     */
    private boolean filterPanelShown;
    private int brandId;
    /**
     * Id of the last tapped suggestion. onSubSuggestClick and refreshFilterPopup look it up to
     * find the popup's sub items, and resetSuggestFilter removes the filters under it.
     */
    private int suggestFilterId;
    private final byte sourceType = 1;
    private String traceCode;
    private String countlyId;

    @BindView(R.id.rvCategoryList)          RecyclerViewLoadMore rvCategoryList;
    @BindView(R.id.elv_filter)              ExpandableListView elvFilter;
    @BindView(R.id.sort_filter_separator)   View vSortSeparator;
    @BindView(R.id.tv_category_empty)       TextView tvEmptyView;
    @BindView(R.id.tv_sort)                 TextView tvSort;
    @BindView(R.id.tv_filter)               TextView tvFilter;
    @BindView(R.id.tv_filter_reset)         TextView tvFilterReset;
    @BindView(R.id.tv_filter_apply)         TextView tvFilterApply;
    @BindView(R.id.iv_back)                 ImageView ivBack;
    @BindView(R.id.srlCategory)             SwipeRefreshLayoutForJollyChic srlCategory;
    @BindView(R.id.rlv_suggest_filter)      RecyclerView rlSuggestFilter;
    @BindView(R.id.layoutRightFilter)       RelativeLayoutForSlide layoutRightFilter;
    @BindView(R.id.etMin)                   EditText etMin;
    @BindView(R.id.etMax)                   EditText etMax;
    @BindView(R.id.pbLoading)               ProgressBar pbCategoriesGoods;
    @BindView(R.id.appbar_category_goods)   AppBarLayout mAppBarBrandGoods;
    @BindView(R.id.category_goods_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    /**
     * Passes the tapped row's position in the suggestion popup to onSubSuggestClick.
     */
    private BaseRecyclerAdapter.OnItemClickListener onSubSuggestClickListener = (v, position) -> onSubSuggestClick(position);

    private BaseRecyclerAdapter.OnItemClickListener onSuggestClickListener = (v, position) -> onSuggestItemClick(position);

    /**
     * Each goods item click opens that position's detail page.
     */
    private BaseRecyclerAdapter.OnItemClickListener onGoodsClickListener = (v, position) -> openGoodsDetail(position);

    /**
     * 右边筛选面板左滑关闭监听
     * */
    private RelativeLayoutForSlide.RightSlideListener rightSlideListener = this::hideFilterPanel;

    /**
     * Returns false in every case, so the toolbar does not count the click as consumed.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = menuItem -> {

        switch (menuItem.getItemId()){
            /*  搜索  */
            case R.id.menu_search:

                addBackFragmentForResult(this, SearchContainerFragment.newInstance());

                // Logs the search tap with the current brand id under the key brid.
                sendCountlyEvent("search_column_click", new String[]{"brid"}, new String[]{String.valueOf(brandId)});
                break;
            /*  购物车  */
            case R.id.menu_shopping_bag:

                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;
        }

        return false;
    };

    /**
     * 下拉刷新监听
     * */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).reloadGoods(brandId, brandBundle.getCatIds(), filterModel);
    };
    /**
     * 加载更多监听
     * */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).loadMoreGoods(brandId, brandBundle.getCatIds(), filterModel);
    };

    private AdapterView.OnItemClickListener sortItemClickListener = (parent, view, position, id) -> onSortItemClick(position);

    /**
     * Toggles the child filter, then returns false so the list keeps its default child click
     * handling.
     */
    private ExpandableListView.OnChildClickListener childClickListener = (parent, v, groupPosition, childPosition, id) -> {
        onChildFilterClick(groupPosition, childPosition);
        return false;
    };
    /**
     * Groups of type 1 act as one filter: the click toggles it and is consumed, so the group never
     * expands. Other groups return false and expand or collapse as usual, which fires the expand
     * and collapse listeners below.
     */
    private ExpandableListView.OnGroupClickListener groupClickListener = (parent, v, groupPosition, id) -> {
        boolean consumed = true;
        if (1 == filterAdapter.getGroupType(groupPosition)){
            onGroupFilterClick(groupPosition);
        }
        else {
            consumed = false;
        }
        return consumed;
    };
    /**
     * Expanding one group collapses every other one, so at most one group stays open.
     */
    private ExpandableListView.OnGroupExpandListener groupExpandListener = this::collapseOtherGroups;
    /**
     * Collapsing any group hides the soft keyboard.
     */
    private ExpandableListView.OnGroupCollapseListener groupCollapseListener = (groupPosition) -> KeyboardUtils.hideKeyboard(getActivity());

    /**
     * Handles message 1, sent 600 ms after onSuggestFilterReady. It shows the area guide over the
     * suggestion row only while the fragment is still valid and suggestList has items; onDestroy
     * removes a message that has not fired yet.
     */
    private Handler messageHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentBrandGoods.this) || ListUtils.isEmpty(suggestList)){
                return;
            }

            //显示区域引导
            SearchUtils.showAreaGuide(getActivity(), getViewTraceModel(), suggestList, rlSuggestFilter);
        }
    };

    //----------------实现Fragment抽象方法区----------
    @Override
    public BaseView.ViewMarker getSub() {
        // Returns this fragment as its own sub view.
        return asSubView();
    }

    /**
     * Stores the bundle under "category_goods", the key initVariable reads it back from.
     */
    public static FragmentBrandGoods newInstance(BrandBundle brandBundle) {
        FragmentBrandGoods fragment = new FragmentBrandGoods();
        Bundle arguments = new Bundle();
        arguments.putParcelable("category_goods", brandBundle);
        fragment.setArguments(arguments);
        return fragment;
    }

    public BrandGoodsContract.BrandGoodsView asSubView() {
        return this;
    }

    @Override
    public Presenter<BrandGoodsContract.BrandGoodsPresenter, BrandGoodsContract.BrandGoodsView> createPresenter() {
        // The presenter gets this fragment as its view; every request below casts
        // getPre().getSub() to BrandGoodsPresenter.
        return new BrandGoodsPresenterImpl(this);
    }

    @Override
    public short getPageCode() {
        return 95;
    }

    @Override
    public String getTagGAScreenName() {
        return "brand_goods";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_categories_goods;
    }

    @Override
    public void initVariable(@NonNull Bundle arguments) {

        // With no bundle, countlyId and traceCode stay null and brandId stays 0.
        brandBundle = arguments.getParcelable("category_goods");
        if (brandBundle != null){

            countlyId = brandBundle.getCountlyId();
            TraceModelHelper.putSegment(getViewTraceModel(), "", countlyId);

            traceCode = brandBundle.getTraceCode();

            brandId = brandBundle.getBrandId();
        }

        // Every request path shares this filter model, so it must exist before bindData sends the
        // first request.
        filterModel = new CategoryFilterModel();

        // A brand marked as depot starts with filter id 10 already selected.
        ArrayList<FilterInfoParamModel> filterInfoParamList = buildFilterParams();
        filterModel.setFilterInfoList(filterInfoParamList);

        filterTracker = new BrandGoodsUtils();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {

        //toolbar标题
        if (brandBundle != null) {
            String categoryName = brandBundle.getCategoryName();
            // An empty category name becomes an empty title.
            ToolbarHelper.setupCenterTitle(mFragmentView,
                    (byte) 2, TextUtils.isEmpty(categoryName) ? "" : categoryName, null);
        }

        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);

        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search_bag, menuItemClickListener);

        new ToolbarThemer().applyTheme(getContext(), mFragmentView);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

        // With no item animator, the range notifications from appendGoods and replaceGoods update
        // the list without the default item animations.
        rvCategoryList.setItemAnimator(null);
        elvFilter.setGroupIndicator(null);
        elvFilter.setDivider(null);

        //建议筛选RV初始化
        rlSuggestFilter.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {

        // The goods adapter is added to delegateAdapter only when the first page of goods arrives
        // (setupGoodsAdapter), and only then is delegateAdapter set on the list.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager);

        rvCategoryList.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {

        // Each of these ids has a case in onViewClick.
        setViewsOnClickListener(tvSort, tvFilter, ivBack, tvFilterApply, tvFilterReset, tvFilterApply);

        layoutRightFilter.setRightSlideListener(rightSlideListener);

        srlCategory.setOnRefreshListenerForJollyChic(refreshListener);

        rvCategoryList.setOnLoadMoreListener(loadMoreListener);

        mLayoutGo2TopAndHistory.setListener(this, rvCategoryList);

        //设置点击监听器
        elvFilter.setOnGroupClickListener(groupClickListener);
        elvFilter.setOnChildClickListener(childClickListener);
        elvFilter.setOnGroupExpandListener(groupExpandListener);
        elvFilter.setOnGroupCollapseListener(groupCollapseListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

        // Sends the first goods request, then logs brand_view. The action_request retry in
        // onViewClick runs this again.
        requestGoods();

        trackBrandView(brandId, traceCode, countlyId);
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel param) {

        // Coming back from a page opened for result logs brand_view again but does not reload the
        // goods.
        trackBrandView(brandId, traceCode, countlyId);
    }
    //----------------实现Fragment抽象方法区----------

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer to request 3011 binds the saved wish item again.
        if (Activity.RESULT_OK == resultCode && requestCode == 3011){
            WishListHelper.bindWishItem(this, wishlistHelper);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //移除引导
        if (messageHandler.hasMessages(1)){
            messageHandler.removeMessages(1);
        }
    }

    @Override
    public void onViewClick(View v){

        switch (v.getId()){
            //错误界面的点击
            //加载更多出错
            case R.id.action_load:
                rvCategoryList.loadMoreAgainForClick();
                break;
            //下拉刷新出错
            case R.id.action_refresh:
                srlCategory.refreshAgainForClick();
                break;
            //网络请求出错
            case R.id.action_request:
                pbCategoriesGoods.setVisibility(View.VISIBLE);
                // After a failed first request, shows the progress bar and repeats the first
                // request and the brand_view event.
                bindData(getBundle());
                break;
            //点击心愿单
            case R.id.click_id_item_goods_like:
                toggleWishlist(v);
                break;
            //回到顶部
            case R.id.fab_top:
                // Expands the app bar and stops any fling before jumping to the top, so the
                // running fling does not move the list after the jump.
                mAppBarBrandGoods.setExpanded(true);
                rvCategoryList.stopScroll();
                rvCategoryList.scrollToPosition(0);
                break;
            //去除筛选项
            case R.id.ivClear:
                // The clear icon's tag holds the group index of the filter to remove.
                clearFilterItem(v);
                break;
            //隐藏筛选项
            case R.id.iv_back:
                hideFilterPanel();
                break;
            case R.id.rlTitleLeft:
                processBack();
                break;
            //筛选
            case R.id.tv_filter:
                openFilterPanel();
                break;
            //筛选界面的应用
            case R.id.tv_filter_apply:
                applyPriceFilter();
                break;
            //筛选界面的重置
            case R.id.tv_filter_reset:
                resetFilter();
                break;
            //打开排序界面
            case R.id.tv_sort:
                showSortPopup();
                break;
            //筛选推荐的确定
            case R.id.tv_suggest_filter_done:
                dismissSuggestPopup();
                break;
            //筛选推荐的重置
            case R.id.tv_suggest_filter_reset:
                resetSuggestFilter();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        // Maps view ids to the analytics event names for the filter open, reset and close taps.
        biEventNames.put(R.id.tv_filter, "brand_filter_click");
        biEventNames.put(R.id.tv_filter_reset, "brand_filter_reset_click");
        biEventNames.put(R.id.iv_back, "brand_filter_close_click");
    }

    //------------Fragment实现方法区--------------
    @Override
    public void processBack() {
        // While the filter panel is open, back only closes the panel.
        if (filterPanelShown){
            hideFilterPanel();
            filterPanelShown = false;
        }

        else{
            super.processBack();
        }
    }

    @Override
    public void onGoodsLoaded(CategoryGoodsRemoteModel goodsModel, int type) {

        boolean hasMoreGoods;
        // Every response ends the loading dialog and clears the first-visit flag, including an
        // empty one.
        getCustomProgressDialog().dismissLoading();

        setFirstVisitNet(false);

        List<GoodsGeneralModel> goodsList = goodsModel.getGoodsList();

        //有商品的情况
        if (ListUtils.size(goodsList) > 0){

            tvEmptyView.setVisibility(View.GONE);

            // The first page with goods builds the adapter whatever its type. Later pages replace
            // the list when type is 1 and append to it otherwise.
            if (goodsAdapter == null) {
                setupGoodsAdapter(goodsList, goodsModel.getImgeShowType());
                rvCategoryList.loadMoreFinish(goodsModel.getIsLastPage() != 1);
            }

            else{
                hasMoreGoods = goodsModel.getIsLastPage() != 1;
                rvCategoryList.loadMoreFinish(hasMoreGoods);

                //刷新添加商品
                if (1 == type){
                    replaceGoods(goodsList);
                }

                else {
                    appendGoods(goodsList);
                }
            }
        }

        //没有商品的情况
        else{
            // An empty page goes to onGoodsEmpty with the same type.
            onGoodsEmpty(type);
        }
    }

    @Override
    public void onSuggestLoaded(ArrayList<SuggestFilterInfoModel> suggestList) {

        // A non-empty list fills the suggestion row and refreshes an open suggestion popup; an
        // empty list hides the row.
        if (ListUtils.size(suggestList) > 0){
            showSuggestList(suggestList);

            refreshFilterPopup(suggestList);
        }

        else{
            rlSuggestFilter.setVisibility(View.GONE);
        }
    }

    /**
     * imgeShowType sets both the layout helper and the list style, so the two always match.
     */
    private void setupGoodsAdapter(List<GoodsGeneralModel> goodsList, int imgeShowType) {

        //适配器初始化
        goodsAdapter = new GoodsListAdapter(getActivity(), goodsList, this,
                new ImpressParamsModel(), this);

        //设置布局
        goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivityCtx(), imgeShowType));

        //设置点击监听器
        goodsAdapter.setClickListener(onGoodsClickListener);

        //设置列表样式
        goodsAdapter.setListStyle(imgeShowType);

        delegateAdapter.addAdapter(goodsAdapter);
        rvCategoryList.setAdapter(delegateAdapter);
    }

    private void refreshFilterPopup(ArrayList<SuggestFilterInfoModel> suggestModelList) {

        // Acts only while the suggestion popup is showing. It finds the suggestion with
        // suggestFilterId in the new list and puts its sub items into the popup.
        if (suggestPopup != null && suggestPopup.isShowing()){
            SuggestFilterInfoModel suggestModel = CategoryFilterUtil.findSuggestFilterById(suggestFilterId, suggestModelList);
            ArrayList<SubSuggestFilterInfoModel> subSuggestList = suggestModel.getSubFilterInfoList();

            CategoryFilterUtil.updateSuggestFilterPopup(suggestPopup, subSuggestList);
        }
    }

    private void showSuggestList(ArrayList<SuggestFilterInfoModel> suggestList) {

        ViewUtils.show(rlSuggestFilter);
        // The adapter is built once; later lists replace its items and refresh the whole row.
        if (suggestAdapter == null){
            suggestAdapter = new AdapterSuggestFilter(getActivity(), suggestList);
            suggestAdapter.setClickListener(onSuggestClickListener);

            rlSuggestFilter.setAdapter(suggestAdapter);
        }

        else{
            suggestAdapter.setItems(suggestList);
            suggestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void onLoadMoreFailed() {
        rvCategoryList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void onRefreshFailed() {
        srlCategory.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void onFilterLoaded(ArrayList<FilterInfoModel> filterList) {

        // Refreshes the panel only while it is visible; otherwise openFilterPanel takes the
        // presenter's current list when the panel opens.
        if (layoutRightFilter.getVisibility() == View.VISIBLE){
            refreshFilterAdapter(filterList);
        }
    }

    @Override
    public void onFilterInfoUpdated(ArrayList<FilterInfoModel> filterList) {

        // Rebuilds the selected filter params from the list the presenter returns, replacing the
        // previous selection.
        filterModel.setFilterInfoList(CategoryFilterUtil.buildFilterParams(filterList));

        // Example: no selected params and an empty price give false, so the filter label gets its
        // no-filter color; one param or a price gives true.
        boolean hasFilterValue = (ListUtils.size(filterModel.getFilterInfoList()) > 0)
                || !TextUtils.isEmpty(filterModel.getPrice());

        filterTracker.setFilterTextColor(getActivity(), tvFilter, hasFilterValue);
    }

    @Override
    public void onSuggestFilterReady(ArrayList<SuggestFilterInfoModel> suggestModelList) {

        suggestList = suggestModelList;

        // Waits 600 ms before the handler shows the guide over the suggestion row.
        messageHandler.sendEmptyMessageDelayed(1, 600L);
    }

    /**
     * V层
     * 隐藏加载框
     * */
    @Override
    public void hideLoading() {
        pbCategoriesGoods.setVisibility(View.GONE);
    }
    //------------Fragment实现方法区--------------

    private ArrayList<FilterInfoParamModel> buildFilterParams() {

        // Returns an empty list unless the brand is marked as depot; in that case the list holds
        // only filter id 10.
        ArrayList<FilterInfoParamModel> filterList = new ArrayList<>();

        //将品牌的保税仓设置为默认
        if (brandBundle != null && brandBundle.isDepot()){
            FilterInfoParamModel filterInfoParam = new FilterInfoParamModel();
            filterInfoParam.setId(10);

            filterList.add(filterInfoParam);
        }

        return filterList;
    }

    /**
     * 发起商品网络加载
     * */
    private void requestGoods() {
        ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).fetchGoods(brandId, brandBundle.getCatIds(), filterModel);
    }

    //---------筛选区域---------
    //筛选重置
    private void resetFilter() {

        //隐藏键盘
        KeyboardUtils.hideKeyboard(getActivity());

        //清空商品筛选框
        etMin.setText("");
        etMax.setText("");
        rvCategoryList.setVisibility(View.GONE);
        // Clears the selected filters and the price but keeps the sort type, so the reload keeps
        // the current order.
        filterModel.setFilterInfoList(new ArrayList<>());
        filterModel.setPrice("");

        reloadGoods();
    }

    private void dismissSuggestPopup() {
        if (suggestPopup != null) {
            suggestPopup.dismiss();
        }
    }

    private void resetSuggestFilter() {
        // Removes the selections under the current suggestion id, then reloads from the first
        // page.
        applyFilterId(suggestFilterId);
    }

    private void clearFilterItem(View v) {
        // Checks the index against the adapter's filter list; an index past its end does nothing.
        int groupIndex = (int) v.getTag();

        List<FilterInfoModel> filterList = filterAdapter.getFilterList();
        if (ListUtils.size(filterList) > groupIndex){
            FilterInfoModel filterInfoModel = filterList.get(groupIndex);
            applyFilterId(filterInfoModel.getId());
        }
    }

    //清除筛选项
    private void applyFilterId(int id) {

        // Removes the entries whose parent id matches, then reloads from the first page.
        CategoryFilterUtil.removeFilterByParentId(filterModel, id);

        reloadGoods();
    }

    //筛选，商品价格
    private void applyPriceFilter() {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(getActivity());

        // Unlike reloadGoods, this path sends requestGoods without resetPage, then closes the
        // panel and logs the apply event.
        filterModel.setPrice(getPriceRange());

        showLoading();
        requestGoods();
        hideFilterPanel();

        sendCountlyEvent("brand_filter_apply_click", filterTracker.buildBrandParams(brandId));
    }

    private String getPriceRange() {
        // Both bounds are trimmed before BrandGoodsUtils.formatPriceRange joins them into the
        // price string.
        String min = etMin.getText().toString().trim();
        String max = etMax.getText().toString().trim();

        return BrandGoodsUtils.formatPriceRange(min, max);
    }
    //---------筛选区域---------


    //----------排序--------
    /**
     * 打开排序界面
     */
    private void showSortPopup() {

        //第一次初始化
        if (sortPopup == null){
            // Built once, on the first open: sort titles are paired with the ids from
            // R.array.sort_id. Later opens reuse the same popup and adapter, which keeps the
            // selected row.
            sortAdapter = new SortNameAdapter(getContext(),
                    SearchUtils.buildSortNameList(CategoryFilterUtil.getSortTitles(getActivity()),
                            getActivity().getResources().getIntArray(R.array.sort_id)));

            sortPopup = new SortPopupHelper().createSortPopup(getActivity(), sortAdapter, sortItemClickListener);
        }

        sortPopup.update();

        // Drops below the sort label, shifted 12 dp across and 16 dp down.
        sortPopup.showAsDropDown(tvSort,
                DensityUtils.dip2px(getActivity(), 12.0F),
                DensityUtils.dip2px(getActivity(), 16.0F));

        sendCountlyEvent("brand_sort_click", filterTracker.buildLabelParams(brandId, filterModel.getSortType()));
    }

    /**
     * 打开商品详情
     **/
    private void openGoodsDetail(int position) {

        // getGoodsAt returns null for a position past the end, and then nothing opens.
        GoodsGeneralModel goods = getGoodsAt(position);
        if (goods != null) {
            //是否选中保税仓
            boolean isSelectLocal = CategoryFilterUtil.hasFilterId(filterModel.getFilterInfoList()
                    , 10);

            //跳转至商品详情
            addBackFragmentForResult(FragmentBrandGoods.this, GoodsDetailNavigator.createIntent(new GoodsDetailBundle.Builder("brand_goods")
                    .setGoodsId(goods.getGoodsId()).setTracingCode(goods.getUrlKey()).isSelectLocal(isSelectLocal).build()));

            GoodsDetailNavigator.trackGoodsClick(getViewTraceModel(), "goods_click", goods);
        }
    }
    //----------排序--------

    /**
     * 心愿单商品 点击心愿单
     */
    private void toggleWishlist(View v) {

        // The icon's tag holds the item position. A position past the end gives goods id 0 and a
        // null goods model.
        int position = (int) v.getTag();
        GoodsGeneralModel goods = getGoodsAt(position);
        wishlistHelper = WishListHelper.createWishItem(position,
                goods != null ? goods.getGoodsId() : 0, goods, v, rvCategoryList.getAdapter());

        WishListHelper.bindWishItem(this, wishlistHelper);
    }

    //----右边tv_filter 筛选动画-----
    /**
     * 打开筛选面板
     * */
    private void openFilterPanel(){

        // Fills the panel from the presenter's current list before it slides in.
        ArrayList<FilterInfoModel> filterList = ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).getFilterInfoList();
        refreshFilterAdapter(filterList);

        showFilterPanel();
    }

    /**
     * 显示筛选面板
     * */
    private void showFilterPanel() {
        // Hides the go-to-top layout while the panel is open; hideFilterPanel shows it again.
        mLayoutGo2TopAndHistory.setVisibility(View.GONE);

        layoutRightFilter.setVisibility(View.VISIBLE);
        // Sets visibility first, then plays the slide animation on the panel.
        slideAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_visible);
        layoutRightFilter.startAnimation(slideAnimation);

        filterPanelShown = true;
    }

    /**
     * 隐藏筛选面板
     * */
    private void hideFilterPanel() {
        //隐藏键盘
        KeyboardUtils.hideKeyboard(getActivity());

        mLayoutGo2TopAndHistory.setVisibility(View.VISIBLE);

        layoutRightFilter.setVisibility(View.GONE);
        slideAnimation = AnimationUtils.loadAnimation(mainActivity, R.anim.anim_right_gone);
        layoutRightFilter.startAnimation(slideAnimation);

        filterPanelShown = false;
    }

    /**
     * 创建筛选项适配器
     * */
    private void refreshFilterAdapter(ArrayList<FilterInfoModel> filterList) {
        // The expandable list adapter is built once; later calls replace its list and refresh it.
        if (filterAdapter == null) {
            filterAdapter = new AdapterNewCategoryFilter(getActivity(), filterList, this);
            elvFilter.setAdapter(filterAdapter);
        }

        else{
            filterAdapter.setFilterList(filterList);
            filterAdapter.notifyDataSetChanged();
        }
    }
    //----右边tv_filter 筛选动画-----


    public GoodsGeneralModel getGoodsAt(int position) {
        // Example: with 20 items, position 19 returns the last item and position 20 returns null.
        return ListUtils.size(goodsAdapter.getItems()) > position ? goodsAdapter.getItems().get(position) : null;
    }

    /**
     * 接下来展示
     * */
    private void appendGoods(List<GoodsGeneralModel> goodsModelList) {
        // Takes the count before addAll, so the insert notice starts at the old end: 20 items plus
        // 10 new gives inserted(20, 10).
        int size = goodsAdapter.getItemCount();

        goodsAdapter.addAll(goodsModelList);

        goodsAdapter.notifyItemRangeInserted(size, goodsModelList.size());
    }

    /**
     * 重新展示
     * */
    private void replaceGoods(List<GoodsGeneralModel> goodsModelList) {

        // Reports the old rows as removed before swapping in the new list, then reports the new
        // rows as inserted. Example: 20 old and 8 new gives removed(0, 20), then inserted(0, 8).
        // It also stops the refresh spinner.
        goodsAdapter.notifyItemRangeRemoved(0, goodsAdapter.getItemCount());

        srlCategory.setRefreshing(false);
        goodsAdapter.setItems(goodsModelList);

        goodsAdapter.notifyItemRangeInserted(0, goodsModelList.size());
    }

    /**
     * 无商品时的处理
     * */
    private void onGoodsEmpty(int type){

        // Every empty page stops load-more and the refresh spinner. Only type 1 shows the empty
        // view and clears the adapter; other types keep the goods already shown.
        rvCategoryList.loadMoreFinish(false);
        srlCategory.setRefreshing(false);

        //无商品
        if (type == 1){

            tvEmptyView.setVisibility(View.VISIBLE);

            if (goodsAdapter != null){
                goodsAdapter.clear();
                goodsAdapter.notifyDataSetChanged();
            }
        }
    }

    //----------统计区域---------
    private void trackBrandView(int brandId, String traceCode, String countlyId){
        // Logs brand_view only while isActive is true.
        if (isActive()){
            sendCountlyEvent("brand_view", new String[]{"", "", ""}, new String[]{String.valueOf(brandId), countlyId, traceCode});
        }
    }

    /**
     * 一级分类 分组展开监听
     * 展开某个组, 折叠其他组
     * */
    private void collapseOtherGroups(int expandGroupPosition) {
        // Collapses every group except the one just expanded.
        for (int i = 0; i < filterAdapter.getGroupCount(); i++){
            if (i != expandGroupPosition){
                elvFilter.collapseGroup(i);
            }
        }
    }

    /**
     * 一级分类 点击监听
     * */
    private void onGroupFilterClick(int groupPosition) {

        // A type 1 group is itself toggled as a filter, using the same path as a suggestion
        // without sub items.
        ArrayList<FilterInfoModel> filterList = ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).getFilterInfoList();
        if (ListUtils.size(filterList) > groupPosition){
            FilterInfoModel filterInfoModel = filterList.get(groupPosition);
            applySuggestFilter(filterInfoModel, filterModel);
        }
    }

    private void onChildFilterClick(int groupPosition, int childPosition) {

        ArrayList<FilterInfoModel> filterList = ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).getFilterInfoList();

        // Checks both the group and the child position against the presenter's list, and skips a
        // null child, before toggling the filter and reloading.
        if (ListUtils.size(filterList) > groupPosition){
            FilterInfoModel filterInfoModel = filterList.get(groupPosition);
            ArrayList<SubFilterInfoModel> subFilterList = filterInfoModel.getSubFilterInfoList();
            if (ListUtils.size(subFilterList) > childPosition){
                SubFilterInfoModel subFilterInfoModel = subFilterList.get(childPosition);

                if (subFilterInfoModel != null){

                    //记录选中的筛选项
                    CategoryFilterUtil.toggleFilter(filterModel, subFilterInfoModel);

                    reloadGoods();
                }
            }
        }
    }

    /**
     * 发起商品重新请求
     * */
    private void reloadGoods(){
        //重新刷新商品
        showLoading();
        ((BrandGoodsContract.BrandGoodsPresenter) getPre().getSub()).resetPage();
        // resetPage runs first, so the reload asks for the first page under the new filters.
        requestGoods();
    }

    //--如果没有子筛选项, 则直接应用此筛选项, 否则弹出子筛选项

    /**
     * 建议筛选条目点击
     * */
    private void onSuggestItemClick(int position) {

        List<SuggestFilterInfoModel> suggestModelList = suggestAdapter.getItems();
        if (ListUtils.size(suggestModelList) > position){
            SuggestFilterInfoModel suggestModel = suggestModelList.get(position);
            // The id is saved before branching, because the popup path looks the suggestion up by
            // this id later.
            suggestFilterId = suggestModel.getId();

            // Type 0 suggestions apply at once; any other type opens a popup with its sub items.
            if (suggestModel.getType() == 0){
                applySuggestFilter(suggestModel, filterModel);
            }

            else {
                showSuggestPopup(suggestModel.getSubFilterInfoList());
            }
        }
    }

    /**
     * 应用建议筛选
     * */
    private void applySuggestFilter(BaseFilterInfoModel suggestModel, CategoryFilterModel params) {

        //应用筛选条件
        CategoryFilterUtil.toggleFilter(params, suggestModel);

        // Reloads before logging, so the event carries the filter list as updated by the toggle.
        reloadGoods();

        //事件统计
        sendCountlyEvent("brand_suggest_click", filterTracker.buildFilterParams(params.getFilterInfoList(), suggestModel, brandId));
    }

    private void showSuggestPopup(ArrayList<SubSuggestFilterInfoModel> subFilterInfoList) {

        //展示popup
        suggestPopup = CategoryFilterUtil.createSuggestFilterPopup(getActivity(), subFilterInfoList, onSubSuggestClickListener,
                this, getTagGAScreenName());
        suggestPopup.update();
        suggestPopup.showAsDropDown(rlSuggestFilter);
    }

    /**
     * 二级筛选条件中有子筛选项,并点击了"一级筛选项",弹出了相应的popup, 并点击了"二级筛选项"
     * */
    private void onSubSuggestClick(int position) {

        // Finds the suggestion that opened the popup by suggestFilterId, then checks the tapped
        // position against its sub items.
        List<SuggestFilterInfoModel> suggestModelList = suggestAdapter.getItems();
        SuggestFilterInfoModel suggestModel = CategoryFilterUtil.findSuggestFilterById(suggestFilterId, suggestModelList);

        ArrayList<SubSuggestFilterInfoModel> subSuggestList = suggestModel.getSubFilterInfoList();

        if (ListUtils.size(subSuggestList) > position){
            SubSuggestFilterInfoModel subSuggestModel = subSuggestList.get(position);

            //应用选中的筛选项
            CategoryFilterUtil.toggleFilter(filterModel, subSuggestModel);

            //重新刷新商品
            reloadGoods();

            //事件统计
            sendCountlyEvent("brand_suggest_click", filterTracker.buildSubFilterParams(filterModel.getFilterInfoList(), subSuggestModel, brandId));
        }
    }

    /**
     * 排序popup中的条目被点击,处理
     * */
    private void onSortItemClick(int position) {

        // Saves the chosen sort id and closes the popup, then reloads from the first page. The
        // label text and the selected row change after the reload starts.
        SortNameModel sortNameModel = sortAdapter.getItem(position);
        filterModel.setSortType(sortNameModel.getSortId());
        sortPopup.dismiss();

        //重新刷新商品
        reloadGoods();

        //刷新
        tvSort.setText(sortNameModel.getSortName());
        sortAdapter.setSelectedModel(sortNameModel);
        sortAdapter.notifyDataSetChanged();
    }

}
