/*
 * Splits a spacing value in half onto the left and right of every item, so two neighbours together
 * give about the full spacing. Top and bottom stay zero.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

@SuppressWarnings("WeakerAccess")
public class StoreGridItemDecoration extends RecyclerView.ItemDecoration {

    private int decoration;

    public StoreGridItemDecoration(int decoration) {
        this.decoration = decoration;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        // Integer division: a decoration of 9 gives 4 on each side, so neighbours end up 8 apart.
        int index = decoration/2;
        outRect.set(index,0,index,0);

    }

}
