/*
 * Extends SwipeRefreshLayout so the pull-to-refresh gesture is blocked while the content can still
 * scroll up, while a title bar found above it has scrolled off the top of the screen, or once the
 * user starts a horizontal drag. canChildScrollUp, which the base class consults, defers entirely
 * to an optional callback, and otherwise combines the title check, the base check and a check on a
 * tracked scrolling child. That child is found among direct children or set by the caller; the
 * title view is set by the caller or looked up lazily by walking up the view tree.
 * refreshAgainForClick starts a refresh from code through the listener registered with the wrapped
 * setter.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.selritix.jollychic.R;

/**
 * 类描述：下拉刷新控件
 */

public class SwipeRefreshLayoutForJollyChic extends SwipeRefreshLayout {

    /**
     * Child whose upward scrollability blocks the pull; also handed to the callback, possibly as
     * null.
     */
    private View mScrollView;

    /**
     * Touch-down coordinates, compared against later moves to decide the drag direction.
     */
    private float mStartX;

    private float mStartY;

    /**
     * Once a gesture is judged horizontal it stays so until up or cancel, so interception stays
     * off for the rest of it.
     */
    private boolean mIsScrollHorizontal;

    //头部是否为空
    private boolean mHasNoTitleView;

    private View mTitleView;

    private OnChildScrollUpCallback mChildScrollUpCallback;

    /**
     * Kept here so refreshAgainForClick can call the listener directly.
     */
    private OnRefreshListenerForJollyChic mOnRefreshListener;

    public interface OnChildScrollUpCallback {

        boolean canChildScrollUp(SwipeRefreshLayoutForJollyChic parent, @Nullable View child);

    }

    public interface OnRefreshListenerForJollyChic extends OnRefreshListener {

        @Override
        void onRefresh();
    }

    /**
     * Skips initViews, so no scrolling child is detected and the spinner colour is not set.
     */
    public SwipeRefreshLayoutForJollyChic(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutForJollyChic(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @SuppressWarnings({"all"})
    @Override
    public boolean canChildScrollUp() {

        // A registered callback fully replaces the built-in checks, including the title check.
        if (mChildScrollUpCallback != null) {
            return mChildScrollUpCallback.canChildScrollUp(this, mScrollView);
        }

        // Returning true blocks the pull, so a hidden title suppresses refresh even when the list
        // is at its top.
        return isTitleViewHidden() || super.canChildScrollUp() || canChildScroll();
    }

    public void setOnChildScrollUpCallback(@Nullable OnChildScrollUpCallback callback) {
        mChildScrollUpCallback = callback;
    }

    private void initViews() {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            // If several children qualify, the last one wins.
            if (view instanceof RecyclerView || view instanceof ScrollView || view instanceof NestedScrollView) {
                mScrollView = view;
            }
        }

        setColorSchemeResources(R.color.grey_font3);
    }

    /**
     * 再次请求(显示刷新状态并触发刷新回调)
     */
    public void refreshAgainForClick() {
        if (mOnRefreshListener != null) {
            // Shows the spinner before calling the listener, because setRefreshing(true) alone
            // does not call onRefresh; the end target places the spinner 200 px down without
            // scaling.
            setRefreshing(true);
            setProgressViewEndTarget(false, 200);
            // Does nothing when no listener was registered through the wrapped setter.
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * 刷新监听包装
     * @param listener 监听对象
     */
    public void setOnRefreshListenerForJollyChic(OnRefreshListenerForJollyChic listener) {
        mOnRefreshListener = listener;
        // Registers the same listener with the base class, so swipe and programmatic refresh share
        // one handler.
        setOnRefreshListener(listener);
    }

    /**
     * 设置属性
     * @param scrollView 滑动view
     */
    public void setScrollView(View scrollView) {
        mScrollView = scrollView;
    }

    /**
     * 设置属性
     * @param titleView 头部view
     */
    public void setTitleView(View titleView) {
        mTitleView = titleView;
    }

    /**
     * 设置属性
     * @param noTitleView 头部是否为空view
     */
    public void setHasNoTitleView(boolean noTitleView) {
        // True skips the title lookup and makes isTitleViewHidden report false.
        mHasNoTitleView = noTitleView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mStartX = ev.getX();
                mIsScrollHorizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsScrollHorizontal) {
                    return false;
                }
                float distanceX = Math.abs(ev.getX() - mStartX);
                float distanceY = Math.abs(ev.getY() - mStartY);
                //横向滑动时不拦截
                if (distanceX > 0 && distanceX > distanceY) {
                    mIsScrollHorizontal = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //滑动结束
                mIsScrollHorizontal = false;
                break;
            default:
                break;
        }

        // Vertical or undecided moves go to the base logic, which calls canChildScrollUp.
        return super.onInterceptTouchEvent(ev);
    }

    private boolean canChildScroll() {
        // -1 asks whether the child can scroll toward its top; a null child never blocks.
        return mScrollView != null && mScrollView.canScrollVertically(-1);
    }

    /**
     * Walks up from the given view, returning the first CoordinatorLayout, or the first view whose
     * parent has id contentLayout; returns null on reaching a parent that is not a View.
     */
    private View findSuitableParent(View view) {
        View currentView = view;
        do {
            if (currentView == null) {
                break;
            }

            if (currentView instanceof CoordinatorLayout) {
                return currentView;
            }

            ViewParent viewParent = currentView.getParent();
            if (viewParent instanceof View && ((View)viewParent).getId() == R.id.contentLayout) {
                return currentView;
            }

            currentView = viewParent instanceof View ? (View) viewParent : null;
        } while (true);

        return null;
    }

    @Nullable
    private View getTitleView() {
        View titleView = null;
        // Only failure is remembered: mHasNoTitleView is set when no suitable parent exists or the
        // lookup throws, so later calls skip the walk, while a null find result is retried on each
        // call.
        if (!mHasNoTitleView) {
            View parentView = findSuitableParent(this);
            if (parentView != null) {
                try {
                    titleView = parentView.findViewById(R.id.tb_title_container);
                } catch (Exception e) {
                    mHasNoTitleView = true;
                }
            } else {
                mHasNoTitleView = true;
            }
        }

        return titleView;
    }

    private boolean isTitleViewHidden() {
        boolean hidden = false;
        if (mTitleView == null) {
            mTitleView = getTitleView();
        }
        if (mTitleView != null) {
            int[] position = new int[2];
            mTitleView.getLocationOnScreen(position);
            // Hidden means the title's top on screen is above zero, e.g. y = -48 after it has
            // scrolled away.
            hidden = !mHasNoTitleView && position[1] < 0;
        }

        return hidden;
    }

}
