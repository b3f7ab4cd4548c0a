/*
 * Shows order fee lines, each a name and an amount, in a RecyclerView that has one kind of row.
 * onCreateViewHolder inflates item_list_pay_balance_fee into an OrderDetailFeeViewHolder, whose
 * two TextViews ButterKnife binds. onBindViewHolder casts each item to OrderAmountDetailModel,
 * writes its name and formatted amount, then sets colour and boldness from isFontBorder. For a
 * negative amount, the minus sign is put in front of the whole string that PriceManager returns.
 */
package com.selritix.jollychic.ui.pay.method;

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
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;

import java.util.List;

public class AdapterPaymentBalanceRecycler extends BaseRecyclerAdapter {

    public AdapterPaymentBalanceRecycler(Context context, List items) {
        super(context, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is passed on but not used.
        return createFeeViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only createFeeViewHolder builds holders for this adapter, so every holder here is an
        // OrderDetailFeeViewHolder.
        bindFeeViewHolder((OrderDetailFeeViewHolder) holder, position);
    }

    class OrderDetailFeeViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_payment_native_item_name)
        TextView tvItemName;

        @BindView(R.id.tv_payment_native_item_value)
        TextView tvItemValue;

        OrderDetailFeeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public OrderDetailFeeViewHolder createFeeViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, because
        // RecyclerView attaches rows itself.
        View itemView = getInflater().inflate(R.layout.item_list_pay_balance_fee, parent, false);
        return new OrderDetailFeeViewHolder(itemView);
    }

    public void bindFeeViewHolder(OrderDetailFeeViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The items list is raw, so any element that is not an OrderAmountDetailModel throws
        // ClassCastException here.
        OrderAmountDetailModel item = (OrderAmountDetailModel) getItems().get(position);
        // Appending "" turns a null name into the text "null" instead of leaving the view empty.
        ViewUtils.setText(holder.tvItemName, item.getName() + "");
        ViewUtils.setText(holder.tvItemValue, formatAmount(item.getAmount()));
        applyTextStyle(holder, item);
    }

    private void applyTextStyle(OrderDetailFeeViewHolder holder, OrderAmountDetailModel item) {
        // A row with isFontBorder set gets grey_font3 and fake bold text; any other row gets
        // grey_font2.
        int colorResId = item.isFontBorder() ? R.color.grey_font3 : R.color.grey_font2;
        ViewUtils.setTextColor(getContext(), colorResId, holder.tvItemName, holder.tvItemValue);

        if (item.isFontBorder()) {
            holder.tvItemName.getPaint().setFakeBoldText(true);
            holder.tvItemValue.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * 格式化金额，负数自动处理前面的符号。
     */
    private String formatAmount(double amount) {
        // For example, -12.5 becomes 12.5, is formatted by PriceManager, and is then prefixed with
        // "-". Zero and positive amounts get no prefix.
        boolean isNegative = amount < 0;
        if (isNegative) {
            amount = Math.abs(amount);
        }
        return (isNegative ? "-" : "") + PriceManager.getInstance().getPriceUpWithSymbol(amount);
    }
}
