/*
 * Wraps a pull-to-refresh grid of new-arrival goods for one tab and keeps the paging state that
 * its owner reads and sets. The owner marks a request as a refresh or a load-more, then passes the
 * response to showViews. That method builds the adapter on the first data, replaces the items on
 * refresh and appends them on load-more. Failures are either shown at once through a snack bar or
 * only flagged by the three mark methods, and showNetWorkErrorViewForPageChange later shows one
 * pending tip. Pull-to-refresh stays disabled until the first response or the first failure
 * arrives.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.category.newarrival.NewArrivalGoodsAdapter;
import com.selritix.jollychic.ui.sale.category.newarrival.model.GoodsNewInListModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

/**
 * 作用描述：New In 商品列表布局
 */

public class LayoutNewInWithType extends LinearLayout {

    private RecyclerViewLoadMore recyclerView;
    private NewArrivalGoodsAdapter mAdapter;
    private BaseFragment mCurrentFragment;
    private SwipeRefreshLayoutForJollyChic refreshView;
    private ProgressBar pbLoading;
    private View.OnClickListener mOnClickListener;
    /**
     * Tab code, passed as a string to the adapter's impression parameters.
     */
    private int mTabType;

    private boolean mIsLoadMore;
    private boolean mIsRefresh;
    private boolean mIsRefreshFailed;
    private boolean mIsLoadedFailed;
    private boolean mIsLastPage;
    private boolean mIsFirstVisitFailed;
    /**
     * Starts true and is cleared by the first showViews call, whether or not that response carries
     * goods.
     */
    private boolean mIsFirstVisitNet = true;

    /**
     * Builds no child views; only the four-argument constructor calls initViews.
     */
    public LayoutNewInWithType(Context context) {
        super(context);
    }

    public LayoutNewInWithType(Context context, BaseFragment fragment, View.OnClickListener onClickListener, int tabType) {
        super(context);
        this.mOnClickListener = onClickListener;
        mCurrentFragment = fragment;
        mTabType = tabType;
        initViews();
    }

    public RecyclerViewLoadMore getRecyclerView() {
        return recyclerView;
    }

    /**
     * Re-enables pull-to-refresh on every response, then chooses the data or no-data path
     * depending on whether the goods list is empty.
     */
    public void showViews(GoodsNewInListModel trendingModel) {
        setRefreshViewUse(true);
        mIsFirstVisitNet = false;
        pbLoading.setVisibility(View.GONE);
        if (ListUtils.isNotEmpty(trendingModel.getGoodsList())) {
            showViewsHasDate(trendingModel.getGoodsList(), trendingModel.getImgeShowType());
        } else {
            showViewsNoDate();
        }

    }

    public void notifyItemChanged(int goodsPosition) {
        if (null != recyclerView && null != recyclerView.getAdapter()) {
            recyclerView.getAdapter().notifyItemChanged(goodsPosition);
        }
    }

    /**
     * Unlike setLoadedFailedMark, shows the tip immediately, and showLoadedFailedTip clears the
     * failure flag, so nothing stays pending.
     */
    public void loadFailed() {
        mIsLoadMore = false;
        recyclerView.loadMoreFailed();
        showLoadedFailedTip();
    }

    public void refreshFailed() {
        mIsRefresh = false;
        refreshView.setRefreshing(false);
        showRefreshFailedTip();
    }

    public void firstVisitNetFailed() {
        setRefreshViewUse(true);
        ViewUtils.hide(pbLoading);
        showFirstVisitFailedTip();
    }

    private void setRefreshViewUse(boolean use) {
        refreshView.setEnabled(use);
    }

    /**
     * Records the failure without showing a tip; showNetWorkErrorViewForPageChange shows it later.
     */
    public void setRefreshFailedMark() {
        mIsRefresh = false;
        refreshView.setRefreshing(false);
        mIsRefreshFailed = true;
    }

    public void setLoadedFailedMark() {
        mIsLoadMore = false;
        recyclerView.loadMoreFailed();
        mIsLoadedFailed = true;
    }

    public void setFirstVisitFailedMark() {
        ViewUtils.hide(pbLoading);
        setRefreshViewUse(true);
        mIsFirstVisitFailed = true;
    }

