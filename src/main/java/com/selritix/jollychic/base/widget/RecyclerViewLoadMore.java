/*
 * Extends RecyclerView with one internal scroll listener that forwards events to an optional
 * OnRecycleViewScrollListener and runs checkLoadMore on any forward scroll. Three flags gate
 * loading: loadMoreEnable (more pages exist), loadingMore (a request is out) and loadMoreFailed
 * (the last one failed); only the reporting methods and setters change them. A separate adapter
 * observer toggles an optional empty view as the item count changes.
 */
package com.selritix.jollychic.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that asks for the next page when it is scrolled to its last items.
 * <p>
 * The host answers each {@link OnLoadMoreListener#onLoadMore()} with {@link #loadMoreFinish(boolean)}
 * (the page came; whether more remain) or {@link #loadMoreFailed()} (no further automatic loading
 * until {@link #loadMoreAgainForClick()}).
 */
public class RecyclerViewLoadMore extends RecyclerView {

    /** Items from the end at which the next page is asked for. */
    private static final int LOAD_MORE_THRESHOLD = 2;

    private OnLoadMoreListener loadMoreListener;
    private OnRecycleViewScrollListener scrollListener;
    private boolean loadMoreEnable = true;
    /**
     * True from the onLoadMore call until the host reports back, so fast scrolling asks only once
     * per page.
     */
    private boolean loadingMore;
    private boolean loadMoreFailed;
    private View emptyView;

    /** Shows the empty view while the adapter holds no items. */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RecyclerViewLoadMore(Context context) {
        this(context, null);
    }

    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewLoadMore(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Added once here and never removed by this class; the caller's listener is reached
        // through it.
        super.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                // Only scrolling down or right checks for the next page; dx and dy of 0 or less,
                // as when scrolling back, never trigger it.
                if (dy > 0 || dx > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // The observer moves with the adapter, so an old adapter stops toggling the empty view
            // after a swap.
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Also runs for a null adapter, in which case updateEmptyView leaves the empty view as it
        // was.
        updateEmptyView();
    }

    /**
     * The view shown instead of the list while the adapter is empty (like ListView's).
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        Adapter adapter = getAdapter();
        if (emptyView == null || adapter == null) {
            return;
        }
        // Only the empty view's visibility changes; the list's own visibility is left alone.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setRecycleViewScrollListener(OnRecycleViewScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadingMore(boolean loadingMore) {
        // Sets the flag without calling the listener; true blocks scroll-triggered loading until
        // it is cleared.
        this.loadingMore = loadingMore;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /**
     * A page has arrived.
     *
     * @param hasMore whether further pages may be asked for
     */
    public void loadMoreFinish(boolean hasMore) {
        loadingMore = false;
        loadMoreFailed = false;
        // hasMore false stops loading until setLoadMoreEnable(true); the failed flag is cleared
        // either way.
        loadMoreEnable = hasMore;
    }

    /**
     * The page failed; scrolling no longer asks for it until {@link #loadMoreAgainForClick()}.
     */
    public void loadMoreFailed() {
        loadingMore = false;
        // loadMoreEnable is left as it is, so loadMoreAgainForClick can still request the page.
        loadMoreFailed = true;
    }

    /**
     * Retries the failed page now (the user asked for it again).
     */
    public void loadMoreAgainForClick() {
        loadMoreFailed = false;
        loadingMore = false;
        // With loading disabled or no listener, the flags are only cleared and nothing is
        // requested.
        if (loadMoreEnable && loadMoreListener != null) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnable || loadingMore || loadMoreFailed || loadMoreListener == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // An empty list never asks for a page, even though it sits at its end.
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        if (isNearEnd(adapter.getItemCount())) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }

    private boolean isNearEnd(int itemCount) {
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // With null the manager allocates one slot per span; the largest position stands for
            // the last visible item.
            int[] last = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int position : last) {
                lastVisible = Math.max(lastVisible, position);
            }
        }
        // Also reached by a linear manager with nothing visible, whose method returns NO_POSITION
        // (-1).
        if (lastVisible < 0) {
            // Unknown layout manager: at the end when it cannot scroll further down.
            return !canScrollVertically(1);
        }
        // With 20 items and a threshold of 2, the next page is asked for once position 17 or later
        // is visible: 17 >= 20 - 1 - 2.
        return lastVisible >= itemCount - 1 - LOAD_MORE_THRESHOLD;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnRecycleViewScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);

        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
