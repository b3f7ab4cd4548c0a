/*
 * Layout manager whose onMeasure measures every adapter item instead of only the visible ones. It
 * adds the item sizes along the scroll axis and keeps the largest across it, so a RecyclerView
 * inside a scrolling parent is as large as its whole content. Cost grows with the item count,
 * since each item is bound and measured on every measure pass.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * LinearLayoutManager for a RecyclerView nested in a scrolling parent: it measures every item so
 * the list wraps its whole content instead of scrolling by itself.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Scratch array reused for every item: index 0 holds width plus margins, index 1 holds height
     * plus margins. It is overwritten on each call.
     */
    private final int[] mMeasuredDimension = new int[2];

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);

        int width = 0;
        int height = 0;
        // Counts the items from the layout state, so positions follow the data of the current
        // pass.
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            // The scroll axis is UNSPECIFIED so each item takes its natural length, and the cross
            // axis keeps the parent's spec.
            if (!measureScrapChild(recycler, i,
                    getOrientation() == HORIZONTAL ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) : widthSpec,
                    getOrientation() == HORIZONTAL ? heightSpec : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    mMeasuredDimension)) {
                // A position whose view cannot be obtained adds nothing to the size.
                continue;
            }
            // Example: vertical, with items of 300x100, 320x120 and 310x80, gives height 300 and
            // width 320.
            if (getOrientation() == HORIZONTAL) {
                width += mMeasuredDimension[0];
                height = Math.max(height, mMeasuredDimension[1]);
            } else {
                height += mMeasuredDimension[1];
                width = Math.max(width, mMeasuredDimension[0]);
            }
        }

        // An EXACTLY spec wins over the measured total. Otherwise padding is added, so 320 with 8
        // px padding on each side becomes 336.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width += getPaddingLeft() + getPaddingRight();
        }
        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height += getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    private boolean measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                      int heightSpec, int[] measuredDimension) {
        View view;
        try {
            // getViewForPosition binds the item, so its size reflects the real content.
            view = recycler.getViewForPosition(position);
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The manager's padding comes off the parent spec before the child's layout params are
        // applied.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
        view.measure(childWidthSpec, childHeightSpec);
        // Margins are included so the summed size leaves room for them.
        measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
        measuredDimension[1] = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        // Gives the view back to the recycler's pool after measuring, so it is not held in this
        // pass.
        recycler.recycleView(view);
        return true;
    }
}
