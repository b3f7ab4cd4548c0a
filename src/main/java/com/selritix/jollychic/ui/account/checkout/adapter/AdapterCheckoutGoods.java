/*
 * Shows the goods of a checkout as rows with a product image and, when more than one unit is
 * ordered, a quantity label. The context comes from the fragment passed in. Items are read from
 * the base adapter by position and cast to ShoppingGoodModel.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.v4.app.Fragment;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

/**
 * description:checkout商品列表适配器
 */
public class AdapterCheckoutGoods extends BaseRecyclerAdapter {

    public AdapterCheckoutGoods(Fragment fragment, List<ShoppingGoodModel> objects) {
        // Only the fragment's context is passed on; the fragment itself is not kept.
        super(fragment.getContext(), objects);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout attributes on the row's root are not resolved
        // against the RecyclerView.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_checkout_goods,null));
    }

    public void bindItemViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ShoppingGoodModel item = (ShoppingGoodModel) getItems().get(position);
        // The item is used without a null check, so every entry in the list must be non-null.
        int goodsNumber = item.getGoodsNumber();

        // Shows the default download image while loading and the error image if the link fails.
        ImageLoader.getInstance().load(item.getWholeImgLink()).with(getContext()).placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(holder.ivGoods);

        // A count of one or less hides the label; a count of 3 shows "× 3". The visibility is set
        // in both branches because recycled rows keep their last visibility.
        if (goodsNumber > 1){
            holder.tvGoodsCount.setVisibility(View.VISIBLE);
            holder.tvGoodsCount.setText("× " + goodsNumber);
        }else{
            holder.tvGoodsCount.setVisibility(View.GONE);
        }
    }


    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
