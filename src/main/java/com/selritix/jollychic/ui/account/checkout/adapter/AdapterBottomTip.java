/*
 * Shows a single tip text as a list row. The tip is handed to the base adapter, and binding writes
 * the first entry of getItems() into the row's text view. The row's view holder finds that text
 * view through its view binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import android.view.View;

public class AdapterBottomTip extends BaseDelegateAdapter {

    public AdapterBottomTip(Context context, String tip) {
        // An empty tip is passed on as null, so the base adapter receives null instead of an empty
        // string.
        super(context, StringUtils2.isEmpty(tip) ? null : tip);
    }

    /**
     * Both bind entry points lead to bindItemViewHolder, so a row is filled the same way whichever
     * one the base class calls.
     */
    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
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

    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row's layout parameters come
        // from the parent while RecyclerView still adds the view itself.
        View view = getInflater().inflate(R.layout.item_checkout_bottom_tip, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull ViewHolder holder, int position) {
        super.bindItem(holder, position);

        // Only the first item is used. With no items, the text view keeps whatever it showed
        // before.
        if(ListUtils.isNotEmpty(getItems())) {
            holder.tvTip.setText((CharSequence) getItems().get(0));
        }
    }


    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_shipment_bottom_tip)
        TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
