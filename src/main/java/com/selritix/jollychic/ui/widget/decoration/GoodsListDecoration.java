/*
 * Spaces a two-column goods list that starts at a given adapter index. Side gaps come from the
 * staggered span index when the layout supplies one, otherwise from whether the item is an even or
 * odd offset from the start index. Rows after the first get top spacing, and left and right swap
 * for right-to-left languages. Items before the start index get no spacing, and a last item of
 * view type 2000 is skipped entirely.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

/**
 * @Description 商品列表 分隔带
 */
public class GoodsListDecoration extends RecyclerView.ItemDecoration {

    /**
     * Marks that the layout params gave no span index, so parity of the position is used instead.
     */
    private static final int SPAN_INDEX_DEFAULT = -1;

    /**
     * 商品列表开始的index
     */
    private int mGoodsBeginIndex;

    /**
     * 是否有顶部额外间隔
     */
    private boolean mHasTopSpacing;

    /**
     * 列表项之间空格
     */
    private int mGoodsItemSpacing;

    public GoodsListDecoration(Context context, int goodsBeginIndex, boolean hasTopSpacing) {
        mGoodsBeginIndex = goodsBeginIndex;
        mHasTopSpacing = hasTopSpacing;
        // The spacing is read from resources once, at construction.
        mGoodsItemSpacing = (int)context.getResources().getDimension(R.dimen.goods_list_item_spaces);
    }

    public void setGoodsBeginIndex(int goodsBeginIndex) {
        mGoodsBeginIndex = goodsBeginIndex;
    }

    public void setHasTopSpacing(boolean hasTopSpacing) {
        mHasTopSpacing = hasTopSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);

        // Only a StaggeredGridLayoutManager supplies a span index; other layouts keep the default
        // and fall back to position parity.
        int columnIndex = SPAN_INDEX_DEFAULT;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams gridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            columnIndex = gridLayoutParams.getSpanIndex();
        }

        //处理全屏尾部条目
        boolean isFullSpanItem = pos == parent.getAdapter().getItemCount() - 1
                && parent.getAdapter().getItemViewType(pos) == 2000;
        // A last item of view type 2000 gets no offsets at all, not even top spacing.
        if (isFullSpanItem) {
            return;
        }

        // A negative start index turns side spacing off; both helpers are called, but each returns
        // early unless the layout direction matches, so only one sets the sides.
        if (mGoodsBeginIndex >= 0) {
            //左右
            setItemOffsetsForLTR(pos, outRect, columnIndex);
            setItemOffsetsForRTL(pos, outRect, columnIndex);
        }

        //顶部
        boolean needSpaceTop = mHasTopSpacing && ((pos - mGoodsBeginIndex) == 1 || (pos - mGoodsBeginIndex) == 0);
        // With a start index of 2, items 4 and later always get top spacing, items 2 and 3 only
        // when mHasTopSpacing is set, and items before 2 never do.
        if ((mGoodsBeginIndex >= 0 && (pos - mGoodsBeginIndex) > 1) || needSpaceTop) {
            outRect.top = mGoodsItemSpacing;
        }

    }

    private void setItemOffsetsForRTL(int pos, Rect outRect, int columnIndex) {
        if (!BusinessLanguage.isLanguageNeedRTL() || pos < mGoodsBeginIndex) {
            return;
        }
        // The mirror of the left-to-right case: even offsets or odd span indexes get the full gap
        // on the right and half on the left.
        if (((pos-mGoodsBeginIndex) % 2 == 0 && columnIndex == SPAN_INDEX_DEFAULT) ||
                (columnIndex != SPAN_INDEX_DEFAULT && columnIndex %2 == 1)) {
            outRect.right = mGoodsItemSpacing;
            outRect.left = mGoodsItemSpacing / 2;
        } else if (((pos-mGoodsBeginIndex) % 2 == 1 && columnIndex == SPAN_INDEX_DEFAULT) ||
                (columnIndex != SPAN_INDEX_DEFAULT && columnIndex %2 == 0)) {
            outRect.right = mGoodsItemSpacing/2;
            outRect.left = mGoodsItemSpacing;
        }
    }

    private void setItemOffsetsForLTR(int pos, Rect outRect, int columnIndex) {
        if (BusinessLanguage.isLanguageNeedRTL() || pos < mGoodsBeginIndex) {
            return;
        }
        // The outer edge gets the full gap and the inner edge half, so with a 10 px spacing
        // adjacent items are 5 + 5 = 10 px apart, matching the outer edges. An even offset or span
        // 0 is the left column.
        if (((pos-mGoodsBeginIndex) % 2 == 0 && columnIndex == SPAN_INDEX_DEFAULT) ||
                (columnIndex != SPAN_INDEX_DEFAULT && columnIndex %2 == 0)) {
            outRect.left = mGoodsItemSpacing;
            outRect.right = mGoodsItemSpacing / 2;
        } else if (((pos-mGoodsBeginIndex) % 2 == 1 && columnIndex == SPAN_INDEX_DEFAULT) ||
                (columnIndex != SPAN_INDEX_DEFAULT && columnIndex %2 == 1)) {
            outRect.left = mGoodsItemSpacing/2;
            outRect.right = mGoodsItemSpacing;
        }
    }
}
