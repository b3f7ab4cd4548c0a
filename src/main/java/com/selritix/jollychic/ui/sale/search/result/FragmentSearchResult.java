/*
 * Shows product search results and lets the user narrow them, acting as the view side of a
 * presenter that performs the requests. The init hooks build the request parameters, the title
 * tags and the RecyclerView, and bindData sends the first request. requestSearch hands the shared
 * searchParams to the presenter, which answers through showSearchResult, appendGoods,
 * showRecommendGoods, hideLoadMore and onSearchError. Sort items, suggest chips, keyword tags,
 * recommendation tabs and property words edit searchParams, set page 1 and search again, while the
 * filter dialog returns a finished result through onCallback. When the first page is empty, goods
 * related to the last visited item or top recommendations are loaded instead.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.m;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.category.category.CategoryFilterUtil;
import com.selritix.jollychic.ui.sale.category.category.CategoryParamHelper;
import com.selritix.jollychic.ui.sale.category.category.SortNameAdapter;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.sale.search.SearchResultHelper;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.search.SortPopupHelper;
import com.selritix.jollychic.ui.sale.search.filter.FragmentDialogSearchFilter;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterCorrectKeyword;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchNoResult;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSuggestFilter;
import com.selritix.jollychic.ui.sale.search.result.adapter.HowAboutAdapter;
import com.selritix.jollychic.ui.sale.search.result.adapter.SearchPropertyAdapter;
import com.selritix.jollychic.ui.sale.search.result.adapter.SearchResultGoodsAdapter;
import com.selritix.jollychic.ui.sale.search.result.adapter.TopRecommendAdapter;
import com.selritix.jollychic.ui.sale.search.result.model.AdInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultCountlyParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultRecordModel;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as both the fragment and the contract view: createPresenter passes this instance to the
 * presenter, and getSub returns the same object.
 */
public class FragmentSearchResult extends BaseFragment<SearchResultContract.Presenter, SearchResultContract.View> implements SearchResultContract.View {

    /**
     * Prefix plus simple class name; getTagClassName returns this value.
     */
    public static final String TAG = "ShopApp:" + FragmentSearchResult.class.getSimpleName();

    /**
     * ButterKnife fills these fields from the layout that getContainerViewResId names, so they are
     * only touched from the init hooks onward.
     */
    @BindView(R.id.fl_search_result_title_container) FrameLayout flSearchContainer;
    @BindView(R.id.cl_search_result_title_container) ConstraintLayout clTitleContainer;
    @BindView(R.id.btnCancel) ImageView ivExit;
    @BindView(R.id.tv_sort) TextView tvSort;
    @BindView(R.id.tv_filter) TextView tvFilter;
    @BindView(R.id.goodRecyclerView) RecyclerViewLoadMore goodRecyclerView;
    @BindView(R.id.search_result_history_and_back_to_top) LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;
    @BindView(R.id.rlv_suggest_filter) RecyclerView rlvSuggestFilter;
    @BindView(R.id.ll_search_result_title_container) LinearLayout llSearchContainer;
    @BindView(R.id.iv_search_ad) ImageView ivSearchAd;
    @BindView(R.id.pbLoading) ProgressBar pbFirstLoading;
    @BindView(R.id.sort_filter_separator) View sortFilterSeparator;
    @BindView(R.id.ll_search_result_title) AppBarLayout mAppBarSearchResult;
    @BindView(R.id.searchRefreshLayout) SwipeRefreshLayoutForJollyChic swipeRefreshLayout;
    @BindView(R.id.layout_search_result_title_view) View layoutSearchResultTitle;
    @BindView(R.id.ll_root_sort_filter) LinearLayout llSortFilter;

    /**
     * Container callback that handles going back, opening pages, deep links and pushing fragments.
     * newInstance is the only code here that sets it, and initVariable reads getSearchTypeModel
     * from it, so it must be set before the init hooks run.
     */
    private SearchContainerFragment.ContainerCallback navigator;
    /**
     * Handed out by getBackBundle and replaced with a new bundle from buildBackBundle just before
     * the search page is opened.
     */
    private Bundle backBundle;
    /**
     * Holds the search start time and the total goods count that trackSearchResult sends in the
     * search_result event.
     */
    private SearchResultCountlyParamModel countlyParam;
    /**
     * The one mutable request object. requestSearch sends it as it is, so page number, sort,
     * price, filters, keyword type and selected ids must all be set before each call.
     */
    private GetSearchResultParamModel searchParams;
    /**
     * Latest result, set by showSearchResult or by the filter dialog in onCallback; the ad click,
     * filter dialog, suggest chips and delayed tip all read it.
     */
    private SearchResultModel searchResult;
    /**
     * Built together with sortAdapter and sortPopup on the first showSortPopup; before that,
     * updateSortText does nothing.
     */
    private List<SortNameModel> sortNames;
    private SortNameAdapter sortAdapter;
    private AdapterSuggestFilter suggestFilterAdapter;
    /**
     * Created once and then reshown or hidden; dismissFilterDialog drops the reference only when
     * the dialog was visible.
     */
    private FragmentDialogSearchFilter filterDialog;
    /**
     * Holds UI flags that tie callbacks together: sort refresh, dismiss by selection, changed
     * sort, result from filter dialog, dialog open, re-search request and the selected suggest
     * filter.
     */
    private SearchResultRecordModel recordModel;
    private PopupWindow sortPopup;
    private PopupWindow suggestFilterPopup;
    private String searchKeyword;
    /**
     * Copied from isNotLastPage of the last rendered result; load-more requests another search
     * page only while it is true.
     */
    private boolean hasNextPage;

    private final byte pageType = 1;

    /**
     * Created in initAdapter with the VirtualLayoutManager; rebuildAdapterList installs it on the
     * RecyclerView with the current sub-adapters.
     */
    private DelegateAdapter delegateAdapter;
    private TopRecommendAdapter topRecommendAdapter;
    private AdapterCorrectKeyword correctKeywordAdapter;
    private HowAboutAdapter searchTipAdapter;
    private SearchResultGoodsAdapter searchGoodsAdapter;
    private AdapterSearchNoResult noResultAdapter;
    /**
     * Null means the sub-adapter composition must be rebuilt at the next render; clearAdapters and
     * handleEmptyFirstPage set it to null.
     */
    private List<DelegateAdapter.Adapter> adapterList;

    /**
     * Both flags are needed for load-more to fetch related goods instead of the next search page.
     */
    private boolean noGoods;
    private boolean hasSearchId;
    /**
     * Kept so that onActivityResult with request code 3011 can bind the same wish item again.
     */
    private WishItem wishlistOperation;

    @Override
    public Presenter<SearchResultContract.Presenter, SearchResultContract.View> createPresenter() {
        return new SearchResultPresenter(this);
    }

    @Override
    public SearchResultContract.View getSub() {
        return asResultView();
    }

    /**
     * The keyword goes into the arguments under key_search_value, which initVariable reads back;
     * the navigator is kept in a field, not in the bundle.
     */
    public static FragmentSearchResult newInstance(String key, SearchContainerFragment.ContainerCallback navigator, short requestCode){
        Bundle args = new Bundle();
        args.putString("key_search_value", key);
        args.putShort("key_request_code", requestCode);
        FragmentSearchResult f = new FragmentSearchResult();
        f.setNavigator(navigator);
        f.setArguments(args);
        return f;
    }

