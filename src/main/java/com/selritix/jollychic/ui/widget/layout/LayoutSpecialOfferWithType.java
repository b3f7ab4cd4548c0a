/*
 * Shows a two-column goods grid with a full-width header, pull-to-refresh, paged load-more,
 * snackbar error tips and a chained flip animation over the visible items. showView feeds each
 * page to initAdapter, where mPageNum (set by the caller) chooses between replacing the items on
 * page 1 and appending. Network errors are either shown at once by showVisitNetWorkErrorView, or
 * stored as flags by setVisitNetWorkErrorTip and shown later by showNetWorkErrorViewForPageChange.
 * For the animation, MyHandler starts a flip at the position in each message, and the adapter's
 * animation-end callback queues the next position until the last completely visible one. Scrolling
 * cancels pending steps, and an idle scroll restarts the chain.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.sale.special.AdapterSpecialOfferGoods;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.decoration.SpecialOfferItemDecoration;

import java.util.List;

public class LayoutSpecialOfferWithType extends LinearLayout {
    /**
     * Page size. A page with fewer than 12 items is taken as the last, so load-more is switched
     * off.
     */
    public static final int PAGE_GOODS_COUNT = 12;

    /**
     * Shared code for every animation-step message, so removeMessages can cancel the whole chain
     * by it.
     */
    private static final int ANIM_HANDLER_WHAT = 100;
    /**
     * Delay in milliseconds between flips. The first flip after showView waits 1000 ms instead.
     */
    private static final int SEND_ANIMATION_HANDLER_DELAYED = 300;

    private MyHandler mHandler;
    private ProgressBar pbLoading;
    private int mSpecialType;
    private String mHeaderImgUrl;
    /**
     * Cleared by showLoadingView and set only through setHasVisitNet. The class itself never reads
     * it.
     */
    private boolean mHasVisitNet;
    /**
     * 1 makes initAdapter replace the items, and any other value appends. It changes only through
     * setPageNum.
     */
    private int mPageNum = 1;

    private AdapterSpecialOfferGoods mAdapter;
    private AdapterSpecialOfferGoods.OnCountdownEndListener mTimeOverListener;
    private BaseRecyclerAdapter.OnItemClickListener mItemClickListener;
    /**
     * Holder started by the last handled message. processIdleState resets its flip when the
     * visible range changes.
     */
    private AdapterSpecialOfferGoods.SpecialGoodsViewHolder mGoodsViewHolder;

    private RecyclerViewLoadMore rvGoodsView;
    private ExceptionGridLayoutManager mLayoutManager;
    private SwipeRefreshLayoutForJollyChic swRefreshView;
    private View.OnClickListener mOnClickListener;

    /**
     * Set by the caller. A following error is then treated as a refresh failure. refreshComplete
     * clears it.
     */
    private boolean mIsRefresh;
    /**
     * The three tip flags hold an error recorded by setVisitNetWorkErrorTip until
     * showNetWorkErrorViewForPageChange displays it. Showing a tip clears its flag.
     */
    private boolean mRefreshFailedTip;
    private boolean mLoadMoreFailedTip;
    private boolean mFirstVisitNetErrorTip;

    /**
     * Bounds of the flip chain. The first position is moved from 0 to 1 so the header row never
     * flips.
     */
    private int mFirstItemPosition;
    private int mLastItemPosition;

    private AdapterSpecialOfferGoods.OnItemAnimationEndListener mAnimationEndListener = new AdapterSpecialOfferGoods.OnItemAnimationEndListener() {

        @Override
        public void animationEnd(int nextPosition) {
            // Example with rows 1–4 completely visible: the end of row 2 queues row 3 after 300
            // ms, and the end of row 4 queues 5, which is past 4, so the chain stops.
            nextPosition = nextPosition + 1;

            if (nextPosition <= mLastItemPosition) {
                Message message = mHandler.obtainMessage();
                message.arg1 = nextPosition;
                message.what = ANIM_HANDLER_WHAT;
                mHandler.sendMessageDelayed(message, SEND_ANIMATION_HANDLER_DELAYED);
            }
        }
    };

    public LayoutSpecialOfferWithType(Context context) {
        super(context);
    }

    public LayoutSpecialOfferWithType(Context context, int specialType, View.OnClickListener listener,
                                      SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRChic,
                                      RecyclerViewLoadMore.OnLoadMoreListener onLoadMore) {
        super(context);
        initViews(onRChic, onLoadMore);
        mSpecialType = specialType;
        mHandler = new MyHandler();
        mOnClickListener = listener;
    }

    /**
     * A non-empty page keeps load-more on only when it is full. Example: 12 items keep it on, 7
     * turn it off. An empty page only finishes load-more.
     */
    public void showView(List<BaseParcelableModel> list) {
        ViewUtils.hide(pbLoading);

        swRefreshView.setEnabled(true);
        refreshComplete();
        if (ListUtils.isEmpty(list)) {
            rvGoodsView.loadMoreFinish(false);
        } else {
            rvGoodsView.setLoadMoreEnable(list.size() >= PAGE_GOODS_COUNT);
            initAdapter(list);

            getVisibilityViewPosition();
            // Starts the chain at the first completely visible item after 1000 ms.
            Message message = mHandler.obtainMessage();
            message.what = ANIM_HANDLER_WHAT;
            message.arg1 = mFirstItemPosition;
            mHandler.sendMessageDelayed(message, 1000);
        }
    }

    /**
     * Checks refresh first, then first load (no adapter yet), then load-more, and shows the
     * matching snackbar.
     */
    public void showVisitNetWorkErrorView() {
        if (mIsRefresh) {
            refreshComplete();
            showRefreshErrorView();
        } else {
            if (mAdapter == null) {
                ViewUtils.hide(pbLoading);
                swRefreshView.setEnabled(true);
                showFirstVisitErrorView();
            } else {
                rvGoodsView.loadMoreFinish(true);
                showLoadMoreErrorView();
            }
        }
    }

    /**
     * Shows at most one stored tip, checked in the order first visit, load-more, refresh.
     */
    public void showNetWorkErrorViewForPageChange() {
        swRefreshView.setEnabled(true);

        if (mFirstVisitNetErrorTip) {
            showFirstVisitErrorView();
        } else if (mLoadMoreFailedTip) {
            showLoadMoreErrorView();
        } else if (mRefreshFailedTip) {
            showRefreshErrorView();
        }
    }

    /**
     * Same branching as showVisitNetWorkErrorView, but it records a flag instead of showing a
     * snackbar.
     */
    public void setVisitNetWorkErrorTip() {
        swRefreshView.setEnabled(true);
        if (mIsRefresh) {
            refreshComplete();
            mRefreshFailedTip = true;
        } else {
            if (mAdapter == null) {
                ViewUtils.hide(pbLoading);
                mFirstVisitNetErrorTip = true;
            } else {
                rvGoodsView.loadMoreFinish(true);
                mLoadMoreFailedTip = true;
            }
        }
    }

    public void showLoadMoreAgainView() {
        rvGoodsView.loadMoreAgainForClick();
    }

    public void showLoadingView() {
        mHasVisitNet = false;
        ViewUtils.show(pbLoading);
    }

    public void showRefreshAgainView() {
        swRefreshView.refreshAgainForClick();
    }

    /**
     * Drops queued animation steps. Only showView or an idle scroll restarts the chain.
     */
    public void removeHandler() {
        if (mHandler != null) {
            mHandler.removeMessages(ANIM_HANDLER_WHAT);
        }
    }

    private void initViews(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRChic,
                           RecyclerViewLoadMore.OnLoadMoreListener onLoadMore) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and then added as this layout's only child at the end of the
        // method.
        View contentView = inflater.inflate(R.layout.layout_special_offer_goods, null);
        pbLoading = (ProgressBar) contentView.findViewById(R.id.pbLoading);

        rvGoodsView = (RecyclerViewLoadMore) contentView.findViewById(R.id.rv_special_offer);
        rvGoodsView.setLayoutManager(getGridManager());
        rvGoodsView.addItemDecoration(new SpecialOfferItemDecoration());
        rvGoodsView.setOnLoadMoreListener(onLoadMore);
        rvGoodsView.setRecycleViewScrollListener(new mOnRecycleViewScrollListener());

        swRefreshView = (SwipeRefreshLayoutForJollyChic) contentView.findViewById(R.id.srl_special_offer);
        // Swipe stays off until data or an error arrives; showView and the error methods turn it
        // back on.
        swRefreshView.setEnabled(false);
        swRefreshView.setOnRefreshListenerForJollyChic(onRChic);
        addView(contentView);
    }

    private void showRefreshErrorView() {
        // The flag is cleared first so a later page change does not show the same tip twice.
        mRefreshFailedTip = false;
        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    private void showLoadMoreErrorView() {
        mLoadMoreFailedTip = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    private void showFirstVisitErrorView() {
        mFirstVisitNetErrorTip = false;
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    private void refreshComplete() {
        // Cleared here so a later error takes the first-load or load-more branch instead.
        mIsRefresh = false;
        if (swRefreshView.isRefreshing()) {
            swRefreshView.setRefreshing(false);
        }
    }

    private void initAdapter(List<BaseParcelableModel> list) {
        if (mAdapter == null) {
            mAdapter = new AdapterSpecialOfferGoods(getContext(), list, mSpecialType);
            // A header URL received before the adapter existed is applied here. setHeaderImgUrl
            // covers the case where it arrives later.
            if (!TextUtils.isEmpty(mHeaderImgUrl)) {
                mAdapter.setHeaderImageUrl(mHeaderImgUrl);
            }
            mAdapter.setClickListener(mItemClickListener);
            mAdapter.setClickListener(mAnimationEndListener);
            mAdapter.setLongClickListener(mTimeOverListener);
            rvGoodsView.setAdapter(mAdapter);
        } else {
            if (mPageNum == 1) {//refresh
                mAdapter.setItems(list);
                rvGoodsView.getAdapter().notifyItemRangeChanged(0, list.size());
            } else {//loadMore
                // Example: 24 rows and 12 new items insert rows 24–35, with loadMoreFinish given
                // true. Five new items would pass false.
                int beforeLoadMoreSize = mAdapter.getItemCount();
                rvGoodsView.loadMoreFinish(list.size() >= PAGE_GOODS_COUNT);
                mAdapter.addAll(list);
                rvGoodsView.getAdapter().notifyItemRangeInserted(beforeLoadMoreSize, list.size());
            }
        }
    }

    private void showHeaderImg() {
        if (mAdapter != null) {
            mAdapter.setHeaderImageUrl(mHeaderImgUrl);
            // The header occupies adapter position 0.
            rvGoodsView.getAdapter().notifyItemChanged(0);
        }
    }

    private ExceptionGridLayoutManager getGridManager() {
        mLayoutManager = new ExceptionGridLayoutManager(getContext(), 2, "SpecialOffer");
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Row 0 takes both columns, as does the last row while load-more is enabled.
                // Example: with 14 rows and load-more on, rows 0 and 13 span 2.
                return (rvGoodsView != null && rvGoodsView.getAdapter() != null
                        && ((position == rvGoodsView.getAdapter().getItemCount() - 1 && rvGoodsView.isLoadMoreEnable())
                        || position == 0)) ?
                        2 : 1;
            }
        });
        return mLayoutManager;
    }

    private class mOnRecycleViewScrollListener implements RecyclerViewLoadMore.OnRecycleViewScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Any non-idle state cancels the queued steps unless the last completely visible
            // position is unchanged.
            if (mAdapter != null) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    processIdleState();
                } else {
                    if (mLayoutManager.findLastCompletelyVisibleItemPosition() != mLastItemPosition) {
                        mHandler.removeMessages(ANIM_HANDLER_WHAT);
                    }
                }
            }
        }
    }

    private void processIdleState() {
        // Restarts the chain only when the visible range moved, judged by the last completely
        // visible position. It stops the current flip and schedules the new first visible item
        // after 300 ms.
        if ((mLayoutManager.findLastCompletelyVisibleItemPosition()) != mLastItemPosition) {

            mHandler.removeMessages(ANIM_HANDLER_WHAT);
            if (mGoodsViewHolder != null) {
                mGoodsViewHolder.resetFlip();
            }

            getVisibilityViewPosition();
            Message message = new Message();
            message.what = ANIM_HANDLER_WHAT;
            message.arg1 = mFirstItemPosition;
            mHandler.sendMessageDelayed(message, SEND_ANIMATION_HANDLER_DELAYED);
        }
    }

    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            mGoodsViewHolder = null;
            int nextPosition = msg.arg1;

            // A position of 0 or below, including -1 from an empty visible range, recomputes the
            // range and uses the first visible item. Other positions are used only when their
            // holder is a goods holder.
            if (nextPosition <= 0) {
                getVisibilityViewPosition();
                mGoodsViewHolder = (AdapterSpecialOfferGoods.SpecialGoodsViewHolder)
                        rvGoodsView.findViewHolderForLayoutPosition(mFirstItemPosition);
            } else {
                if (rvGoodsView.findViewHolderForLayoutPosition(nextPosition)
                        instanceof AdapterSpecialOfferGoods.SpecialGoodsViewHolder) {
                    mGoodsViewHolder = (AdapterSpecialOfferGoods.SpecialGoodsViewHolder)
                            rvGoodsView.findViewHolderForLayoutPosition(nextPosition);
                }
            }

            if (mGoodsViewHolder != null) {
                mGoodsViewHolder.startFlip();
            }
        }
    }

    private void getVisibilityViewPosition() {
        // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible. In that
        // case the value is kept as -1.
        mFirstItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        mFirstItemPosition = mFirstItemPosition == 0 ? 1 : mFirstItemPosition;
        mLastItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
    }

    public void setHasVisitNet(boolean hasVisitNet) {
        mHasVisitNet = hasVisitNet;
    }

    public boolean hasVisitNet() {
        return mHasVisitNet;
    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    public void setHeaderImgUrl(String url) {
        // Null or "" is ignored and keeps the previous URL.
        if (!TextUtils.isEmpty(url)) {
            mHeaderImgUrl = url;
            showHeaderImg();
        }
    }

    public String getHeaderImgUrl() {
        return mHeaderImgUrl;
    }

    public AdapterSpecialOfferGoods getAdapter() {
        return mAdapter;
    }

    public void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    public RecyclerViewLoadMore getRecyclerView() {
        return rvGoodsView;
    }

    public void setTimeOverListener(AdapterSpecialOfferGoods.OnCountdownEndListener listener) {
        mTimeOverListener = listener;
    }
}
