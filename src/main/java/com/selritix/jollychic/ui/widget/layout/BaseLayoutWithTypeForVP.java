package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

/**
 * Base class of control encapsulation layer,
 * use for switch viewpager.
 *
 * Attention:
 *   1.layout one child view root for RecyclerView,and layout another child view root for SwipeRefreshLayoutForJollyChic.
 *
 * Usage example:
 *   1.must override and return a real rootView's layoutRes id through getContentViewResId();
 *   2.must override and return a RecyclerView id and SwipeRefreshLayoutForJollyChic id;
 *   3.must override and return a layoutManager through getLayoutManager();
 *   4.call setOnRecyclerItemClickListener(listener) for click events.
 */
public abstract class BaseLayoutWithTypeForVP extends FrameLayout {

    public BaseLayoutWithTypeForVP(Context context) {
        super(context);
    }

    public BaseLayoutWithTypeForVP(Context context, View.OnClickListener listener) {
        super(context);
        mOnClickListener = listener;
        initViews();
    }

    public BaseLayoutWithTypeForVP(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected void initViews() {
        if (getContentViewResId() == 0) {
            ToolException.throwIllegalStateExceptionError("BaseLayoutWithTypeForVP", "initViews() --> content view resId is 0");
            return;
        }

        mContentView = LayoutInflater.from(getContext()).inflate(getContentViewResId(), this, false);

        if (getRecyclerViewResId() != 0) {
            recyclerView = mContentView.findViewById(getRecyclerViewResId());
            recyclerView.setLayoutManager(getLayoutManager());
        }

        if (getRefreshViewResId() != 0) {
            refreshView = mContentView.findViewById(getRefreshViewResId());
            //set up override default view scroll method
            refreshView.setScrollView(recyclerView);
        }

        if (getLoadingViewResId() != 0) {
            pbLoading = mContentView.findViewById(getLoadingViewResId());
        }

        addView(mContentView);
    }

    /**
     * set recyclerView item click listener
     *
     * @param listener listener
     */
    public void setOnRecyclerItemClickListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    /**
     * set refresh event
     *
     * @param listener listener
     */
    public void setRefreshListener(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic listener) {
        if (refreshView != null && listener != null) {
            refreshView.setOnRefreshListenerForJollyChic(listener);
        }
    }

    /**
     * set loadMore event
     *
     * @param listener listener
     */
    public void setLoadMoreListener(RecyclerViewLoadMore.OnLoadMoreListener listener) {
        if (recyclerView != null && listener != null) {
            recyclerView.setOnLoadMoreListener(listener);
        }
    }

    /**
     * loadedAgain event for click
     */
    public void loadedMoreAgain() {
        recyclerView.loadMoreAgainForClick();
    }

    /**
     * refreshAgain event for click
     */
    public void refreshAgain() {
        refreshView.refreshAgainForClick();
    }

    /**
     * refresh failed tip
     */
    public void showRefreshFailedTip() {
        mIsRefreshFailed = false;
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    /**
     * load more failed tip
     */
    public void showLoadedFailedTip() {
        mIsLoadedFailed = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    /**
     * first visit failed tip
     */
    public void showFirstVisitFailedTip() {
        mIsFirstVisitFailed = false;
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    /**
     * show net work error view
     */
    public void showVisitNetWorkErrorView() {
        refreshView.setEnabled(true);
        hiddenLoading();
        if (mIsRefresh) {
            refreshOver();
            showRefreshFailedTip();
        } else if (mIsLoadMore) {
            mIsLoadMore = false;
            showLoadedFailedTip();
            recyclerView.loadMoreFailed();
        } else {
            showFirstVisitFailedTip();
        }
    }

    /**
     * show net error tip on current page
     */
    public void showNetWorkErrorViewForPageChange() {
        refreshView.setEnabled(true);

        if (mIsFirstVisitFailed) {
            showFirstVisitFailedTip();
        } else if (mIsLoadedFailed) {
            showLoadedFailedTip();
        } else if (mIsRefreshFailed) {
            showRefreshFailedTip();
        }
    }

    /**
     * mark the network error, the tip is shown later by showNetWorkErrorViewForPageChange()
     */
    public void setVisitNetWorkErrorTip() {
        refreshView.setEnabled(true);
        if (mIsRefresh) {
            mIsRefreshFailed = true;
            refreshOver();
        } else if (mIsLoadMore) {
            mIsLoadMore = false;
            mIsLoadedFailed = true;
            recyclerView.loadMoreFailed();
        } else {
            ViewUtils.hide(pbLoading);
            mIsFirstVisitFailed = true;
        }
    }


    public void setLoadMore(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setRefresh(boolean refresh) {
        mIsRefresh = refresh;
    }

    public void loadMoreOver(boolean isFinish) {
        mIsLoadMore = false;
        recyclerView.loadMoreFinish(isFinish);
    }

    public void refreshOver() {
        mIsRefresh = false;
        refreshView.setRefreshing(false);
    }

    public void showLoading() {
        ViewUtils.show(pbLoading);
    }

    public void hiddenLoading() {
        ViewUtils.hide(pbLoading);
    }

    //----------------------Sub classes must override-----------------
    @LayoutRes
    public abstract int getContentViewResId();

    @IdRes
    public abstract int getRecyclerViewResId();

    @IdRes
    public abstract int getRefreshViewResId();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    @IdRes
    public abstract int getLoadingViewResId();

    protected View.OnClickListener mOnClickListener;
    protected boolean mIsFirstVisitFailed;
    protected boolean mIsLoadedFailed;
    protected boolean mIsRefreshFailed;
    protected boolean mIsLoadMore;
    protected boolean mIsRefresh;

    protected View mContentView;
    protected BaseRecyclerAdapter.OnItemClickListener mOnRecyclerItemClickListener;

    protected SwipeRefreshLayoutForJollyChic refreshView;
    protected RecyclerViewLoadMore recyclerView;
    protected ProgressBar pbLoading;
}
