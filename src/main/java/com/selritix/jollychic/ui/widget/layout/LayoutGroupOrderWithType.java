/*
 * Supplies the layouts, view ids and a linear layout manager that the base list layout builds on,
 * and fills its list with group orders. showViews handles each server response. The first call
 * creates the adapter and the empty view, and later calls either replace the items after a refresh
 * or append a page after a load-more. Every call then closes the refresh and load-more states.
 * mPageNum tracks which page has been shown, so callers can request the next one.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.group.order.AdapterGroupOrderList;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderListContainerModel;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.CommonMarginDecoration;

import java.util.List;

public class LayoutGroupOrderWithType extends BaseLayoutWithTypeForVP {

    /**
     * Example: the first response leaves it at 1, two load-more responses raise it to 3, and a
     * refresh or processViewForLoading sets it back to 1.
     */
    private int mPageNum = 1;
    private View mEmptyView;
    private AdapterGroupOrderList mAdapter;

    public LayoutGroupOrderWithType(Context context, View.OnClickListener onClickListener) {
        super(context, onClickListener);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Converts 12 dp to pixels for the space between order cards.
        int margin = DensityUtils.dp2px(getContext(), 12.0F);
        recyclerView.addItemDecoration(new CommonMarginDecoration(margin));
        mEmptyView = findViewById(R.id.cl_group_empty_view);
        // The empty view's button reports to the same click listener as the order items.
        findViewById(R.id.btn_group_order_empty).setOnClickListener(mOnClickListener);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.layout_group_order_list;
    }

    @Override
    public int getRefreshViewResId() {
        return R.id.srl_group_order_list;
    }

    @Override
    public int getRecyclerViewResId() {
        return R.id.rv_group_order_list;
    }

    @Override
    public int getLoadingViewResId() {
        return R.id.pbLoading;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new ExceptionLinearLayoutManager(getContext(), "Mygroups");
    }

    public void showViews(GroupOrderListContainerModel containerModel) {
        // The first response only creates the adapter, so the refresh and load-more flags are not
        // consulted and mPageNum stays 1.
        if (mAdapter == null) {
            mAdapter = new AdapterGroupOrderList(getContext(), containerModel.getGroupOrderList(), mOnClickListener);
            mAdapter.setClickListener(mOnRecyclerItemClickListener);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setEmptyView(mEmptyView);
        } else if (mIsRefresh) {
            mPageNum = 1;
            processAdapterForRefresh(containerModel.getGroupOrderList());
        } else if (mIsLoadMore) {
            mPageNum++;
            processAdapterForLoadMore(containerModel.getGroupOrderList());
        }

        // Passes true while the response is not the last page, which leaves paging open for
        // another request.
        loadMoreOver(!containerModel.isLastPage());
        refreshOver();
    }

    public int getPageNum() {
        return mPageNum;
    }

    public AdapterGroupOrderList getAdapter() {
        return mAdapter;
    }

    /**
     * Resets the page to 1, clears the shown orders and marks the next response as a refresh; it
     * does nothing before the first response because no adapter exists yet.
     */
    public void processViewForLoading() {
        if (mAdapter != null) {
            mPageNum = 1;
            showLoading();
            setRefresh(true);
            mAdapter.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            if (mEmptyView.getVisibility() == VISIBLE) {
                mEmptyView.setVisibility(GONE);
            }
        }
    }

    private void processAdapterForRefresh(@Nullable List<GroupOrderModel> data) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeRemoved(0, mAdapter.getItemCount());
            if (ListUtils.isNotEmpty(data)) {
                mAdapter.setItems(data);
                mAdapter.notifyItemRangeInserted(0, data.size());
            }
        }
    }

    private void processAdapterForLoadMore(@Nullable List<GroupOrderModel> data) {
        if (mAdapter != null && !ListUtils.isEmpty(data)) {
            // The insert range starts at the old count, so 10 shown orders plus 5 new ones notify
            // positions 10 to 14.
            int positionStart = mAdapter.getItemCount();
            mAdapter.addAll(data);
            mAdapter.notifyItemRangeInserted(positionStart, data.size());
        }
    }

}
