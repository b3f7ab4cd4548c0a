/*
 * Adapter for the select-offer list. It inflates one holder layout per row and, on each bind,
 * gives the holder the shared SelectOfferState and the row's PromoteGiftGoodModel. It fills
 * impression parameters with position and goods id. Both bind entry points lead to bindHolder, and
 * every item must be a PromoteGiftGoodModel for the casts to hold.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.cart.SelectOffer.SelectOfferState;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

/**
 * @desc: 选择活动适配器
 */

public class SelectOfferAdapter extends BaseRecyclerAdapter {

    /**
     * Captured by each holder when it is created, so it must be set before rows are created to
     * reach them.
     */
    private View.OnClickListener clickListener;

    private SelectOfferState state;

    public SelectOfferAdapter(Context context, List<PromoteGiftGoodModel> list, SelectOfferState state, BiEventReporter impressReporter, ImpressParamsModel impressParamsBaseModel) {
        super(context, list, impressReporter, impressParamsBaseModel);
        this.state = state;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public SelectOfferHolder createHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, as RecyclerView attaches it
        // itself.
        return new SelectOfferHolder(getInflater().inflate(R.layout.item_recyle_select_offer_good, parent, false),
                getContext(), clickListener);
    }

    public void bindHolder(SelectOfferHolder holder, int position) {
        // The base binding runs before the row-specific binding.
        super.onBindItem(holder, position);
        PromoteGiftGoodModel goodModel = (PromoteGiftGoodModel) getItems().get(position);
        // The state is set on each bind because recycled holders can be reused for any row.
        holder.setState(state);
        holder.bindItem(goodModel, position);
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        // Routes the base adapter's bind hook to the same path as onBindViewHolder.
        bindHolder((SelectOfferHolder) holder, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object item) {
        // Narrows the item and calls the typed overload below.
        fillImpressParams(impressParamsModel, position, (PromoteGiftGoodModel) item);
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull PromoteGiftGoodModel goodModel) {
        impressParamsModel.setPosition(position);
        // Records the position and goods id; an item with no goods model throws here.
        impressParamsModel.setGoodsId(goodModel.getGoodModel().getGoodsId());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Holders are all of one type, so viewType does not change the layout.
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectOfferHolder) holder, position);
    }
}
