/*
 * Feeds a list of bank cards to an Android list view, showing each card's bank name and masked
 * number and marking the default card with an icon. Cards arrive through setBankCards, which
 * replaces the list and triggers a redraw. Rows are recycled through a view holder kept in each
 * row's tag.
 */
package com.velsavik.pay.wallet.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;

import java.util.List;

/**
 * Adapter for bank cards
 */
public class BankCardAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<BankCard> bankCards;

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    class BankCardViewHolder {
        TextView bankNameView;
        TextView bankNoView;
        ImageView defaultIconView;
    }

    public BankCardAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * sets the cards shown and refreshes the list
     */
    public void setBankCards(List<BankCard> bankCards) {
        this.bankCards = bankCards;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports zero rows until setBankCards supplies a list, so the list view never asks
        // getView for a row of a null list.
        return bankCards == null ? 0 : bankCards.size();
    }

    @Override
    public Object getItem(int position) {
        return getBankCard(position);
    }

    public BankCard getBankCard(int position) {
        // Throws if called before a list is set or with a position outside 0 to size minus 1.
        return bankCards.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BankCardViewHolder holder;
        // Inflates and wires up a new row only when the list view offers none to recycle;
        // otherwise the cached holder is reused.
        if (view == null) {
            holder = new BankCardViewHolder();
            view = inflater.inflate(R.layout.item_bank, null);
            holder.bankNameView = (TextView) view.findViewById(R.id.tv_bank_name);
            holder.bankNoView = (TextView) view.findViewById(R.id.tv_bank_no);
            holder.defaultIconView = (ImageView) view.findViewById(R.id.rb_default);
            view.setTag(holder);
        } else {
            holder = (BankCardViewHolder) view.getTag();
        }

        BankCard bankCard = bankCards.get(position);
        holder.bankNameView.setText(bankCard.bankName);
        holder.bankNoView.setText(bankCard.bankCardNoMask);
        // Both branches set a background because rows are recycled: if non-default cards left the
        // background untouched, a row that once showed the default card would keep its check mark.
        int id = bankCard.onDefault ? R.mipmap.jpw_choice : R.color.colorWhite;
        Drawable defaultIcon = context.getResources().getDrawable(id);
        holder.defaultIconView.setBackground(defaultIcon);
        return view;
    }
}
