/*
 * Shows a list of saved payment cards in a RecyclerView, followed by one extra "add card" row. The
 * view type is chosen by position: only the last position is the add row, so creation inflates and
 * binds the matching holder. Card rows show the number and the card-type icon, and show the delete
 * control only while delete mode is on. One shared click listener from the caller handles both
 * delete and add clicks; it tells them apart through the tag and the views.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.CreditCardModel;

import java.util.List;

public class AdapterPaymentCards extends BaseRecyclerAdapter {

    /**
     * Each type value picks a layout and holder class in createItemViewHolder and a branch in
     * bindSpmTrace.
     */
    private final int cardViewType = 0;

    private final int addViewType = 1;

    /**
     * Read on each bind, so a change shows only on rows that are bound again afterwards.
     */
    private boolean deleteMode;

    private View.OnClickListener clickListener;

    public AdapterPaymentCards(Context context, List<CreditCardModel> list, View.OnClickListener clickListener) {
        super(context, list);
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is always an ItemViewHolder, because createItemViewHolder only returns the
        // two ItemViewHolder subclasses.
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    // One extra trailing item for the "add card" entry
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // If the base adapter reports 3 cards, the count is 4, position 3 is the add row, and
        // positions 0 to 2 are cards.
        return position == getItemCount() - 1 ? addViewType : cardViewType;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == cardViewType ? new ViewHolder(getInflater().inflate(R.layout.item_payment_card, parent, false))
                : new AddViewHolder(getInflater().inflate(R.layout.item_payment_card_add, parent, false));
    }

    public void bindSpmTrace(ItemViewHolder itemHolder, int position) {

        // The base bind runs first for every row, then the type-specific fields are filled in.
        super.onBindViewHolder(itemHolder, position);

        if (getItemViewType(position) == cardViewType) {

            ViewHolder holder = (ViewHolder) itemHolder;
            // Card positions map straight onto the item list, because the add row sits after the
            // last card and never shifts their indexes.
            CreditCardModel model = (CreditCardModel) getItems().get(position);

            holder.tvPaymentCardNum.setText(model.getCardNumber());
            holder.tvPaymentCardNum.setCompoundDrawablesRelativeWithIntrinsicBounds(PaymentUtils.getCardIconRes(model.getCreditCardType()), 0, 0, 0);
            holder.tvDeletePaymentCard.setVisibility(deleteMode ? View.VISIBLE : View.GONE);
            // Recycled holders keep their listener, so it is attached only once per holder view.
            if (!holder.tvDeletePaymentCard.hasOnClickListeners()) {
                holder.tvDeletePaymentCard.setOnClickListener(clickListener);
            }
            // The tag is refreshed on every bind so that a recycled delete control reports its
            // current position, not the one it was first bound at.
            holder.tvDeletePaymentCard.setTag(position);

        } else {

            AddViewHolder holder = (AddViewHolder) itemHolder;
            holder.llAddPaymentCards.setOnClickListener(clickListener);
        }
    }

    public boolean getDeleteMode() {
        return deleteMode;
    }

    public void setDeleteMode(boolean deleteMode) {
        // Nothing is refreshed here, so the caller must rebind the rows to show or hide the delete
        // controls.
        this.deleteMode = deleteMode;
    }

    public int getAddPosition() {
        // Same value as the last position in getItemViewType, so a caller can match a click
        // against the add row.
        return getItemCount() - 1;
    }

    class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_payment_card_num)
        TextView tvPaymentCardNum;

        @BindView(R.id.tv_delete_payment_card)
        TextView tvDeletePaymentCard;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AddViewHolder extends ItemViewHolder {

        @BindView(R.id.ll_add_payment_cards)
        LinearLayout llAddPaymentCards;

        AddViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
