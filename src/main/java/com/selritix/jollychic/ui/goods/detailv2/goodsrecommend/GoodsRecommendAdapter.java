/*
 * Binds the recommended-goods list on the goods detail page by inflating one bottom layout for
 * every row and handing all the binding to the base detail adapter's onBindItem. Both RecyclerView
 * entry points cast the holder to BottomViewHolder, so every holder must come from
 * createBottomHolder.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.adapter.BaseGoodsDetailAdapter;

/**
 * describe: adapter of recommend item, for goods detail
 */
public class GoodsRecommendAdapter extends BaseGoodsDetailAdapter {
    @Override
    public void onBindItem(ItemViewHolder holder, int position) {
        // Goes down the same path as onBindViewHolder, so a row binds the same way whichever entry
        // point is called.
        bindBottomHolder((BottomViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindBottomHolder((BottomViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed on but never picks a layout, so every row gets the same view.
        return createBottomHolder(parent, viewType);
    }

    public GoodsRecommendAdapter(BaseFragment fragment, RelRecommendGoodsModel relRecommendGoodsModel, int position) {
        super(fragment, relRecommendGoodsModel, position);
    }

    class BottomViewHolder extends ItemViewHolder {
        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //------------------------------------for bottom start------------------------------

    @NonNull
    public BottomViewHolder createBottomHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to parent itself; parent is
        // still used to build the layout params.
        return new BottomViewHolder(getLayoutInflater().inflate(R.layout.item_goods_detail_recommend_bottom, parent, false));
    }

    public void bindBottomHolder(BottomViewHolder holder, int position) {
        // Calls super.onBindItem directly, because this class's own onBindItem calls
        // bindBottomHolder and would loop back here forever.
        super.onBindItem(holder, position);
    }
    //------------------------------------for bottom end--------------------------------

}
