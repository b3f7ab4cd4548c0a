/*
 * Shows one store's goods in a paged list, with a bar of sort options above it. A presenter
 * fetches the pages and reports the results back through the View2 callbacks. Setup runs in steps:
 * onPreLoad passes the argument bundle to the presenter and reads the store id and tab code,
 * onLoadData inflates the no-more footer, onPostLoad creates the virtual layout manager and
 * delegate adapter, and onLazyLoad asks for the first page. Each result builds the sort bar once,
 * then creates the goods adapter, replaces its rows or appends to them. A sort tap either selects
 * a new option or toggles the current one, and both paths end in a refresh.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.store.BaseStoreFragment;
import com.selritix.jollychic.ui.sale.store.SingleViewAdapter;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.List;

/**
 * Store All Goods Fragment
 */

public class FragmentStoreAllGoods extends BaseStoreFragment implements StoreGoodsListContract.View2 {

    public final static String TAG = "StoreApp:" + FragmentStoreAllGoods.class.getSimpleName();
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
    @BindView(R.id.rv_failed)
    RelativeLayout rlFailure;

    /**
     * Chains the goods adapter and the footer so both scroll in one list. It is created in
     * onPostLoad, before any page can arrive.
     */
    private DelegateAdapter delegateAdapter;
    private StoreGoodsAdapter goodsAdapter;
    private AdapterStoreSort sortAdapter;
    /**
     * Footer shown once the last page is loaded. It must exist before the first result, because
     * both the create and the update paths set its visibility.
     */
    private View noMoreView;
    /**
     * Read from the arguments in onPreLoad. It stays 0, and tabCode stays null, when no params
     * model was passed.
     */
    private int storeId;
    private String tabCode;

    public FragmentStoreAllGoods() {

    }

    public static FragmentStoreAllGoods newInstance(StoreParamsModel paramsModel) {
        FragmentStoreAllGoods categoryGoodsFragment = new FragmentStoreAllGoods();
        Bundle bundle = new Bundle();
        // Stores the params under getParamsKey, the same key onPreLoad reads them back with.
        bundle.putParcelable(categoryGoodsFragment.getParamsKey(), paramsModel);
        categoryGoodsFragment.setArguments(bundle);
        return categoryGoodsFragment;
    }

    public StoreGoodsListContract.View2 getPresenterProxy() {
        return this;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getPresenterProxy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_all_goods;
    }

    @Override
    public void onPreLoad(@NonNull Bundle bundle) {
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).initData(bundle);

