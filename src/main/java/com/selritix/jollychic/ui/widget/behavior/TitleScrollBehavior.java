/*
 * Keeps a title view stacked above a SwipeRefreshLayoutForJollyChic in a CoordinatorLayout and
 * slides it off the top during vertical drags. Layout puts the dependency below the title by the
 * title's height plus the stored offset, so a collapsed title stays collapsed after relayout.
 * Touch pre-scrolls go through offset, which moves the title and scroll target together and
 * consumes the scroll until the offset reaches a bound.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

public class TitleScrollBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Title height from the last layout with a laid-out dependency; it limits how far the title
     * slides up.
     */
    private int mChildHeight;
    /**
     * Current shift of the title, kept between -mChildHeight and 0, where 0 means fully shown.
     */
    private int mOffsetTotal;

    public TitleScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // The normal layout runs first so the title's measured size and position exist before
        // shifting.
        parent.onLayoutChild(child, layoutDirection);
        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }
        View dependency = dependencies.get(0);
        // True still tells the parent the title is laid out, even before the dependency is ready.
        if (dependency == null || !ViewCompat.isLaidOut(dependency)) {
            return true;
        }
        mChildHeight = child.getMeasuredHeight();
        child.layout(child.getLeft(), child.getTop() + mOffsetTotal, child.getRight(), child.getBottom() + 1);
        dependency.layout(dependency.getLeft(), dependency.getTop() + mChildHeight + mOffsetTotal, dependency.getRight(), dependency.getBottom());
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency != null && dependency instanceof SwipeRefreshLayoutForJollyChic;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Only touch-driven vertical scrolls are claimed; non-touch ones such as flings are
        // ignored.
        return type == ViewCompat.TYPE_TOUCH
                && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != ViewCompat.SCROLL_AXIS_NONE;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        if (type == ViewCompat.TYPE_TOUCH) {
            if (!offset(dy, child, target)) {
                // The whole dy is consumed even when the clamp moved the views by less.
                consumed[1] = dy;
            }
        }
    }

    /**
     * Shifts the title and its dependency by the scroll amount, clamped between -mChildHeight and 0.
     *
     * @return true if the offset did not change, false if the views were moved
     */
    private boolean offset(int dy, View child, View dependency) {
        boolean toEnd = true;
        if(child != null) {
            int temp = mOffsetTotal;
            // With height 120 and offset 0, dy 50 gives -50; a further dy 100 gives max(-150,
            // -120) = -120, a delta of -70.
            mOffsetTotal = Math.min(Math.max(mOffsetTotal - dy, -mChildHeight), 0);
            if(temp != mOffsetTotal) {
                toEnd = false;
                int delta = mOffsetTotal - temp;
                child.layout(child.getLeft(), child.getTop()+delta, child.getRight(), child.getBottom());
                dependency.layout(dependency.getLeft(), dependency.getTop()+delta, dependency.getRight(), dependency.getBottom());
            }
        }
        return toEnd;
    }
}
