/*
 * Spaces a horizontal list. The first item gets a 16dp leading gap, others get 8dp, and the last
 * item also gets a 16dp trailing gap. All of this is mirrored under right-to-left languages.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class SlideOutSideDataItemDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;


    public SlideOutSideDataItemDecoration(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        int itemPosition = parent.getChildAdapterPosition(view);
        // The count comes from the adapter rather than from the visible children, so the trailing
        // gap lands only on the true last item. With a single item, position 0 gets 16dp on both
        // sides.
        int childCount = parent.getAdapter().getItemCount();

        // In right-to-left layouts the leading side is the right, so right and left are swapped
        // here.
        if (BusinessLanguage.isLanguageNeedRTL()){
            outRect.right = itemPosition == 0
                    ? DensityUtils.dpToPx(mContext, 16)
                    : DensityUtils.dpToPx(mContext, 8);
            if(itemPosition == childCount-1){
                outRect.left = DensityUtils.dpToPx(mContext, 16);
            }
        }else {
            outRect.left = itemPosition == 0
                    ? DensityUtils.dpToPx(mContext, 16)
                    : DensityUtils.dpToPx(mContext, 8);
            if(itemPosition == childCount-1){
                outRect.right = DensityUtils.dpToPx(mContext, 16);
            }
        }
    }
}
