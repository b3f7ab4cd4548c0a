// Stand-in for vlayout's base layout helper, kept under the shrunk name the app uses (no registry
// serves vlayout): a LayoutHelper with margins, paddings and an aspect ratio.
// This stand-in's VirtualLayoutManager places the items itself, in rows of getSpanCount() cells with
// these margins, paddings and the helper's gaps; the child-placing hooks below (layoutViews,
// checkAnchorInfo, onClear, onItemsChanged) are kept for helpers written against the full library,
// such as the app's GridLayoutHelperSupportRTL, and are not called by it.
package com.alibaba.android.vlayout.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.f;

public abstract class b_2 extends LayoutHelper {

    protected int mMarginLeft;
    protected int mMarginTop;
    protected int mMarginRight;
    protected int mMarginBottom;

    protected int mPaddingLeft;
    protected int mPaddingTop;
    protected int mPaddingRight;
    protected int mPaddingBottom;

    private float mAspectRatio = Float.NaN;

    public void setMargin(int left, int top, int right, int bottom) {
        mMarginLeft = left;
        mMarginTop = top;
        mMarginRight = right;
        mMarginBottom = bottom;
    }

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        mPaddingLeft = left;
        mPaddingTop = top;
        mPaddingRight = right;
        mPaddingBottom = bottom;
    }

    public int getHorizontalMargin() {
        return mMarginLeft + mMarginRight;
    }

    public int getVerticalMargin() {
        return mMarginTop + mMarginBottom;
    }

    public int getHorizontalPadding() {
        return mPaddingLeft + mPaddingRight;
    }

    public int getVerticalPadding() {
        return mPaddingTop + mPaddingBottom;
    }

    /** Width / height of each item; NaN when items keep their own height. */
    public float getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    public int getStartSpace() {
        return mMarginTop + mPaddingTop;
    }

    @Override
    public int getEndSpace() {
        return mMarginBottom + mPaddingBottom;
    }

    @Override
    public int getLeftSpace() {
        return mMarginLeft + mPaddingLeft;
    }

    @Override
    public int getRightSpace() {
        return mMarginRight + mPaddingRight;
    }

    /** Margin and padding before the helper's first line, along the layout direction. */
    protected int computeStartSpace(f helper, boolean layoutInVertical, boolean isLayoutEnd, boolean isOverLapMargin) {
        return layoutInVertical ? mMarginTop + mPaddingTop : mMarginLeft + mPaddingLeft;
    }

    /** Margin and padding after the helper's last line, along the layout direction. */
    protected int computeEndSpace(f helper, boolean layoutInVertical, boolean isLayoutEnd, boolean isOverLapMargin) {
        return layoutInVertical ? mMarginBottom + mPaddingBottom : mMarginRight + mPaddingRight;
    }

    /** Offset that aligns the item at offset (relative to the range start) to the helper's edge. */
    public int computeAlignOffset(int offset, boolean isLayoutEnd, boolean useAnchor, f helper) {
        return 0;
    }

    /** Places the given child in the box, through the layout manager helper. */
    protected void layoutChildWithMargin(View child, int left, int top, int right, int bottom, f helper) {
        helper.layoutChildWithMargins(child, left, top, right, bottom);
    }

    /** Lays out the next line of this helper's items; see the note at the top of this file. */
    public void layoutViews(RecyclerView.Recycler recycler, RecyclerView.State state,
                            VirtualLayoutManager.e layoutState, h result, f helper) {
    }

    /** Moves the anchor so that a layout pass starts on a whole line; see the top note. */
    public void checkAnchorInfo(RecyclerView.State state, VirtualLayoutManager.a_2 anchorInfo, f helper) {
    }

    /** The helper is taken out of the layout manager; see the top note. */
    public void onClear(f helper) {
    }

    /** The items of the layout manager changed; see the top note. */
    public void onItemsChanged(f helper) {
    }
}