    public SearchResultContract.View asResultView(){
        return this;
    }

    private void setNavigator(SearchContainerFragment.ContainerCallback navigator){
        this.navigator = navigator;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // Themes the title bar: a festival background on the container, then the header theme on
        // the title layout and exit icon.
        flSearchContainer.setBackgroundResource(FestivalThemeManager.getInstance().getSearchBackgroundId());
        new ToolbarThemer().applyHeaderTheme(clTitleContainer, ivExit);
    }

    @Override
    public short getPageCode() {
        // onResume compares the current fragment's page code with 64 to tell whether this page is
        // in front.
        return 64;
    }

    @Override
    public String getTagGAScreenName() {
        return "SearchResult";
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        countlyParam = new SearchResultCountlyParamModel();
        searchParams = new GetSearchResultParamModel();
        recordModel = new SearchResultRecordModel();

        // Keyword from newInstance; it stays the original term for events and adapters even when
        // tags later change searchParams' value.
        searchKeyword = bundle.getString("key_search_value");

        // The list must exist because the suggest listeners add to it directly and
        // resetSearchParams clears it in place.
        searchParams.setFilterInfoList(new ArrayList<>());
        searchParams.setSearchValue(searchKeyword);
        // Shares the navigator's SearchTypeModel object, so resetSearchType on it also changes the
        // container's copy.
        searchParams.setSearchTypeModel(navigator.getSearchTypeModel());
        recordModel.setDoReSearch(true);

        // Sets page 1, sort 0, no price and an empty filter list, and stamps searchTimestamp,
        // which every event sends as srid.
        resetSearchParams();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        swipeRefreshLayout.setTitleView(layoutSearchResultTitle);
        // Pull-to-refresh may start only when the list reports it cannot scroll up. The list
        // counts as scrollable up if it can scroll by -1 and either there is no top recommendation
        // adapter, the first fully visible row is not position 0, or that adapter is not in its
        // empty state. The cast assumes the layout manager from initAdapter is a
        // LinearLayoutManager subtype.
        swipeRefreshLayout.setOnChildScrollUpCallback((SwipeRefreshLayoutForJollyChic.OnChildScrollUpCallback) (parent, child) -> goodRecyclerView != null &&
            (topRecommendAdapter == null ||
                    ((LinearLayoutManager) goodRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() != 0 || !topRecommendAdapter.isEmptyState()) &&
                goodRecyclerView.canScrollVertically(-1));

        // Suggest filter chips scroll horizontally in one row.
        rlvSuggestFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        mLayoutGo2TopAndHistory.setJumpNextFragmentCallBack(navigator);
        // The go-to-top and history widget scrolls goodRecyclerView and reports clicks back to
        // this fragment.
        mLayoutGo2TopAndHistory.setListener(this, goodRecyclerView);

        // The first tag shows the keyword; joinTagTexts later reads all tags back into the search
        // value.
        getSearchHelper().addTagView(getActivity(), llSearchContainer, searchParams.getSearchValue(), this);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Clicks on these views go to onViewClick, along with clicks from adapters and popups that
        // receive this fragment as listener.
        setViewsOnClickListener(ivExit, tvSort, tvFilter, flSearchContainer, ivSearchAd);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        VirtualLayoutManager viewLayoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new DelegateAdapter(viewLayoutManager);
        goodRecyclerView.setLayoutManager(viewLayoutManager);
        // Load-more calls loadMoreListener, which picks between search pages and related goods.
        goodRecyclerView.setOnLoadMoreListener(loadMoreListener);

        // The goods adapter is created once here and kept across searches; clearAdapters leaves it
        // in place.
        initGoodsAdapter();
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The start time is recorded just before the first request so the event can measure the
        // search.
        countlyParam.setStartSearchTime(System.currentTimeMillis());
        requestSearch();
    }

    @Override
    public Bundle getBackBundle() {
        return backBundle;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        // Handles clicks from the views set up in initListener and from the adapters, popups and
        // snackbars that received this fragment.
        switch (view.getId()) {
            case R.id.btnCancel:
                exitSearch();
                break;
            case R.id.tv_sort:
                showSortPopup();
                break;
            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.tv_suggest_filter_reset:
                // Reset in the suggest popup: each checked sub-filter of the selected suggest
                // filter is removed from the request filters, then page 1 is loaded. The selection
                // was stored by suggestClickListener before the popup opened.
                SuggestFilterInfoModel suggestFilter = recordModel.getSelectSuggestFilter();
                for (int a = 0; a < ListUtils.size(suggestFilter.getSubFilterInfoList()); a++) {
                    SubSuggestFilterInfoModel subFilter = (SubSuggestFilterInfoModel) suggestFilter.getSubFilterInfoList().get(a);
                    if (subFilter.isChecked()) {
                        getSearchHelper().removeFilter(searchParams.getFilterInfoList(), subFilter);
                    }
                }

                searchParams.setCurrentPageNum(1);
                showLoading();
                requestSearch();
                break;
            case R.id.tv_suggest_filter_done:
                if (suggestFilterPopup != null) {
                    suggestFilterPopup.dismiss();
                }
                break;
            case R.id.fl_search_result_title_container:
                // Tapping the title sends flag 2028 and the joined tag text back, then opens the
                // search page.
                backBundle = buildBackBundle(2028, getSearchHelper().joinTagTexts(llSearchContainer), false);
                openSearchPage();
                break;
            case R.id.iv_search_ad: {
                // Reads the ad from the latest result, not from the searchAdInfo that bindSearchAd
                // keeps from page 1.
                if (searchResult != null && searchResult.getSearchAdInfo() != null) {
                    AdInfoModel ad = searchResult.getSearchAdInfo();
                    WebViewBundle bundle = new WebViewBundle.Builder(ad.getAdUrl()).setWebViewTitle(ad.getTitle()).setWebViewCode(ad.getAdCode()).build();
                    navigator.addBackFragment(FragmentWebViewNew.getInstance(bundle));
                }
                break;
            }
            case R.id.fab_top:
                scrollToTop();
                break;
            // Retry repeats the request with unchanged searchParams; after a failed load-more the
            // page number was already raised, so the same page is requested again.
            case R.id.action_refresh:
                showFirstLoading();
                requestSearch();
                break;
            case R.id.tv_search_result_origin_word: {
                // prepareSearch inside doSearch does not touch the keyword type, so type 1 stays
                // set for this search of the original keyword.
                searchParams.setKeywordType(1);
                doSearch(searchKeyword);
                //correct keyword && origin keyword analysis points
                sendCountlyEvent("search_correct_originalkeyword_click", new String[]{"key", "lbl"},
                        new String[]{searchKeyword, searchResult.getCorrectedKeyword()});
                break;
            }
            case R.id.tv_search_result_entire_search:
                // Clears the search type to 0 and the search id to empty on the shared model, then
                // searches the whole keyword and records it in history.
                resetSearchType(searchParams.getSearchTypeModel());
                doSearch(searchKeyword);
                SearchUtils.recordSearchHistory(searchKeyword);
                break;
            case R.id.click_id_item_goods_like:
                onGoodsLikeClick(view);
                break;
            case R.id.tv_search_result_title_text:
                onTitleTextClick(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> sparseArray) {
        // Maps view ids to BI event names; the two methods below add parameters under those names.
        sparseArray.put(R.id.tv_filter, "search_filter_click");
        sparseArray.put(R.id.ivClose, "search_cancel_click");
        sparseArray.put(R.id.btnCancel, "search_return_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> map) {
        Map<String, String> oneEventMap = new HashMap<>();
        // srid carries searchTimestamp, which each resetSearchParams renews.
        oneEventMap.put("srid", String.valueOf(searchTimestamp));
        map.put("search_return_click", oneEventMap);
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> map) {
        Map<String, String> oneEventMap = new HashMap<>();
        // The key is the current search value, which tags may have changed from the original
        // keyword.
        oneEventMap.put("key", searchParams.getSearchValue());
        oneEventMap.put("srid", String.valueOf(searchTimestamp));
        map.put("search_filter_click", oneEventMap);
    }


    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        // Example: on page 2 with hasNextPage true, num becomes 3, page 3 is requested, and 3 is
        // stored again below. With no goods and a last visited item, related page 3 is loaded. If
        // neither applies, num stays 2.
        int num = searchParams.getCurrentPageNum();
        if (noGoods && hasSearchId) {
            // The same stored goods id that loadRelatedOrTop used for the first related page.
            int goodsId = UserPreferences.getInstance().getLastVisitGoodsId();
            ((SearchResultContract.Presenter) getPre().getSub()).loadRelatedGoods(goodsId, ++num);
        } else {
            if (hasNextPage) {
                recordModel.setSortRefresh(false);
                // num is raised and stored before requestSearch is called, so the request is
                // built with the next page number.
                searchParams.setCurrentPageNum(++num);
                requestSearch();
            }
        }
        // Stores the number for both branches; in the related-goods branch this is the only place
        // it is saved.
        searchParams.setCurrentPageNum(num);
    };

    @Override
    public void hideLoading() {
        // Stops all three indicators: the pull-to-refresh spinner, the first-load bar and the
        // progress dialog.
        swipeRefreshLayout.setRefreshing(false);
        hideFirstLoading();
        getCustomProgressDialog().dismissLoading();
    }

    PopupWindow.OnDismissListener sortDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // selectDismiss is true only when sortItemClickListener closed the popup; any other
            // close clears changeSort, so the event reports cancel.
            if (!recordModel.isSelectDismiss()) {
                recordModel.setChangeSort(false);
            }
            // The flag is cleared before the event so the next opening starts clean.
            recordModel.setSelectDismiss(false);
            sendSortClickEvent();
        }
    };

    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (FragmentUtils.isFragmentInvalid(FragmentSearchResult.this)) {
                return;
            }

            // sortRefresh makes onSearchError show the sort error toast for a non-failure error.
            recordModel.setSortRefresh(true);
            recordModel.setSelectDismiss(true);

            SortNameModel sort = (SortNameModel) sortAdapter.getItem(position);

            // Compared before setSort overwrites the old value; after the overwrite both sides
            // would be equal.
            recordModel.setChangeSort(searchParams.getSort() != sort.getSortId());

            searchParams.setSort(sort.getSortId());
            searchParams.setCurrentPageNum(1);

            showLoading();
            requestSearch();

            // Dismissed after the flags are set so sortDismissListener sees this as a selection
            // and reports the new sort.
            sortPopup.dismiss();

            tvSort.setText(sort.getSortName());
            sortAdapter.setSelectedModel(sort);
            sortAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int onCallback(int accessCode, int resultCode, Intent data) {
        // Cleared first so that onResume hides the dialog even if this fragment is no longer
        // valid.
        recordModel.setFilterDialogOpen(false);
        if (FragmentUtils.isFragmentInvalid(this)) {
            return 0;
        }

        // 7 is the request code showFilterDialog passes, so only the filter dialog's result is
        // taken here.
        if (accessCode == 7 && data != null &&
                data.getParcelableExtra("key_search_result_data") != null) {
            searchResult = data.getParcelableExtra("key_search_result_data");

            // The dialog's chosen filters replace the request filters so later pages and chips use
            // the same selection.
            ArrayList<FilterInfoParamModel> selectedData = data.getParcelableArrayListExtra("key_search_filter_select");
            searchParams.setFilterInfoList(selectedData);
            updateFilterText();
            if (searchResult != null) {
                // filterBack keeps the suggest row visible when the filtered result has
                // suggestions but no goods.
                recordModel.setFilterBack(true);
                // Page 1 is set before rendering so updateGoodsAdapter replaces the goods instead
                // of appending them.
                searchParams.setCurrentPageNum(1);
                renderSuccess(searchResult);
                renderResultState(searchResult);
            }
        }
        return 0;
    }

    @Override
    public void hideLoadMore() {
        goodRecyclerView.setLoadMoreEnable(false);
    }

    @Override
    public void showSearchResult(SearchResultModel searchResult) {
        this.searchResult = searchResult;
        // Together with hasSearchId, noGoods sends load-more to related goods instead of more
        // search pages.
        noGoods = searchResult == null || !ListUtils.isNotEmpty(searchResult.getGoodsList());
        if (searchResult != null) {
            swipeRefreshLayout.setEnabled(true);
            // The sort and filter bar shows only when the result has no deep link.
            setSortFilterVisible(TextUtils.isEmpty(searchResult.getDeepLink()));

            if (!TextUtils.isEmpty(searchResult.getDeepLink())) {
                // A deep link result is handed to the navigator and nothing is rendered; the
                // return also skips trackSearchResult.
                openDeepLink(searchResult.getDeepLink());
                return;
            } else {
                bindSearchAd(searchResult);
                renderSuccess(searchResult);
                renderResultState(searchResult);
                // After a result with no deep link, the area guide is posted with a delay.
                scheduleSuggestTip();
            }
        } else {
            // A null result takes the same path as an empty goods list in renderResultState:
            // refresh off, spinner on, no-result adapter, then related goods or top
            // recommendations for page 1.
            swipeRefreshLayout.setEnabled(false);
            showFirstLoading();
            showNoResult();
            handleEmptyFirstPage();
        }

        // Logs the search at most once per new search; see trackSearchResult.
        trackSearchResult(searchResult);
    }

    private void setSortFilterVisible(boolean visible) {
        llSortFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showRecommendGoods(List<SearchResultGoodModel> goodsList, int imageShowType) {
        showGoodsState();
        showGoodsList(goodsList, imageShowType);
    }

    @Override
    public boolean onSearchError(boolean isFailed) {
        boolean isHandle = true;
        if(isFailed) {
            if (searchParams.getCurrentPageNum() == 1) {
                CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
            } else {
                CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
            }
        } else {
            if (recordModel.isSortRefresh()) {
                CustomToast.showToast(Integer.valueOf(R.string.sort_filter_error), 0);
            } else {
                isHandle = false;
            }
        }
        return isHandle;
    }

    private void showGoodsList(List<SearchResultGoodModel> goodsList, int imageShowType) {
        // An empty or null list changes nothing, so the list keeps its current visibility.
        if (!ListUtils.isEmpty(goodsList)) {
            goodRecyclerView.setVisibility(View.VISIBLE);
            // Caps the list at 24 items, for example 30 goods become the first 24, while 24 or
            // fewer pass through unchanged.
            if (DecimalUtils.greaterThan(ListUtils.size(goodsList), 24.0)) {
                List<SearchResultGoodModel> newmodels = new ArrayList<>();
                for (int a = 0; a < 24; a++) {
                    newmodels.add(goodsList.get(a));
                }
                goodsList = newmodels;
            }
            renderGoods(goodsList, imageShowType);
        }
    }

    private void renderGoods(List<SearchResultGoodModel> goodsList, int imageShowType) {
        // Wish flags are set before the adapter gets the items so the first bind shows the right
        // heart.
        applyWishState(goodsList);
        if(adapterList == null){
            // The composition is built only when adapterList is null. The tip adapter joins only
            // if there are goods, and the no-result adapter made just before by showNoResult is
            // placed ahead of it.
            updateGoodsLayout(imageShowType);
            if(ListUtils.isNotEmpty(goodsList)){
                createSearchTipAdapter();
            }
            rebuildAdapterList();
        }
        updateGoodsAdapter(goodsList);
    }

    @Override
    public void appendGoods(List<SearchResultGoodModel> goodsList, boolean isLastPage, int imageShowType) {
        showGoodsState();
        goodRecyclerView.setVisibility(View.VISIBLE);
        // Load-more stays enabled only if the page is not the last and brought items; an empty
        // page ends loading.
        goodRecyclerView.loadMoreFinish(!isLastPage && ListUtils.isNotEmpty(goodsList));
        renderGoods(goodsList, imageShowType);
    }

    /**
     * Single request entry point; the presenter receives the shared searchParams object as it
     * stands.
     */
    public void requestSearch() {
        ((SearchResultContract.Presenter) getPre().getSub()).loadSearchResult(searchParams);
    }

    private void handleEmptyFirstPage() {
        // Only an empty first page switches to recommendations; an empty later page leaves the
        // shown list as it is.
        if (searchParams.getCurrentPageNum() == 1) {
            if(adapterList != null){
                // Dropping the list makes the next render rebuild the composition so it includes
                // the no-result adapter that the caller created just before.
                adapterList.clear();
                adapterList = null;
            }
            loadRelatedOrTop();
        }
    }

    // loads goods related to the last visited goods, or the top recommendations if there is none
    private void loadRelatedOrTop() {
        // A stored id of 0 means there is no last visited item; hasSearchId keeps that choice for
        // load-more.
        int goodsId = UserPreferences.getInstance().getLastVisitGoodsId();
        hasSearchId = goodsId != 0;
        if (goodsId != 0) {
            ((SearchResultContract.Presenter) getPre().getSub()).loadRelatedGoods(goodsId, searchParams.getCurrentPageNum());
        } else {
            ((SearchResultContract.Presenter) getPre().getSub()).loadTopRecommend();
        }
    }

    private void resetSearchParams() {
        // Keyword type and the selected sticky or alternate ids are not reset here; prepareSearch
        // and the tag handlers set the ids themselves.
        searchParams.setCurrentPageNum(1);
        searchParams.setSort(0);
        searchParams.setPrice(null);
        ListUtils.clear(searchParams.getFilterInfoList());
        recordModel.setSortRefresh(false);
        // A new timestamp gives the search a new srid for all following events.
        searchTimestamp = System.currentTimeMillis();
    }

    /**
     * Ad from the first page, kept so later pages show the same ad.
     */
    private AdInfoModel searchAdInfo;

    private void bindSearchAd(SearchResultModel model) {
        // Only a page 1 result replaces the ad; for example, page 2 keeps the page 1 ad even if
        // its own is different.
        if (searchParams.getCurrentPageNum() == 1) {
            searchAdInfo = model.getSearchAdInfo();
        }
        // With no ad or an empty image url the ad view is hidden.
        if (searchAdInfo == null || TextUtils.isEmpty(searchAdInfo.getImgUrl())) {
            ivSearchAd.setVisibility(View.GONE);
        } else {
            ivSearchAd.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(searchAdInfo.getImgUrl()).with(this)
                    .placeholder(R.drawable.bg_trending_item).error(R.drawable.ic_error).into(ivSearchAd);
        }
    }

    private void renderSuccess(SearchResultModel model) {
        // Runs for both network and filter-dialog results: filter label, open popup, go-to-top and
        // suggest row.
        updateFilterText();
        updateSelectedSuggest(model);
        // The go-to-top position is updated only when the result has no goods.
        updateGoToTopVisibility(ListUtils.isEmpty(model.getGoodsList()));
        updateSuggestFilter(model, true);
    }

    private void renderResultState(SearchResultModel model) {
        // Read before branching so load-more knows if another page exists.
        hasNextPage = model.isNotLastPage();
        if (ListUtils.isNotEmpty(model.getGoodsList())) {
            swipeRefreshLayout.setEnabled(true);
            // The goods adapter key is refreshed before the goods are bound.
            updateGoodsAdapterKey();
            renderGoodsResult(model);
        } else {
            swipeRefreshLayout.setEnabled(false);
            showFirstLoading();
            showNoResult();
            handleEmptyFirstPage();
        }
    }

    private void renderGoodsResult(SearchResultModel model) {
        goodRecyclerView.setVisibility(View.VISIBLE);
        // Load-more is enabled only when more pages follow.
        goodRecyclerView.loadMoreFinish(model.isNotLastPage());

        // Alternate properties are laid out into the goods list according to the image show type
        // before wish flags are applied and the goods are bound.
        getSearchHelper().layoutAlternateProps(getActivity(), model.getGoodsList(), model.getImgeShowType());
        applyWishState(model.getGoodsList());
        updateTopRecommend(model);
        // A new corrected-keyword adapter enters the display only when the composition is rebuilt
        // below.
        updateCorrectKeyword(model);
        if(adapterList == null){
            updateGoodsLayout(model.getImgeShowType());
            rebuildAdapterList();
        }
        updateGoodsAdapter(model.getGoodsList());
    }

    private SearchResultHelper searchFilterManager;

    /**
     * Created on first use and then reused.
     */
    private SearchResultHelper getSearchHelper() {
        if (searchFilterManager == null) {
            searchFilterManager = new SearchResultHelper();
        }
        return searchFilterManager;
    }

    private void updateGoodsAdapter(List<SearchResultGoodModel> goodsList){
        // Page 1 replaces all goods: the old range is removed and the new one inserted. Later
        // pages append, for example 20 shown plus 20 new inserts at position 20 with count 20.
        if (searchParams.getCurrentPageNum() == 1) {
            // Marks the adapter so the navigation property part is set up again for the new first
            // page.
            searchGoodsAdapter.setNavPropPending(true);
            searchGoodsAdapter.notifyItemRangeRemoved(0, searchGoodsAdapter.getItemCount());

            searchGoodsAdapter.setItems(goodsList);
            searchGoodsAdapter.notifyItemRangeInserted(0, goodsList.size());
        } else {
            int pos = searchGoodsAdapter.getItemCount();
            searchGoodsAdapter.addAll(goodsList);
            searchGoodsAdapter.notifyItemRangeInserted(pos, goodsList.size());
        }
    }

    private void updateTopRecommend(SearchResultModel model){
        // Created only from the first result that has recommendations; after that, only page 1
        // results replace its list and refresh its single row at position 0.
        if(topRecommendAdapter == null){
            createTopRecommend(model.getTopRecommendInfoList());
        } else {
            if (searchParams.getCurrentPageNum() == 1) {
                topRecommendAdapter.setRefreshPending(true);
                topRecommendAdapter.setRecommendList(model.getTopRecommendInfoList());
                topRecommendAdapter.notifyItemChanged(0);
            }
        }
    }

    private void updateCorrectKeyword(SearchResultModel model){
        // An empty corrected keyword removes the adapter; otherwise a new one is made from the
        // corrected and original keyword.
        if (TextUtils.isEmpty(model.getCorrectedKeyword())) {
            correctKeywordAdapter = null;
        } else {
            correctKeywordAdapter = new AdapterCorrectKeyword(getContext(), model.getCorrectedKeyword(), searchKeyword, this);
            correctKeywordAdapter.setLayoutHelper(new m());
        }
    }

    private void rebuildAdapterList(){
        // Order is fixed as top recommendation, corrected keyword, no-result, tip, goods; null
        // adapters are skipped. Positions in goodsClickListener depend on this order.
        adapterList = new ArrayList<>();
        if(topRecommendAdapter != null){
            adapterList.add(topRecommendAdapter);
        }
        if(correctKeywordAdapter != null){
            adapterList.add(correctKeywordAdapter);
        }
        if(noResultAdapter != null) {
            adapterList.add(noResultAdapter);
        }
        if(searchTipAdapter != null){
            adapterList.add(searchTipAdapter);
        }
        if(searchGoodsAdapter != null){
            adapterList.add(searchGoodsAdapter);
        }
        delegateAdapter.setAdapters(adapterList);
        // The adapter is set again so the RecyclerView picks up the new composition.
        goodRecyclerView.setAdapter(delegateAdapter);
    }

    /**
     * 更新搜索关键字
     */
    private void updateGoodsAdapterKey(){
        if (searchGoodsAdapter != null) {
            // Builds sort, filter and price into one string. Example: sort 2, filters type 3 id
            // 10, and type 4 parent 5 id 7, price 10-20 give sort2|3&10,4&5:7,|price10-20.
            String key = "";
            for (int a = 0; a < ListUtils.size(searchParams.getFilterInfoList()); a++) {
                FilterInfoParamModel param = (FilterInfoParamModel) searchParams.getFilterInfoList().get(a);
                if (param.getParentId() == 0) {
                    key += param.getType() + "&" + param.getId() + ",";
                } else {
                    key += param.getType() + "&" + param.getParentId() + ":" + param.getId() + ",";
                }
            }

            if (!TextUtils.isEmpty(searchParams.getPrice())) {
                key += "|price" + searchParams.getPrice();
            }

            key = "sort" + searchParams.getSort() + "|" + key;
            searchGoodsAdapter.setKeyword(key);
        }
    }

    private void applyWishState(List<SearchResultGoodModel> modelList) {
        // With no wish ids the flags on the models are left unchanged.
        String wishGoodsIds = WishListHelper.getWishIds();
        if (TextUtils.isEmpty(wishGoodsIds)) {
            return;
        }
        for (SearchResultGoodModel model : modelList) {
            // Null items, items without a goods model and navigation property items are skipped.
            if (model == null || model.getGoodsGeneralModel() == null || model.isSearchNavProp()) {
                continue;
            }
            // A goods item is wished when the wish id string contains its id wrapped by
            // GoodsHelper.wrapTag.
            model.getGoodsGeneralModel().setWished(wishGoodsIds.contains(GoodsHelper.wrapTag(Integer.toString(model.getGoodsGeneralModel().getGoodsId()))));
        }
    }

    /**
     * Set by resetSearchParams and sent as srid in every event and in goods detail navigation.
     */
    private long searchTimestamp;

    private void trackSearchResult(SearchResultModel model) {
        // A null result still logs an event, with num 0 and an empty res value.
        PageInfoModel info = model != null ? model.getPageInfo() : null;
        // prepareSearch sets the first-visit flag; it is cleared right after sending, and tag, tab
        // and refresh searches clear it, so only a new keyword search logs search_result.
        if (isFirstVisitNet()) {
            countlyParam.setGoodsNum(info == null ? 0L : info.getTotal());
            sendCountlyEvent("search_result",
                                    new String[]{"key", "lbl", "num", "cueword", "srid", "res"},
                                    new String[]{searchParams.getSearchValue(), UserPreferences.getInstance().getLanguageName(), countlyParam.getGoodsNum() + "", countlyParam.getCueWord(), String.valueOf(searchTimestamp), model == null ? "": model.getCommonInfo()});
            setFirstVisitNet(false);
        }
    }

    private void initGoodsAdapter(){
        // The impression model carries the root spm of this page's view trace.
        ImpressParamsModel impressModel = new ImpressParamsModel();
        impressModel.setSpm(getViewTraceModel().getRootSpm());
        // Starts with an empty list; items arrive through updateGoodsAdapter, and the keyword is
        // the original search term.
        searchGoodsAdapter = new SearchResultGoodsAdapter(getActivity(), new ArrayList<SearchResultGoodModel>(), this, impressModel, this, propertyClickListener, searchKeyword);
        searchGoodsAdapter.setClickListener(goodsClickListener);
    }

    private void updateGoodsLayout(int imgShowType){
        if(searchGoodsAdapter != null){
            // The layout helper and layout mode both follow the image show type from the result.
            searchGoodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivity(), imgShowType));
            searchGoodsAdapter.setLayoutMode(imgShowType);
        }
    }