        StoreParamsModel paramsModel = bundle.getParcelable(getParamsKey());
        if (paramsModel != null) {
            this.storeId = paramsModel.getStoreId();
            this.tabCode = paramsModel.getTabCode();
        }
    }

    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        // Inflated without a parent so it can later be handed to SingleViewAdapter. It stays
        // hidden until a page reports that it is the last.
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_store_no_more, null, false);
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void onPostLoad(Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager);

        // Only the layout manager is set here. The delegate adapter is attached once the first
        // non-empty page arrives.
        rvGoodsList.setLayoutManager(layoutManager);
    }

    @Override
    public void onLoadExtras(@NonNull Bundle savedInstanceState) {
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);
        // The retry button lives inside the failure layout, so it is looked up there. Its clicks
        // reach onViewClick through this fragment.
        rlFailure.findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).loadFirstPage();
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_load:
                // Retries the failed page fetch through the list's own load-more handling.
                rvGoodsList.loadMoreAgainForClick();
                break;
            case R.id.action_refresh:
                ((StoreGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
                break;
            case R.id.action_request:
                // Restarts loading with the original argument bundle.
                onLoadIfVisible(getArgumentBundle());
                break;
            case R.id.btn_retry:
                retryLoad();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodsList(StoreGoodsRemoteModel remoteModel, int pageNum) {
        // Builds the sort bar before the goods. initSortList only acts while no sort adapter
        // exists yet.
        initSortList(remoteModel);
        showGoodsList2(remoteModel, pageNum);
    }

    @Override
    public String getCatId() {
        // Always gives the presenter a fixed category id of "0" for this list.
        return "0";
    }

    @Override
    public int getStoreId() {
        return storeId;
    }

    @Override
    public void showLoadMoreFailed() {
        rvGoodsList.loadMoreFailed();
        // The snack bar gets this fragment as its click handler.
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this);
    }

    @Override
    public void showFirstVisitNetFailed() {
        // Only shows the failure layout. retryLoad hides it again.
        rlFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(rootView, this);
    }

    @Override
    public void hideProcessLoading() {
        // pbLoading is null before views are bound and after unbind clears it, hence the check.
        if (pbLoading != null && pbLoading.getVisibility() == View.VISIBLE) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public short getPageCode() {
        return 116;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreGoodsList";
    }

    @Override
    public Presenter<StoreGoodsListContract.Presenter, StoreGoodsListContract.View2> createPresenter() {
        return new StoreGoodsCategoryPresenter(this);
    }

    private void initSortList(StoreGoodsRemoteModel remoteModel) {
        // The sort bar is built only once, so later pages and refreshes keep it and its selection.
        // With three sort types the grid gets three columns, which puts every option in one row.
        // If a result has no sort types, the adapter stays null and the next result tries again.
        if (sortAdapter == null) {
            List<StoreSortModel> sortTypeList = remoteModel.getSortTypeList();
            int sortTypeCount = ListUtils.size(sortTypeList);
            if (sortTypeCount > 0) {
                rvSort.setLayoutManager(new GridLayoutManager(getContext(), sortTypeCount));
                sortAdapter = new AdapterStoreSort(getContext(), sortTypeList);
                sortAdapter.setClickListener(sortClickListener);
                rvSort.setAdapter(sortAdapter);
            }
        }
    }

    private void showGoodsList2(StoreGoodsRemoteModel remoteModel, int pageNum) {
        // goodsAdapter also stays null after an empty first result, so the next result still goes
        // through createGoodsAdapter.
        if (goodsAdapter == null) {
            createGoodsAdapter(remoteModel);
        } else {
            updateGoodsList(remoteModel, pageNum);
        }
    }

    private void updateGoodsList(StoreGoodsRemoteModel remoteModel, int pageNum) {
        //判断是否是最后一页
        boolean hasNextPage = remoteModel.getIsLastPage() != 1;
        // An isLastPage of 1 stops load-more and shows the footer. Any other value keeps paging
        // enabled.
        rvGoodsList.loadMoreFinish(hasNextPage);
        noMoreView.setVisibility(hasNextPage ? View.GONE : View.VISIBLE);

        List<GoodsGeneralModel> goodList = remoteModel.getGoodsList();
        int allDataSize = ListUtils.size(goodList);
        if (allDataSize > 0) {
            clEmpty.setVisibility(View.GONE);
            // Page 1 replaces the list. With 20 old rows, the view scrolls to the top, rows 0 to
            // 19 are reported removed, and then the new list is set.
            if (1 == pageNum) {
                rvGoodsList.scrollToPosition(0);
                int itemCount = goodsAdapter.getItemCount();
                goodsAdapter.notifyItemRangeRemoved(0, itemCount);
                goodsAdapter.setItems(goodList);
                goodsAdapter.notifyDataSetChanged();
            } else {
                // Later pages append. With 20 rows shown and 10 new goods, rows 20 to 29 are
                // reported as inserted.
                int itemCount = goodsAdapter.getItemCount();
                goodsAdapter.addAll(goodList);
                goodsAdapter.notifyItemRangeInserted(itemCount, ListUtils.size(goodList));
            }
        } else {
            // An empty page 1 means the store has nothing to show. An empty later page only
            // reveals the footer.
            if (1 == pageNum) {
                showEmptyView();
            } else {
                noMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void retryLoad() {
        rlFailure.setVisibility(View.GONE);
        // The spinner is hidden again through hideProcessLoading.
        pbLoading.setVisibility(View.VISIBLE);
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).loadFirstPage();
    }

    private void showEmptyView() {
        // goodsAdapter is null here when the very first result was empty.
        if (goodsAdapter != null) {
            goodsAdapter.clear();
            goodsAdapter.notifyDataSetChanged();
        }
        clEmpty.setVisibility(View.VISIBLE);
        ViewUtils.setText(tvEmptyTip, getResources().getString(R.string.store_goods_list_empty));
    }

    private void createGoodsAdapter(StoreGoodsRemoteModel remoteModel) {
        List<GoodsGeneralModel> goodList = remoteModel.getGoodsList();
        int allDataSize = ListUtils.size(goodList);
        if (allDataSize > 0) {
            // Created only when the first result has goods. The layout helper and image mode both
            // come from that result's image show type.
            goodsAdapter = new StoreGoodsAdapter(getContext(), goodList, this, new ImpressParamsModel());
            goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivity(), remoteModel.getImgeShowType()));
            goodsAdapter.setImgShowType(remoteModel.getImgeShowType());
            goodsAdapter.setClickListener(goodsClickListener);
            goodsAdapter.setStoreId(storeId);
            goodsAdapter.setPageNum(tabCode);

            // The goods adapter is added first, so the footer always sits after the last goods
            // row.
            delegateAdapter.addAdapter(goodsAdapter);
            delegateAdapter.addAdapter(new SingleViewAdapter(noMoreView));

            // The list shows nothing until this first non-empty page attaches the delegate
            // adapter.
            rvGoodsList.setAdapter(delegateAdapter);

            boolean hasNext = remoteModel.getIsLastPage() != 1;
            rvGoodsList.loadMoreFinish(hasNext);
            noMoreView.setVisibility(hasNext ? View.GONE : View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    private void openGoodsDetail(int position) {
        GoodsGeneralModel model = goodsAdapter.getGoodsAt(position);
        // Nothing opens or is tracked when the position has no goods model.
        if (model != null) {
            storeListener.openGoodsDetail(model);
            GoodsHelper.trackGoodsClick(getEventHelper(), model, tabCode, storeId, position);
        }
    }

    private void selectSort(int position, StoreSortModel selectModel) {
        // Rows read selectedPosition when they bind, so it is updated before the redraw. A
        // selectable option still at sortBy 0 starts at 1, which shows the ascending icon.
        sortAdapter.setSelectedPosition(position);
        if (1 == selectModel.getSortSelectable() && selectModel.getSortBy() == 0) {
            selectModel.setSortBy(1);
        }
        // Redraws every row so the old selection loses its bold, highlighted style.
        rvSort.getAdapter().notifyItemRangeChanged(0, sortAdapter.getItemCount());
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).updateSort(selectModel);
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
    }

    private void toggleSort(int position, StoreSortModel selectModel) {
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).selectSort(selectModel);
        rvSort.getAdapter().notifyItemChanged(position);
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).updateSort(selectModel);
        ((StoreGoodsListContract.Presenter) getPresenter().getSub()).refreshGoods();
    }

    private BaseRecyclerAdapter.OnItemClickListener goodsClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            getViewTraceModel().setItemSpm(SpmUtils.buildSpmWithItem(
                    "STR" + storeId, "P" + tabCode, null, null));
            openGoodsDetail(position);
        }
    };

    private BaseRecyclerAdapter.OnItemClickListener sortClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (sortAdapter == null) {
                return;
            }

            StoreSortModel selectModel = sortAdapter.getSortModel(position);
            if (selectModel == null) {
                return;
            }

            // A tap on the current option toggles it only if it is selectable; otherwise the tap
            // is ignored. A tap on any other option selects it.
            if (sortAdapter.getSelectedPosition() == position) {
                if (1 == selectModel.getSortSelectable()) {
                    toggleSort(position, selectModel);
                }
            } else {
                selectSort(position, selectModel);
            }
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            ((StoreGoodsListContract.Presenter) getPresenter().getSub()).loadNextPage();
        }
    };

}
