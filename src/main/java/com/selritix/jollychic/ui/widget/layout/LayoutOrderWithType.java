/*
 * Shows a paged order list with pull-to-refresh, an empty-state panel, a notice card and an advert
 * row. Callers push results into showViews, which picks one of three paths. The first non-empty
 * page creates the adapter. A later page either appends (when mIsLoadMore) or replaces the list
 * (refresh). An empty result shows the empty panel on the first page and otherwise just ends
 * load-more. mPageIndex is reset to 1 by showLoadingView and by a refresh, and grows by one per
 * appended page. The notify calls treat recycler row 0 as the advert row, so list index i is row i
 * + 1.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.order.list.AdapterMyOrder;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.List;

/**
 * <pre>
 *     desc   : layout for order list
 * </pre>
 */
public class LayoutOrderWithType extends BaseLayoutWithTypeForVP {

    /**
     * Page counter that callers read through getPageIndex. It is 1 after showLoadingView or a
     * refresh, and becomes 2, 3, … as load-more pages are appended.
     */
    private int mPageIndex = 1;
    /**
     * Set only by the caller through setIsLastPage. When it is true, showViewsHasDate turns
     * load-more off after showing a page.
     */
    private boolean mIsLastPage;

    private View emptyView;
    private CardView cvNotice;
    private TextView tvNotice;
    private TextView tvEmptyTip;
    private AdapterMyOrder mAdapter;
    /**
     * Kept here so the advert can be handed to an adapter created later, or re-applied after
     * showViewsNoDate clears the adapter.
     */
    private HomeAdvertModel mAdvertModel;

