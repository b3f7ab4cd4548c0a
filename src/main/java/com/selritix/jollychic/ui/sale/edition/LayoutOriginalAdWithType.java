/*
 * Provides one tab page of the edition screen: a two-column goods grid with pull-to-refresh and
 * load-more, built on the shared view-pager layout base. The owning fragment moves it to the first
 * or next page, sends the request itself using getPageIndex and getTabCatId, and passes the
 * response back through loadGoods. The first non-empty response creates the adapter; later ones
 * replace or append depending on whether a refresh or a load-more is in progress. isLastPage, set
 * before each response, decides whether load-more stays enabled.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.layout.BaseLayoutWithTypeForVP;

import java.util.List;

/**
 * Tab - GoodsList
 */

public class LayoutOriginalAdWithType extends BaseLayoutWithTypeForVP {

    private AdapterOriginalAdGoodsNew adapter;
    /**
     * 1-based number of the last requested page; reset by refreshFirstPage and advanced by
     * loadNextPage before the fragment reads it.
     */
    private int pageIndex = 1;

    /**
     * Makes impression tracking fire once per layout instance.
     */
    private boolean impressReported;
    private boolean isLastPage;
    private String tabCatId;

    /**
     * Passed to the adapter and also used as its image-load callback.
     */
    private BaseFragment host;

    public LayoutOriginalAdWithType(Context context) {
        super(context);
    }

    /**
     * tabCatId may be null when no tab model covers the position; it becomes the adapter's tab
     * code.
     */
    public LayoutOriginalAdWithType(Context context, BaseFragment baseFragment, View.OnClickListener clickListener, String tabCatId) {
        super(context, clickListener);
        host = baseFragment;
        this.tabCatId = tabCatId;
    }

    public RecyclerViewLoadMore getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_trending_item;
    }

    @Override
    public int getRefreshViewResId() {
        return R.id.srl_trending;
    }

    @Override
    public int getRecyclerViewResId() {
        return R.id.rv_trending;
    }

    @Override
    public int getLoadingViewResId() {
        return R.id.pbLoading;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return GoodsHelper.createGridLayoutManager(getContext(), recyclerView, 2, "Features");
    }

    public void  loadGoods(List<GoodsGeneralModel> goodsList){
        renderGoods(goodsList);
        // Impressions follow rendering and are tracked only for the first list this layout
        // receives, even when that list is empty.
        trackImpressions(goodsList);
    }

    public void renderGoods(List<GoodsGeneralModel> goodsList) {
        hiddenLoading();
        // An empty list on page 1 clears the grid, while an empty list on page 3 ends load-more;
        // refreshOver runs in every case.
        if (ListUtils.isNotEmpty(goodsList)) {
            bindGoods(goodsList);
        } else if (pageIndex == 1) {
            clearGoods();
        } else { //再没有更多数据
            loadMoreOver(false);
        }
        refreshOver();
    }

    public String getTabCatId() {
        return tabCatId;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 滑动至顶端
     */
    public void scrollToTop(){
        recyclerView.scrollToPosition(0);
    }

    public AdapterOriginalAdGoodsNew getAdapter() {
        return adapter;
    }

    public void refreshItem(int position){
        // Used after a wishlist change to redraw a single row.
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * 刷新第一页
     */
    public void refreshFirstPage(){
        setRefresh(true);
        pageIndex = 1;
    }

    /**
     * 加载更多
     */
    public void loadNextPage() {
        setLoadMore(true);
        // Incremented before the fragment reads it, so going from page 2 makes the next request
        // ask for page 3.
        pageIndex++;
    }

    /**
     * 首次加载数据时上报一次事件
     * @param goodsList 分页数据
     */
    private void trackImpressions(List<GoodsGeneralModel> goodsList) {
        if (!impressReported) {
            impressReported = true;
            // Reports the first three goods ids of that list.
            AppsFlyerTracker.getInstance().trackContentList(getContext(), GoodsHelper.getFirstThreeGoodsIds(goodsList));
        }
    }

    private void clearGoods() {
        if (adapter != null) {
            adapter.clear();
            // Also removes the child views, so no stale rows remain after the adapter is emptied.
            recyclerView.removeAllViews();
        }
    }

    private void bindGoods(List<GoodsGeneralModel> goodsList) {
        //load first page
        if (adapter == null) {
            ImpressParamsModel impressParamsModel = new ImpressParamsModel();
            impressParamsModel.setTabCode(tabCatId);

            adapter = new AdapterOriginalAdGoodsNew(getContext(), goodsList, host, impressParamsModel, mOnClickListener);
            adapter.setImageLoadCallback(host);
            recyclerView.setAdapter(adapter);

            loadMoreOver(!isLastPage);
        } else {
            if (mIsRefresh){
                replaceGoods(goodsList);//刷新
            }else if (mIsLoadMore) {//加载更多
                if (appendGoods(goodsList)){
                    return;
                }
            }
        }
    }

    private boolean appendGoods(@NonNull List<GoodsGeneralModel> goodsList) {
        // Reads the count before adding, so with 20 items and 10 new ones the insert is reported
        // as starting at 20 with a count of 10.
        final int lastItemPosition = adapter.getItemCount();
        loadMoreOver(!isLastPage);
        adapter.addAll(goodsList);
        recyclerView.getAdapter().notifyItemRangeInserted(lastItemPosition, goodsList.size());
        return true;//不需要再向下执行了
    }

    private void replaceGoods(@NonNull List<GoodsGeneralModel> goodsList) {
        loadMoreOver(!isLastPage);
        final int itemCount = adapter.getItemCount();
        // Removal is reported with the old count before the items are swapped, then the whole new
        // list is reported as inserted from 0.
        recyclerView.getAdapter().notifyItemRangeRemoved(0, itemCount);//移除当前range
        adapter.setItems(goodsList);

        recyclerView.getAdapter().notifyItemRangeInserted(0, goodsList.size());
    }
}
