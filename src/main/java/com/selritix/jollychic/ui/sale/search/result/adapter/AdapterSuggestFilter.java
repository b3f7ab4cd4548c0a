/*
 * Renders each suggested filter as one styled text chip in a RecyclerView list. onBindViewHolder
 * picks the model by position. applyStyle then sets the text appearance, the background and an up
 * or down arrow from two things: the model's checked flag and the expanded flag kept per filter id
 * in checkedStates. bindText shows either the checked sub-filter's name or the filter's own name.
 * setItemExpanded only records state, so the row must be rebound before its arrow changes.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;

import java.util.ArrayList;

/**
 * 类的功能描述 ：商品列表筛选项列表 Adapter
 */

public class AdapterSuggestFilter extends BaseRecyclerAdapter<AdapterSuggestFilter.SuggestFilterHolder, SuggestFilterInfoModel> {

    // 按筛选项 id 记录是否展开
    private SparseArray<Boolean> checkedStates = new SparseArray<>();

    public AdapterSuggestFilter(Context context, ArrayList<SuggestFilterInfoModel> filterInfoList) {
        super(context, filterInfoList);
    }

    @Override
    public SuggestFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView =
                getInflater().inflate(R.layout.list_item_suggest_filter, parent, false);
        return new SuggestFilterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SuggestFilterHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SuggestFilterInfoModel infoModel;
        infoModel = getItems().get(position);
        applyStyle(holder, infoModel);
        bindText(holder, infoModel);
    }

    /**
     * Stores the expanded flag keyed by filter id, so it follows the filter rather than the row
     * position; calling it again for the same id overwrites the old value.
     */
    public void setItemExpanded(int filterId, boolean isExpanded){
        checkedStates.put(filterId, isExpanded);
    }

    private void applyStyle(SuggestFilterHolder holder, SuggestFilterInfoModel infoModel) {
        holder.tvSuggestFilter.setTextAppearance(
                getContext(),
                infoModel.isChecked()
                        ? R.style.style_text_suggest_filter_check
                        : R.style.style_text_suggest_filter_normal
        );
        holder.tvSuggestFilter.setBackground(ContextCompat.getDrawable(getContext(), infoModel.isChecked()
                ? R.drawable.bg_filter_suggest_select
                : R.drawable.bg_filter_suggest_normal));
        boolean hasSubFilter = ListUtils.isNotEmpty(infoModel.getSubFilterInfoList());
        // An id never passed to setItemExpanded has no entry, so get returns null and the filter
        // counts as collapsed.
        boolean isExpanded = checkedStates.get(infoModel.getId()) == null ? false : checkedStates.get(infoModel.getId());
        Drawable drawable;
        if (infoModel.isChecked()) {
            drawable = ContextCompat.getDrawable(getContext(), isExpanded
                    ? R.drawable.ic_suggest_filter_up_row_checked
                    : R.drawable.ic_suggest_filter_down_row_checked);
        } else {
            drawable = ContextCompat.getDrawable(getContext(), isExpanded
                    ? R.drawable.ic_suggest_filter_up_row_normal
                    : R.drawable.ic_suggest_filter_down_row_normal);
        }
        // setCompoundDrawables draws with the bounds already set on the drawable, so without
        // sizing them to its minimum width and height the arrow would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());

        // The arrow goes in the right slot only when the filter has a non-empty sub-filter list;
        // otherwise all compound drawables are cleared, which also removes an arrow left over from
        // a recycled row.
        holder.tvSuggestFilter.setCompoundDrawables(null, null, !hasSubFilter ? null : drawable, null);
        holder.tvSuggestFilter.setCompoundDrawablePadding(10);
    }

    private void bindText(SuggestFilterHolder holder, SuggestFilterInfoModel infoModel) {
        SubSuggestFilterInfoModel subInfoModel = findCheckedSubFilter(infoModel);
        // For example, a filter named Size whose sub-filters M and L have only L checked is shown
        // as L; with neither checked it is shown as Size.
        boolean isHasSubFilterList = ListUtils.isNotEmpty(infoModel.getSubFilterInfoList()) && subInfoModel != null;
        holder.tvSuggestFilter.setText(isHasSubFilterList ? subInfoModel.getName() : infoModel.getName());
    }

    @SuppressWarnings("PointlessBooleanExpression")
    @Nullable
    private SubSuggestFilterInfoModel findCheckedSubFilter(SuggestFilterInfoModel infoModel) {
        // Scans in list order and returns the first checked sub-filter, or null when none is
        // checked.
        for (int i = 0; i < ListUtils.size(infoModel.getSubFilterInfoList()); i++) {
            if (infoModel.getSubFilterInfoList().get(i).isChecked() == true) {
                return infoModel.getSubFilterInfoList().get(i);
            }
        }
        return null;
    }

    static class SuggestFilterHolder extends ItemViewHolder {

        @BindView(R.id.tv_suggest_filter_item) TextView tvSuggestFilter;

        private SuggestFilterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
