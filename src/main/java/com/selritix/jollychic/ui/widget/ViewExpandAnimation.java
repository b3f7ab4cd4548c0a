/*
 * Animates a view in a vertical LinearLayout by changing its bottom margin each frame. The
 * constructor decides the direction from the current visibility, fixes the start and end margins,
 * and makes the view visible at once. applyTransformation moves the margin linearly and, on the
 * final frame, hides the view if it was collapsing. The view's layout params must be
 * LinearLayout.LayoutParams and its parent must be a View, or the constructor throws.
 */
package com.selritix.jollychic.ui.widget;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Expands a collapsed (GONE) view or collapses a visible one by animating its bottom margin from
 * minus its height to zero, or back; the view's visibility is switched at the ends.
 */
public class ViewExpandAnimation extends Animation {

    private final View mAnimatedView;
    private final LinearLayout.LayoutParams mViewLayoutParams;
    private final int mMarginStart;
    private final int mMarginEnd;
    private final boolean mIsVisibleAfter;
    /**
     * Guards the final step, which can be asked for more than once at time 1.0.
     */
    private boolean mWasEndedAlready = false;

    public ViewExpandAnimation(View view, int duration) {
        setDuration(duration);
        mAnimatedView = view;
        mViewLayoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A view that is not VISIBLE now is the one being expanded.
        mIsVisibleAfter = view.getVisibility() != View.VISIBLE;

        if (mIsVisibleAfter) {
            // The hidden view has no height yet, so it is measured at up to the parent's width
            // with free height to learn its full height.
            view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // A margin equal to minus the height makes the view take no space, so becoming visible
            // below causes no jump.
            mViewLayoutParams.bottomMargin = -view.getMeasuredHeight();
        }
        mMarginStart = mViewLayoutParams.bottomMargin;
        // A visible view at margin 0 collapses toward minus its current height. For a height of
        // 120, expanding runs from -120 to 0 and collapsing from 0 to -120.
        mMarginEnd = (mMarginStart == 0 ? (0 - view.getHeight()) : 0);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        if (interpolatedTime < 1.0f) {
            // Halfway through an expansion of 120, the margin is -120 + 120 * 0.5 = -60.
            mViewLayoutParams.bottomMargin = mMarginStart + (int) ((mMarginEnd - mMarginStart) * interpolatedTime);
            mAnimatedView.requestLayout();
        } else if (!mWasEndedAlready) {
            mViewLayoutParams.bottomMargin = mMarginEnd;
            mAnimatedView.requestLayout();
            if (!mIsVisibleAfter) {
                // The collapsed view goes GONE only after the last margin change, so it stays
                // drawn while it shrinks.
                mAnimatedView.setVisibility(View.GONE);
            }
            mWasEndedAlready = true;
        }
    }
}