    private void createTopRecommend(List<TopRecommendInfoModel> recommendInfoModelList) {
        // No adapter is made for an empty or null list, so updateTopRecommend tries again on the
        // next result.
        if (!ListUtils.isEmpty(recommendInfoModelList)) {
            m layoutHelper = new m();
            topRecommendAdapter = new TopRecommendAdapter(getActivity(), null, recommendInfoModelList, recommendClickListener, this, searchKeyword);
            topRecommendAdapter.setLayoutHelper(layoutHelper);
        }
    }

    private void createSearchTipAdapter(){
        m layoutHelper = new m();
        // The tip adapter starts without data.
        searchTipAdapter = new HowAboutAdapter(getActivity(), null);
        searchTipAdapter.setLayoutHelper(layoutHelper);
    }

    /**
     * 设置过滤框是否显示
     */
    private void updateSuggestFilter(SearchResultModel model, boolean isFilter) {
        // The row shows when the result has suggestions and either goods or a filter-dialog result
        // behind it; isFilter false hides it regardless, as showGoodsState does for recommendation
        // goods.
        boolean isShowFilter = model != null && ((ListUtils.isNotEmpty(model.getSuggestInfoList()) && ListUtils.isNotEmpty(model.getGoodsList())) ||
                (recordModel.isFilterBack() && ListUtils.isNotEmpty(model.getSuggestInfoList())));
        rlvSuggestFilter.setVisibility(isShowFilter && isFilter ? View.VISIBLE : View.GONE);

        // The separator is bound to the chip row each time after its visibility is set.
        new SortPopupHelper().bindRecyclerView(sortFilterSeparator, rlvSuggestFilter);
        if (rlvSuggestFilter.getVisibility() == View.VISIBLE) {
            // The adapter is bound only when the row is visible.
            bindSuggestFilter(model);
        }
    }

