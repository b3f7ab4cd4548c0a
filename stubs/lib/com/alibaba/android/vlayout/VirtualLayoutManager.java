// Stand-in for vlayout's VirtualLayoutManager (no registry serves vlayout).
// A GridLayoutManager whose rows come from the LayoutHelpers of a DelegateAdapter: each helper's
// items start on a new row and fill rows of helper.getSpanCount() equal cells (the grid's span count
// is the least common multiple of the helpers' counts); an item decoration adds each helper's
// margins and paddings around its block, its vertical gap between rows and its horizontal gap
// between cells (all cells of a row keep the same width).
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike vlayout, whose VirtualLayoutManager extends a LinearLayoutManager subclass and lets each
 * helper place its own children through layoutViews, this one lays items out through
 * GridLayoutManager spans, so those helper hooks are never called.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    /** Largest grid span count; helpers whose counts would need more share rows of this many cells. */
    private static final int MAX_SPANS = 360;

    private final List<LayoutHelper> mHelpers = new ArrayList<>();
    private int[] mStarts = new int[0];
    private int[] mEnds = new int[0];

    private final HelperSpanSizeLookup mLookup = new HelperSpanSizeLookup();
    private final HelperDecoration mDecoration = new HelperDecoration();
    /** Height of each laid-out row, keyed by the position of the row's first item. */
    private final SparseIntArray mRowHeights = new SparseIntArray();

    public VirtualLayoutManager(Context context) {
        this(context, VERTICAL);
    }

    public VirtualLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public VirtualLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, 1, orientation, reverseLayout);
        mLookup.setSpanIndexCacheEnabled(true);
        super.setSpanSizeLookup(mLookup);
    }

    /**
     * Sets the helpers in adapter order; each covers the next helper.getItemCount() positions.
     * Called by DelegateAdapter whenever its adapters or their item counts change.
     */
    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers.clear();
        if (helpers != null) {
            mHelpers.addAll(helpers);
        }
        int size = mHelpers.size();
        mStarts = new int[size];
        mEnds = new int[size];
        int start = 0;
        long spans = 1;
        for (int k = 0; k < size; k++) {
            LayoutHelper helper = mHelpers.get(k);
            int count = helper.getItemCount();
            mStarts[k] = start;
            mEnds[k] = start + count - 1;
            helper.setRange(count > 0 ? start : -1, count > 0 ? start + count - 1 : -1);
            start += count;
            spans = lcm(spans, Math.max(1, helper.getSpanCount()));
        }
        int spanCount = spans > MAX_SPANS ? MAX_SPANS : (int) spans;
        if (spanCount != getSpanCount()) {
            setSpanCount(spanCount);
        }
        mLookup.invalidateSpanIndexCache();
        mRowHeights.clear();
        requestLayout();
    }

    /**
     * How far the list is scrolled from its start, in pixels: the heights of the rows above the
     * first visible one (rows never laid out count as the average laid-out row) plus the part of
     * the first visible row that is scrolled out.
     */
    public int getOffsetToStart() {
        if (getChildCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int firstPosition = getPosition(first);
        for (int c = 1; c < getChildCount(); c++) {
            View child = getChildAt(c);
            if (getPosition(child) < firstPosition) {
                first = child;
                firstPosition = getPosition(child);
            }
        }
        rememberRowHeights();
        int firstRow = rowStart(firstPosition);
        int average = averageRowHeight();
        int offset = getOrientation() == VERTICAL
                ? getPaddingTop() - getDecoratedTop(first)
                : getPaddingLeft() - getDecoratedLeft(first);
        for (int p = 0; p < firstRow; p++) {
            if (mLookup.getSpanIndex(p, getSpanCount()) == 0) {
                offset += mRowHeights.get(p, average);
            }
        }
        return offset;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mDecoration);
        view.addItemDecoration(mDecoration);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        view.removeItemDecoration(mDecoration);
        super.onDetachedFromWindow(view, recycler);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        rememberRowHeights();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return getOrientation() == VERTICAL
                ? new d(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new d(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new d(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new d((ViewGroup.MarginLayoutParams) lp);
        }
        return new d(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof d;
    }

    private int findHelperIndex(int position) {
        int lo = 0;
        int hi = mStarts.length - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            if (position < mStarts[mid]) {
                hi = mid - 1;
            } else if (position > mEnds[mid]) {
                lo = mid + 1;
            } else {
                return mid;
            }
        }
        return -1;
    }

    /** Position of the first item of the row holding this position. */
    private int rowStart(int position) {
        int k = findHelperIndex(position);
        int lower = k < 0 ? 0 : mStarts[k];
        int p = position;
        while (p > lower && mLookup.getSpanIndex(p, getSpanCount()) != 0) {
            p--;
        }
        return p;
    }

    private void rememberRowHeights() {
        for (int c = 0; c < getChildCount(); c++) {
            View child = getChildAt(c);
            int position = getPosition(child);
            if (position < 0) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int size = getOrientation() == VERTICAL
                    ? getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin
                    : getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int row = rowStart(position);
            mRowHeights.put(row, Math.max(size, position == row ? 0 : mRowHeights.get(row, 0)));
        }
    }

    private int averageRowHeight() {
        if (mRowHeights.size() == 0) {
            return 0;
        }
        long sum = 0;
        for (int k = 0; k < mRowHeights.size(); k++) {
            sum += mRowHeights.valueAt(k);
        }
        return (int) (sum / mRowHeights.size());
    }

    private static long lcm(long a, long b) {
        long x = a;
        long y = b;
        while (y != 0) {
            long t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** Span sizes and indices from the helpers: each helper's items start a new row. */
    private final class HelperSpanSizeLookup extends SpanSizeLookup {

        private final SparseIntArray mIndices = new SparseIntArray();

        @Override
        public int getSpanSize(int position) {
            int total = getSpanCount();
            int k = findHelperIndex(position);
            if (k < 0) {
                return total;
            }
            LayoutHelper helper = mHelpers.get(k);
            int lanes = Math.max(1, helper.getSpanCount());
            if (lanes > total) {
                return 1;
            }
            int size = Math.max(1, Math.min(helper.getItemSpanSize(position), lanes));
            return size * (total / lanes);
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            int cached = mIndices.get(position, -1);
            if (cached >= 0) {
                return cached;
            }
            int k = findHelperIndex(position);
            if (k < 0) {
                return 0;
            }
            // walk forward from the nearest known position of the same helper
            int p = position;
            while (p > mStarts[k] && mIndices.get(p, -1) < 0) {
                p--;
            }
            int index = p == mStarts[k] && mIndices.get(p, -1) < 0 ? 0 : mIndices.get(p);
            mIndices.put(p, index);
            for (int q = p + 1; q <= position; q++) {
                int next = index + getSpanSize(q - 1);
                index = next + getSpanSize(q) > spanCount ? 0 : next;
                mIndices.put(q, index);
            }
            return index;
        }

        @Override
        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int group = 0;
            for (int p = 1; p <= adapterPosition; p++) {
                if (getSpanIndex(p, spanCount) == 0) {
                    group++;
                }
            }
            return group;
        }

        @Override
        public void invalidateSpanIndexCache() {
            super.invalidateSpanIndexCache();
            mIndices.clear();
        }
    }

    /** Margins, paddings and gaps of each helper, as item offsets. */
    private final class HelperDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);
            int position = parent.getChildLayoutPosition(view);
            int k = position < 0 ? -1 : findHelperIndex(position);
            if (k < 0) {
                return;
            }
            LayoutHelper helper = mHelpers.get(k);
            int total = getSpanCount();
            int lanes = Math.max(1, Math.min(helper.getSpanCount(), total));
            int unit = total / lanes;
            int lane = mLookup.getSpanIndex(position, total) / unit;
            int width = Math.max(1, mLookup.getSpanSize(position) / unit);

            int row = rowStart(position);
            boolean firstRow = row == mStarts[k];
            boolean lastRow = rowStart(mEnds[k]) == row;

            // start/end across the layout direction, as physical sides
            boolean vertical = getOrientation() == VERTICAL;
            boolean rtl = vertical && ViewCompat.getLayoutDirection(parent) == ViewCompat.LAYOUT_DIRECTION_RTL;
            int crossStart = vertical ? helper.getLeftSpace() : helper.getStartSpace();
            int crossEnd = vertical ? helper.getRightSpace() : helper.getEndSpace();
            int mainStart = vertical ? helper.getStartSpace() : helper.getLeftSpace();
            int mainEnd = vertical ? helper.getEndSpace() : helper.getRightSpace();
            int gap = vertical ? helper.getHGap() : helper.getVGap();
            int rowGap = vertical ? helper.getVGap() : helper.getHGap();

            // Each cell gives up the same share of the row's margins and gaps, so widths stay equal.
            int firstLane = rtl ? lanes - lane - width : lane;
            int lastLane = firstLane + width - 1;
            float share = (crossStart + crossEnd + (lanes - 1) * gap) / (float) lanes;
            int before = Math.round(crossStart + firstLane * (gap - share));
            int after = Math.round(share + lastLane * (share - gap) - crossStart);
            int above = firstRow ? mainStart : rowGap;
            int below = lastRow ? mainEnd : 0;

            if (vertical) {
                outRect.set(before, above, after, below);
            } else {
                outRect.set(above, before, below, after);
            }
        }
    }

    /**
     * Layout state handed to a helper that places its own children (see f), under the shrunk
     * names the app uses.
     */
    public interface e {
        /** Offset (pixels) where the next line starts. */
        int a();

        /** Adapter position of the next item. */
        int b();

        /** Direction positions are walked in: 1 towards the end, -1 towards the start. */
        int g();

        /** Direction lines are added in: 1 towards the end, -1 towards the start. */
        int h();

        /** Whether there is a next item. */
        boolean a(RecyclerView.State state);

        /** View of the next item; moves on to the one after it. */
        View a(RecyclerView.Recycler recycler);

        /** View of the item at this position. */
        View a(RecyclerView.Recycler recycler, int position);
    }

    /** Anchor of a layout pass, under the shrunk names the app uses. */
    public static class a_2 {
        /** Adapter position of the anchor item. */
        public int a;
        /** Offset (pixels) of the anchor item. */
        public int b;
        /** Whether the pass lays out from the end. */
        public boolean c;
    }

    /** Layout params of the children, with an aspect ratio (b: width / height, NaN for none). */
    public static class d extends GridLayoutManager.LayoutParams {

        public float b = Float.NaN;

        public d(int width, int height) {
            super(width, height);
        }

        public d(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public d(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public d(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
