/*
 * Gives every item a 16dp gap on its leading side and gives the last adapter item a matching gap
 * on its trailing side, mirroring left and right when the language is right-to-left.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

public class FlashSaleEdtionDecoration extends RecyclerView.ItemDecoration {

    private Context mContext;

    public FlashSaleEdtionDecoration(Context ctx){
        this.mContext = ctx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount() - 1;
        // In right-to-left layouts the leading side is the right, so every item gets 16dp on the
        // right and the last item also gets 16dp on the left; left-to-right mirrors this.
        if (BusinessLanguage.isLanguageNeedRTL()) {
            if (pos == count) {
                outRect.left = DensityUtils.dp2px(mContext, 16.0F);
            }
            outRect.right = DensityUtils.dp2px(mContext, 16.0F);
        }else {
            if (pos == count) {
                outRect.right = DensityUtils.dp2px(mContext, 16.0F);
            }
            outRect.left = DensityUtils.dp2px(mContext, 16.0F);
        }
    }
}
