/*
 * Renders the coins reward row for a BindCardCouponContainerModel in the bind-card result list.
 * When the container reports zero coins the whole block is hidden. Otherwise it shows a formatted
 * coins message and sends taps on the check link to the shared fragment.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.proxy.AbstractAdapterProxy;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardCouponContainerModel;

import java.util.List;

public class ProxyChicCoins extends AbstractAdapterProxy {

    /**
     * The fragment supplies the string resources and handles taps on the check link.
     */
    private BaseFragment clickListener;

    public ProxyChicCoins(BaseFragment clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForPosition(List data, int position) {
        // Any BindCardCouponContainerModel claims this row, whatever its coin count; a zero count
        // still takes a row and only hides its content.
        return data.get(position) instanceof BindCardCouponContainerModel;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        return inflateCoinsHolder(parent);
    }

    @Override
    public void bindViewHolder(Object model, int position, RecyclerView.ViewHolder holder) {
        bindCoins((BindCardCouponContainerModel) model, position, (ViewHolder) holder);
    }

    public ViewHolder inflateCoinsHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bind_card_result_chic_coins, parent, false));
    }

    public void bindCoins(BindCardCouponContainerModel containerModel, int position, ViewHolder holder) {

        // Zero coins hides rlChicCoins with GONE, so it takes no space, though the row itself
        // stays in the list.
        if (containerModel.getChicCoins() == 0) {
            holder.rlChicCoins.setVisibility(View.GONE);

        } else {
            // VISIBLE must be set again here because a recycled holder may have been hidden by an
            // earlier zero-coin bind.
            holder.rlChicCoins.setVisibility(View.VISIBLE);
            // The count is turned into a string and passed as the format argument, so 25 coins
            // fills the placeholder of quick_pay_setup_get_coins with "25".
            holder.tvChicCoins.setText(clickListener.getString(R.string.quick_pay_setup_get_coins, containerModel.getChicCoins() + ""));
            // The listener is attached only when coins are shown; a holder reused from a nonzero
            // bind keeps it, but its container is then hidden anyway.
            holder.tvCheck.setOnClickListener(clickListener);
        }
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.rl_bind_card_result_chic_coins)
        RelativeLayout rlChicCoins;
        @BindView(R.id.tv_bind_card_result_chic_coins_check)
        TextView tvCheck;
        @BindView(R.id.tv_tv_bind_card_result_chic_coins)
        TextView tvChicCoins;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
