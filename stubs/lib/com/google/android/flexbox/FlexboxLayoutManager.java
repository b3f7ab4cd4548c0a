// Stand-in for the flexbox library's FlexboxLayoutManager (not served by any registry), with the
// setters under the shrunk names the app calls: c = flex direction, d = flex wrap, e = justify
// content, f = align items. It lays all items out in lines from the start edge (right in RTL):
// with wrap on (1) a line ends when the next item would not fit; the space left in a line goes to
// items with a flex grow; lines are placed one under another and the list shows them all (it does
// not scroll; it is meant for short tag lists that take their full height).
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private static final int FLEX_DIRECTION_ROW = 0;
    private static final int NOWRAP = 0;
    private static final int WRAP = 1;
    private static final int JUSTIFY_FLEX_START = 0;
    private static final int JUSTIFY_FLEX_END = 1;
    private static final int JUSTIFY_CENTER = 2;
    private static final int ALIGN_FLEX_START = 0;
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_STRETCH = 4;

    private int mFlexDirection = FLEX_DIRECTION_ROW;
    /**
     * Starts with no wrap, while FlexboxLayoutManager's one-argument constructor turns wrap on.
     * Callers must set d(1) here to get more than one line.
     */
    private int mFlexWrap = NOWRAP;
    private int mJustifyContent = JUSTIFY_FLEX_START;
    private int mAlignItems = ALIGN_STRETCH;

    public FlexboxLayoutManager(Context context) {
        super();
    }

    /** Sets the flex direction; this stand-in lays out rows (0) only. */
    public void c(int flexDirection) {
        mFlexDirection = flexDirection;
        requestLayout();
    }

    /** Sets the flex wrap: 0 no wrap, 1 wrap. */
    public void d(int flexWrap) {
        mFlexWrap = flexWrap;
        requestLayout();
    }

    /** Sets the justify content: 0 start, 1 end, 2 center. */
    public void e(int justifyContent) {
        mJustifyContent = justifyContent;
        requestLayout();
    }

    /** Sets the align items: 0 top, 1 bottom, 2 center, 4 stretch to the line height. */
    public void f(int alignItems) {
        mAlignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            return;
        }
        int available = getWidthMode() == View.MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : getWidth() - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int top = getPaddingTop();
        for (int position = 0; position < count; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureItem(view, -1, -1);
            int w = outerWidth(view);
            // With no wrap, every item joins one line even past the width, and none is shrunk. The
            // flexbox library shrinks items by flexShrink, 1 by default, to make them fit.
            if (mFlexWrap == WRAP && !line.isEmpty() && lineWidth + w > available) {
                top += layoutLine(line, lineWidth, available, top, rtl);
                line.clear();
                lineWidth = 0;
            }
            line.add(view);
            lineWidth += w;
        }
        layoutLine(line, lineWidth, available, top, rtl);
    }

    /** Grows, aligns and places one line; returns its height. */
    private int layoutLine(List<View> line, int lineWidth, int available, int top, boolean rtl) {
        float grow = 0;
        for (View view : line) {
            grow += Math.max(0f, ((LayoutParams) view.getLayoutParams()).mFlexGrow);
        }
        int free = available == Integer.MAX_VALUE ? 0 : available - lineWidth;
        if (free > 0 && grow > 0) {
            int given = 0;
            for (int k = 0; k < line.size(); k++) {
                View view = line.get(k);
                float share = Math.max(0f, ((LayoutParams) view.getLayoutParams()).mFlexGrow) / grow;
                int extra = share == 0 ? 0 : (k == line.size() - 1 ? free - given : Math.round(free * share));
                given += extra;
                if (extra > 0) {
                    measureItem(view, getDecoratedMeasuredWidth(view) + extra, -1);
                }
            }
            lineWidth = available;
        }
        int height = 0;
        for (View view : line) {
            height = Math.max(height, outerHeight(view));
        }
        if (mAlignItems == ALIGN_STRETCH) {
            for (View view : line) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                if (outerHeight(view) < height && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    measureItem(view, getDecoratedMeasuredWidth(view), height - lp.topMargin - lp.bottomMargin);
                }
            }
        }
        int x = 0;
        if (available != Integer.MAX_VALUE && lineWidth < available) {
            // Space-between, space-around and space-evenly (3, 4 and 5 in the flexbox library) are
            // not handled and leave the line at the start.
            if (mJustifyContent == JUSTIFY_FLEX_END) {
                x = available - lineWidth;
            } else if (mJustifyContent == JUSTIFY_CENTER) {
                x = (available - lineWidth) / 2;
            }
        }
        for (View view : line) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            int y = top + lp.topMargin;
            // Baseline alignment (3 in the flexbox library) is not handled and leaves items at the
            // top of the line.
            if (mAlignItems == ALIGN_FLEX_END) {
                y = top + height - lp.bottomMargin - h;
            } else if (mAlignItems == ALIGN_CENTER) {
                y = top + (height - outerHeight(view)) / 2 + lp.topMargin;
            }
            int left = rtl ? getWidth() - getPaddingRight() - x - lp.rightMargin - w : getPaddingLeft() + x + lp.leftMargin;
            layoutDecorated(view, left, y, left + w, y + h);
            x += outerWidth(view);
        }
        return height;
    }

    /** Measures an item: -1 keeps its own size, otherwise that exact decorated size (margins apart). */
    private void measureItem(View view, int decoratedWidth, int height) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        android.graphics.Rect insets = new android.graphics.Rect();
        calculateItemDecorationsForChild(view, insets);
        int usedWidth = getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + insets.left + insets.right;
        int usedHeight = getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom;
        int widthSpec = decoratedWidth >= 0
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, decoratedWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(getWidth(), getWidthMode(), usedWidth, lp.width, true);
        int heightSpec = height >= 0
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, height - insets.top - insets.bottom), View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(getHeight(), View.MeasureSpec.UNSPECIFIED, usedHeight, lp.height, false);
        view.measure(widthSpec, heightSpec);
        if (decoratedWidth < 0 && lp.mMinWidth > 0 && view.getMeasuredWidth() < lp.mMinWidth) {
            view.measure(View.MeasureSpec.makeMeasureSpec(lp.mMinWidth, View.MeasureSpec.EXACTLY), heightSpec);
        }
    }

    private int outerWidth(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View view) {
        LayoutParams lp = (LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    /**
     * Layout params of an item, with the setters under the shrunk names the app calls:
     * a(float) = flex grow, a(int) = order, b(int) = minimum width.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        private float mFlexGrow = 0f;
        private int mOrder = 1;
        private int mMinWidth = 0;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        /** Share of a line's free space this item grows by. */
        public void a(float flexGrow) {
            mFlexGrow = flexGrow;
        }

        /** Order of the item; this stand-in keeps the items in adapter order. */
        public void a(int order) {
            mOrder = order;
        }

        /** Minimum width of the item, in pixels. */
        public void b(int minWidth) {
            mMinWidth = Math.max(minWidth, 0);
        }
    }
}
