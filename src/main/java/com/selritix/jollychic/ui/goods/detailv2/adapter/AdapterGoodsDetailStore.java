/*
 * Shows one shop recommendation card on the goods detail list: the shop logo, name, a goods-count
 * line with the number in red, and a horizontal row of the shop's goods. The adapter renders only
 * the first model in its item list into one holder. The holder builds the block once and skips
 * later binds until the base class flags a rebind. Clicks on the card go to the inherited click
 * listener, which receives the shop id as a view tag. Clicks inside the goods row go to the
 * listener given through setListener.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.AdapterStoreRecommendGoods;
import com.selritix.jollychic.ui.goods.detail.model.shop.ShopRecommendModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.decoration.GoodsDetailRecommendItemDecoration;

import java.util.List;

public class AdapterGoodsDetailStore extends BaseGoodsDetailAdapter<AdapterGoodsDetailStore.StoreViewHolder, ShopRecommendModel> {
    /**
     * Handed to the nested goods adapter only when that adapter is created, so it must be set
     * before the bind that builds the goods row; setting it later does not reach an existing goods
     * adapter.
     */
    private BaseRecyclerAdapter.OnItemClickListener listener;

    public AdapterGoodsDetailStore(BaseFragment host, ShopRecommendModel item, int viewType) {
        super(host, item, viewType);
    }

    @NonNull
    @Override
    public StoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoreViewHolder(getInflater().inflate(R.layout.item_goods_detail_store_recommend,
                parent, false));
    }

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With no items nothing is bound and the holder keeps whatever it showed before.
        if (ListUtils.size(getItems()) > 0) {
            holder.bindModel((ShopRecommendModel) (getItems().get(0)));
        }
    }

    public void setListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the nested goods adapter so repeated binds of the same holder do not rebuild the row.
     */
    class StoreViewHolder extends ItemViewHolder {
        @BindView(R.id.iv_shop_icon)
        ImageView ivShopIcon;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_num)
        TextView tvShopNum;
        @BindView(R.id.rv_shop_goods)
        RecyclerView rvShopGoods;
        @BindView(R.id.cv_shop_recommend)
        CardView cvShopRecommend;

        private AdapterStoreRecommendGoods goodsAdapter;

        public StoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rvShopGoods.setFocusableInTouchMode(false);
            rvShopGoods.requestFocus();
            // The decoration is added once per holder here rather than in bindModel, so rebinding
            // never stacks spacing; 10 dp is converted to pixels for the current screen.
            rvShopGoods.addItemDecoration(new GoodsDetailRecommendItemDecoration(
                    DensityUtils.dip2px(getContext(), 10.0F)));
        }

        /**
         * Builds the whole block unless it was already built by this holder; a pending rebind
         * clears the cached goods adapter first so the block is rebuilt from the new model.
         */
        private void bindModel(ShopRecommendModel dataValue) {
            // a pending rebind forces the shop block to be built again
            if (isRebindPending()) {
                goodsAdapter = null;
                setRebindPending(false);
            }
            // A non-null goods adapter is the only marker of a finished build. When the goods row
            // was hidden for having fewer than three goods, it stays null, so every bind repeats
            // the shop info.
            if (goodsAdapter != null) {
                return;
            }
            ViewUtils.setOnClickListener(clickListener, cvShopRecommend);
            // The shop id travels with the clicked card so the shared click listener can tell
            // which shop was tapped.
            cvShopRecommend.setTag(R.id.tag_store_id, dataValue.getShopId());
            bindShopInfo(dataValue);
            List<GoodsGeneralModel> dataValueShopGoods = dataValue.getGoodsList();
            // The row needs at least three goods: with 2 it is GONE and no adapter is made; with 3
            // or more it is shown. A missing list counts as size 0 through ListUtils.size.
            if (ListUtils.size(dataValueShopGoods) < 3) {
                rvShopGoods.setVisibility(View.GONE);
            } else {
                rvShopGoods.setVisibility(View.VISIBLE);
                // A fresh horizontal layout manager and goods adapter are set on each build,
                // replacing any from an earlier rebuild.
                rvShopGoods.setLayoutManager(new LinearLayoutManager(getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                goodsAdapter = new AdapterStoreRecommendGoods(getContext(), dataValueShopGoods, host);
                goodsAdapter.setClickListener(listener);
                rvShopGoods.setAdapter(goodsAdapter);
            }
        }

        /**
         * Fills logo, name and count text; the default store icon stands in while the logo loads
         * and when it fails.
         */
        private void bindShopInfo(final ShopRecommendModel dataShopRecommend) {
            ImageLoader.getInstance().load(dataShopRecommend.getShopLogo()).with(host).placeholder(
                    R.drawable.ic_store_icon_default).error(R.drawable.ic_store_icon_default).into(ivShopIcon);
            tvShopName.setText(dataShopRecommend.getShopName());
            // The red span runs from 0 to the count's text length, so it marks the count only when
            // the string resource puts it first; for a count of 128 it colours characters 0 to 2.
            final String shopGoodsText = String.valueOf(dataShopRecommend.getShopGoodsCount());
            SpannableString shopGoodsNumText = new SpannableString(getContext().getString(
                    R.string.goodsDetail_brand_sold, shopGoodsText));
            shopGoodsNumText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                            R.color.red)), 0, shopGoodsText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvShopNum.setText(shopGoodsNumText);
        }
    }
}
