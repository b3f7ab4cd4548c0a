/*
 * Feeds a RecyclerView with pickup-location rows. Each row shows the name, the address, a two-line
 * phone and hours text, an optional distance and a selected or unselected icon. The screen sets
 * the selected id and the distance flag before it attaches the adapter, because these setters do
 * not refresh rows already bound. getLocationModel maps a clicked position back to its model.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.selritix.jollychic.ui.account.address.pickup.model.PickupLocationModel;

import java.util.List;

/**
 * desc : 自提点列表Adapter
 */
public class AdapterPickupLocationList extends BaseRecyclerAdapter {

    /**
     * When false, every row's distance text is cleared.
     */
    private boolean showDistance;
    /**
     * Defaults to 0, so until it is set only an item whose id is 0 shows the selected icon.
     */
    private int selectedLocationId;


    public AdapterPickupLocationList(Context context, List items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((PickupLocationViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLocationViewHolder(parent, viewType);
    }


    public PickupLocationViewHolder createLocationViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_list_pickup_location, parent, false);
        return new PickupLocationViewHolder(view);
    }

    public void bindViewHolder(PickupLocationViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Items are cast to PickupLocationModel, so the list must hold only that type.
        PickupLocationModel item = (PickupLocationModel) getItems().get(position);

        holder.ivChoose.setImageResource(selectedLocationId == item.getLocationId()?
                R.drawable.ic_single_select : R.drawable.ic_single_un_select);

        holder.tvLocationName.setText(item.getLocationName());
        holder.tvLocationAddress.setText(item.getLocationAddress());

        // Builds two lines: the tel label, a space and the mobile, then the working-hours label, a
        // space and the business hours.
        StringBuilder keeper = new StringBuilder();
        keeper.append(getContext().getString(R.string.tel)).append(" ")
                .append(item.getMobile()).append("\n")
                .append(getContext().getString(R.string.working_hours)).append(" ")
                .append(item.getBusinessHours());
        holder.tvLocationOther.setText(keeper);

        // The text is set to null rather than skipped, so a recycled holder does not keep a
        // distance from an earlier row.
        holder.tvDistance.setText(showDistance? getDistanceText(item) : null);
    }

    private String getDistanceText(PickupLocationModel item) {
        // Distances up to 5000 are shown as their plain number: 1200 gives "1200", 5000 gives
        // "5000", 6000 gives an empty string.
        return item.getDistance() <= 5000? item.getDistance() + "" : "";
    }


    @Nullable
    public PickupLocationModel getLocationModel(int position) {
        // Returns null for a position outside the list, such as -1 or size, instead of throwing.
        return position >= 0 && position < getItems().size()?
                (PickupLocationModel) getItems().get(position) : null;
    }


    public void setShowDistance(boolean showDistance) {
        this.showDistance = showDistance;
    }

    public void setSelectedLocationId(int selectedLocationId) {
        this.selectedLocationId = selectedLocationId;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through the binding class. They are
     * package-private because that class assigns them directly.
     */
    class PickupLocationViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_pickup_location_name)
        TextView tvLocationName;
        @BindView(R.id.tv_item_pickup_location_address)
        TextView tvLocationAddress;
        @BindView(R.id.tv_item_pickup_location_other)
        TextView tvLocationOther;
        @BindView(R.id.tv_pickup_location_item_distance)
        TextView tvDistance;
        @BindView(R.id.iv_pickup_location_item_choose)
        ImageView ivChoose;

        PickupLocationViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
