/*
 * Turns a list of fee entries into order-detail fee rows for a RecyclerView. onCreateViewHolder
 * inflates one row layout for each holder. onBindViewHolder casts each holder and passes it to
 * bindFeeItem, which writes the fee name and value and picks a text colour from the entry's mark
 * flag. The base adapter holds the items as a raw list, so every entry must be an OrderFeeModel.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.order.detail.model.OrderFeeModel;

import java.util.List;

/**
 * 订单详情费用列表适配器
 */
public class AdapterOrderDetailFeeRecycler extends BaseRecyclerAdapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createFeeViewHolder, so this cast always succeeds.
        bindFeeItem((OrderDetailFeeViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeeViewHolder(parent, viewType);
    }

    public AdapterOrderDetailFeeRecycler(Context context, List dataSources) {
        super(context, dataSources);
    }

    public OrderDetailFeeViewHolder createFeeViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because all rows share one layout; attachToRoot is false so that the
        // RecyclerView adds the row itself.
        return new OrderDetailFeeViewHolder(getInflater().inflate(R.layout.item_list_order_detail_fee, parent, false));
    }

    public void bindFeeItem(OrderDetailFeeViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The raw item list is cast per entry, so an item of any other type throws
        // ClassCastException here.
        OrderFeeModel model = (OrderFeeModel) getItems().get(position);

        ViewUtils.setText(viewHolder.tvFeeName, model.getFeeName());
        ViewUtils.setText(viewHolder.tvFeeValue, model.getFeeValue());
        // A mark flag of exactly 1 colours both texts grey_font3; any other value, for example 0
        // or 2, colours them grey_font2.
        ViewUtils.setTextColor(getContext(),
                model.getIsMark() == 1 ? R.color.grey_font3 : R.color.grey_font2,
                new TextView[]{viewHolder.tvFeeName, viewHolder.tvFeeValue});
    }

    //订单详情费用列表 ViewHolder
    class OrderDetailFeeViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_order_detail_fee_name)
        TextView tvFeeName;//费用名称
        @BindView(R.id.tv_order_detail_fee_value)
        TextView tvFeeValue;//费用值

        public OrderDetailFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
