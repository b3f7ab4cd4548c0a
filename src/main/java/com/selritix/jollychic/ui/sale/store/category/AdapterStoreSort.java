/*
 * Shows the store's sort options as list rows and styles the row at the remembered selected
 * position with a bold, highlighted label. The fragment supplies the list, reads items back
 * through getSortModel and moves the selection with setSelectedPosition. Each bind compares its
 * position with that field, so a new selection only appears after the fragment notifies the
 * affected rows. Each row's icon follows its model's sortBy value: 1 shows the ascending drawable,
 * 2 the descending one, and any other value the neutral one.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;

import java.util.List;

public class AdapterStoreSort extends BaseRecyclerAdapter {

    /**
     * Defaults to 0, so the first option is drawn as selected before any tap.
     */
    private int selectedPosition;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSortItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSortViewHolder(parent, viewType);
    }

    public AdapterStoreSort(Context context, List items) {
        super(context, items);
    }

    public ViewHolder createSortViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.list_item_store_sort, parent, false));
    }

    public void bindSortItem(ViewHolder holder, int position) {
        // Runs the base adapter's binding first, then applies the sort-specific styling below.
        super.onBindViewHolder(holder, position);

        StoreSortModel sortModel = (StoreSortModel) getItems().get(position);
        // A null entry leaves the recycled row showing whatever it was last bound with.
        if (sortModel == null) {
            return;
        }

        ViewUtils.setText(holder.tvSortType, sortModel.getSortName());
        holder.tvSortType.setTextColor(ContextCompat.getColor(
                getContext2(), position == selectedPosition ? R.color.sort_selected_item : R.color.grey_font3));
        holder.tvSortType.setTypeface(Typeface.defaultFromStyle(position == selectedPosition ?
                Typeface.BOLD : Typeface.NORMAL));
        // The icon shows only when sortSelectable is 1. Other options display just their label.
        holder.ivSortIcon.setVisibility(1 == sortModel.getSortSelectable() ? View.VISIBLE : View.GONE);

        if (1 == sortModel.getSortBy()) {
            holder.ivSortIcon.setImageDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.ic_store_sort_asc));
        } else if (2 == sortModel.getSortBy()) {
            holder.ivSortIcon.setImageDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.ic_store_sort_des));
        } else {
            holder.ivSortIcon.setImageDrawable(ContextCompat.getDrawable(getContext2(), R.drawable.ic_store_sort_nor));
        }
    }

    public StoreSortModel getSortModel(int position) {
        // Returns null instead of throwing when the position is past the end; for example,
        // position 3 in a three-item list gives null.
        return ListUtils.size(getItems()) > position ? (StoreSortModel) getItems().get(position) : null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_sort_type)
        TextView tvSortType;
        @BindView(R.id.iv_sort_icon)
        ImageView ivSortIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvSortType and ivSortIcon from itemView, so both are ready before the first
            // bindSortItem call.
            ButterKnife.bind(this, itemView);
        }
    }

}
