/*
 * Adapts a list of GoodsGeneralModel items to store goods cells and fills the impression tracking
 * model for each position. Both bind entry points route to bindGoodsViewHolder, which lets the
 * base class bind first and then fills the cell from the item. bindImpressParams turns the base
 * class's untyped item into goods data for fillImpressParams. storeId, pageNum and imgShowType are
 * set by the owner after construction; they feed tracking and cell display.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class StoreGoodsAdapter extends BaseImpressAdapter {

    /**
     * Until the setters run, storeId is 0, pageNum null and imgShowType 0.
     */
    private int storeId;
    private String pageNum;
    private int imgShowType;

    public StoreGoodsAdapter(Context context, List items,
                             @NonNull BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel) {
        super(context, items, biEventReporter, impressParamsModel);
    }

    //region override
    @Override
    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        bindGoodsViewHolder((StoreGoodsListViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindGoodsViewHolder((StoreGoodsListViewHolder) holder, position);
    }


    /**
     * The base class passes data as Object, so this cast assumes every item in the list is a
     * GoodsGeneralModel.
     */
    @Override
    protected void bindImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object data) {
        GoodsGeneralModel generalModel = (GoodsGeneralModel) data;
        fillImpressParams(impressParamsModel, position, generalModel);
    }
    //endregion

    //region public method
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setImgShowType(int imgShowType) {
        this.imgShowType = imgShowType;
    }
    //endregion

    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull GoodsGeneralModel generalModel) {
        impressParamsModel.setGoodsId(generalModel.getGoodsId());
        impressParamsModel.setPosition(position);
        impressParamsModel.setAlgorithm(generalModel.getBiTrackingCode());
        impressParamsModel.setPrice(GoodsHelper.formatPriceRange(generalModel.getShopPrice(), generalModel.getPromotePrice()));
        impressParamsModel.setStoreId(storeId);

        if(!TextUtils.isEmpty(pageNum)){
            impressParamsModel.setPageNum(pageNum);
        }
    }

    public StoreGoodsListViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        return new StoreGoodsListViewHolder(getInflater()
                .inflate(R.layout.item_list_store_goods, parent, false));
    }

    /**
     * Calls super.onBindItemViewHolder rather than this class's override, because that override
     * calls back into bindGoodsViewHolder and would recurse without end. Null items are skipped,
     * so the cell keeps its earlier content.
     */
    public void bindGoodsViewHolder(StoreGoodsListViewHolder holder, int position) {
        super.onBindItemViewHolder(holder, position);

        GoodsGeneralModel generalModel = (GoodsGeneralModel) getItems().get(position);
        if(generalModel != null){
            holder.bindGoods(generalModel, imgShowType);
        }
    }

    /**
     * Returns null when the list is empty or position is past the end; with 3 items, position 3
     * gives null.
     */
    public GoodsGeneralModel getGoodsAt(int position) {
        return ListUtils.size(getItems()) > 0 && ListUtils.size(getItems()) > position ?
                (GoodsGeneralModel) getItems().get(position) : null;
    }

}
