/*
 * Adds a caller-given bottom space beneath the last item only, and gives all other items the base
 * decoration's empty offsets.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * @Description 最后一项底部增加额外空间
 */
public class GoodsDetailRecommendGoodsDecoration extends RecyclerView.ItemDecoration {

    private int lastRowBottom;

    public GoodsDetailRecommendGoodsDecoration(int lastRowBottom){
        this.lastRowBottom = lastRowBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int pos;
        // The count comes from the layout manager and the position from the view's layout
        // position, so the last item is judged by layout order, not adapter order.
        int count = manager.getItemCount();
        if (count > 0) {
            pos = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
            if (count -1 == pos) {
                outRect.set(0, 0, 0, lastRowBottom);
            } else {
                // The base implementation gives zero offsets, so only the last item is affected.
                super.getItemOffsets(outRect, view, parent, state);
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }

}
