/*
 * Binds a list of goods models into RecyclerView rows built from the item_list_goods layout, and
 * fills impression-tracking parameters for each goods item. Both the RecyclerView path
 * (onBindViewHolder) and the base adapter path (bindViewHolder) lead into bindGoodsViewHolder.
 * That method runs the base binding first, then applies the shared list style and the item's
 * model. The row click listener passed at construction goes to every holder created.
 */
package com.selritix.jollychic.ui.goods.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.GoodsListViewHolder;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class GoodsListAdapter extends BaseRecyclerAdapter {
    /**
     * List style index applied to each row when it is bound; nothing here rebinds rows, so a
     * change only shows on rows bound after setSelectedIndex.
     */
    private int selectedIndex;
    private View.OnClickListener itemClickListener;

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel paramsModel, int position, @NonNull Object item) {
        // The cast requires every item in the list to be a GoodsGeneralModel, otherwise a
        // ClassCastException is thrown.
        fillImpressParamsFromGoods(paramsModel, position, (GoodsGeneralModel) item);
    }

    public GoodsListAdapter(Context context, List<GoodsGeneralModel> items, @NonNull BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel, View.OnClickListener itemClickListener) {
        super(context, items, biEventReporter, impressParamsModel);
        this.itemClickListener = itemClickListener;
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(getInflater().inflate(R.layout.item_list_goods, parent, false),
                itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsListViewHolder) holder, position);
    }

    protected void fillImpressParamsFromGoods(@NonNull ImpressParamsModel impressParams, int position, @NonNull GoodsGeneralModel goodsModel) {
        impressParams.setGoodsId(goodsModel.getGoodsId());
        impressParams.setPosition(position);
        impressParams.setAlgorithm(goodsModel.getBiTrackingCode());
        // The price is stored as a formatted range built from the shop price and the promotional
        // price, not as a single number.
        impressParams.setPrice(GoodsHelper.formatPriceRange(goodsModel.getShopPrice(), goodsModel.getPromotePrice()));
    }
    public void setSelectedIndex(int index){
        selectedIndex = index;
    }
    @Override
    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindGoodsViewHolder((GoodsListViewHolder) holder, position);
    }

    public GoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new GoodsListViewHolder(getInflater().inflate(R.layout.item_list_goods, parent, false),
                itemClickListener);
    }

    public void bindGoodsViewHolder(GoodsListViewHolder holder, int position) {
        // Calls the base implementation directly so this path does not loop back into the
        // bindViewHolder override above.
        super.bindViewHolder(holder, position);
        GoodsGeneralModel goodsModel = (GoodsGeneralModel) getItems().get(position);
        holder.setListStyle(selectedIndex);
        holder.bindModel(goodsModel, position);
    }
}
