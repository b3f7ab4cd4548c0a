/*
 * Computes one horizontal spacing from the screen width when created and gives it to both sides of
 * every item, so that a 79dp item plus its spacing fills a quarter of the width inside 10dp side
 * padding.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.selritix.android.libs.common.util.DensityUtils;

public class FlashBannerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingWidth;

    public FlashBannerItemDecoration(Context context) {
        //= (screenWidth - padding*2)/4 - itemWidth
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // For a 1080 px screen at density 3: 10dp is 30 px and 79dp is 237 px, so ((1080 - 60) / 4
        // - 237) / 2 = 9 px per side. A narrow screen can make this negative, pulling items
        // together.
        spacingWidth = (((width - (DensityUtils.dp2px(context, 10.0F) * 2)) / 4) - DensityUtils.dp2px(context, 79.0F)) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacingWidth;
        outRect.right = spacingWidth;
    }
}
