/*
 * Shows key and value text pairs from PropertySizeModel items as RecyclerView rows, with a divider
 * under every row except the last. Rows are inflated from item_recycler_sku_size_tip without being
 * attached to the parent. The nested ViewHolder has ButterKnife fill its three view fields from
 * that row.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.goods.sku.model.PropertySizeModel;

import java.util.List;

public class AdapterSkuSizeTip extends BaseRecyclerAdapter<PropertySizeModel, AdapterSkuSizeTip.ViewHolder> {

    public AdapterSkuSizeTip(Context context, List<PropertySizeModel> items) {
        super(context, items);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        return new ViewHolder(getInflater().inflate(R.layout.item_recycler_sku_size_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PropertySizeModel model = getItems().get(position);
        holder.tvKey.setText(model.getKey());
        holder.tvValue.setText(model.getValue());
        // Only the final row hides its divider: with 3 items, position 2 gets GONE while positions
        // 0 and 1 get VISIBLE.
        ViewUtils.setVisibility(position == (getItems().size() - 1) ? View.GONE : View.VISIBLE, holder.vLine);
    }

    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_sku_size_tip_key)
        TextView tvKey;

        @BindView(R.id.tv_item_sku_size_tip_value)
        TextView tvValue;

        @BindView(R.id.v_item_sku_size_tip_line2)
        View vLine;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvKey, tvValue and vLine from itemView; binding fails if any of those ids is
            // missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

    }

}
