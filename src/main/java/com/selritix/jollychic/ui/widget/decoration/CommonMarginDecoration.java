/*
 * Applies the same fixed pixel offsets on all four sides of every item in a RecyclerView, as given
 * to the constructor.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description 处理四边margin
 */
public class CommonMarginDecoration extends RecyclerView.ItemDecoration {

    private int mLeftMargin;
    private int mRightMargin;
    private int mTopMargin;
    private int mBottomMargin;

    public CommonMarginDecoration(int margin) {
        // The single-value form sets only a top margin; left, right and bottom stay zero.
        this(0, 0, margin, 0);
    }

    public CommonMarginDecoration(int leftMargin, int rightMargin, int topMargin, int bottomMargin) {
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mTopMargin = topMargin;
        mBottomMargin = bottomMargin;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are the same for every item, regardless of position or layout direction.
        outRect.top = mTopMargin;
        outRect.bottom = mBottomMargin;
        outRect.left = mLeftMargin;
        outRect.right = mRightMargin;
    }

}
