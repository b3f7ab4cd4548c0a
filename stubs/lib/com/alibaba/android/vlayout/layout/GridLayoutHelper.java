// Stand-in for vlayout's GridLayoutHelper (no registry serves vlayout): the helper's items in rows
// of spanCount equal cells, hGap between cells and vGap between rows, each item taking the cells
// its SpanSizeLookup gives (1 by default; the lookup gets the item's position in the whole list).
// A short last row keeps the normal cell width (every caller turns auto-expand off).
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.a.b_2;

public class GridLayoutHelper extends b_2 {

    private int mSpanCount = 4;
    private int mVGap = 0;
    private int mHGap = 0;
    private boolean mIsAutoExpand = true;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutHelper(int spanCount) {
        setSpanCount(spanCount);
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    public void setVGap(int vGap) {
        mVGap = Math.max(vGap, 0);
    }

    public void setHGap(int hGap) {
        mHGap = Math.max(hGap, 0);
    }

    public void setGap(int gap) {
        setVGap(gap);
        setHGap(gap);
    }

    @Override
    public int getVGap() {
        return mVGap;
    }

    @Override
    public int getHGap() {
        return mHGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        // The flag is stored but never read here, so a short last row keeps the normal cell width;
        // in vlayout auto-expand is on by default and stretches the items of a short last row.
        mIsAutoExpand = autoExpand;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        if (spanSizeLookup != null) {
            spanSizeLookup.setStartPosition(getRange().a() < 0 ? 0 : getRange().a());
        }
        mSpanSizeLookup = spanSizeLookup;
    }

    @Override
    public void onRangeChange(int start, int end) {
        if (mSpanSizeLookup != null) {
            mSpanSizeLookup.setStartPosition(start);
        }
    }

    @Override
    public int getItemSpanSize(int position) {
        int size = mSpanSizeLookup == null ? 1 : mSpanSizeLookup.getSpanSize(position);
        return Math.max(1, Math.min(size, mSpanCount));
    }

    /** Cells each item takes; positions are those of the whole list. */
    public abstract static class SpanSizeLookup {

        private int mStartPosition = 0;

        public abstract int getSpanSize(int position);

        public int getStartPosition() {
            return mStartPosition;
        }

        public void setStartPosition(int startPosition) {
            mStartPosition = startPosition;
        }
    }
}
