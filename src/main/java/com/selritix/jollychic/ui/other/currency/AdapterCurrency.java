/*
 * Shows a list of exchange-rate entries as rows, each with a single-select marker, a remotely
 * loaded icon and the upper-cased currency code. The adapter keeps one selected index. bindItem
 * compares each row's position against that index to pick one of two drawables that the
 * constructor prepares once. setSelectedIndex only stores the new index, so callers must also
 * refresh the rows before the change shows.
 */
package com.selritix.jollychic.ui.other.currency;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.logic.model.ExchangeRateModel;

import java.util.List;
import java.util.Locale;

public class AdapterCurrency extends BaseRecyclerAdapter {

    /**
     * This is the position of the row drawn as selected. A value outside 0..size-1 leaves every
     * row unselected.
     */
    private int selectedIndex;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public AdapterCurrency(Context context, List<ExchangeRateModel> dataList, int selectedIndex) {
        super(context, dataList);
        this.selectedIndex = selectedIndex;
        selectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_single_select);
        // setCompoundDrawables draws nothing for a drawable without bounds. Each drawable is
        // therefore sized to its minimum dimensions here and then reused for every row.
        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
        unselectedDrawable = ContextCompat.getDrawable(context, R.drawable.ic_single_un_select);
        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_currency, parent, false));
    }

    public void bindItem(ViewHolder holder, int position) {
        // The base handler runs first. The three row views are then overwritten with this entry's
        // data.
        super.onBindViewHolder(holder, position);

        ExchangeRateModel model = (ExchangeRateModel) getItems().get(position);
        // Example: with selectedIndex 2, row 2 gets the selected marker and every other row gets
        // the unselected one.
        Drawable drawable = selectedIndex == position ? selectedDrawable : unselectedDrawable;
        holder.tvCurrencyCheck.setCompoundDrawables(drawable, null, null, null);
        // The icon URL is the configured picture base with the model's icon path appended. The
        // placeholder shows while the image loads, and the error image shows if loading fails.
        ImageLoader.getInstance().load(AppConfigPrefs.getInstance().getPicUrl() + model.getIconUrl()).with(getContext())
                .placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(holder.ivCurrencyIcon);
        // The code is upper-cased with the device's default locale, so that locale's casing rules
        // apply.
        holder.tvCurrency.setText(model.getCurrency().toUpperCase(Locale.getDefault()));
    }

    class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_currency_check)
        TextView tvCurrencyCheck;
        @BindView(R.id.iv_currency_icon)
        ImageView ivCurrencyIcon;
        @BindView(R.id.tv_currency)
        TextView tvCurrency;

        public ViewHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this bind call fills them from the item view.
            ButterKnife.bind(this, itemView);
        }
    }
}
