/*
 * Spaces a horizontal row of image filters. The first item gets a 12dp leading gap and every other
 * item 8dp. The gap is placed on the right when the language is right-to-left and on the left
 * otherwise. Top and bottom margins come from dimension resources.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class SearchImgFilterDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SearchImgFilterDecoration(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);

        // For right-to-left languages the leading gap is mirrored onto the right edge.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            outRect.right = itemPosition == 0
                    ? DensityUtils.dpToPx(mContext, 12)
                    : DensityUtils.dpToPx(mContext, 8);
        } else {
            outRect.left = itemPosition == 0
                    ? DensityUtils.dpToPx(mContext, 12)
                    : DensityUtils.dpToPx(mContext, 8);

        }
        // getDimension returns pixels as a float, and the cast truncates any fraction.
        outRect.top = (int) mContext.getResources().getDimension(R.dimen.search_result_img_filter_margin_top);
        outRect.bottom = (int) mContext.getResources().getDimension(R.dimen.search_result_img_filter_margin_bottom);
    }
}
