/*
 * Lists delivery date ranges as selectable rows and adds one extra final row that shows a cancel
 * text. Each row gets a select or unselect icon by comparing its position with the position given
 * to the constructor.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.selritix.jollychic.ui.account.checkout.model.shipping.DateRangeModel;

import java.util.List;

/**
 * description: cdd适配器
 */
public class AdapterCheckOutCdd extends BaseRecyclerAdapter {

    /**
     * Compared with adapter positions, the extra cancel row included. A value that no row has
     * leaves every icon unselected.
     */
    private int selectedPosition;

    public AdapterCheckOutCdd(Context context, List<DateRangeModel> dateRangeList, int selectedPosition) {
        super(context, dateRangeList);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // One row more than the base count. With three date ranges there are four rows: positions
        // 0 to 2 for the ranges and position 3 for cancel.
        return super.getItemCount() + 1;
    }

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_checkout_cdd, parent, false));
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItem(holder, position);
    }


    private void bindItem(ViewHolder holder, int position){
        // The last position is the cancel row, which has no backing item, so it must be tested
        // before getItems() is read.
        if (position == getItemCount() - 1) {
            holder.tvTime.setText(R.string.checkout_cdd_dialog_cancel);
        } else if (getItemCount() - 1 > position) {
            DateRangeModel model = (DateRangeModel) getItems().get(position);
            if (model != null) {
                holder.tvTime.setText(getContext().getString(R.string.checkout_cdd_dialog_time,
                        model.getDate(), model.getWeek()));
            }
        }

        // Runs for every row including cancel, so a selectedPosition equal to the last position
        // marks the cancel row as selected.
        holder.ivSelect.setBackgroundResource(position == selectedPosition ?
                R.drawable.ic_select_black : R.drawable.ic_un_select);
    }


    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_cdd_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