    /**
     * Each of the three tip methods clears its own flag before showing, so a pending tip appears
     * only once.
     */
    public void showRefreshFailedTip() {
        mIsRefreshFailed = false;
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    public void showLoadedFailedTip() {
        mIsLoadedFailed = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    public void showFirstVisitFailedTip() {
        mIsFirstVisitFailed = false;
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    public void loadedMoreAgain() {
        recyclerView.loadMoreAgainForClick();
    }

    public void refreshAgain() {
        refreshView.refreshAgainForClick();
    }

    /**
     * Stops any running fling first, so the list does not keep scrolling after it jumps to the
     * first item.
     */
    public void return2Top() {
        recyclerView.stopScroll();
        recyclerView.scrollToPosition(0);
    }

    /**
     * Shows at most one pending tip, checking first-visit, refresh and load-more failures in that
     * order; the flags not reached stay set.
     */
    public void showNetWorkErrorViewForPageChange() {
        if (isFirstVisitNetFailed()) {
            showFirstVisitFailedTip();
        } else if (isRefreshFailed()) {
            showRefreshFailedTip();
        } else if (isLoadedFailed()) {
            showLoadedFailedTip();
        }
    }

    public NewArrivalGoodsAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * A value of 1 marks the last page and any other value keeps paging open; the flag takes
     * effect at the next refreshOver or isLoadOver.
     */
    public void isLastPage(int page) {
        mIsLastPage = page == 1;
    }

    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        mIsLoadMore = loadMore;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public boolean isRefreshFailed() {
        return mIsRefreshFailed;
    }

    public boolean isFirstVisitNetFailed() {
        return mIsFirstVisitFailed;
    }

    public boolean isLoadedFailed() {
        return mIsLoadedFailed;
    }

    public void setRefresh(boolean refresh) {
        mIsRefresh = refresh;
    }

    public boolean isFirstVisitNet() {
        return mIsFirstVisitNet;
    }

    private void initViews() {
        RelativeLayout trendLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout
                .layout_trending_item, null);
        recyclerView = (RecyclerViewLoadMore) trendLayout.findViewById(R.id.rv_trending);
        // Starts with a two-column grid, which showViewsHasDate replaces on the first data with a
        // manager chosen by the image type.
        recyclerView.setLayoutManager(GoodsHelper.createGridLayoutManager(getContext(), recyclerView, 2, "NewIn"));
        GoodsListDecorationHelper helper = new GoodsListDecorationHelper();
        helper.addDecoration(recyclerView, 0, true);
        refreshView = (SwipeRefreshLayoutForJollyChic) trendLayout.findViewById(R.id.srl_trending);
        // Pull-to-refresh stays off until data or a first-visit failure arrives, so the user
        // cannot refresh before the first load.
        refreshView.setEnabled(false);
        pbLoading = (ProgressBar) trendLayout.findViewById(R.id.pbLoading);
        // With no item animator, notifyItemChanged redraws an item without the default change
        // animation.
        recyclerView.setItemAnimator(null);
        addView(trendLayout);
    }

    public void setListViewRefreshListener(
            SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mOnRefreshListener,
            RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener) {
        refreshView.setOnRefreshListenerForJollyChic(mOnRefreshListener);
        recyclerView.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * An empty response stops the load-more footer and ends any refresh, but keeps the goods
     * already shown.
     */
    private void showViewsNoDate() {
        recyclerView.setLoadingMore(false);
        refreshOver();
    }

    private void showViewsHasDate(List<GoodsGeneralModel> nModel, int nImgType) {
        ViewUtils.hide(pbLoading);
        if (mAdapter == null) {
            // The layout manager and the adapter depend on the first response's image type, which
            // is also passed to the adapter as its selected index.
            recyclerView.setLayoutManager(GoodsHelper.createLayoutManager(getContext(), recyclerView, "NewIn", nImgType));
            ImpressParamsModel impressParamsModel = new ImpressParamsModel();
            impressParamsModel.setTabCode(String.valueOf(mTabType));
            mAdapter = new NewArrivalGoodsAdapter(getContext(), nModel, mCurrentFragment, impressParamsModel, mOnClickListener);
            mAdapter.setSelectedIndex(nImgType);
            recyclerView.setAdapter(mAdapter);
            refreshOver();
        } else if (mIsRefresh) {
            // refreshOver runs before the swap and clears mIsRefresh; then the old range is
            // removed and the new items are inserted from 0.
            refreshOver();
            recyclerView.getAdapter().notifyItemRangeRemoved(0, mAdapter.getItemCount());
            mAdapter.setItems(nModel);
            recyclerView.getAdapter().notifyItemRangeInserted(0, nModel.size());
        } else if (mIsLoadMore) {
            // Captured before addAll so the inserted range starts at the old end: 20 shown goods
            // plus 10 new ones notify positions 20 to 29.
            int startPosition = mAdapter.getItemCount();
            isLoadOver();
            mAdapter.addAll(nModel);
            recyclerView.getAdapter().notifyItemRangeInserted(startPosition, nModel.size());
        }

    }

    private void isLoadOver() {
        mIsLoadMore = false;
        // Tells the list whether more pages remain, using the flag set through isLastPage.
        recyclerView.loadMoreFinish(!mIsLastPage);
    }

    private void refreshOver() {
        mIsRefresh = false;
        refreshView.setRefreshing(false);
        // Load-more is enabled again only while the last page has not been reached.
        recyclerView.setLoadMoreEnable(!mIsLastPage);
    }

}
