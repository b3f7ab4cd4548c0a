/*
 * Shows a read-only RecyclerView list of invalid goods at checkout, one row per ShoppingGoodModel
 * with its image, name and quantity. The constructor keeps the caller's list by reference, so the
 * row count follows later changes the caller makes to that list. Each row's views are looked up
 * once, when the ViewHolder is built through ButterKnife; onBindViewHolder then only fills them
 * with the item at that position.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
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
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;

import java.util.List;

/**
 * <p>Description：无效商品列表Adapter</p>
 */
public class AdapterInvalidGoods extends RecyclerView.Adapter<AdapterInvalidGoods.ViewHolder> {

    private Context            context;
    private List<ShoppingGoodModel> goods;

    public AdapterInvalidGoods(Context context, List<ShoppingGoodModel> goods) {
        super();
        this.context = context;
        this.goods = goods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_checkout_invalid_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShoppingGoodModel good = goods.get(position);
        ImageLoader
                .getInstance()
                .load(good.getWholeImgLink())
                .with(context)
                .placeholder(R.drawable.bg_default_download)
                .into(holder.ivGoods);

        holder.tvName.setText(good.getGoodsName());
        // Both branches of the RTL check build the same text, the decimal count, so a quantity of
        // 3 shows as "3" in either language direction.
        holder.tvCount.setText(BusinessLanguage.isLanguageNeedRTL() ?
                good.getGoodsNumber() + "" : "" + good.getGoodsNumber());
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list shared with the caller. onBindViewHolder indexes
        // the same list, so positions stay in range only if the caller notifies the adapter
        // whenever it shrinks that list.
        return ListUtils.size(goods);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_invalid_goods)
        ImageView  ivGoods;

        @BindView(R.id.tv_item_invalid_goods_name)
        TextView tvName;

        @BindView(R.id.tv_item_invalid_goods_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
