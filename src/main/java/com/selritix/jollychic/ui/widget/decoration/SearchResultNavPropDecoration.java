/*
 * Spaces property items using the SearchPropertyModel stored as each view's tag. Every item gets
 * an 8dp top gap. Every item except the first of its row also gets an 8dp leading gap, on the
 * right under right-to-left languages.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

public class SearchResultNavPropDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The binding code must set this tag before layout; without it propertyModel is null and
        // isRowFirst throws.
        SearchPropertyModel propertyModel = (SearchPropertyModel)view.getTag(R.id.key_tag_search_result_prop_model);
        int margin = DensityUtils.dpToPx(view.getContext(), 8);
        if (!propertyModel.isRowFirst()) {
            if (BusinessLanguage.isLanguageNeedRTL()) {
                outRect.right = margin;
            } else {
                outRect.left = margin;
            }
        }
        outRect.top = margin;
    }
}