    private void bindSuggestFilter(SearchResultModel model) {
        // Created and attached on first use; later results reuse it.
        if (suggestFilterAdapter == null) {
            suggestFilterAdapter = new AdapterSuggestFilter(getActivity(), model.getSuggestInfoList());
            suggestFilterAdapter.setClickListener(suggestClickListener);
            rlvSuggestFilter.setAdapter(suggestFilterAdapter);
        } else {
            // The old items are removed and then the new ones are reported as inserted. The
            // adapter count shown must match the new list size.
            int itemCount = suggestFilterAdapter.getItemCount();
            rlvSuggestFilter.getAdapter().notifyItemRangeRemoved(0, itemCount);
            suggestFilterAdapter.setItems(model.getSuggestInfoList());
            rlvSuggestFilter.getAdapter().notifyItemRangeInserted(0, model.getSuggestInfoList().size());
        }
    }

    private void showGoodsState() {
        // Passing true updates the go-to-top position.
        updateGoToTopVisibility(true);
        updateSuggestFilter(searchResult, false);
    }

    private void updateGoToTopVisibility(boolean canShowSort) {
        // False does nothing, so resetSearchViews leaves the current position as it is.
        if (canShowSort) {
            mLayoutGo2TopAndHistory.updateVisiblePosition(9);
        }
    }

