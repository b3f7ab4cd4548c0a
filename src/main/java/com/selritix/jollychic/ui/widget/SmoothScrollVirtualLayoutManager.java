/*
 * Replaces the layout manager's smooth scroll with a LinearSmoothScroller whose speed is divided
 * by a settable factor and which lines the target's top up with the list's top.
 * setSmoothScrollSpeed must be called before smoothScrollToPosition to take effect on that scroll,
 * since each call builds a new scroller that reads the current factor.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * VirtualLayoutManager whose smoothScrollToPosition brings the target item to the top of the list
 * (used to jump to a section of the checkout page) at an adjustable speed.
 */
public class SmoothScrollVirtualLayoutManager extends VirtualLayoutManager {

    /** Milliseconds per inch of scroll at speed 1 (RecyclerView's default smooth scroll). */
    private static final float MILLISECONDS_PER_INCH = 25f;

    /** How many times faster than the default the smooth scroll runs. */
    private float speed = 1f;

    public SmoothScrollVirtualLayoutManager(Context context) {
        super(context);
    }

    /**
     * @param speed how many times faster than RecyclerView's default smooth scroll; values of 0
     *              or less keep the default
     */
    public void setSmoothScrollSpeed(float speed) {
        // Clamping here also keeps calculateSpeedPerPixel from dividing by zero or going negative.
        this.speed = speed > 0 ? speed : 1f;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START stops with the target item's top at the list's top, not merely on
                // screen.
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at speed 2 on a 480 dpi screen, 25 / 2 / 480 is
                // about 0.026 ms, so 1000 px take about 26 ms before the scroller's final slowing.
                return MILLISECONDS_PER_INCH / speed / displayMetrics.densityDpi;
            }
        };
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
