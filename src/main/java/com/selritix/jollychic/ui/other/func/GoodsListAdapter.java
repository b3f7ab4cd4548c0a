/*
 * Turns a list of GoodsGeneralModel into item_list_goods rows, each with a GoodsListViewHolder
 * that shares one click listener. Each bind first runs the BaseImpressAdapter bind, then applies
 * the adapter-wide list style and the item's model. fillImpressParams copies the goods id,
 * position, tracking code and formatted price into the impression parameters the base class
 * supplies. listStyle is read at every bind, so a change through setListStyle reaches only rows
 * bound after it.
 */
package com.selritix.jollychic.ui.other.func;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class GoodsListAdapter extends BaseImpressAdapter<GoodsGeneralModel, GoodsListViewHolder> {
    private View.OnClickListener clickListener;
    private int listStyle;

    public GoodsListAdapter(Context context
            , List<GoodsGeneralModel> data
            , @NonNull BiEventReporter clickReporter
            , @NonNull ImpressParamsModel impressParams
            , View.OnClickListener clickListener) {
        super(context, data, clickReporter, impressParams);
        this.clickListener = clickListener;
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_list_goods, parent, false);
        // Every holder gets the same listener; rows are told apart through the view tags set in
        // the holder.
        return new GoodsListViewHolder(itemView, clickListener);
    }

    @Override
    public void onBindViewHolder(GoodsListViewHolder holder, int position) {
        // The base adapter bind runs before this row's own fields are set.
        super.onBindViewHolder(holder, position);

        GoodsGeneralModel model = (GoodsGeneralModel) getDataList().get(position);
        // Must come before bindModel, because bindModel sizes the image from listStyle.
        holder.setListStyle(listStyle);
        holder.bindModel(model, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams
            , int itemPosition, @NonNull GoodsGeneralModel goodsModel) {
        impressParams.setGoodsId(goodsModel.getGoodsId());
        impressParams.setPosition(itemPosition);
        impressParams.setAlgorithm(goodsModel.getBiTrackingCode());
        // The price is sent as a range built from the shop price and the promote price.
        impressParams.setPrice(GoodsHelper.formatPriceRange(goodsModel.getShopPrice()
                , goodsModel.getPromotePrice()));
    }

    /**
     * Rows already on screen keep their old style until they are rebound.
     */
    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }
}