    public LayoutOrderWithType(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutOrderWithType(Context context, View.OnClickListener listener) {
        super(context, listener);
    }

    @Override
    protected void initViews() {
        // The lookups below read mContentView, so they depend on the base setup having run first.
        super.initViews();

        tvNotice = (TextView) mContentView.findViewById(R.id.tv_my_order_notice);
        emptyView = mContentView.findViewById(R.id.rl_my_order_empty_view);
        cvNotice = (CardView) mContentView.findViewById(R.id.cv_my_order_notice);
        View shoppingNowView = mContentView.findViewById(R.id.tv_my_order_empty_go_shopping);
        shoppingNowView.setOnClickListener(mOnClickListener);
        // Found inside emptyView. showViewsNoDate swaps its text between the returns tip and the
        // normal order tip.
        tvEmptyTip = (TextView) emptyView.findViewById(R.id.tv_my_order_empty_tip);

        cvNotice.setOnClickListener(mOnClickListener);
    }

    /**
     * Example of the branches: an empty list with mPageIndex 1 and no load-more in progress shows
     * the empty panel. An empty list during load-more, or past page 1, only calls
     * loadMoreOver(false). refreshOver runs on every path.
     */
    public void showViews(OrderListContainerModel lisData) {
        hiddenLoading();
        refreshView.setEnabled(true);

        List<OrderListModel> list = lisData.getOrderList();
        if (ListUtils.isNotEmpty(list)) {
            showViewsHasDate(list);
        } else {
            if (mPageIndex == 1 && !mIsLoadMore) {
                showViewsNoDate(lisData);
            } else {
                loadMoreOver(false);
            }
        }

        refreshOver();
    }

    /**
     * Resets to page 1 and empties the adapter, so the next showViews starts from a clean first
     * page.
     */
    public void showLoadingView() {
        showLoading();
        mPageIndex = 1;
        if (mAdapter != null) {
            mAdapter.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Null or "" hides the card. Any other text shows it.
     */
    public void showNoticeTipView(String text) {
        if (TextUtils.isEmpty(text)) {
            ViewUtils.hide(cvNotice);
        } else {
            ViewUtils.show(cvNotice);
            ViewUtils.setText(tvNotice, text);
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_my_order;
    }

    @Override
    public int getRefreshViewResId() {
        return R.id.srl_my_order;
    }

    @Override
    public int getRecyclerViewResId() {
        return R.id.rv_my_order;
    }

    @Override
    public int getLoadingViewResId() {
        return R.id.pbLoading;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new ExceptionLinearLayoutManager(getContext(), "MyOrders");
    }

    public void setIsLastPage(boolean isLastPage) {
        mIsLastPage = isLastPage;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public AdapterMyOrder getAdapter() {
        return mAdapter;
    }

    /**
     * Shifts by one because row 0 is the advert row. Example: order index 3 refreshes recycler row
     * 4.
     */
    public void notifyItemChanged(int position) {
        recyclerView.getAdapter().notifyItemChanged(position + 1);
    }

    public void notifyItemRemoved(int position) {
        // Precondition: mAdapter exists and position is a valid index into its items.
        mAdapter.getItems().remove(position);
        recyclerView.getAdapter().notifyItemRemoved(position + 1);
        if (ListUtils.isEmpty(mAdapter.getItems())) {
            // When the last remaining order was at index 0, row 0 is also reported removed.
            // Example: one order, remove(0) notifies row 1 and then row 0, and the empty panel
            // appears.
            if (position == 0) {
                recyclerView.getAdapter().notifyItemRemoved(0);
            }
            refreshView.setHasNoTitleView(true);
            ViewUtils.show(emptyView);
        }
    }

    /**
     * The first page creates the adapter with the stored advert. Later pages try an append first,
     * and fall back to a full replace when no load-more is in progress.
     */
    private void showViewsHasDate(@NonNull List<OrderListModel> list) {
        ViewUtils.hide(emptyView);
        refreshView.setHasNoTitleView(false);
        boolean succeed = true;
        if (mAdapter == null) {
            mAdapter = new AdapterMyOrder(getContext(), list, mOnClickListener);
            mAdapter.setClickListener(mOnRecyclerItemClickListener);
            mAdapter.setAdvert(mAdvertModel);
            recyclerView.setAdapter(mAdapter);
        } else {
            succeed = showDateViewForLoadMore(list);
            if (!succeed) {
                showDateViewForRefresh(list);
            }
        }
        loadMoreOver(!mIsLastPage);
    }

    /**
     * With an advert, the cleared adapter keeps showing it. Without one, the recycler's child
     * views are removed. The tip text then depends on isReturnOrder.
     */
    private void showViewsNoDate(OrderListContainerModel containerModel) {
        if (mAdapter != null) {
            mAdapter.clear();
            if (mAdvertModel != null) {
                mAdapter.setAdvert(mAdvertModel);
                mAdapter.notifyDataSetChanged();
            } else {
                recyclerView.removeAllViews();
            }
        }
        refreshView.setHasNoTitleView(true);
        ViewUtils.show(emptyView);
        tvEmptyTip.setText(containerModel.isReturnOrder() ?
                R.string.my_order_empty_returns_tip : R.string.my_order_empty_tip);
    }

    /**
     * Example: 20 rows before and 5 new orders. Rows 1–20 are reported removed, the items are
     * replaced, and rows 1–5 are reported changed.
     */
    private void showDateViewForRefresh(@NonNull List<OrderListModel> list) {
        mPageIndex = 1;
        int beforeLoadMoreSize = mAdapter.getItemCount();
        recyclerView.getAdapter().notifyItemRangeRemoved(1, beforeLoadMoreSize);
        mAdapter.setItems(list);
        recyclerView.getAdapter().notifyItemRangeChanged(1, list.size());
    }

    /**
     * Returns false outside load-more so the caller treats the page as a refresh. Example: 11 rows
     * and 10 new orders insert rows 11–20, and mPageIndex goes from 1 to 2.
     */
    private boolean showDateViewForLoadMore(@NonNull List<OrderListModel> list) {
        if (!mIsLoadMore) {
            return false;
        }
        int beforeLoadMoreSize = mAdapter.getItemCount();
        mAdapter.addAll(list);
        recyclerView.getAdapter().notifyItemRangeInserted(beforeLoadMoreSize, list.size());
        mPageIndex++;
        return true;
    }

    /**
     * With no adapter yet, creates an empty one (null list) to hold the advert and finishes
     * load-more with false. In both cases row 0 is then refreshed.
     */
    public void showAdvert(HomeAdvertModel advertModel) {
        mAdvertModel = advertModel;
        if (mAdapter == null) {
            mAdapter = new AdapterMyOrder(getContext(), null, mOnClickListener);
            mAdapter.setClickListener(mOnRecyclerItemClickListener);
            recyclerView.setAdapter(mAdapter);
            recyclerView.loadMoreFinish(false);
        }
        mAdapter.setAdvert(mAdvertModel);
        recyclerView.getAdapter().notifyItemChanged(0);
    }
}
