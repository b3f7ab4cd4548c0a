/*
 * Lists a brand's recommended goods, each as an image and a price, and appends one view-more cell
 * after the last goods when the list is not empty. getItemCount and getItemViewType together
 * reserve that trailing position, and createItemHolder picks the layout from the view type.
 * onBindViewHolder hands every holder to bindSpmTrace, which fills only goods rows. Images are
 * loaded through the fragment given to the constructor.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * 商详，品牌推荐商品
 */
public class AdapterBrandRecommendGoods extends BaseRecyclerAdapter {

    /**
     * View type of the trailing view-more cell; goods positions use the base adapter's type.
     */
    private final int viewMoreType = 2;
    private BaseFragment imageLifecycle;

    public AdapterBrandRecommendGoods(final Context context, final List<GoodsGeneralModel> lists,
                                      final BaseFragment imageLifecycle) {
        super(context, lists);
        this.imageLifecycle = imageLifecycle;
    }

    @Override
    public int getItemCount() {
        // An empty list gives no cells at all, not a lone view-more cell; otherwise 5 goods, for
        // example, give 6 cells, with the view-more cell at position 5.
        if (ListUtils.isEmpty(getItems())) {
            return 0;
        }

        return getItems().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the one extra position past the last goods gets the view-more type.
        if (position < getItems().size()) {
            return super.getItemViewType(position);
        }

        return viewMoreType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        if (viewMoreType == viewType) {
            return new ViewMoreHolder(getInflater().inflate(R.layout.item_brand_recommend_view_more, parent, false));
        } else {
            return new GoodsHolder(getInflater().inflate(R.layout.item_brand_recommend_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    public void bindSpmTrace(ItemViewHolder holderItem, int position) {
        super.onBindViewHolder(holderItem, position);

        // The view-more cell has no item at its position in getItems(), so it must leave here
        // before get(position) is called.
        if (!(holderItem instanceof GoodsHolder)) {
            return;
        }

        GoodsGeneralModel model = (GoodsGeneralModel) getItems().get(position);
        if (model == null) {
            return;
        }

        GoodsHolder holder = (GoodsHolder) holderItem;
        double promotePrice = model.getPromotePrice();
        double shopPrice = model.getShopPrice();
        // A promote price above zero wins and is shown in the promote color; otherwise the shop
        // price is shown in grey_font3. For example, promote 0.0 and shop 25.5 shows 25.5 in grey,
        // while promote 19.9 shows 19.9 in the promote color.
        double price = DecimalUtils.greaterThan(promotePrice, 0.0) ? promotePrice : shopPrice;
        holder.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(price));
        holder.tvGoodsPrice.setTextColor(
                ContextCompat.getColor(getContext2(), DecimalUtils.greaterThan(promotePrice, 0.0)
                        ? R.color.brand_recommend_promote_price : R.color.grey_font3));
        // The image name is built from the goods' full image link and the pic-suffix-4 setting,
        // then loaded with a placeholder.
        String imgUrl = GoodsHelper.buildImageName(model.getWholeImgLink(),
                AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance().load(imgUrl).
                with(imageLifecycle).
                placeholder(R.drawable.bg_default_download).
                into(holder.ivGoodsImg);
    }

    class GoodsHolder extends ItemViewHolder implements ViewHolderMarker {
        @BindView(R.id.iv_brand_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_brand_goods_price)
        TextView tvGoodsPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The color filter is applied once, when the holder is created, so it stays on
            // recycled rows.
            ivGoodsImg.setColorFilter(ContextCompat.getColor(getContext2(), R.color.black_0a000000));
        }
    }

    class ViewMoreHolder extends ItemViewHolder {
        @BindView(R.id.tv_brand_view_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
