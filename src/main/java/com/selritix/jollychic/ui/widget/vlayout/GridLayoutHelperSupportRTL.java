package com.selritix.jollychic.ui.widget.vlayout;

import android.support.annotation.NonNull;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.MeasureSpec;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.a.b_2;
import com.alibaba.android.vlayout.a.h;
import com.alibaba.android.vlayout.f;

import java.util.Arrays;

/**
 *@desc This helper helps position items in grid style
 *      {@link #setSpanCount(int)} the maximum grids each row should contain
 *      {@link #setSpanSizeLookup(GridLayoutHelperSupportRTL.SpanSizeLookup)} how many grids each item should take
 *      {@link #setWeights(float[])} set weights of each grid for given row,
 *                                  This is useful when you need grid with different size
 *                                  (E.g [25, 75] when you want 2 grids occupying 1/4 and 3/4 of row width)
 *      {@link #setVGap(int)} {@link #setHGap(int)} set the vertical and horizontal gap of each item in grid
 */
public class GridLayoutHelperSupportRTL extends b_2 {

    private static boolean DEBUG = false;
    private static final String TAG = "GridLayoutHelper";
    private static final int MAIN_DIR_SPEC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private int mSpanCount = 4;
    private int mSizePerSpan = 0;
    private int mTotalSize = 0;
    private boolean mIsAutoExpand = true;
    private boolean mIgnoreExtra = false;

    @NonNull
    private SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();

    private int mVGap = 0;

    private int mHGap = 0;

    private float[] mWeights = new float[0];

    private View[] mSet;
    private int[] mSpanIndices;
    private int[] mSpanCols;

    private boolean mLayoutWithAnchor = false;

    public GridLayoutHelperSupportRTL(int spanCount) {
        this(spanCount, -1, -1);
    }

    public GridLayoutHelperSupportRTL(int spanCount, int itemCount) {
        this(spanCount, itemCount, 0);
    }

    public GridLayoutHelperSupportRTL(int spanCount, int itemCount, int gap) {
        this(spanCount, itemCount, gap, gap);
    }

    public GridLayoutHelperSupportRTL(int spanCount, int itemCount, int vgap, int hgap) {
        super();
        setSpanCount(spanCount);
        mSpanSizeLookup.setSpanIndexCacheEnabled(true);
        setItemCount(itemCount);
        setVGap(vgap);
        setHGap(hgap);
    }

    public void setWeights(float[] weights) {
        if (weights != null) {
            mWeights = Arrays.copyOf(weights, mSpanCount);
        } else {
            mWeights = new float[0];
        }
    }

    /**
     * Set the {@link SpanSizeLookup} used to compute how many spans each item takes
     * @param sizeLookup target size span lookup
     */
    public void setSpanSizeLookup(SpanSizeLookup sizeLookup) {
        if(sizeLookup != null) {
            sizeLookup.setStartPosition(mSpanSizeLookup.getStartPosition());
            mSpanSizeLookup = sizeLookup;
        }
    }

    public void setAutoExpand(boolean enable) {
        mIsAutoExpand = enable;
    }

    public void setIgnoreExtra(boolean ignoreExtra) {
        mIgnoreExtra = ignoreExtra;
    }

    /**
     * get vertical gap
     * @return the vertical gap
     */
    public int getVGap() {
        return mVGap;
    }

    /**
     * set vertical gap
     * @param vGap the vertical gap
     */
    public void setVGap(int vGap) {
        this.mVGap = vGap < 0 ? 0 : vGap;
    }

    /**
     * get horizontal gap
     * @return the horizontal gap
     */
    public int getHGap() {
        return mHGap;
    }