    private void showNoResult() {
        // A new no-result adapter is made each time; it joins the display only through
        // rebuildAdapterList, after handleEmptyFirstPage clears adapterList.
        m layoutHelper = new m();
        noResultAdapter = new AdapterSearchNoResult(getContext(), this);
        // The message depends on the current search type, so searchTypeModel must not be null.
        noResultAdapter.setResultStatus(searchParams.getSearchTypeModel().getSearchType());
        noResultAdapter.setLayoutHelper(layoutHelper);
    }

    private void updateSortText() {
        if (!ListUtils.isEmpty(sortNames) && sortAdapter != null) {
            // Resets the sort label and selection to the first entry of the sort list for a new
            // keyword search.
            SortNameModel sort = sortNames.get(0);
            tvSort.setText(sort.getSortName());
            sortAdapter.setSelectedModel(sort);
            sortAdapter.notifyDataSetChanged();
        }
    }

    private void updateFilterText() {
        boolean isFilterSelect = ListUtils.isNotEmpty(searchParams.getFilterInfoList());
        // The filter label style reflects whether any filter is selected.
        new CategoryParamHelper().applyFilterTextStyle(getActivity(), tvFilter, isFilterSelect);
    }

    /**
     * 更新选中过滤
     * @param model model
     **/
    private void updateSelectedSuggest(SearchResultModel model) {
        // Only when the popup is open and page 1 has loaded: the selected suggest filter is
        // swapped for the same-id model from the new result and the popup shows its sub-filters,
        // so later sub-filter clicks edit the current models.
        if (suggestFilterPopup != null && suggestFilterPopup.isShowing() && searchParams.getCurrentPageNum() == 1) {
            for (int a = 0; a < ListUtils.size(model.getSuggestInfoList()); a++) {
                SuggestFilterInfoModel suggest = (SuggestFilterInfoModel) model.getSuggestInfoList().get(a);
                if (suggest.getId() == recordModel.getSelectSuggestFilter().getId()) {
                    recordModel.setSelectSuggestFilter(suggest);
                    CategoryFilterUtil.updateSuggestFilterPopup(suggestFilterPopup, suggest.getSubFilterInfoList());
                }
            }
        }
    }

