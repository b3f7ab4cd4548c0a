/*
 * Shows one store category's goods as a paged grid, with a row of sort options above it. A
 * presenter, reached through getPre().getSub(), does the loading and calls showGoodsList or one of
 * the failure methods. showGoodsList builds the sort row once, then either creates the goods
 * adapter or replaces or appends items depending on the page index. Sort taps and load-more events
 * go back to the presenter. storeId, catId and catName come from the argument bundle, and the
 * presenter can read the first two through getStoreId and getCatId.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.SingleViewAdapter;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsBundle;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.List;

public class FragmentStoreGoodsList extends BaseFragment implements StoreGoodsListContract.View2 {

    public static final String LOG_TAG = "Jollychic:" + FragmentStoreGoodsList.class.getSimpleName();

    @BindView(R.id.rv_store_goods)
    RecyclerViewLoadMore rvGoodsList;
    @BindView(R.id.rl_store_sort)
    RecyclerView rvSort;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;


    /**
     * Both adapters stay null until a response that has sort types or goods arrives; the null
     * checks below tell whether that setup has happened yet.
     */
    private AdapterStoreSort sortAdapter;
    private StoreGoodsAdapter goodsAdapter;
    /**
     * Holds the goods adapter followed by a single-view adapter for noMoreView, so the footer
     * renders after the last goods item.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Inflated once in initView. Its visibility, not its place in the list, signals that no more
     * pages follow.
     */
    private View noMoreView;

    private int storeId;
    private String catId;
    private String catName;

    private BaseRecyclerAdapter.OnItemClickListener goodsClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            SpmUtils.setItemSpmFromView(view, getViewTraceModel());
            onGoodsClick(position);
        }
    };

    private BaseRecyclerAdapter.OnItemClickListener sortClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if(sortAdapter == null){
                return;
            }

            StoreSortModel sortModel = sortAdapter.getSortModel(position);

            if(sortModel == null){
                return;
            }

            // With position 1 selected, tapping 2 calls onSortSelected. Tapping 1 again calls
            // onSortReselected only when that model's getSortSelectable() is 1; otherwise the tap
            // does nothing.
            if(sortAdapter.getSelectedPosition() == position){
                if(1 == sortModel.getSortSelectable()){
                    onSortReselected(position, sortModel);
                }
            }else{
                onSortSelected(position, sortModel);
            }
        }
    };

    /**
     * Registered on rvGoodsList in initListener; each event just forwards to loadNextPage.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            ((StoreGoodsListContract.Presenter) getPre().getSub()).loadNextPage();
        }
    };

    /**
     * Stores the bundle under "key_store_goods", the same key initVariable reads, so both sides
     * must change together.
     */
    public static FragmentStoreGoodsList newInstance(StoreGoodsBundle bundle){
        FragmentStoreGoodsList fg = new FragmentStoreGoodsList();
        Bundle data = new Bundle();
        data.putSerializable("key_store_goods", bundle);
        fg.setArguments(data);
        return fg;
    }

    @Override
    public Presenter<StoreGoodsListContract.Presenter, StoreGoodsListContract.View2> createPresenter() {
        return new StoreGoodsCategoryPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    public StoreGoodsListContract.View2 getViewContract() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_goods_list;
    }

    @Override
    public short getPageCode() {
        return 116;
    }

    @Override
    public String getTagClassName() {
        return LOG_TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreGoodsList";
    }


    /**
     * When catName is null or empty, the title falls back to the all-categories string resource.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2,
                TextUtils.isEmpty(catName) ? R.string.store_category_all : catName, null);
    }

    /**
     * Hands the whole argument bundle to the presenter first, then copies ids locally. Without a
     * StoreGoodsBundle the fields keep their defaults: storeId 0, catId and catName null.
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        ((StoreGoodsListContract.Presenter) getPre().getSub()).initData(bundle);

        StoreGoodsBundle mStoreGoodsBundle = (StoreGoodsBundle) bundle.getSerializable("key_store_goods");
        if(mStoreGoodsBundle != null){
            storeId = mStoreGoodsBundle.getStoreId();
            catId = mStoreGoodsBundle.getCatId();
            catName = mStoreGoodsBundle.getCatName();
        }
    }

    /**
     * Inflated with a null parent so it can later become the single view of a SingleViewAdapter;
     * it stays hidden until a response marks the last page.
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_store_no_more, null, false);
        noMoreView.setVisibility(View.GONE);
    }

    /**
     * Only the layout manager is set here. delegateAdapter is attached to rvGoodsList in
     * initGoodsAdapter, once the first non-empty page arrives.
     */
    @Override
    public void initAdapter(Bundle bundle) {
        VirtualLayoutManager mVirtualLayoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(mVirtualLayoutManager);

        rvGoodsList.setLayoutManager(mVirtualLayoutManager);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((StoreGoodsListContract.Presenter) getPre().getSub()).loadFirstPage();
    }

    /**
     * action_request restarts the first page load, action_refresh asks the presenter to refresh,
     * and action_load retries load-more on the list; other ids are ignored.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.action_request:
                bindData(getBundle());
                break;
            case R.id.action_refresh:
                ((StoreGoodsListContract.Presenter) getPre().getSub()).refreshGoods();
                break;
            case R.id.action_load:
                rvGoodsList.loadMoreAgainForClick();
                break;
            default:
                break;
        }
    }

    @Override
    public int getStoreId() {
        return storeId;
    }

    @Override
    public String getCatId() {
        return catId;
    }

    /**
     * Handles each loaded page: clears the first-visit flag, builds the sort row if needed, then
     * renders the goods.
     */
    @Override
    public void showGoodsList(StoreGoodsRemoteModel remoteModel, int pageIndex) {
        setFirstVisitNet(false);
        setupSortList(remoteModel);
        renderData(remoteModel, pageIndex);
    }

    @Override
    public void showFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void showLoadMoreFailed() {
        rvGoodsList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void hideProcessLoading() {
        if(pbLoading != null && pbLoading.getVisibility() == View.VISIBLE){
            pbLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Built once, from the first response that has sort types. The grid gets one column per type,
     * so all types sit in one row; for example, 4 types give spanCount 4. With no types nothing is
     * built, and the next response tries again.
     */
    private void setupSortList(StoreGoodsRemoteModel remoteModel) {
        if(sortAdapter == null){
            List<StoreSortModel> sortModelList = remoteModel.getSortTypeList();
            int spanCount = ListUtils.size(sortModelList);
            if(spanCount > 0){
                rvSort.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
                sortAdapter = new AdapterStoreSort(getContext(), sortModelList);
                sortAdapter.setClickListener(sortClickListener);
                rvSort.setAdapter(sortAdapter);
            }
        }
    }

    /**
     * If the first response is empty, goodsAdapter stays null, so the next response again goes
     * through initGoodsAdapter.
     */
    private void renderData(StoreGoodsRemoteModel remoteModel, int pageIndex) {
        if(goodsAdapter == null){
            initGoodsAdapter(remoteModel);
        }else{
            appendOrRefreshGoods(remoteModel, pageIndex);
        }
    }

    /**
     * hasMore is true unless getIsLastPage() is exactly 1. It decides both whether load-more stays
     * enabled and whether the footer shows.
     */
    private void appendOrRefreshGoods(StoreGoodsRemoteModel remoteModel, int pageIndex) {
        boolean hasMore = false;

        if(remoteModel.getIsLastPage() != 1){
            hasMore = true;
        }

        rvGoodsList.loadMoreFinish(hasMore);
        noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);

        List<GoodsGeneralModel> generalModelList = remoteModel.getGoodsList();
        if(ListUtils.size(generalModelList) > 0){
            clEmpty.setVisibility(View.GONE);

            // Page 1 replaces the list: it scrolls to the top, then swaps in the new items.
            if(1 == pageIndex){
                rvGoodsList.scrollToPosition(0);
                goodsAdapter.notifyItemRangeRemoved(0, goodsAdapter.getItemCount());
                goodsAdapter.setItems(generalModelList);
                goodsAdapter.notifyDataSetChanged();
            }else{
                // With 20 items shown and a page of 10, startPosition is 20 and positions 20 to 29
                // are reported as inserted.
                int startPosition = goodsAdapter.getItemCount();
                goodsAdapter.addAll(generalModelList);
                goodsAdapter.notifyItemRangeInserted(startPosition, ListUtils.size(generalModelList));
            }
        }else{
            // An empty first page clears the grid and shows the empty view; an empty later page
            // only reveals the footer.
            if(1 == pageIndex){
                showEmptyView();
            }else{
                noMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Also works before the goods adapter exists, which is the case when the very first page is
     * empty.
     */
    private void showEmptyView() {
        if(goodsAdapter != null){
            goodsAdapter.clearItems();
            goodsAdapter.notifyDataSetChanged();
        }

        clEmpty.setVisibility(View.VISIBLE);
        ViewUtils.setText(tvEmptyTip, getResources().getString(R.string.store_goods_list_empty));
    }

    /**
     * Needs delegateAdapter from initAdapter and noMoreView from initView to exist already. The
     * layout helper and the cell binding both use the response's getImgeShowType().
     */
    private void initGoodsAdapter(StoreGoodsRemoteModel remoteModel) {
        List<GoodsGeneralModel> generalModelList = remoteModel.getGoodsList();
        if(ListUtils.size(generalModelList) > 0){
            clEmpty.setVisibility(View.GONE);
            goodsAdapter = new StoreGoodsAdapter(getContext(), generalModelList, this, new ImpressParamsModel());
            goodsAdapter.setStoreId(storeId);
            goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivity(), remoteModel.getImgeShowType()));
            goodsAdapter.setImgShowType(remoteModel.getImgeShowType());
            goodsAdapter.setClickListener(goodsClickListener);

            // The goods adapter is added before the footer adapter so the footer sits after the
            // goods.
            delegateAdapter.addAdapter(goodsAdapter);
            delegateAdapter.addAdapter(new SingleViewAdapter(noMoreView));

            rvGoodsList.setAdapter(delegateAdapter);

            boolean hasMore = true;
            if(remoteModel.getIsLastPage() == 1){
                hasMore = false;
            }
            rvGoodsList.loadMoreFinish(hasMore);
            noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        }else{
            showEmptyView();
        }
    }

    /**
     * getGoodsAt gives null for a position past the end, and then the tap does nothing.
     */
    private void onGoodsClick(int position) {
        GoodsGeneralModel generalModel = goodsAdapter.getGoodsAt(position);

        if(generalModel != null){
            // Opens the detail page with this page's screen name and the goods id, then records
            // the click with storeId and the tapped position.
            GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                    .setGoodsId(generalModel.getGoodsId())
                    .build();
            addBackFragmentForResult(this, FragmentGoodsDetailHome.newInstance(bundle));


            GoodsHelper.trackGoodsClick(getCountlyHelperOrCreateIfNull(), generalModel, "", storeId, position);
        }
    }

    /**
     * For a selectable sort whose sortBy is still 0, sets it to 1 before the presenter sees it.
     * All sort cells are notified so the previously selected cell is redrawn too. Then the
     * presenter stores the sort and reloads the goods.
     */
    private void onSortSelected(int position, StoreSortModel sortModel) {
        sortAdapter.setSelectedPosition(position);

        if(1 == sortModel.getSortSelectable() && sortModel.getSortBy() == 0){
            sortModel.setSortBy(1);
        }

        rvSort.getAdapter().notifyItemRangeChanged(0, sortAdapter.getItemCount());
        ((StoreGoodsListContract.Presenter) getPre().getSub()).updateSort(sortModel);
        ((StoreGoodsListContract.Presenter) getPre().getSub()).refreshGoods();
    }

    /**
     * selectSort runs first, so updateSort receives the model after the presenter has handled the
     * reselect; only the tapped cell is redrawn.
     */
    private void onSortReselected(int position, StoreSortModel sortModel) {
        ((StoreGoodsListContract.Presenter) getPre().getSub()).selectSort(sortModel);
        rvSort.getAdapter().notifyItemChanged(position);
        ((StoreGoodsListContract.Presenter) getPre().getSub()).updateSort(sortModel);
        ((StoreGoodsListContract.Presenter) getPre().getSub()).refreshGoods();
    }
}