    /**
     * set horizontal gap
     * @param hGap the horizontal gap
     */
    public void setHGap(int hGap) {
        this.mHGap = hGap < 0 ? 0 : hGap;
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    /**
     * set the maximum number of grids in the row/column
     *
     * @param spanCount the number of grids in the row
     */
    public void setSpanCount(int spanCount) {
        if (spanCount != this.mSpanCount) {
            if (spanCount < 1) {
                throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
            }
            this.mSpanCount = spanCount;
            mSpanSizeLookup.invalidateSpanIndexCache();

            ensureSpanCount();
        }
    }

    @Override
    public void onRangeChange(int start, int end) {
        mSpanSizeLookup.setStartPosition(start);
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    /**
     * set both vertical and horizontal gap
     * @param gap the gap each direction
     */
    public void setGap(int gap) {
        setVGap(gap);
        setHGap(gap);
    }

    @Override
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state, VirtualLayoutManager.e layoutState,
                            h layoutChunkResult, f helper) {
        if (isOutOfRange(layoutState.b())) {
            return;
        }

        int start = layoutState.b();

        boolean hasMargin = helper.isEnableMarginOverLap();

        final int direction = layoutState.g();
        final boolean layingOutInPrimaryDirection =
                direction == 1; // layout towards end

        final com.alibaba.android.vlayout.h mainHelper = helper.getMainOrientationHelper();
        final int orientation = helper.getOrientation();
        final boolean layoutInVertical = orientation == OrientationHelper.VERTICAL;

        if (layoutInVertical) {
            // set size
            mTotalSize = helper.getContentWidth() - helper.getPaddingRight() - helper.getPaddingLeft() - getHorizontalMargin() - getHorizontalPadding();

            // Base cell size, rounded to nearest: with mTotalSize 1000, 4 spans and mHGap 10,
            // (1000 - 30) / 4 = 242.5, which becomes 243. Rounding up can make a full row a few
            // pixels wider than mTotalSize.
            mSizePerSpan = (int) ((mTotalSize - (mSpanCount - 1) * mHGap) * 1.0f / mSpanCount + 0.5f);  //四舍五入
        } else {
            mTotalSize = helper.getContentHeight() - helper.getPaddingBottom() - helper.getPaddingTop() - getVerticalMargin() - getVerticalPadding();

            mSizePerSpan = (int) ((mTotalSize - (mSpanCount - 1) * mVGap) * 1.0f / mSpanCount + 0.5f);
        }


        int count = 0;

        ensureSpanCount();

        int consumedSpanCount = 0;
        int remainingSpan = mSpanCount;
        boolean isStartLine = false;
        boolean isEndLine = false;
        // When filling towards the start, the row is built backwards from the current item.
        // remainingSpan starts as the span end of that item, so only spans up to and including it
        // are filled by the forward loop below.
        if (!layingOutInPrimaryDirection) {
            int itemSpanIndex = getSpanIndex(recycler, state, layoutState.b());
            int itemSpanSize = getSpanSize(recycler, state, layoutState.b());
            remainingSpan = itemSpanIndex + itemSpanSize;
            // find layout position max span
            if (itemSpanIndex != mSpanCount - 1) {
                int currentPos = layoutState.b();
                int revRemainingSpan = mSpanCount - remainingSpan;
                while (count < mSpanCount && revRemainingSpan > 0) {
                    // direction is -1 here, so subtracting it moves to the next higher position.
                    currentPos -= direction;
                    if (isOutOfRange(currentPos)) {
                        break;
                    }
                    final int spanSize = getSpanSize(recycler, state, currentPos);
                    if (spanSize > mSpanCount) {
                        throw new IllegalArgumentException("Item at position " + currentPos + " requires "
                                + spanSize + " spans but GridLayoutManager has only " + mSpanCount
                                + " spans.");
                    }
                    View view = layoutState.a(recycler, currentPos);
                    if (view == null) {
                        break;
                    }

                    if (!isStartLine) {
                        if (helper.getReverseLayout()) {
                            isStartLine = currentPos == ((Integer) getRange().b()).intValue();

                        } else {
                            isStartLine = currentPos == ((Integer) getRange().a()).intValue();

                        }
                    }

                    if (!isEndLine) {
                        if (helper.getReverseLayout()) {
                            isEndLine = currentPos == ((Integer) getRange().a()).intValue();

                        } else {
                            isEndLine = currentPos == ((Integer) getRange().b()).intValue();

                        }
                    }

                    revRemainingSpan -= spanSize;
                    // Stop before storing a view that would overflow the row. Its span size has
                    // already been subtracted, but it is not counted.
                    if(revRemainingSpan < 0) break;
                    mSet[count] = view;
                    count++;
                    consumedSpanCount += spanSize;
                }

                if (count > 0) {
                    // Views were collected in the order they were walked. Reversing them puts mSet
                    // in ascending position order before the forward loop appends to it.
                    for(int i = 0, j = count - 1; i < j; i++, j--) {
                        View temp = mSet[i];
                        mSet[i] = mSet[j];
                        mSet[j] = temp;
                    }
                }
            }
        }

        for (int i = count; i < mSpanCount; ++i) {
            // Stop when there is no more data to lay out.
            if (!layoutState.a(state)) {
                break;  //没有数据
            }
            if (remainingSpan <= 0) {
                break;
            }

            final int pos = layoutState.b();
            if (isOutOfRange(pos)) {
                break;
            }

            final int spanSize = getSpanSize(recycler, state, pos);
            if (spanSize > mSpanCount) {
                throw new IllegalArgumentException("Item at position " + pos + " requires "
                        + spanSize + " spans but GridLayoutManager has only " + mSpanCount
                        + " spans.");
            }

            remainingSpan -= spanSize;
            // The item does not fit into this row or column, so it is left for the next row.
            // Because the check comes before layoutState.a(recycler), the item's view is not
            // taken.
            if (remainingSpan < 0) {
                break; // item did not fit into this row or column
            }
            View view = layoutState.a(recycler);
            if (view == null) {
                break;
            }

            if (!isStartLine) {
                if (helper.getReverseLayout()) {
                    isStartLine = pos == ((Integer) getRange().b()).intValue();
                } else {
                    isStartLine = pos == ((Integer) getRange().a()).intValue();
                }
            }
            if (!isEndLine) {
                if (helper.getReverseLayout()) {
                    isEndLine = pos == ((Integer) getRange().a()).intValue();
                } else {
                    isEndLine = pos == ((Integer) getRange().b()).intValue();
                }
            }

            consumedSpanCount += spanSize;

            mSet[i] = view;
            count++;
        }

        if (count == 0) {
            return;
        }

        assignSpans(recycler, state, count, consumedSpanCount, layingOutInPrimaryDirection, helper);

        final boolean autoExpanded = count == consumedSpanCount && mIsAutoExpand
                && (remainingSpan > 0 || (!layingOutInPrimaryDirection && remainingSpan == 0));

        // Auto expand: a short row made only of single-span items (count == consumedSpanCount) is
        // spread across the whole width. Example: 2 of 4 spans, mTotalSize 1000, gap 10 gives
        // (1000 - 10) / 2 = 495 each.
        if (remainingSpan > 0 && count == consumedSpanCount && mIsAutoExpand) { // we need to allocateSize
            if (layoutInVertical) {
                mSizePerSpan = (mTotalSize - (count - 1) * mHGap) / count;
            } else {
                mSizePerSpan = (mTotalSize - (count - 1) * mVGap) / count;
            }
        } else if(!layingOutInPrimaryDirection && remainingSpan == 0 && count == consumedSpanCount && mIsAutoExpand) {
            if (layoutInVertical) {
                mSizePerSpan = (mTotalSize - (count - 1) * mHGap) / count;
            } else {
                mSizePerSpan = (mTotalSize - (count - 1) * mVGap) / count;
            }
        }

        boolean staticSized = false;
        // Weights are percentages of the space left after the gaps, not relative ratios. A weight
        // that is NaN or <= 0 marks a column that shares whatever size is left over.
        if (mWeights != null && mWeights.length > 0) {
            staticSized = true;
            int userSpecifiedTotalSize = 0;
            if (layoutInVertical) {
                // With auto expand, or when the row is full, only the gaps between the items
                // actually present are subtracted. Otherwise the gaps for the full span count are
                // subtracted.
                userSpecifiedTotalSize = mIsAutoExpand || consumedSpanCount == mSpanCount ? mTotalSize - (count - 1) * mHGap : mTotalSize - (mSpanCount - 1) * mHGap;
            } else {
                userSpecifiedTotalSize = mIsAutoExpand || consumedSpanCount == mSpanCount ? mTotalSize - (count - 1) * mVGap : mTotalSize - (mSpanCount - 1) * mVGap;
            }
            int leftSize = userSpecifiedTotalSize;
            int autoCalculateCount = 0;
            final int arrLen = Math.min(mWeights.length, mSpanCols.length);
            for (int i = 0; i < arrLen; i++) {
                if (Float.isNaN(mWeights[i]) || mWeights[i] <= 0.0f) {
                    autoCalculateCount++;
                    mSpanCols[i] = -1;
                } else {
                    // Example: a weight of 25 with 990 px available gives (int)(0.25 * 990 + 0.5)
                    // = 248.
                    mSpanCols[i] = (int) (mWeights[i] * 1.0f / 100.0f * userSpecifiedTotalSize + 0.5f);
                    leftSize -= mSpanCols[i];
                }
            }

            if (autoCalculateCount > 0) {
                // Integer division, so up to autoCalculateCount - 1 pixels can go unused. If the
                // weights add up to more than 100, leftSize goes negative and the auto columns get
                // negative sizes, which are clamped to 0 when measured.
                int cellSize = leftSize / autoCalculateCount;

                for (int i = 0; i < arrLen; i++) {
                    if (mSpanCols[i] < 0) {
                        mSpanCols[i] = cellSize;
                    }
                }
            }
        }

        int maxSize = 0;
        // we should assign all view span and layout them
        for (int i = 0; i < count; i++) {
            View view = mSet[i];
            // Children are appended when laying out towards the end (-1) and inserted at index 0
            // towards the start, so child order stays in position order.
            helper.addChildView(layoutState, view, layingOutInPrimaryDirection ? -1 : 0);//按方向添加

            int position = helper.getPosition(view);
            final int spanSize = getSpanSize(recycler, state, position);
            int size = 0;
            if (staticSized) {
                int startIndex = mSpanIndices[i];
                // In RTL, mSpanIndices already counts from the right edge (see assignSpans).
                // Mirroring the column lookup makes each item's width come from the weight of the
                // column it is actually drawn in. A short row mirrors within consumedSpanCount, a
                // full row within all columns.
                if (helper.isDoLayoutRTL()) {
                    if (consumedSpanCount < mSpanCount) {
                        for (int j = 0; j < spanSize; j++) {
                            size += mSpanCols[consumedSpanCount - j - startIndex - 1];
                        }
                    } else {
                        for (int j = 0; j < spanSize; j++) {
                            size += mSpanCols[mSpanCols.length - j - startIndex - 1];
                        }
                    }
                } else {
                    for (int j = 0; j < spanSize; j++) {
                        size += mSpanCols[j + startIndex];
                    }
                }
                // Negative sums can come from over-allocated weights, so they are clamped to 0.
                size = MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
            } else {
                // A multi-span item also covers the gaps between the spans it spans. Example: 3
                // spans of 243 px with a gap of 10 gives 729 + 20 = 749.
                int totalSpacing = Math.max(0, spanSize - 1) * (layoutInVertical ? mHGap : mVGap);
                size = MeasureSpec.makeMeasureSpec(mSizePerSpan * spanSize  + totalSpacing, MeasureSpec.EXACTLY);
            }



            final VirtualLayoutManager.d lp = (VirtualLayoutManager.d) view.getLayoutParams();
            if(helper.getOrientation() == OrientationHelper.VERTICAL) {
                // An item's own aspect ratio (lp.b) is applied to its cross size; otherwise the
                // helper's aspect ratio or lp.height is used.
                helper.measureChildWithMargins(view, size, getMainDirSpec(lp.height, mTotalSize, MeasureSpec.getSize(size), lp.b));
            } else {
                helper.measureChildWithMargins(view, getMainDirSpec(lp.width, mTotalSize, MeasureSpec.getSize(size), lp.b), size);
            }

            final int secondarySize = mainHelper.c(view);
            maxSize = maxSize > secondarySize ? maxSize : secondarySize;
        }

        // everything is created, align same line height for all views
        final int otherSpec = getMainDirSpec(maxSize, mTotalSize, 0, Float.NaN);

        for (int i = 0; i < count; i++) {
            View view = mSet[i];
            final int secondarySize = mainHelper.c(view);
            if (secondarySize != maxSize) {
                int position = helper.getPosition(view);
                final int spanSize = getSpanSize(recycler, state, position);


                int itemSize = 0;
                if (staticSized) {
                    int startIndex = mSpanIndices[i];
                    if (helper.isDoLayoutRTL()) {
                        if (consumedSpanCount < mSpanCount) {
                            for (int j = 0; j < spanSize; j++) {
                                itemSize += mSpanCols[consumedSpanCount - j - startIndex - 1];
                            }
                        } else {
                            for (int j = 0; j < spanSize; j++) {
                                itemSize += mSpanCols[mSpanCols.length - j - startIndex - 1];
                            }
                        }
                    } else {
                        for (int j = 0; j < spanSize; j++) {
                            itemSize += mSpanCols[j + startIndex];
                        }
                    }
                    itemSize = MeasureSpec.makeMeasureSpec(Math.max(0, itemSize), MeasureSpec.EXACTLY);
                } else {
                    int totalSpacing = Math.max(0, spanSize - 1) * (layoutInVertical ? mHGap : mVGap);
                    itemSize = MeasureSpec.makeMeasureSpec(mSizePerSpan * spanSize  + totalSpacing, MeasureSpec.EXACTLY);
                }

                if(helper.getOrientation() == OrientationHelper.VERTICAL) {
                    helper.measureChildWithMargins(view, itemSize, otherSpec);
                } else {
                    helper.measureChildWithMargins(view, otherSpec, itemSize);
                }


            }
        }

        int paddingTop = 0;
        int paddingBottom = 0;
        // Start and end spacing of the whole helper range is added only on the line that holds the
        // first or last item of the range. Which end counts as first depends on reverse layout.
        if(isStartLine) {
            paddingTop = computeStartSpace(helper, layoutInVertical, !helper.getReverseLayout(), hasMargin);
        }
        if(isEndLine) {
            paddingBottom = computeEndSpace(helper, layoutInVertical, !helper.getReverseLayout(), hasMargin);
        }
        layoutChunkResult.a = maxSize + paddingTop + paddingBottom;

        // -1 means laying out towards the start
        final boolean layoutStart = layoutState.h() == -1;
        // The gap between lines is added to the consumed size, except on anchor layouts and on the
        // edge line in the direction being filled. This must match the offsets applied to top/left
        // below, or lines would drift apart.
        if (!mLayoutWithAnchor && (!isEndLine || !layoutStart) && (!isStartLine || layoutStart)) {
            layoutChunkResult.a += (layoutInVertical ? mVGap : mHGap);
        }

        // do really layout
        int left = 0, right = 0, top = 0, bottom = 0;
        if (layoutInVertical) {
            if (layoutState.h() == -1) {
                // Filling towards the start: the line ends at the current offset, less the end
                // padding and the gap, and extends backwards by maxSize.
                bottom = layoutState.a() - paddingBottom - ( mLayoutWithAnchor || isEndLine ? 0 : mVGap);
                top = bottom - maxSize;
            } else {
                top = layoutState.a() + paddingTop + ( mLayoutWithAnchor || isStartLine ? 0 : mVGap);
                bottom = top + maxSize;
            }
        } else {
            if (layoutState.h() == -1) {
                right = layoutState.a() - paddingBottom - ( mLayoutWithAnchor || isEndLine ? 0 : mHGap);
                left = right - maxSize;
            } else {
                left = layoutState.a() + paddingTop + ( mLayoutWithAnchor || isStartLine ? 0 : mHGap);
                right = left + maxSize;
            }
        }
        for (int i = 0; i < count; i++) {
            View view = mSet[i];
            int spanIndex = mSpanIndices[i];

            final VirtualLayoutManager.d lp = (VirtualLayoutManager.d) view.getLayoutParams();

            // We calculate everything with View's bounding box (which includes decor and margins)
            // To calculate correct layout position, we subtract margins.
            if (layoutInVertical) {
                if (helper.isDoLayoutRTL()) {
                    if(staticSized) {
                        // In RTL with a short row, the unused columns on the right are skipped
                        // first. The row is then placed from the left, walking the columns in
                        // mirrored order.
                        if(consumedSpanCount < mSpanCount) {
                            int rtlRight = 0;
                            for(int j = mSpanCols.length - 1; j > consumedSpanCount - 1; j--) {
                                rtlRight += (mSpanCols[j] + mHGap);
                            }
                            left = helper.getPaddingLeft() + rtlRight + mMarginLeft + mPaddingLeft;
                            for (int k = 0; k < spanIndex; k++) {
                                left += (mSpanCols[consumedSpanCount - k - 1] + mHGap);
                            }
                        } else {
                            left = helper.getPaddingLeft() + mMarginLeft + mPaddingLeft;
                            // A full RTL row adds the widths of the rightmost spanIndex columns.
                            // This matches the mirrored index order used when measuring.
                            for(int j = mSpanCols.length - 1; j + spanIndex > mSpanCols.length - 1; j--) {
                                left += (mSpanCols[j] + mHGap);
                            }
                        }

                    } else {
                        // Without weights, a short RTL row that was not auto expanded is shifted
                        // right by the width of the empty spans, so it hugs the right edge.
                        left = (autoExpanded ? 0 : (mSpanCount - consumedSpanCount) * (mSizePerSpan + mHGap)) + helper.getPaddingLeft() + mMarginLeft + mPaddingLeft + mSizePerSpan * spanIndex;
                        left += mHGap * spanIndex;
                    }
                } else {
                    if (staticSized) {
                        left = helper.getPaddingLeft() + mMarginLeft + mPaddingLeft;
                        for (int j = 0; j < spanIndex; j++) {
                            left += (mSpanCols[j] + mHGap);
                        }
                    } else {
                        left = helper.getPaddingLeft() + mMarginLeft + mPaddingLeft + mSizePerSpan * spanIndex;
                        left += mHGap * spanIndex;
                    }

                }

                right = left + mainHelper.d(view);
            } else {
                if (staticSized) {
                    top = helper.getPaddingTop() + mMarginTop + mPaddingTop;
                    for (int j = 0; j < spanIndex; j++) {
                        top += (mSpanCols[j] + mVGap);
                    }
                } else {
                    top = helper.getPaddingTop() + mMarginTop + mPaddingTop + mSizePerSpan * spanIndex;
                    top += mVGap * spanIndex;
                }
                bottom = top + mainHelper.d(view);
            }

            layoutChildWithMargin(view, left, top, right, bottom, helper);

            // If any item is removed or changed, the chunk is flagged so the layout manager can
            // handle predictive animations.
            if (lp.isItemRemoved() || lp.isItemChanged()) {
                layoutChunkResult.c = true;
            }
            layoutChunkResult.d |= view.isFocusable();
        }

        // The anchor flag applies to one layout pass only. Scratch arrays are cleared so views are
        // not kept alive and stale columns are not reused on the next call.
        mLayoutWithAnchor = false;
        Arrays.fill(mSet, null);
        Arrays.fill(mSpanIndices, 0);
        Arrays.fill(mSpanCols, 0);

    }


    /**
     * grid has it's own align offset implementation
     *
     * @param offset item offset to be aligned
     * @param isLayoutEnd true when offset to be aligned is end offset, false otherwise
     * @param useAnchor true when this position is an anchor position in the view
     * @param helper LayoutManagerHelper
     * @return offset align to layout's start or end
     */
    @Override
    public int computeAlignOffset(int offset, boolean isLayoutEnd, boolean useAnchor, f helper) {
        boolean verticalOrientation = helper.getOrientation() == OrientationHelper.VERTICAL;
        if (isLayoutEnd) {
            // The last and first items of the helper are aligned to the outer margin plus padding.
            // Other positions use the base behaviour.
            if (offset == getItemCount() - 1) {
                return verticalOrientation ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight;
            }

        } else {
            if (offset == 0) {
                return verticalOrientation ? -mMarginTop - mPaddingTop: -mMarginLeft - mPaddingLeft;
            }
        }
        return super.computeAlignOffset(offset, isLayoutEnd, useAnchor, helper);
    }



    @Override
    public void onClear(f helper) {
        super.onClear(helper);
        mSpanSizeLookup.invalidateSpanIndexCache();
    }


    @Override
    public void onItemsChanged(f helper) {
        super.onItemsChanged(helper);
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    /**
     * Order of precedence: the item's aspect ratio, applied to its cross size maxSize (example:
     * 300 / 1.5 = 200); then the helper's aspect ratio applied to totalSize; then UNSPECIFIED for
     * negative sizes such as WRAP_CONTENT; then an exact size.
     */
    private int getMainDirSpec(int size, int totalSize, int maxSize, float aspectRatio) {
        float helperAspectRatio = getAspectRatio();

        if (!Float.isNaN(aspectRatio) && aspectRatio > 0 && maxSize > 0) {
            return MeasureSpec.makeMeasureSpec((int) ((float)maxSize / aspectRatio + 0.5f), MeasureSpec.EXACTLY);
        } else if (!Float.isNaN(helperAspectRatio) && helperAspectRatio > 0) {
            return MeasureSpec.makeMeasureSpec((int) ((float)totalSize / helperAspectRatio + 0.5f), MeasureSpec.EXACTLY);
        } else if (size < 0) {
            return MAIN_DIR_SPEC;
        } else {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }

    }

    /**
     * The three scratch arrays must each have length mSpanCount. They are reallocated only when
     * the count changes, and their contents are lost when that happens.
     */
    private void ensureSpanCount() {
        if (mSet == null || mSet.length != mSpanCount) {
            mSet = new View[mSpanCount];
        }

        if (mSpanIndices == null || mSpanIndices.length != mSpanCount) {
            mSpanIndices = new int[mSpanCount];
        }

        if (mSpanCols == null || mSpanCols.length != mSpanCount) {
            mSpanCols = new int[mSpanCount];
        }
    }


    /**
     * Moves the anchor so layout starts on a whole row. When anchorInfo.c is set, it walks forward
     * until reaching the last span or the end of the range. Otherwise it walks back to span 0.
     */
    @Override
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.a_2 anchorInfo, f helper) {
        if (state.getItemCount() > 0 && !state.isPreLayout()) {
            int spanIndex = mSpanSizeLookup.getCachedSpanIndex(anchorInfo.a, mSpanCount);
            int loop = mSpanCount - 1;
            if(anchorInfo.c) {
                while (spanIndex < loop && anchorInfo.a < ((Integer)getRange().b()).intValue()) {
                    anchorInfo.a += 1;
                    spanIndex = mSpanSizeLookup.getCachedSpanIndex(anchorInfo.a, mSpanCount);
                }
            } else {
                while (spanIndex > 0 && anchorInfo.a > 0) {
                    anchorInfo.a -= 1;
                    spanIndex = mSpanSizeLookup.getCachedSpanIndex(anchorInfo.a, mSpanCount);
                }
            }
            mLayoutWithAnchor = true;
        }
    }

    /**
     * During pre-layout, positions are converted to post-layout positions before lookup. Items
     * that no longer exist return span index 0.
     */
    private int getSpanIndex(RecyclerView.Recycler recycler, RecyclerView.State state, int pos) {
        if (!state.isPreLayout()) {
            return mSpanSizeLookup.getCachedSpanIndex(pos, mSpanCount);
        }
        final int cacheSpanIndex = recycler.convertPreLayoutPositionToPostLayout(pos);
        if (cacheSpanIndex == -1) {
            return 0;
        }
        return mSpanSizeLookup.getCachedSpanIndex(cacheSpanIndex, mSpanCount);
    }

    /**
     * Items that are gone in pre-layout report span size 0, so they take no space in the row.
     */
    private int getSpanSize(RecyclerView.Recycler recycler, RecyclerView.State state, int pos) {
        if (!state.isPreLayout()) {
            return mSpanSizeLookup.getSpanSize(pos);
        }
        final int cacheSpanSize = recycler.convertPreLayoutPositionToPostLayout(pos);
        if (cacheSpanSize == -1) {
            return 0;
        }
        return mSpanSizeLookup.getSpanSize(cacheSpanSize);
    }

    /**
     * Assigns each view in mSet the span index of its start. In vertical RTL, the indices count
     * down from consumedSpanCount - 1. A multi-span item gets its leftmost index: with 3 spans
     * used and a 2-span item first, that item is given index 1.
     */
    private void assignSpans(RecyclerView.Recycler recycler, RecyclerView.State state, int count, int consumedSpanCount,
                             boolean layingOutInPrimaryDirection, f helper) {
        // views are visited backwards when laying out towards the start
        int span = 0;
        int start = 0;
        int end = count;
        int diff = 1;
        int spanDiff = 1;

        // Views are visited backwards when laying out towards the start.
        if (!layingOutInPrimaryDirection) {
            start = count - 1;
            end = -1;
            diff = -1;
        }

        // spans are counted from the right edge for RTL vertical layouts
        if(helper.getOrientation() == OrientationHelper.VERTICAL && helper.isDoLayoutRTL()) {
            span = consumedSpanCount - 1;
            spanDiff = -1;
        }

        for (int i = start; i != end; i += diff) {
            View view = mSet[i];
            int position = helper.getPosition(view);
            final int spanSize = getSpanSize(recycler, state, position);
            if(spanDiff == -1 && spanSize > 1) {
                mSpanIndices[i] = span - (spanSize - 1);
            } else {
                mSpanIndices[i] = span;
            }
            span += spanSize * spanDiff;
        }
    }

    static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            // Assumes every item takes one span. Positions are counted from the range start.
            return (position - mStartPosition) % spanCount;
        }
    }

    /**
     * Helper class for calculate how many spans each item takes.
     *
     * By default, each item occupies only 1 span.
     * You need to extend this class and override {@link #getSpanSize(int)} to provide
     * the span size for each position.
     *
     * You can set the {@link GridLayoutHelperSupportRTL.SpanSizeLookup} instance  to a
     * {@link GridLayoutHelperSupportRTL} by using {@link #setSpanSizeLookup(GridLayoutHelperSupportRTL.SpanSizeLookup)}
     */
    public static abstract class SpanSizeLookup {

        final SparseIntArray mSpanIndexCache = new SparseIntArray();

        private boolean mCacheSpanIndices = false;

        int mStartPosition = 0;

        public int getStartPosition() {
            return mStartPosition;
        }

        public void setStartPosition(int mRangeStart) {
            this.mStartPosition = mRangeStart;
        }

        /**
         * Returns the number of span occupied by the item at <code>position</code>.
         *
         * @param position The adapter position of the item
         * @return The number of spans occupied by the item at the provided position
         */
        abstract public int getSpanSize(int position);


        public void invalidateSpanIndexCache() {
            mSpanIndexCache.clear();
        }

        /**
         * Returns whether results of {@link #getSpanIndex(int, int)} method
         * are cached internally or not.
         *
         * @return Whether results of {@link #getSpanIndex(int, int)} method
         * are cached internally or not.
         */
        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        /**
         * Sets whether results of {@link #getSpanIndex(int, int)} method should be
         * cached internally or not.
         *
         * @param cacheSpanIndices Whether results of {@link #getSpanIndex(int, int)}
         *                         method should be cached internally or not.
         */
        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            mCacheSpanIndices = cacheSpanIndices;
        }

        /**
         * When caching is enabled, the cache must be invalidated whenever spans, the start
         * position or the items change. Stale entries would otherwise be returned.
         */
        int getCachedSpanIndex(int position, int spanCount) {
            if (!mCacheSpanIndices) {
                return getSpanIndex(position, spanCount);
            }
            int existing = mSpanIndexCache.get(position, -1);
            if (existing != -1) {
                return existing;
            }
            int value = getSpanIndex(position, spanCount);
            mSpanIndexCache.put(position, value);
            return value;
        }

        /**
         * Returns the final span index of the provided position.
         *
         * If you have a faster way to calculate span index for your items, you should override
         * this method. Otherwise, you should enable caching span indices via
         * {@link #setSpanIndexCacheEnabled(boolean)}.
         *
         * For example, if each row has exactly 3 columns and element at position 0 occupies
         * 2 spans, span indices would be like following:
         *
         * <pre>
         * 0 2 0 1 2
         *</pre>
         *
         * @param position  The position of the item
         * @param spanCount The total number of spans in the grid
         * @return The final span position of the item. Should be between 0 (inclusive) and
         * <code>spanCount</code>(exclusive)
         */
        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize == spanCount) {
                return 0; // quick return for full-span items
            }
            int span = 0;
            int offset = mStartPosition;
            // if caching is enabled, try to jump
            if (mCacheSpanIndices && mSpanIndexCache.size() > 0) {
                // Restarts the scan from the nearest cached position below position, not from
                // mStartPosition. This depends on the cached entries being in a consistent row
                // sequence.
                int referenceIndex = findReferenceIndexFromCache(position);
                if (referenceIndex >= 0) {
                    span = mSpanIndexCache.get(referenceIndex) + getSpanSize(referenceIndex);
                    offset = referenceIndex + 1;
                }
            }
            for (int i = offset; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    // did not fit, move to next row / column
                    span = size;
                }
            }
            // An item that does not fit in what is left of the row starts a new row at span 0.
            if (span + positionSpanSize <= spanCount) {
                return span;
            }
            return 0;
        }

        /**
         * Binary search over the sorted cache keys. It returns the largest cached position that is
         * strictly less than position, or -1 if there is none.
         */
        int findReferenceIndexFromCache(int position) {
            int lo = 0;
            int hi = mSpanIndexCache.size() - 1;

            while (lo <= hi) {
                final int mid = (lo + hi) >>> 1;
                final int midVal = mSpanIndexCache.keyAt(mid);

                if (midVal < position) {
                    lo = mid + 1;
                } else {
                    hi = mid - 1;
                }
            }
            int index = lo - 1;
            if (index >= 0 && index < mSpanIndexCache.size()) {
                return mSpanIndexCache.keyAt(index);
            }
            return -1;
        }

        /**
         * Returns the index of the span group (row or column) that the item at
         * <code>position</code> belongs to.
         *
         * @param position The position of the item
         * @param spanCount The number of spans in the grid
         * @return The span group index of the item
         */
        public int getSpanGroupIndex(int position, int spanCount) {
            // Always scans from position 0 and ignores mStartPosition and the cache, so its cost
            // is linear in position.
            int positionSpanSize = getSpanSize(position);
            int span = 0;
            int group = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    group++;
                    span = 0;
                } else if (span > spanCount) {
                    // did not fit, move to next row / column
                    group++;
                    span = size;
                }
            }
            if (span + positionSpanSize > spanCount) {
                group++;
            }
            return group;
        }
    }
}