    private void showSortPopup() {
        if (sortPopup == null) {
            // Sort names and ids come from resources and are built once together with the popup.
            sortNames = SearchUtils.buildSortNameList(CategoryFilterUtil.getSortTitles(getActivity()), getActivity().getResources().getIntArray(R.array.sort_id));
            sortAdapter = new SortNameAdapter(getContext(), sortNames);
            sortPopup = new SortPopupHelper().createSortPopup(getActivity(), sortAdapter, sortItemClickListener);
            sortPopup.setOnDismissListener(sortDismissListener);
        }
        // The popup drops below the sort label, offset 16dp right and 8dp down.
        sortPopup.showAsDropDown(tvSort, DensityUtils.dipToPx(getActivity(), 16.0F), DensityUtils.dipToPx(getActivity(), 8.0F));
    }

    private void showFilterDialog() {
        // Nothing happens until a result exists, because the dialog is built from it.
        if (searchResult == null) {
            return;
        }
        if (filterDialog == null) {
            // First opening: request code 7 makes onCallback accept the dialog's result.
            filterDialog = FragmentDialogSearchFilter.newInstance(FragmentDialogSearchFilter.buildParamModel(getViewTraceModel(), searchParams, searchResult));
            filterDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 7);
            recordModel.setFilterDialogOpen(true);
        } else {
            // Later openings sync the current sort and result into the kept dialog and show it
            // again; without a Dialog nothing is shown.
            if (filterDialog.getDialog() != null) {
                syncFilterDialog();
                filterDialog.getDialog().show();
                recordModel.setFilterDialogOpen(true);
            }
        }
    }

    private void onGoodsLikeClick(View view) {
        // The view tag holds the item's position in the goods adapter's own list.
        int position = (int) view.getTag();
        SearchResultGoodModel good = (SearchResultGoodModel) searchGoodsAdapter.getItems().get(position);
        if (good == null || good.getGoodsGeneralModel() == null) {
            return;
        }

        // The wish item is stored so a later result with request code 3011 can bind it again.
        wishlistOperation = WishListHelper.createWishItem(position, good.getGoodsGeneralModel().getGoodsId(),
                        good.getGoodsGeneralModel(), view, searchGoodsAdapter);

        WishListHelper.bindWishItem(this, wishlistOperation);
    }

    private void exitSearch() {
        // Closes the filter dialog before leaving so it does not stay on screen.
        dismissFilterDialog();
        navigator.goBack();
    }

    private void scrollToTop() {
        // The app bar is expanded and any fling stopped before jumping to the first row.
        mAppBarSearchResult.setExpanded(true);
        goodRecyclerView.stopScroll();
        goodRecyclerView.scrollToPosition(0);
    }

    private void syncFilterDialog() {
        // The kept dialog is given the current sort and result before it is shown again.
        filterDialog.setSortType(searchParams.getSort());
        filterDialog.setSearchResult(searchResult);
    }

    private Bundle buildBackBundle(int flag, String key, boolean isDeepLink) {
        // Flag, search value and a deep-link marker for the page that opens next; getBackBundle
        // hands it over.
        Bundle backBundle = new Bundle();
        backBundle.putInt("key_search_flag", flag);
        backBundle.putString("key_search_value", key);
        backBundle.putBoolean("key_search_is_deep_link_back", isDeepLink);
        return backBundle;
    }

    private void openSearchPage() {
        // Callers set backBundle before this so the search page receives the right flag.
        navigator.openPage(0, searchParams.getSearchValue());
    }

    /**
     * Open DeepLink
     */
    private void openDeepLink(String deepLink) {
        navigator.processDeepLink(deepLink);
    }

    /**
     * 移除点击的搜索关键字
     */
    private void onTitleTextClick(View v) {
        // A delete event is sent first. If one tag or fewer remain, the search page opens with
        // flag 2027 and an empty key. Otherwise the tag is removed, the remaining tags form the
        // new search value, the sticky category and alternate property ids are cleared to -1, and
        // page 1 is requested.
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            getSearchHelper().sendDeleteEvent(this, tv, llSearchContainer);
            if (llSearchContainer.getChildCount() <= 1) {
                backBundle = buildBackBundle(2027, "", false);
                openSearchPage();
            } else {
                llSearchContainer.removeView(v);
                searchParams.setSearchValue(getSearchHelper().joinTagTexts(llSearchContainer));
                searchParams.setSelectedStickyCatId(-1);
                searchParams.setSelectedAlternateNavProertyId(-1);
                onTitleTextClickOrSearch("");
            }
        }
    }

    /**
     * 新增一个搜索关键字，及重试
     */
    private void onTitleTextClickOrSearch(@Nullable String addedTag) {
        // A non-empty tag is added first. The first-visit flag is cleared, so these searches send
        // no search_result event. Sort refresh is cleared and page 1 is requested.
        if (!TextUtils.isEmpty(addedTag)) {
            getSearchHelper().addTagView(getActivity(), llSearchContainer, addedTag, this);
        }
        setFirstVisitNet(false);
        recordModel.setSortRefresh(false);
        searchParams.setCurrentPageNum(1);
        requestSearch();
        showFirstLoading();
    }

    private void doSearch(String key) {
        // An empty key is ignored.
        if (!TextUtils.isEmpty(key)) {
            // prepareSearch runs before resetSearchViews because the new tag is built from the
            // search value that prepareSearch sets.
            prepareSearch(key);
            resetSearchViews();
            // Cleared adapters make the next render build a new composition; the goods adapter is
            // kept.
            clearAdapters();
            countlyParam.setStartSearchTime(System.currentTimeMillis());
            showFirstLoading();
            requestSearch();
        }
    }

    private void clearAdapters(){
        // The goods adapter is left as it is since it is created once in initAdapter.
        topRecommendAdapter = null;
        correctKeywordAdapter = null;
        noResultAdapter = null;
        searchTipAdapter = null;
        adapterList = null;
    }

    private void resetSearchViews() {
        updateSortText();
        updateFilterText();
        updateGoToTopVisibility(false);
        llSearchContainer.removeAllViews();
        getSearchHelper().addTagView(getActivity(), llSearchContainer, searchParams.getSearchValue(), this);
        // The list stays hidden until the new results show it.
        goodRecyclerView.setVisibility(View.GONE);
    }

    private void prepareSearch(String key) {
        // The first-visit flag set below makes the next result send search_result.
        resetSearchParams();
        searchParams.setSearchValue(key);
        searchParams.setSelectedAlternateNavProertyId(-1);
        searchParams.setSelectedStickyCatId(-1);
        setFirstVisitNet(true);
    }

    private void resetSearchType(SearchTypeModel model) {
        // A null model is left alone.
        if (model != null) {
            model.setSearchType(0);
            model.setSearchId("");
        }
    }

    private void showFirstLoading() {
        pbFirstLoading.setVisibility(View.VISIBLE);
    }

    private void hideFirstLoading() {
        pbFirstLoading.setVisibility(View.GONE);
    }

    private PopupWindow.OnDismissListener suggestDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // When the popup closes, the selected chip is shown collapsed again.
            suggestFilterAdapter.setItemExpanded(recordModel.getSelectSuggestFilter().getId(), false);
            suggestFilterAdapter.notifyDataSetChanged();
        }
    };

    BaseRecyclerAdapter.OnItemClickListener subSuggestClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions outside the selected filter's sub-list are ignored.
            if (ListUtils.size(recordModel.getSelectSuggestFilter().getSubFilterInfoList()) > position && position >= 0) {
                SubSuggestFilterInfoModel subFilter = (SubSuggestFilterInfoModel) recordModel.getSelectSuggestFilter().getSubFilterInfoList().get(position);
                // The checked state is stored as 1 or 0 and flipped on each click; for example, an
                // unchecked sub-filter with id 12 becomes checked, its filter param is added and
                // the event gets label 12.
                subFilter.setChecked(subFilter.isChecked() ? 0 : 1);
                recordModel.setSelectSubSuggestFilter(subFilter);
                if (subFilter.isChecked()) {
                    FilterInfoParamModel filter = SearchUtils.toFilterParam(subFilter);
                    searchParams.getFilterInfoList().add(filter);
                } else {
                    getSearchHelper().removeFilter(searchParams.getFilterInfoList(), subFilter);
                }

                // Page 1 is set so the result replaces the goods.
                searchParams.setCurrentPageNum(1);
                showLoading();
                requestSearch();

                sendSuggestClickEvent(String.valueOf(subFilter.getId()));
            }
        }
    };

    private void showSubFilterPopup(SuggestFilterInfoModel suggestFilter) {
        // A new popup is built for each opening from the selected filter's sub-filters and
        // anchored below the sort and filter bar.
        suggestFilterPopup = CategoryFilterUtil.createSuggestFilterPopup(getActivity(), suggestFilter.getSubFilterInfoList(), subSuggestClickListener, this, getTagGAScreenName());
        suggestFilterPopup.setOnDismissListener(suggestDismissListener);
        suggestFilterPopup.showAsDropDown(llSortFilter);
    }

    BaseRecyclerAdapter.OnItemClickListener suggestClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Positions outside the current result's suggest list are ignored.
            if (ListUtils.size(searchResult.getSuggestInfoList()) > position && position >= 0) {
                SuggestFilterInfoModel suggestFilter = (SuggestFilterInfoModel) searchResult.getSuggestInfoList().get(position);
                recordModel.setSelectSuggestFilter(suggestFilter);

                // A filter with sub-filters expands its chip and opens the popup; one without them
                // is toggled directly and searched, with the event label becoming "null".
                if (ListUtils.isNotEmpty(suggestFilter.getSubFilterInfoList())) {
                    suggestFilterAdapter.setItemExpanded(suggestFilter.getId(), true);
                    suggestFilterAdapter.notifyDataSetChanged();
                    showSubFilterPopup(suggestFilter);
                } else {
                    suggestFilter.setChecked(suggestFilter.isChecked() ? 0 : 1);

                    if (suggestFilter.isChecked()) {
                        getSearchHelper().addCheckedFilter(searchParams.getFilterInfoList(), suggestFilter);
                    } else {
                        getSearchHelper().removeFilter(searchParams.getFilterInfoList(), suggestFilter);
                    }

                    searchParams.setCurrentPageNum(1);
                    showFirstLoading();
                    requestSearch();
                    sendSuggestClickEvent("");
                }
            }
        }
    };

    BaseRecyclerAdapter.OnItemClickListener goodsClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            SearchResultGoodModel model = null;
            // Only a tag holding the goods model opens the detail page.
            Object o = view.getTag();
            if(o instanceof SearchResultGoodModel){
                model = (SearchResultGoodModel) o;
                // The position becomes relative to the goods adapter by subtracting its range
                // start; for example, with two rows above the goods, row 5 becomes 3.
                openGoodsDetail(model, position - searchGoodsAdapter.getRangeStart());
            }
        }

        private void openGoodsDetail(SearchResultGoodModel model, int position) {
            // Navigation property items and items without a goods model do not open detail.
            if (model != null && model.getGoodsGeneralModel() != null && !model.isSearchNavProp()) {
                GoodsGeneralModel good = model.getGoodsGeneralModel();
                // The detail page is told whether a deport filter is selected and gets
                // searchTimestamp as its time stamp.
                BaseFragment f = GoodsDetailNavigator.createDetailFragment(new GoodsDetailBundle.Builder("SearchResult")
                                                                 .setGoodsId(good.getGoodsId()).setTracingCode(good.getUrlKey())
                                                                 .isSelectLocal(getSearchHelper().hasDeportFilter(searchParams.getFilterInfoList()))
                                                                 .setTimeStamp(String.valueOf(searchTimestamp)).build());
                navigator.addBackFragment(f);
                // goods click analysis points
                sendGoodsClickEvent(position, good);
            }
        }
    };


    private BaseRecyclerAdapter.OnItemClickListener recommendClickListener = (view, position) -> {
        List<TopRecommendInfoModel> recommendInfoList = topRecommendAdapter.getRecommendList();
        // Positions outside the recommendation list are ignored.
        if (!ListUtils.isEmpty(recommendInfoList) && position <= recommendInfoList.size() - 1
                                                                              && position >= 0) {
            TopRecommendInfoModel recommendInfo = recommendInfoList.get(position);
            // The sticky category id is set before the search so the request carries it.
            searchParams.setSelectedStickyCatId(recommendInfo.getDataId());
            onTitleTextClickOrSearch(recommendInfo.getRecommendName());
            //top category click analysis points
            sendCountlyEvent("recommendtab_click",
                    new String[]{"key", "pos", "type", "lbl", "srid"},
                    new String[]{searchKeyword, String.valueOf(position), String.valueOf(recommendInfo.getType()), String.valueOf(recommendInfo.getDataId()), String.valueOf(searchTimestamp)});
        }
    };

    private BaseRecyclerAdapter.OnItemClickListener propertyClickListener = (view, position) -> {
        // Without a property adapter the click is ignored.
        SearchPropertyAdapter propertyAdapter = searchGoodsAdapter.getPropertyAdapter();
        if(propertyAdapter == null){
            return;
        }

        if (ListUtils.size(propertyAdapter.getItems()) > position && position >= 0) {
            SearchPropertyModel property = (SearchPropertyModel) propertyAdapter.getItems().get(position);
            // The alternate property id goes into the request, then the property text is added as
            // a tag and page 1 is requested.
            searchParams.setSelectedAlternateNavProertyId(property.getId());
            onTitleTextClickOrSearch(property.getText());
            //word recommendation click analysis points
            sendCountlyEvent("recommendword_click",
                    new String[]{"pos", "lbl", "key", "srid"},
                    new String[]{position + "", String.valueOf(property.getId()), searchKeyword, String.valueOf(searchTimestamp)});
        }
    };

    @Override
    public void onKeyBack() {
        // Back behaves like the exit button.
        exitSearch();
    }

    @Override
    public void onDestroy() {
        // The pending tip message is removed so the guide does not run after the fragment is
        // destroyed.
        if(messageHandler.hasMessages(1)){
            messageHandler.removeMessages(1);
        }
        dismissFilterDialog();
        super.onDestroy();
    }

    private void dismissFilterDialog() {
        // The dialog is closed and the reference dropped only when it is visible and the fragment
        // is still valid.
        if (filterDialog != null && !FragmentUtils.isFragmentInvalid(this) && filterDialog.isVisible()) {
            filterDialog.dismissAllowingStateLoss();
            filterDialog = null;
        }
    }

    @Override
    public void onResume() {
        // The kept dialog is hidden if another page is in front or the dialog was not marked open.
        if (filterDialog != null && filterDialog.getDialog() != null &&
                (64 != getCurrFragment().getPageCode() || !recordModel.isFilterDialogOpen())) {
            filterDialog.getDialog().hide();
        }
        super.onResume();
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultModel) {
        // For response 54, key_do_search true starts a new search with the returned keyword and
        // keyword type 0; a missing result counts as false.
        if (54 == resultModel.getResponseCode()) {
            recordModel.setFilterBack(false);
            recordModel.setDoReSearch(resultModel.getResult() != null && resultModel.getResult().getBoolean("key_do_search", false));
            if (recordModel.isDoReSearch()) {
                dismissFilterDialog();
                searchKeyword = resultModel.getResult().getString("key_search_value", "");
                searchParams.setKeywordType(0);
                doSearch(searchKeyword);
            }
        } else if ((55 == resultModel.getResponseCode() ||
                63 == resultModel.getResponseCode()) &&
                getSearchHelper().hasDeepLink(searchResult)) {

            recordModel.setFilterBack(false);
            backBundle = buildBackBundle(2028, searchParams.getSearchValue(), true);
            openSearchPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results act: 2000 opens history, and 3011 binds the stored wish item
        // again.
        if (resultCode == Activity.RESULT_OK) {
            if (2000 == requestCode) {
                navigator.addBackFragment(FragmentHistory.newInstance());
            } else if (3011 == requestCode) {
                WishListHelper.bindWishItem(this, wishlistOperation);
            }
        }
    }

    private void sendSuggestClickEvent(String subSuggestValue) {
        // An empty sub value is sent as "null"; res carries the selected suggest filter id.
        sendCountlyEvent("search_suggest_click",
                new String[]{"key", "lbl", "res", "srid"},
                new String[]{searchParams.getSearchValue(), TextUtils.isEmpty(subSuggestValue) ? "null" : subSuggestValue, recordModel.getSelectSuggestFilter().getId() + "", String.valueOf(searchTimestamp)});
    }

    private void sendSortClickEvent() {
        // The label is the new sort id when it changed, otherwise cancel.
        sendCountlyEvent("search_sort_click",
                new String[]{"lbl", "key", "srid"},
                new String[]{recordModel.isChangeSort() ? searchParams.getSort() + "" : "cancel", searchParams.getSearchValue(), String.valueOf(searchTimestamp)});
    }

    /**
     * Without a goods model the event falls back to empty ids, an empty url key and prices of 0.0.
     */
    private void sendGoodsClickEvent(int position, GoodsGeneralModel generalModel) {
        sendCountlyEvent("goods_click",
                new String[]{"gid", "pos", "alt", "prc", "key", "srid", "flag"},
                new String[]{generalModel != null ? String.valueOf(generalModel.getGoodsId()) : "", position + "", generalModel != null ? generalModel.getUrlKey() : "",
                        GoodsHelper.formatPriceRange(generalModel != null ? generalModel.getShopPrice() : 0.0, generalModel != null ? generalModel.getPromotePrice() : 0.0),
                        searchKeyword, String.valueOf(searchTimestamp), generalModel != null ? generalModel.getBiFlag() : ""});
    }

    /**
     * Message 1 shows the area guide over the suggest row; it is skipped if the fragment is
     * invalid or there is no result.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (FragmentUtils.isFragmentInvalid(FragmentSearchResult.this) || searchResult == null) {
                return;
            }

            SearchUtils.showAreaGuide(getActivity(), getViewTraceModel(), searchResult.getSuggestInfoList(), rlvSuggestFilter);
        }
    };

    public void scheduleSuggestTip(){
        // The guide appears 600 ms after a rendered result; onDestroy removes it if still pending.
        messageHandler.sendEmptyMessageDelayed(1, 600L);
    }

    /**
     * Pull-to-refresh reloads page 1 with the current parameters, with no search_result event and
     * no sort error toast.
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        if (FragmentUtils.isFragmentInvalid(this)) {
            return;
        }

        setFirstVisitNet(false);

        recordModel.setSortRefresh(false);
        searchParams.setCurrentPageNum(1);
        requestSearch();
    };
}
