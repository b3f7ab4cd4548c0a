/*
 * Feeds a RecyclerView with recommended goods plus one trailing "view more" cell. getItemCount
 * adds the footer only when the list has items, and getItemViewType gives the footer type 2.
 * createItemViewHolder turns type 2 into a ViewMoreHolder and any other type into a GoodsHolder.
 * Binding goes through bindSpmTrace, which lets the base adapter bind first and then fills goods
 * cells with a price and a rounded image.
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

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * Store recommend goods adapter
 */
public class AdapterStoreRecommendGoods extends BaseRecyclerAdapter {

    /**
     * As an inner class it reads the adapter's context, so it can only be created through an
     * adapter instance.
     */
    class GoodsHolder extends ItemViewHolder implements ViewHolderMarker{

        @BindView(R.id.iv_brand_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_brand_goods_price)
        TextView tvGoodsPrice;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tint is applied once per holder here rather than on each bind, so a recycled
            // cell keeps it.
            ivGoodsImg.setColorFilter(ContextCompat.getColor(AdapterStoreRecommendGoods.this.getContext(),
                    R.color.black_0a000000));
        }
    }

    class ViewMoreHolder extends ItemViewHolder{

        @BindView(R.id.tv_brand_view_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private final int columnCount = 2;
    /**
     * Fragment handed to the image loader's with call on every goods bind.
     */
    private BaseFragment listener;

    public AdapterStoreRecommendGoods(Context context, List<GoodsGeneralModel> items, BaseFragment listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    // one extra item for the "view more" footer
    @Override
    public int getItemCount() {
        // Example: 5 goods give 6 rows, the last being the footer; an empty list gives 0, so no
        // lone footer appears.
        return ListUtils.isEmpty(getItems()) ? 0: getItems().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index size: with 5 goods, position 5 maps to 2 while positions 0 to 4
        // keep the base adapter's type.
        return position < getItems().size() ? super.getItemViewType(position) : 2;
    }

    @SuppressWarnings("unchecked")
    public void bindSpmTrace(ItemViewHolder holder, int position) {
        // The base adapter binds every holder first, the footer included; only goods cells
        // continue past the type check.
        super.onBindViewHolder(holder, position);

        if (!(holder instanceof GoodsHolder)) {
            return;
        }

        // A goods holder only sits at a position below the list size, so this index is within the
        // list; a null entry leaves the cell as the base adapter left it.
        GoodsGeneralModel goodsGeneralModel = (GoodsGeneralModel)getItems().get(position);
        if (goodsGeneralModel != null) {
            GoodsHolder vh = (GoodsHolder)holder;

            double activityPrice = goodsGeneralModel.getPromotePrice();
            double regularPrice = goodsGeneralModel.getShopPrice();
            // A promotion price above zero wins: promote 9.9 with shop 12.5 shows 9.9, while
            // promote 0.0 shows 12.5.
            double price = DecimalUtils.greaterThan(activityPrice, 0.0) ? activityPrice : regularPrice;

            vh.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(price));
            // The same test picks the colour, so a promoted price gets the promote colour and a
            // regular one the grey font.
            vh.tvGoodsPrice.setTextColor(ContextCompat.getColor(getContext(), DecimalUtils.greaterThan(activityPrice, 0.0)
                    ? R.color.brand_recommend_promote_price: R.color.grey_font3));

            String imgUrl = GoodsHelper.buildImageName(goodsGeneralModel.getWholeImgLink()
                    , AppConfigPrefs.getInstance().getPicSuffix4());
            // Corners are rounded by 2 dp converted to pixels for this context; the placeholder
            // shows until the image arrives.
            ImageLoader.getInstance().load(imgUrl)
                    .transform(new Transformation[]{new RoundedCorners(DensityUtils.dpToPx(getContext(), 2.0F))})
                    .with(listener)
                    .placeholder(R.drawable.bg_default_download)
                    .into(vh.ivGoodsImg);
        }
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // Type 2 is the footer type from getItemViewType; every other type inflates a goods cell.
        return 2 == viewType ?
                new ViewMoreHolder(getInflater().inflate(R.layout
                        .item_brand_recommend_view_more, parent, false)) :
                new GoodsHolder(getInflater().inflate(R.layout
                .item_detail_store_recommend_goods, parent, false));
    }
}
