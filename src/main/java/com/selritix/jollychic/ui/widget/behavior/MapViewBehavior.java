/*
 * Keeps a NestedScrollView sibling pushed down below the child, which has a fixed layout height.
 * Vertical touch scrolling slides the scroll view up until its top reaches 0, or back down to the
 * child's height. mDependencyTop stores the scroll view's top and is reapplied on each layout,
 * starting at the child height. A fling animates the scroll view fully to 0 or to the child
 * height. A global layout listener lifts it by a third of the child height when the visible window
 * height changes and is then more than a quarter below the root height.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import java.util.List;

public class MapViewBehavior extends CoordinatorLayout.Behavior {
    /**
     * Visible window height at the previous global layout, used to detect a change.
     */
    private int mUsableHeight;
    /**
     * Taken from the layout params height, so it is a pixel size only when the child declares a
     * fixed height; MATCH_PARENT would make it -1.
     */
    private int mChildHeight;
    private View mDependencyView;

    /**
     * -1 means not placed yet, so the first layout uses mChildHeight.
     */
    private int mDependencyTop = -1;
    private ValueAnimator mValueAnimator;
    private ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Skips when the scroll view's top is already at or above a third of the child
                // height. For example, with a 900px child it skips at tops of 300 or less.
                if (mDependencyTop <= mChildHeight / 3) {
                    return;
                }

                int usableHeight = computeUsableHeight();
                if (usableHeight != mUsableHeight) {
                    int heightDifference = mDependencyView.getRootView().getHeight() - usableHeight;
                    // Example: with a 2000px root and a 1400px visible frame, the difference of
                    // 600 exceeds 500. A top of 900 then moves up by 300, to 600.
                    if (heightDifference > (mDependencyView.getRootView().getHeight() / 4) && mDependencyTop > mChildHeight / 3) {
                        updateDependencyView(mDependencyView, mDependencyTop - mChildHeight / 3);
                    }
                }

                mUsableHeight = usableHeight;
            }

            private int computeUsableHeight(){
                Rect r = new Rect();
                mDependencyView.getWindowVisibleDisplayFrame(r);
                return (r.bottom - r.top);
            }
        };

    public MapViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFlingAnimator();
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed,
                                  int parentHeightMeasureSpec, int heightUsed) {
        int childSpecHeight = child.getLayoutParams().height;

        // Only reads the declared height; returning false leaves the measuring to the parent.
        mChildHeight = childSpecHeight;

        child.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);

        //不使用原有的测量操作
        return false;
    }

    //设置伴随View的初始化坐标与大小
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //先布局再说
        parent.onLayoutChild(child, layoutDirection);

        //获取View上方所依赖的View
        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }

        mDependencyView = dependencies.get(0);

        //将View放到依赖的View的下方
        mDependencyTop = mDependencyTop == -1 ? mChildHeight : mDependencyTop;

        // The shift is added to the position the parent layout just set, so the scroll view starts
        // below the child.
        ViewCompat.offsetTopAndBottom(mDependencyView, mDependencyTop);

        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
       // The NestedScrollView counts as a dependency only while the child is visible.
       return child.getVisibility() == View.VISIBLE && dependency instanceof NestedScrollView;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return child.getVisibility()  == View.VISIBLE && type == ViewCompat.TYPE_TOUCH
                && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // updateDependencyView returns false when it moved the scroll view, so the scroll is
        // consumed while the view slides. Once the view is at an end, the scroll view scrolls its
        // own content.
        if (!updateDependencyView(target, dy)) {
            consumed[1] = dy;
        }
    }

    //重写onNestedPreFling方法，快速滑动时用动画把依赖的View移到顶部或底部
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 0 && target.getTop() > 0) {
            // The duration is the time at fling speed, times 3, capped at 600ms below. For
            // example, a top of 600 at 3000px/s gives 200ms, then 600ms.
            int duration = Math.round(target.getTop() / Math.abs(velocityY) * 1000f);
            doPreFlingAnimator(duration * 3, target.getTop(), 0);
            return true;
        }

        // An upward fling pulls the view down only when its content is already scrolled to the
        // top.
        if (velocityY < 0 && !target.canScrollVertically(-1) && target.getTop() < mChildHeight) {
            int duration = Math.round((mChildHeight - target.getTop()) / Math.abs(velocityY) * 1000f);
            doPreFlingAnimator(duration * 3, target.getTop(), mChildHeight);
            return true;
        }

        return false;
    }

    private void initFlingAnimator() {
        mValueAnimator = new ValueAnimator();
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                // The animated value is the target top, so a dy of the current top minus that
                // value moves the view straight to it, within updateDependencyView's limits.
                updateDependencyView(mDependencyView, mDependencyView.getTop() - value);
            }
        });
    }

    private void doPreFlingAnimator(int duration, int fromTop, int toTop) {
        if (mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }

        // The duration is capped at 600ms, however slow the fling.
        mValueAnimator.setDuration(Math.min(duration, 600));
        mValueAnimator.setIntValues(fromTop, toTop);
        mValueAnimator.start();
    }

    private boolean updateDependencyView(View target, int dy) {
        // The view is at an end when scrolling back (dy < 0) while its content can still scroll up
        // or its top is already at the child height, or when scrolling forward with its top at 0
        // or above.
        boolean scrolledToEnd = (dy < 0 && (target.canScrollVertically(-1) || target.getTop() >= mChildHeight))
                                || (dy > 0 && target.getTop() <= 0);
        if ( ! scrolledToEnd) {
            // Cuts dy so the top stops exactly at 0 or at the child height. For example, a top of
            // 100 with a dy of 150 uses 100, and a top of 850 with a 900px child and a dy of -100
            // uses -50.
            if (dy > 0 && target.getTop() < dy) {
                dy = target.getTop();
            }
            if (dy < 0 && (mChildHeight - target.getTop() < Math.abs(dy))) {
                dy = target.getTop() - mChildHeight;
            }

            ViewCompat.offsetTopAndBottom(target, -dy);
            // Stored so that the next layout reapplies the same top.
            mDependencyTop = target.getTop();
            return false;
        }

        return true;
    }
}
