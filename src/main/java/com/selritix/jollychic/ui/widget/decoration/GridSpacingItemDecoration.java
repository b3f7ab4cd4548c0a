/*
 * Spreads a horizontal gap evenly across the columns of a fixed-span grid so every column keeps
 * the same total side inset, mirrored for right-to-left languages. All rows but the first also get
 * a vertical gap on top.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int hGap;
    private int vGap;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int vGap, int hGap) {
        this.spanCount = spanCount;
        this.hGap = hGap;
        this.vGap = vGap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position >=0) {
            // Assumes each item fills one column, so the column is position modulo spanCount. With
            // spanCount 3 and hGap 12, columns get left/right of 0/8, 4/4 and 8/0, so each column
            // loses 8 px and neighbours are 12 px apart.
            int column = position % spanCount;
            if (BusinessLanguage.isLanguageNeedRTL()) {
                outRect.left = hGap - (column+1)*hGap / spanCount;
                outRect.right =  column*hGap / spanCount;
            } else {
                outRect.left = hGap*column / spanCount;// 边距*当前column / 总列数
                outRect.right = hGap - (column+1)*hGap / spanCount;
            }

            // The first row has no top gap, so only gaps between rows appear.
            if (position >= spanCount) {
                outRect.top = vGap;
            }
        } else {
            // A negative position means the view has no adapter position, for example while it is
            // being removed, so it gets no offsets.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
