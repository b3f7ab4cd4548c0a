/*
 * Lists shipping options, one row per ShippingInfoModel, showing name, time and fee and marking
 * the chosen one. Selection is by shipping id, not by position, so it stays correct however the
 * list is ordered.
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
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;

import java.util.List;

/**
 * description: 配送方式适配器
 */
public class AdapterCheckOutDelivery extends BaseRecyclerAdapter{

    /**
     * Matched against each item's getShippingId(). If no item has this id, no row is marked.
     */
    private int selectedShippingId;

    public AdapterCheckOutDelivery(Context context, List<ShippingInfoModel> objects, int selectedShippingId) {
        super(context, objects);
        this.selectedShippingId = selectedShippingId;
    }

    /**
     * Both framework callbacks go through the typed helpers, which cast to this adapter's own
     * ViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_checkout_delivery, parent, false);
        return new ViewHolder(view);
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads the item at the same index as the row. A null entry leaves the row's views
        // untouched.
        ShippingInfoModel item = (ShippingInfoModel) getItems().get(position);

        if(item != null) {
            bindShipping(holder, item);
        }
    }


    private void bindShipping(ViewHolder holder, ShippingInfoModel item){
        // With two options of ids 1 and 2 and selectedShippingId 2, only the second row gets the
        // black select icon.
        holder.ivSelect.setBackgroundResource(item.getShippingId() == selectedShippingId ?
                R.drawable.ic_select_black : R.drawable.ic_un_select);

        holder.tvShippingName.setText(item.getShippingName());
        holder.tvShippingTime.setText(item.getShippingTime());
        // The fee display is left to CheckoutHelper.setPriceOrFree, which receives the price view
        // and the raw fee.
        CheckoutHelper.setPriceOrFree(holder.tvPrices, item.getShippingFee());
    }


    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.tv_shipping_name)
        TextView tvShippingName;
        @BindView(R.id.tv_shipping_time)
        TextView tvShippingTime;
        @BindView(R.id.tv_prices)
        TextView tvPrices;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
