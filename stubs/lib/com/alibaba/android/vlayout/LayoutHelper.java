// Stand-in for vlayout's LayoutHelper (no registry serves vlayout): says how the items of one
// DelegateAdapter.Adapter are laid out inside a VirtualLayoutManager.
// In this stand-in every helper lays its items out in rows of getSpanCount() equal cells (one cell a
// row for list helpers); a helper's items never share a row with another helper's. The hooks
// getSpanCount(), getItemSpanSize(), getHGap() and getVGap() are what VirtualLayoutManager reads.
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private static final Range<Integer> EMPTY = Range.create(-1, -1);

    private Range<Integer> mRange = EMPTY;
    private int mItemCount = 0;

    /** Positions (in the whole VirtualLayoutManager) that this helper lays out; [-1, -1] when empty. */
    public Range<Integer> getRange() {
        return mRange;
    }

    /** Sets the positions this helper lays out; called by VirtualLayoutManager. */
    public void setRange(int start, int end) {
        // vlayout throws IllegalArgumentException when end is below start; this stub quietly takes
        // the empty range instead.
        if (start < 0 || end < start) {
            mRange = EMPTY;
            return;
        }
        if (mRange.a() != start || mRange.b() != end) {
            mRange = Range.create(start, end);
            onRangeChange(start, end);
        }
    }

    /** Called when the range of this helper changes. */
    public void onRangeChange(int start, int end) {
    }

    public boolean isOutOfRange(int position) {
        return mRange == EMPTY || !mRange.contains(position);
    }

    public int getItemCount() {
        return mItemCount;
    }

    public void setItemCount(int itemCount) {
        mItemCount = Math.max(itemCount, 0);
    }

    /** Number of equal cells a row of this helper has; 1 for helpers that lay out a list. */
    public int getSpanCount() {
        return 1;
    }

    /** Cells the item at this (absolute) position takes, between 1 and getSpanCount(). */
    public int getItemSpanSize(int position) {
        return 1;
    }

    /** Space between two cells of a row, in pixels. */
    public int getHGap() {
        return 0;
    }

    /** Space between two rows, in pixels. */
    public int getVGap() {
        return 0;
    }

    /** Space before the first row: top margin and padding. */
    public int getStartSpace() {
        return 0;
    }

    /** Space after the last row: bottom margin and padding. */
    public int getEndSpace() {
        return 0;
    }

    /** Space left of every row: left margin and padding. */
    public int getLeftSpace() {
        return 0;
    }

    /** Space right of every row: right margin and padding. */
    public int getRightSpace() {
        return 0;
    }
}
