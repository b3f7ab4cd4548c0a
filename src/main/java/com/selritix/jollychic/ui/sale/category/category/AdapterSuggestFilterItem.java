/*
 * Shows suggested filter values in a RecyclerView, one row per SubSuggestFilterInfoModel. A
 * checked entry gets the highlight text color and a visible check mark. At construction, if any
 * entry's getChecked is 1, the items are narrowed to the first such entry alone; otherwise the
 * list passed in is used as given.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterSuggestFilterItem extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds FilterItemHolder, so this cast matches every row.
        bindFilterItem((FilterItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFilterItemHolder(parent, viewType);
    }

    public AdapterSuggestFilterItem(Context context, List objectList) {
        super(context, objectList);
        // Runs after super. A checked entry then replaces the items with a one-element list.
        selectCheckedItem(objectList);
    }

    public FilterItemHolder createFilterItemHolder(ViewGroup parent, int viewType) {
        return new FilterItemHolder(getInflater().inflate(R.layout.item_suggest_filter_item, parent, false));
    }

    public void bindFilterItem(FilterItemHolder holder, int position) {
        // The base binding runs first, then the row's views are filled from the item at this
        // position.
        super.onBindViewHolder(holder, position);
        SubSuggestFilterInfoModel subSuggestFilterInfoModel = (SubSuggestFilterInfoModel)getItems().get(position);
        // A null entry returns before any of the row's views are touched.
        if (null == subSuggestFilterInfoModel) {
            return;
        }
        holder.tvItem.setText(subSuggestFilterInfoModel.getName());
        // isChecked drives both the text color and the mark's visibility, so the two agree for
        // every row.
        holder.tvItem.setTextColor(getContext().getResources()
                                         .getColor(subSuggestFilterInfoModel.isChecked() ?
                                                 R.color.sort_selected_item :
                                                 R.color.grey_font3));
        holder.ivSelected.setVisibility(subSuggestFilterInfoModel.isChecked() ? View.VISIBLE : View.GONE);
    }

    // Keeps only the first checked item as the adapter's items, if any is checked
    private void selectCheckedItem(List<SubSuggestFilterInfoModel> objectList) {
        // If no entry has getChecked equal to 1, the items are left untouched; for example, three
        // unchecked values all stay in the list.
        for (int i = 0; i < objectList.size(); i++) {
            if (1 == objectList.get(i).getChecked()) {
                ArrayList<SubSuggestFilterInfoModel> items = new ArrayList<>();
                items.add(objectList.get(i));
                setItems(items);
                // Returning at the first match means a later checked entry is left out.
                return;
            }
        }
    }

    /**
     * Holder for one suggestion row. ButterKnife fills tvItem and ivSelected after the base holder
     * is constructed.
     */
    class FilterItemHolder extends ItemViewHolder {
        @BindView(R.id.tv_suggest_item)
        TextView tvItem;
        @BindView(R.id.iv_selected)
        ImageView ivSelected;

        public FilterItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
