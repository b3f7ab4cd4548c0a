/*
 * Shows one placeholder row holding a tip text for a coupon list. The constructor hands the tip
 * string to the base adapter. bindViewHolder always reads item 0 and casts it to CharSequence,
 * whatever the position.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;

/**
 * 优惠券：可选择/不可选择——> 空布局（单个TextView）
 * Selectable & unSelectable coupon EmptyView（Only one {@link  TextView} view）
 */

public class AdapterCouponEmpty extends BaseDelegateAdapter {

    @Override
    public void bindItem(@NonNull ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public AdapterCouponEmpty(Context context, String tip) {
        super(context, tip);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but without attaching, so the root's layout params from the XML
        // are kept.
        return new ViewHolder(getInflater().inflate(
                R.layout.checkout_emptyview_bonus, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(@NonNull ViewHolder holder, int position) {
        super.bindItem(holder, position);

        // Item 0 is used for every position; if it is not a CharSequence, the cast throws.
        holder.tvTip.setText((CharSequence) getItems().get(0));
    }


    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tvEmptyBonus)
        TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
