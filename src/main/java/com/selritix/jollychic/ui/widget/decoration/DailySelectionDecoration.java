/*
 * Adds 16dp of bottom space under the last adapter item only, leaving every other item without
 * offsets.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;

public class DailySelectionDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        if (pos == parent.getAdapter().getItemCount()-1){
            // Converted from dp at call time, so the space scales with screen density.
            outRect.set(0, 0, 0, DensityUtils.dp2px(parent.getContext(), 16.0F));
        }
    }

}
