/*
 * Shows one flash-sale tab's goods in a paged list with pull-to-refresh and load-more, and mixes
 * special-topic items in at fixed intervals. The host creates it with newInstance and must set
 * tabModel, tabId and the other fields before the view is created. onCreateView or loadData then
 * calls requestGoods, which asks the FlashGoodsRequester for the current page. Results come back
 * through onGoodsLoaded or showRequestError. The page counter goes up on load-more and is rolled
 * back when that load fails. buildItems merges goods and specials into adapter rows, and
 * specialIndex carries over between calls so the pattern continues across appended pages.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.flashsale.AdapterNewFlashSaleGoods;
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleViewHelper;
import com.selritix.jollychic.ui.sale.flashsale.model.BaseFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleAdapterModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleSpecialListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * Description：Fragment-Flash Sale 商品
 */
public class FragmentFlashGoods extends LazyLoadFragment {

    //view
    private View rootView;
    private AdapterNewFlashSaleGoods adapter;
    @BindView(R.id.rvFlashSaleGoodsList)
    RecyclerViewLoadMore rvFlashSaleGoodsList;
    @BindView(R.id.srlFlashGoods)
    SwipeRefreshLayoutForJollyChic srlFlashGoods;
    @BindView(R.id.pbFlashSaleGoods)
    ProgressBar pbFlashGoods;
    @BindView(R.id.v_empty_flash)
    RelativeLayout vEmptyFlash;
    @BindView(R.id.iv_empty_banner)
    ImageView ivEmptyBanner;

    //data
    private FlashSaleTabModel tabModel;
    /**
     * Goods shown so far. A first page replaces this list and later pages extend it, so its
     * indices are the positions written onto each item.
     */
    private List<GoodsFlashSaleModel> goodsList;
    private List<FlashSaleSpecialListModel> specialList;
    private View.OnClickListener retryListener;
    private FlashGoodsRequester requester;
    private BiEventReporter impressHelper;
    private ViewTraceModel traceModel;

    private long tabTime;
    /**
     * Stays at -1 until initArguments sets it to 1. It is then raised by load-more and lowered
     * again when a load-more fails.
     */
    private int page = -1;
    /**
     * Index of the next special to insert. applySpecialInfo resets it and addSpecialItem advances
     * it, so it also decides where the next special goes.
     */
    private int specialIndex;
    /**
     * Number of goods between specials. A value of 0 or less turns specials off.
     */
    private int specialSplitNum;
    /**
     * Last value returned by requester.requestPage, exposed through getRequestId.
     */
    private int requestId;
    private int tabId;
    private int flashPosition;
    /**
     * Only the page whose flashPosition equals selectedPosition loads as soon as its view is
     * created.
     */
    private int selectedPosition;
    private int tabPosition;
    private boolean viewCreated;
    /**
     * True until a successful response has been rendered. It gates the automatic first request, so
     * a failed first load is retried on the next visible load.
     */
    private boolean firstLoad;
    /**
     * True from initArguments until a response arrives or the user pulls to refresh. While it is
     * true, errors only show a snack.
     */
    private boolean loading;
    private String sourceSpm;
    private String emptyBannerUrl;

    /**
     * Handed to the adapter. It does nothing once the fragment is no longer valid.
     */
    private ActionCallback retryCallback = new ActionCallback() {
        @Override
        public void onTrigger() {
            if (!FragmentUtils.isFragmentInvalid(FragmentFlashGoods.this)) {
                requester.onRetry();
            }
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            if (!FragmentUtils.isFragmentInvalid(FragmentFlashGoods.this)) {
                // Clearing loading routes a later error to onRefreshFailed, which also stops the
                // swipe indicator.
                setLoading(false);
                ViewUtils.hide(pbFlashGoods);
                refresh();
            }
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page is raised before the request. Both failure paths lower it again, so the
            // same page is asked for on the next try.
            page++;
            requestGoods();
        }
    };

