/*
 * Gives each item after the first a gap of space pixels on its leading side, which is the left for
 * left-to-right languages and the right for right-to-left ones.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.jollychic.base.manager.language.BusinessLanguage;

/**
 * @Description 商品详情推荐商品横向列表：相邻两项之间留出 space 像素，首尾不留
 */
public class GoodsDetailRecommendItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public GoodsDetailRecommendItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The first item gets no gap, and neither does a view with no adapter position (-1).
        if (position <= 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (BusinessLanguage.isLanguageNeedRTL()) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(space, 0, 0, 0);
        }
    }
}
