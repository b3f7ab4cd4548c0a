/*
 * Creates one GoodsListDecoration lazily and adds it to a RecyclerView. The column count and
 * search flag are taken from the first addDecoration call only, and later calls reuse that
 * instance. setBeginIndex has no effect until addDecoration has run.
 */
package com.selritix.jollychic.ui.other.func;

import android.support.v7.widget.RecyclerView;

import com.selritix.jollychic.ui.widget.decoration.GoodsListDecoration;

/**
 * <p>Description： 商品列表decoration帮助类 <br>
 */
public class GoodsListDecorationHelper {

    private GoodsListDecoration decoration;

    public void addDecoration(RecyclerView recyclerView, int column, boolean isNeedSearchView) {
        if (decoration == null) {
            decoration = new GoodsListDecoration(recyclerView.getContext(), column, isNeedSearchView);
        }

        recyclerView.addItemDecoration(decoration);
    }

    public void setBeginIndex(int indexBegin) {
        if (decoration != null) {
            decoration.setGoodsBeginIndex(indexBegin);
        }
    }
}
