/*
 * Builds small string maps that describe filter actions, and styles filter labels. Selection
 * checks reuse CategoryFilterUtil.hasFilterModel, which compares by id against the current param
 * list.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.HashMap;

public class CategoryParamHelper {

    public HashMap<String, String> createPairParams(int firstValue, int secondValue) {
        HashMap<String,String> filters = new HashMap<>();
        filters.put("", String.valueOf(firstValue));
        filters.put("", String.valueOf(secondValue));
        return filters;
    }

    /**
     * The selection is judged against params as it is at call time. The entry for the sub-filter's
     * id holds that id only when params already contains it, and null otherwise. The parent id
     * goes under "res".
     */
    public HashMap<String, String> createSubFilterParams(ArrayList<FilterInfoParamModel> params,
                                                         SubSuggestFilterInfoModel sugFilter,
                                                         int filterValue) {

        boolean isSelected = CategoryFilterUtil.hasFilterModel(params, sugFilter);
        HashMap<String,String> filters = new HashMap<>();
        filters.put("", String.valueOf(filterValue));
        filters.put("", isSelected ? String.valueOf(sugFilter.getId()) : null);
        filters.put("res", String.valueOf(sugFilter.getParentId()));
        return filters;
    }

    /**
     * "res" holds the filter id when params already contains that id, and null otherwise. It
     * reflects the selection state found at call time.
     */
    public HashMap<String, String> createFilterParams(ArrayList<FilterInfoParamModel> params,
                                                      BaseFilterInfoModel filterInfo,
                                                      int filterValue) {

        boolean isSelected = CategoryFilterUtil.hasFilterModel(params, filterInfo);
        HashMap<String,String> filters = new HashMap<>();
        filters.put("", String.valueOf(filterValue));
        filters.put("res", isSelected ? String.valueOf(filterInfo.getId()) : null);
        return filters;
    }

    public HashMap<String, String> createPositionParams(int positionValue) {
        HashMap<String,String> filters = new HashMap<>();
        filters.put("", String.valueOf(positionValue));
        return filters;
    }

    /**
     * A selected label gets the yellow color and the selected icon; any other label gets grey and
     * the normal icon. Bounds come from the drawable's minimum size because setCompoundDrawables
     * draws nothing without bounds.
     */
    public void applyFilterTextStyle(Context context, TextView tvFilterItem, boolean isSelected) {
        tvFilterItem.setTextColor(ContextCompat.getColor(context, isSelected ?
                R.color.yellow_c3ab80 : R.color.grey_font3));
        Drawable drawable = ContextCompat.getDrawable(context, isSelected ? R.drawable.ic_filter_selected : R.drawable.ic_filter_normal);
        // The drawable is placed on the right, with the other three sides cleared.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvFilterItem.setCompoundDrawables(null, null, drawable, null);
    }

    public void clearViews(RecyclerView rvFilter, View viewDivider) {
        ViewUtils.show(new View[]{});
    }
}
