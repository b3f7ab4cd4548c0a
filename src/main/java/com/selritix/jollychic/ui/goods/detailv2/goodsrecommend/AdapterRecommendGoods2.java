/*
 * Adapts a list of goods to bottom recommendation cells on top of BaseGoodsDetailAdapter. Both the
 * base onBindItem hook and RecyclerView's onBindViewHolder go to bindGoodsHolder. That method runs
 * the base binding first and then fills the holder from the goods at that position.
 * fillImpressParams is the base hook for impression data, and here it is filled with a BOTTOM spm.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class AdapterRecommendGoods2 extends BaseGoodsDetailAdapter {

    public AdapterRecommendGoods2(BaseFragment fragment
            , List items
            , int spanCount) {
        super(fragment, items, spanCount);
    }

    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        // The cast holds because createGoodsHolder creates every holder of this adapter.
        bindGoodsHolder((GoodsDetailBottomRecommendViewHolder) holder, position);
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams
            , int localPosition
            , @NonNull Object goods) {
        // Items are cast to GoodsGeneralModel; an item of any other type throws ClassCastException
        // here.
        fillRecommendImpress(impressParams, localPosition, (GoodsGeneralModel) goods);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsHolder((GoodsDetailBottomRecommendViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createGoodsHolder(parent, viewType);
    }

    public GoodsDetailBottomRecommendViewHolder createGoodsHolder(@NonNull ViewGroup parent, int viewType) {

        // The adapter's clickListener is handed to every holder, which attaches it to the like
        // icon.
        return new GoodsDetailBottomRecommendViewHolder(
                getInflater().inflate(R.layout.item_goods_detail_bottom_recommend_goods, parent, false),
                this.clickListener
                );
    }

    public void bindGoodsHolder(GoodsDetailBottomRecommendViewHolder holder, int position) {
        // The base binding runs before the goods data is bound into the holder.
        super.onBindItem(holder, position);
        // The raw items list is cast per position, so every item must be a GoodsGeneralModel.
        holder.bindGoods((GoodsGeneralModel) getItems().get(position), position);
    }

    /**
     * localPosition is used as given, with no page offset, unlike the pager version that computes
     * a global position.
     */
    protected void fillRecommendImpress(@NonNull ImpressParamsModel impressParams
            , int localPosition
            , @NonNull GoodsGeneralModel goods) {
        impressParams.setGoodsId(goods.getGoodsId());
        impressParams.setPosition(localPosition);
        impressParams.setAlgorithm(goods.getBiTrackingCode());
        impressParams.setPrice(GoodsHelper.formatPriceRange(goods.getShopPrice(), goods.getPromotePrice()));
        impressParams.setSpm(SpmUtils.buildSpm("", "REC", "BOTTOM"));
    }
}