    public static FragmentFlashGoods newInstance(int position, View.OnClickListener retryListener,
                                                 FlashGoodsRequester requester, ViewTraceModel traceModel){
        FragmentFlashGoods fragment = new FragmentFlashGoods();
        Bundle args = new Bundle();
        // Only the position goes into the arguments Bundle. The listener, requester and trace
        // model are kept in plain fields.
        args.putInt("flash_position", position);
        fragment.setArguments(args);
        fragment.setRetryListener(retryListener);
        fragment.setRequester(requester);
        fragment.setTraceModel(traceModel);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The root view is cached, so binding and setup run only once and a recreated view reuses
        // the same widgets and state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_flash_goods, container, false);
            ButterKnife.bind(this, rootView);
            initArguments();
            initScrollView();
            bindListeners();
            initLayoutManager();
        }
        // Loads here only if this page is visible, selected and not yet loaded. Otherwise loadData
        // triggers the load later.
        if (getUserVisibleHint() && firstLoad && flashPosition == selectedPosition) {
            refreshIfReady();
        }
        viewCreated = true;
        return rootView;
    }

    private void initArguments() {
        flashPosition = getArguments().getInt("flash_position", 0);
        viewCreated = false;
        page = 1;
        // Reads tabModel, so setTabModel must be called before the view is created.
        tabTime = tabModel.getTabTime();
        firstLoad = true;
        loading = true;
    }

    private void initScrollView() {
        srlFlashGoods.setScrollView(rvFlashSaleGoodsList);
    }

    private void bindListeners(){
        srlFlashGoods.setOnRefreshListenerForJollyChic(refreshListener);
        rvFlashSaleGoodsList.setOnLoadMoreListener(loadMoreListener);
        ivEmptyBanner.setOnClickListener(retryListener);
    }

    private void initLayoutManager() {
        rvFlashSaleGoodsList.setLayoutManager(new ExceptionLinearLayoutManager(getContext(),"FlashSale"));
    }

    private void refreshIfReady() {
        requestGoods();
    }

    @Override
    protected void loadData() {
        // userVisible comes from the base class. viewCreated prevents a request before the widgets
        // are bound.
        if (viewCreated && userVisible && firstLoad) {
            refreshIfReady();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onGoodsLoaded(GoodsFlashSaleListModel flashGoodsInfoModel) {
        loading = false;
        pbFlashGoods.setVisibility(View.GONE);
        if (flashGoodsInfoModel.isServerDataOk()) {
            renderGoods(flashGoodsInfoModel);
        } else {
            // When the server reports a failure, a first page only stops the spinner. A later page
            // marks load-more as failed and undoes the page increment.
            CustomToast.showToast(flashGoodsInfoModel.getMessage());
            srlFlashGoods.setRefreshing(false);
            if (page > 1) {
                rvFlashSaleGoodsList.loadMoreFailed();
                page--;
            }
        }
    }

    private void renderGoods(GoodsFlashSaleListModel flashGoodsInfoModel) {
        List<GoodsFlashSaleModel> list = flashGoodsInfoModel.getGoodsList();
        if (ListUtils.isNotEmpty(list)) {
            hideEmptyView();
            // Load-more stays enabled only while the server says more pages exist.
            rvFlashSaleGoodsList.loadMoreFinish(!flashGoodsInfoModel.isLastPage());
            if (adapter == null) {
                // The first success builds the adapter, a page-1 reload rebuilds every row, and
                // later pages are appended.
                setupAdapter(flashGoodsInfoModel, list);
            } else if(page == 1){
                updateGoods(flashGoodsInfoModel, list);
            } else {
                appendGoods(list);
            }
        } else {
            // An empty first page shows the empty view. An empty later page only ends load-more.
            if (page == 1) {
                showEmptyView();
            }
            rvFlashSaleGoodsList.loadMoreFinish(false);
            srlFlashGoods.setRefreshing(false);
        }
        firstLoad = false;
    }

    private void appendGoods(List<GoodsFlashSaleModel> goodsModelList) {
        int preAdapterSize = adapter.getItemCount();
        int preGoodsSize = goodsList.size();

        goodsList.addAll(goodsModelList);
        // Building starts at the old goods count, so only the new goods and any specials due among
        // them are built. The insert notification then covers just those rows after the previous
        // adapter size.
        List<BaseFlashSaleModel> viewModelList = buildItems(this.goodsList, preGoodsSize);
        adapter.getItems().addAll(viewModelList);

        rvFlashSaleGoodsList.getAdapter().notifyItemRangeInserted(preAdapterSize, viewModelList.size());
    }

    private void updateGoods(GoodsFlashSaleListModel flashGoodsInfoModel, List<GoodsFlashSaleModel> goodsModelList) {
        srlFlashGoods.setRefreshing(false);
        // Special info is reset before the rebuild so specials are placed again starting from
        // index 0.
        applySpecialInfo(flashGoodsInfoModel);
        this.goodsList = goodsModelList;
        adapter.getItems().clear();
        adapter.addAll(buildItems(this.goodsList, 0));
        adapter.setSaleStatus(flashGoodsInfoModel.getIsStart(), flashGoodsInfoModel.getOverdue());
        adapter.setCountDown(flashGoodsInfoModel.getCountdown());
        rvFlashSaleGoodsList.getAdapter().notifyDataSetChanged();
        rvFlashSaleGoodsList.scrollToPosition(0);
    }

    private void setupAdapter(GoodsFlashSaleListModel flashGoodsInfoModel, List<GoodsFlashSaleModel> goodsModelList) {
        srlFlashGoods.setRefreshing(false);
        applySpecialInfo(flashGoodsInfoModel);
        this.goodsList = goodsModelList;

        FlashSaleViewHelper.moveGoodsToFront(this.tabPosition, this.goodsList);
        FlashSaleAdapterModel adapterModel = new FlashSaleAdapterModel();
        adapterModel.init(specialSplitNum, ListUtils.size(specialList), emptyBannerUrl, tabId,
                tabTime, flashGoodsInfoModel.getCountdown());
        adapter = new AdapterNewFlashSaleGoods(getActivity(),
                buildItems(this.goodsList, 0), adapterModel, retryListener, impressHelper, new ImpressParamsModel());
        adapter.setSaleStatus(flashGoodsInfoModel.getIsStart(), flashGoodsInfoModel.getOverdue());
        adapter.setRefreshListener(retryCallback);
        adapter.setFeatureCode(sourceSpm);
        adapter.setFragment(this);
        // Falls back to an empty spm when no trace model was given.
        String rootSpm = traceModel != null? traceModel.getRootSpm():"";
        adapter.setSpm(rootSpm);
        rvFlashSaleGoodsList.setAdapter(adapter);
    }

    private void applySpecialInfo(GoodsFlashSaleListModel flashGoodsInfoModel) {
        this.specialIndex = 0;
        // Must run before buildItems starts from 0, because it resets specialIndex.
        this.specialSplitNum = flashGoodsInfoModel.getSpecialSplitNum();
        this.specialList = flashGoodsInfoModel.getSpecialList();
    }

    /**
     * int splitNum = 4, specialList.size() = 2, goodsList = [,,,,,,,,,10,44,,2322,,,]
     * size = 16;
     * index : 0~3直接加载，第4个位置加载一个专题，依次1,2,3再加载商品，第九个位置加载一个专题，同理后面推算
     */
    private List<BaseFlashSaleModel> buildItems(List<GoodsFlashSaleModel> list, int start) {
        // With a split of 4, 2 specials and 16 goods, the rows are goods 0-3, special 0, goods
        // 4-7, special 1, then goods 8-15. At i=12 specialIndex is 2, which is not below 2, so no
        // further special is added, giving 18 rows.
        List<BaseFlashSaleModel> items = new ArrayList<>();
        // Going one step past the last goods lets a special that is due exactly at list.size()
        // still be added after the final goods. addGoodsItem skips that index.
        for (int i = start; i <= list.size(); i++) {
            if (hasSpecialList() && isSpecialPosition(i)) {
                addSpecialItem(items);
                addGoodsItem(list, items, i);
            } else {
                addGoodsItem(list, items, i);
            }
        }
        return items;
    }

    private void addGoodsItem(List<GoodsFlashSaleModel> list, List<BaseFlashSaleModel> items, int i) {
        if (i < list.size()){
            GoodsFlashSaleModel viewModel = list.get(i);
            // Records the goods index, not the adapter row.
            viewModel.setPosition(i);
            items.add(viewModel);
        }
    }

    private void addSpecialItem(List<BaseFlashSaleModel> items) {
        // Called only after hasSpecialList, which keeps specialIndex within specialList.
        FlashSaleSpecialListModel specialModel = specialList.get(specialIndex);
        specialModel.setPosition(specialIndex);
        items.add(specialModel);
        specialIndex++;
    }

    /**
     * 当前是否要设置专题的数据
     */
    public boolean hasSpecialList() {
        // True only while specials exist, the split is positive and there are specials left to
        // place.
        return ListUtils.size(specialList) > 0 && specialSplitNum > 0
                && ListUtils.size(specialList) > specialIndex;
    }

    /**
     * 当前位置是否要设置专题广告位
     * firstPosition=splitNum,nextPosition = previousPosition + splitNum + 1 , and so on
     */
    public boolean isSpecialPosition(int position) {
        // A split of 4 gives goods index 4 while specialIndex is 0 and goods index 8 while it is
        // 1. Each special goes before that goods item, which puts it at adapter rows 4 and 9.
        return position == (this.specialSplitNum * (specialIndex + 1));
    }

    public void retryLoadMore() {
        rvFlashSaleGoodsList.loadMoreAgainForClick();
    }

    /**
     * 从第一页重新请求商品
     */
    public void refresh() {
        page = 1;
        requestGoods();
    }

    /**
     * 请求商品
     */
    private void requestGoods() {
        // A tabTime of 0 sends no request at all, and requestId keeps its old value.
        if (0 != tabTime) {
            requestId = requester.requestPage(page, tabTime, tabId);
        }
    }

    public void retryRefresh() {
        srlFlashGoods.refreshAgainForClick();
    }

    public void showRequestError() {
        pbFlashGoods.setVisibility(View.GONE);
        // loading, then page, picks the failure path: a snack alone, a stopped refresh plus snack,
        // or a load-more rollback.
        if (loading) {
            showRefreshFailedSnack();
        } else if(page == 1){
            onRefreshFailed();
        } else {
            onLoadMoreFailed();
        }
    }

    public void setTraceModel(ViewTraceModel traceModel) {
        this.traceModel = traceModel;
    }

    private void showEmptyView() {
        // The rows are cleared before the empty view is shown. The banner appears only when a URL
        // is set.
        if (adapter != null) {
            adapter.clearItems();
            rvFlashSaleGoodsList.removeAllViews();
        }
        vEmptyFlash.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(emptyBannerUrl)) {
            ivEmptyBanner.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(emptyBannerUrl)
                    .with(getContext())
                    .into(ivEmptyBanner);
        }
    }

    private void hideEmptyView() {
        vEmptyFlash.setVisibility(View.GONE);
    }

    public void showRefreshFailedSnack(){
        CustomSnackBar.showSnackForRefreshFailed(rootView, retryListener);
    }

    public void onRefreshFailed() {
        srlFlashGoods.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(rootView, retryListener);
    }

    public void onLoadMoreFailed() {
        rvFlashSaleGoodsList.loadMoreFailed();
        // Undoes the increment made by load-more.
        page--;
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, retryListener);
    }

    public BaseFlashSaleModel getItem(int position) {
        // Returns null when there is no adapter yet or the position is past the last row.
        return adapter != null && ListUtils.size(adapter.getItems()) > position ?
                adapter.getItems().get(position) : null;
    }

    public RecyclerView.Adapter getAdapter() {
        // Stays null until the first non-empty page creates the adapter.
        return rvFlashSaleGoodsList.getAdapter();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getRequestId() {
        return requestId;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public FlashSaleTabModel getTabModel() {
        return tabModel;
    }

    public void setTabModel(FlashSaleTabModel tabModel) {
        this.tabModel = tabModel;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setRequester(FlashGoodsRequester requester) {
        this.requester = requester;
    }

    public void setImpressHelper(BiEventReporter impressHelper) {
        this.impressHelper = impressHelper;
    }

    public void setSourceSpm(String sourceSpm) {
        this.sourceSpm = sourceSpm;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public int getTabId() {
        return tabId;
    }

    public void setEmptyBannerUrl(String emptyBannerUrl) {
        this.emptyBannerUrl = emptyBannerUrl;
    }

    public int getPage() {
        return page;
    }
}
