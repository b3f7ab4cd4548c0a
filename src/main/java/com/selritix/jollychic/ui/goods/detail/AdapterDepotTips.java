/*
 * Lists depots with their shipping notes: each row shows an AreaShippingModel's area name, plus
 * its shipping and COD messages only when they are non-empty. onBindViewHolder forwards to
 * bindSpmTrace, which runs the base binding first and then fills the row.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.goods.detail.model.AreaShippingModel;

import java.util.List;

/**
 * 仓库发货提示
 */
public class AdapterDepotTips extends BaseRecyclerAdapter {

    /**
     * The list is untyped; bindSpmTrace casts each item to AreaShippingModel.
     */
    public AdapterDepotTips(Context context, List list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new DepotTipsViewHolder(getInflater().inflate(R.layout.list_item_depot_tips, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    public void bindSpmTrace(ItemViewHolder holderItem, int position) {
        super.onBindViewHolder(holderItem, position);
        // Skips binding for an empty list or a position at or past its size, so get(position)
        // below never goes out of range.
        if (ListUtils.size(getItems()) <= 0
            || ListUtils.size(getItems()) <= position) {
            return;
        }

        DepotTipsViewHolder holder = (DepotTipsViewHolder)holderItem;
        AreaShippingModel model = (AreaShippingModel) getItems().get(position);
        if (model == null) {
            return;
        }

        ViewUtils.setText(holder.tvDepotName, model.getAreaName());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the tip. Visibility is
        // set in both branches because holders are reused: a row that last showed a tip would
        // otherwise keep it visible for a model without one.
        if (!TextUtils.isEmpty(model.getShippingMsg())) {
            holder.tvDepotTip.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.tvDepotTip, model.getShippingMsg());
        } else {
            holder.tvDepotTip.setVisibility(View.GONE);
        }

        // The COD message follows the same rule: shown with its text when non-empty, otherwise
        // GONE.
        if (!TextUtils.isEmpty(model.getCodMsg())) {
            holder.tvDepotCod.setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.tvDepotCod, model.getCodMsg());
        } else {
            holder.tvDepotCod.setVisibility(View.GONE);
        }
    }

    class DepotTipsViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_depot_name)
        TextView tvDepotName;
        @BindView(R.id.tv_depot_tip)
        TextView tvDepotTip;
        @BindView(R.id.tv_depot_cod)
        TextView tvDepotCod;
        public DepotTipsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
