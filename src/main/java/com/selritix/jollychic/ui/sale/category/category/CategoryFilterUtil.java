/*
 * Static helpers for the category filter screen: sort titles, price-range text, a popup of
 * suggested sub-filters, and upkeep of the selected-filter param list held in a
 * CategoryFilterModel. buildFilterParams turns the server's filter tree into params for its
 * checked entries. toggleFilter and removeFilterByParentId then edit that list in place, matching
 * by id or by parent id. The popup is built once by createSuggestFilterPopup and later refilled by
 * updateSuggestFilterPopup, which depends on the same layout ids and adapter type.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CategoryFilterUtil {

    /**
     * The order is fixed, so each index always maps to the same string resource.
     */
    public static String[] getSortTitles(Context context) {
        String[] titles = new String[5];
        titles[0] = context.getResources().getString(R.string.sort_def);
        titles[1] = context.getResources().getString(R.string.sort_pop);
        titles[2] = context.getResources().getString(R.string.new_arrival);
        titles[3] = context.getResources().getString(R.string.sort_price_des);
        titles[4] = context.getResources().getString(R.string.sort_price_asc);
        return titles;
    }

    public static String formatPriceRange(String strStart,String strEnd){
        String result = "";
        if (TextUtils.isEmpty(strStart) && TextUtils.isEmpty(strEnd)) {
            return result;
        } else if (TextUtils.isEmpty(strStart)) {
            result = "0-" + PriceManager.getInstance().getUsdPriceUp(NumberUtils.toDouble(strEnd));
        } else if (TextUtils.isEmpty(strEnd)) {
            result = PriceManager.getInstance().getUsdPriceUp(NumberUtils.toDouble(strStart)) + "";
        } else {
            result = PriceManager.getInstance().getUsdPriceUp(NumberUtils.toDouble(strStart)) + "-"
                    + PriceManager.getInstance().getUsdPriceUp(NumberUtils.toDouble(strEnd));
        }

        return result;
    }

    /**
     * The done and reset buttons share clickListener, so it must tell them apart by view id. Taps
     * on list items reach itemClickListener through AdapterSuggestFilterItem.
     */
    public static PopupWindow createSuggestFilterPopup(Context context, ArrayList<SubSuggestFilterInfoModel> items,
                                                          BaseRecyclerAdapter.OnItemClickListener itemClickListener,
                                                          View.OnClickListener clickListener,
                                                          String sugType) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_suggest_filter_expand, null, false);
        view.findViewById(R.id.tv_suggest_filter_done).setOnClickListener(clickListener);
        view.findViewById(R.id.tv_suggest_filter_reset).setOnClickListener(clickListener);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_item);
        recyclerView.setLayoutManager(new ExceptionLinearLayoutManager(context, sugType));
        AdapterSuggestFilterItem adapter = new AdapterSuggestFilterItem(context, items);
        adapter.setClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        // The list height is bounded by 48dp and 250dp, converted to pixels.
        // updateSuggestFilterPopup applies the same pair.
        ToolViewExt.setMaxHeight4RecycleView(recyclerView,DensityUtils.dpToPx(context, 48.0F),
                DensityUtils.dpToPx(context, 250.0F));
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it. Focusable gives the popup touch and key input first.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        return popupWindow;
    }

    /**
     * Returns quietly if the content view, the list or its adapter is missing. Otherwise it swaps
     * in the new items, reapplies the height bounds using the app context, and calls update so the
     * popup can resize to the new content.
     */
    public static void updateSuggestFilterPopup(PopupWindow popupWindow,
                                                ArrayList<SubSuggestFilterInfoModel> items) {
        View view = popupWindow.getContentView();
        if (view == null) {
            return;
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rl_item);
        if (recyclerView == null) {
            return;
        }
        // The cast assumes the adapter set by createSuggestFilterPopup. A popup built with another
        // adapter type would throw ClassCastException here.
        AdapterSuggestFilterItem adapter = (AdapterSuggestFilterItem) recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        ToolViewExt.setMaxHeight4RecycleView(recyclerView,DensityUtils.dpToPx(ToolApp.getAppContext(), 48.0F),
                                                    DensityUtils.dpToPx(ToolApp.getAppContext(), 250.0F));
        popupWindow.update();
    }

    /**
     * A linear scan by id that stops at the first match. A null or empty list gives false.
     */
    public static boolean hasFilterId(ArrayList<FilterInfoParamModel> filters, int id) {
        boolean result = false;
        if (ListUtils.size(filters) > 0) {
            for (int i=0; i<filters.size();i++) {
                if (filters.get(i).getId() == id) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Matches by id only. Other fields of the model play no part.
     */
    public static boolean hasFilterModel(ArrayList<FilterInfoParamModel> filters, BaseFilterInfoModel model) {
        return hasFilterId(filters, model.getId());
    }

    /**
     * Never returns null. When the list is null or empty, or no entry has the id, a fresh empty
     * SuggestFilterInfoModel comes back, so a caller cannot detect "not found" by a null check.
     */
    public static SuggestFilterInfoModel findSuggestFilterById(int id,
                                                               List<SuggestFilterInfoModel> sugFilters){
        SuggestFilterInfoModel resultInfo = new SuggestFilterInfoModel();
        if (ListUtils.size(sugFilters) > 0) {
            for (int i=0; i<sugFilters.size();i++) {
                if (id == sugFilters.get(i).getId()) {
                    resultInfo = sugFilters.get(i);
                    break;
                }
            }
        }

        return resultInfo;
    }

    /**
     * A type 0 entry adds itself when checked. Any other type adds each of its checked
     * sub-filters, but only when the parent is checked too. Example: a type 1 parent with checked
     * 1 and subs checked 1, 0, 1 yields two params. With the parent checked 0 it yields none.
     */
    public static ArrayList<FilterInfoParamModel> buildFilterParams(ArrayList<FilterInfoModel> filterInfos) {
        ArrayList<FilterInfoParamModel> filterParams = new ArrayList<>();
        if (ListUtils.size(filterInfos) > 0) {
            for (int i=0; i<filterInfos.size(); i++) {
                FilterInfoModel filterInfo = filterInfos.get(i);

                if (filterInfo.getType() == 0) {
                    addCheckedFilter(filterParams, filterInfo);
                } else {
                    addCheckedSubFilters(filterParams, filterInfo);
                }
            }
        }
        return filterParams;
    }

    private static void addCheckedSubFilters(ArrayList<FilterInfoParamModel> filterParams,
                                             FilterInfoModel filterInfo) {
        // An unchecked parent skips all its children, even ones marked checked.
        if (1 == filterInfo.getChecked() ) {
            ArrayList<SubFilterInfoModel> sugFilters = filterInfo.getSubFilterInfoList();
            if (ListUtils.size(sugFilters) > 0 ) {
                for (int i=0; i<sugFilters.size(); i++) {
                    SubFilterInfoModel sugFilter = sugFilters.get(i);
                    if (1 == sugFilter.getChecked()) {
                        filterParams.add(SearchUtils.toFilterParam(sugFilter));
                    }
                }
            }
        }
    }

    private static void addCheckedFilter(ArrayList<FilterInfoParamModel> filterParams, FilterInfoModel filterInfo) {
        if (1 == filterInfo.getChecked() ) {
            filterParams.add( SearchUtils.toFilterParam(filterInfo));
        }
    }

    /**
     *remove FilterParam from FilterParams in CategoryFilterModel for parentId.
     */
    public static void removeFilterByParentId(CategoryFilterModel model,
                                              int parentId) {
        // Removal goes through the iterator, which avoids ConcurrentModificationException while
        // looping. The same list object is set back afterwards, so a null list stays null.
        ArrayList<FilterInfoParamModel> filters = model.getFilterInfoList();
        if (ListUtils.size(filters) > 0) {
            for (Iterator<FilterInfoParamModel> it = filters.iterator(); it.hasNext();) {
                FilterInfoParamModel filterInfoParamModel = it.next();
                if (parentId == filterInfoParamModel.getParentId()) {
                    it.remove();
                }
            }
        }

        model.setFilterInfoList(filters);
    }

    /**
     * Removes the first param whose id matches. Otherwise it appends a param built from
     * filterInfo. The list passed in is changed and also returned. It must be non-null, because an
     * empty list goes straight to add. Example: ids [3, 7] toggled with 7 become [3], and toggling
     * 7 again gives [3, 7].
     */
    private static ArrayList<FilterInfoParamModel> toggleFilterParam(ArrayList<FilterInfoParamModel> filters,
                                                                     BaseFilterInfoModel filterInfo) {
        boolean hasSetUnchecked = false;
        if (ListUtils.size(filters) > 0) {
            for (int i=0; i<filters.size(); i++) {
                if (filters.get(i).getId() == filterInfo.getId()) {
                    filters.remove(i);
                    hasSetUnchecked = true;
                    break;
                }
            }

            if (!hasSetUnchecked) {
                filters.add(SearchUtils.toFilterParam(filterInfo));
            }
        } else {
            filters.add(SearchUtils.toFilterParam(filterInfo));
        }

        return filters;
    }

    /**
     * The model's own list is edited in place and then set back on the model.
     */
    public static void toggleFilter(CategoryFilterModel categoryFilterModel,
                                    BaseFilterInfoModel filterInfo) {
        ArrayList<FilterInfoParamModel> filterParams = categoryFilterModel.getFilterInfoList();
        categoryFilterModel.setFilterInfoList(toggleFilterParam(filterParams, filterInfo));
    }

}
