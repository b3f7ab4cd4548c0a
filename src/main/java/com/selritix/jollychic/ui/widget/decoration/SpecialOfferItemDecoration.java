/*
 * Gives grid items spacing that depends on position parity. Items of view type 1 get no offsets.
 * Positions 1 and 2 get an extra 16dp top gap. Every other item gets an 8dp bottom gap and 8dp/4dp
 * side gaps that alternate by even or odd position.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;

@SuppressWarnings("WeakerAccess")
public class SpecialOfferItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemType = parent.getAdapter().getItemViewType(itemPosition);

        // items of view type 1 get no offsets
        if(itemType == 1){
            return;
        }

        // Only positions 1 and 2 get the 16dp top gap.
        if(itemPosition == 1 || itemPosition == 2){
            outRect.top = DensityUtils.dpToPx(parent.getContext(), 16);
        }

        // For example, position 2 gets left 4dp and right 8dp, and position 3 gets left 8dp and
        // right 4dp.
        if(itemPosition %2 == 0){
            outRect.right = DensityUtils.dpToPx(parent.getContext(), 8);
            outRect.left = DensityUtils.dpToPx(parent.getContext(), 4);
        }else{
            outRect.left = DensityUtils.dpToPx(parent.getContext(), 8);
            outRect.right = DensityUtils.dpToPx(parent.getContext(), 4);
        }

        outRect.bottom = DensityUtils.dpToPx(parent.getContext(), 8);
    }
}
