/*
 * Delegate adapter that draws each FilterInfoModel as a single row with its name and a checkbox
 * showing whether it is checked. The checkbox carries the model as its tag and forwards clicks to
 * the listener set by setClickListener, so one listener serves every row.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;

import java.util.List;

public class AdapterSearchFilterRadio extends BaseDelegateAdapter {
    private View.OnClickListener clickListener;

    public AdapterSearchFilterRadio(Context context, List items) {
        super(context, items);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses this same view type, so all rows share one holder class.
        return 1002;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The RecyclerView bind path and the base adapter's bindItem path both end in
        // bindViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder)holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position){
        // The base binding runs first, before this row's own fields are set.
        super.bindItem(holder, position);

        FilterInfoModel item = (FilterInfoModel)getItems().get(position);
        holder.tvGroupName.setText(item.getName());
        // The checkbox is checked or cleared from the model before the listener is attached; since
        // this is a click listener, setChecked does not trigger it.
        holder.cbDeportActivity.setChecked(item.isChecked());

        // The tag lets the shared listener find the FilterInfoModel behind the tapped checkbox.
        holder.cbDeportActivity.setTag(item);
        holder.cbDeportActivity.setOnClickListener(clickListener);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // Inflated without a parent, so the ViewHolder constructor supplies the layout params.
        return new ViewHolder(getInflater().inflate(R.layout.item_search_filter_radio, null));
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_search_filter_group_name)
        TextView tvGroupName;
        @BindView(R.id.cb_search_filter)
        AppCompatCheckBox cbDeportActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ButterKnife.bind(this, itemView);
        }
    }
}
