/*
 * Shows the free-shipping price tiers as a row of selectable chips in a RecyclerView. Each
 * MoneyInfoModel becomes one row whose labels depend on its min and max, and the row at
 * selectedPosition is drawn highlighted. The owning fragment supplies both the context and the
 * click listener, and a row click reaches it with the row's position as the view tag. The fragment
 * must call setModels and setSelectedPosition and then notify the adapter, because neither setter
 * redraws anything.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.ArrayList;

public class AdapterTitleTable extends RecyclerView.Adapter<AdapterTitleTable.ViewHolder>{

    private final Context context;
    private ArrayList<MoneyInfoModel> models;

    /**
     * The fragment itself, so clicks on a row are handled by its onViewClick.
     */
    private final View.OnClickListener clickListener;
    private int selectedPosition;

    public AdapterTitleTable(BaseFragment fragment, ArrayList<MoneyInfoModel> models) {
        context = fragment.getContext();
        clickListener = fragment;
        this.models = models;
    }

    @SuppressWarnings("unused")
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_freeshipping_table, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoneyInfoModel model = models.get(position);
        // Listener and tag are set on every bind because holders are recycled; the tag is the
        // adapter position that the fragment reads back as the tier index.
        ViewUtils.setOnClickListener(clickListener, holder.llTable);
        holder.llTable.setTag(position);

        bindPriceRange(holder, model);
        updateSelectionState(holder, selectedPosition == position);
    }

    /**
     * Picks one of three layouts. Min 0 shows a single under-max label, e.g. 0..50 gives the under
     * text with 50 formatted by PriceManager. Max -1 shows a single over-min label, e.g. 100..-1
     * gives the over text for 100. Any other tier shows min, a dash and max, e.g. 50, -, 100. The
     * min 0 check comes first, so a 0..-1 tier takes the under branch.
     */
    private void bindPriceRange(@NonNull ViewHolder holder, MoneyInfoModel model) {
        int min = model.getMinMoney();
        int max = model.getMaxMoney();
        // A new 29dp-high params object is built on each bind, since a recycled holder may carry
        // the params of another branch.
        LinearLayout.LayoutParams params = new LinearLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(context, 29));

        if (min == 0) {
            holder.tvMid.setLayoutParams(params);
            params.leftMargin = DensityUtils.dpToPx(context, 8);
            params.rightMargin = DensityUtils.dpToPx(context, 8);
            holder.tvMid.setText(context.getString(R.string.free_shipping_price_under,
                    PriceManager.getInstance().getPriceUpWithSymbol(max)));
            ViewUtils.setVisibility(View.GONE, holder.tvTableTitleMin, holder.tvTableTitleMax);
        } else if (max == -1) {
            holder.tvMid.setLayoutParams(params);
            params.leftMargin = DensityUtils.dpToPx(context, 8);
            params.rightMargin = DensityUtils.dpToPx(context, 8);
            holder.tvMid.setText(context.getString(R.string.free_shipping_price_over,
                    PriceManager.getInstance().getPriceUpWithSymbol(min)));
            ViewUtils.setVisibility(View.GONE, holder.tvTableTitleMin, holder.tvTableTitleMax);
        } else {
            params.leftMargin = DensityUtils.dpToPx(context, 2);
            params.rightMargin = DensityUtils.dpToPx(context, 2);
            holder.tvMid.setLayoutParams(params);
            // Made visible again because a recycled holder may have had both labels hidden by one
            // of the single-label branches.
            ViewUtils.setVisibility(View.VISIBLE, holder.tvTableTitleMin, holder.tvTableTitleMax);
            holder.tvMid.setText("-");
            holder.tvTableTitleMin.setText(PriceManager.getInstance().getPriceUpWithSymbol(min));
            holder.tvTableTitleMax.setText(PriceManager.getInstance().getPriceUpWithSymbol(max));
        }
    }

    /**
     * Applied on every bind, whether the row is selected or not, so a recycled row never keeps the
     * highlight of the row it showed before.
     */
    private void updateSelectionState(ViewHolder holder, boolean isSelected) {
        ViewUtils.setTextColor(context, isSelected ? R.color.white : R.color.grey_font3, holder.tvTableTitleMin, holder.tvMid, holder.tvTableTitleMax);
        holder.llTable.setBackground(ContextCompat.getDrawable(context,
                isSelected ? R.drawable.bg_filter_suggest_select : R.drawable.bg_filter_suggest_normal));
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(models);
    }

    public void setModels(ArrayList<MoneyInfoModel> models) {
        this.models = models;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_table_title_min)
        TextView tvTableTitleMin;
        @BindView(R.id.tv_mid)
        TextView tvMid;
        @BindView(R.id.tv_table_title_max)
        TextView tvTableTitleMax;
        @BindView(R.id.ll_table)
        LinearLayout llTable;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
