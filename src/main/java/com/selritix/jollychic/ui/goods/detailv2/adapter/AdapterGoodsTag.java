/*
 * Shows one row holding a nested RecyclerView of goods tags taken from the first
 * PromotionAndEndorsementModel in the items. getItemCount decides whether the row exists, and both
 * bind paths lead to bindSellingPoints. The holder creates one nested AdapterGoodsSellingPointItem
 * and one FlexboxLayoutManager on its first bind and reuses them after that.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsTagModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PromotionAndEndorsementModel;

import java.util.ArrayList;

/**
 * 商品标签信息
 */
public class AdapterGoodsTag extends BaseGoodsDetailAdapter {

    public AdapterGoodsTag(BaseFragment host, PromotionAndEndorsementModel list, int spmC) {
        super(host, list, spmC);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public SellingPointHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new SellingPointHolder(getInflater().inflate(R.layout.item_goods_detail_selling_point, parent, false));
    }

    @Override
    public void bindHolder(ItemViewHolder holder, int position) {
        bindSellingPoints((SellingPointHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSellingPoints((SellingPointHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The row appears only when the first model has at least one tag: an empty item list, or a
        // first model with zero tags, gives 0.
        return ListUtils.size(getItems()) > 0 && ListUtils.size(((PromotionAndEndorsementModel) getItems().get(0)).getGoodsTagList()) > 0 ? 1 : 0;
    }

    public void bindSellingPoints(SellingPointHolder holder, int position) {
        super.bindHolder(holder, position);
        if (ListUtils.size(getItems()) > 0) {
            PromotionAndEndorsementModel model = (PromotionAndEndorsementModel) getItems().get(0);
            ArrayList<GoodsTagModel> sellingPoints = model.getGoodsTagList();
            // An empty tag list leaves the nested list as it was.
            if (ListUtils.size(sellingPoints) > 0) {
                holder.bindGoodsTags(sellingPoints);
            }
        }
    }

    class SellingPointHolder extends ItemViewHolder {

        /**
         * Created on the first bindGoodsTags and kept; later binds only swap its items.
         */
        private AdapterGoodsSellingPointItem sellingPointAdapter;
        private FlexboxLayoutManager layoutManager;

        @BindView(R.id.rv_goods_selling_point)
        RecyclerView rvSellingPoint;

        public SellingPointHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //将recyclerview的焦点去除
            this.rvSellingPoint.setFocusableInTouchMode(false);
            this.rvSellingPoint.requestFocus();
        }

        private void bindGoodsTags(ArrayList<GoodsTagModel> sellingPoints) {
            if (this.sellingPointAdapter == null) {
                // The outer adapter's host fragment is passed down, so the nested rows load their
                // icons against it.
                this.sellingPointAdapter = new AdapterGoodsSellingPointItem(getContext(), sellingPoints, host);
            } else {
                this.sellingPointAdapter.setItems(sellingPoints);
            }
            if (this.layoutManager == null) {
                //配置flex布局参数
                this.layoutManager = new FlexboxLayoutManager(getContext());
                // Configured only when first created; the same manager is reattached on later
                // binds.
                this.layoutManager.d(1);
                this.layoutManager.c(0);
                this.layoutManager.f(4);
            }
            // Manager and adapter are set on every bind, after both exist, so the nested list is
            // attached to the adapter holding the current tags.
            this.rvSellingPoint.setLayoutManager(layoutManager);
            this.rvSellingPoint.setAdapter(this.sellingPointAdapter);
        }

    }

}
