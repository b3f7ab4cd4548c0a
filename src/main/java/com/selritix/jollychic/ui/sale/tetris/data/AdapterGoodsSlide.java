/*
 * Shows the goods of a goods slide module as rows with image and price, followed by one "view
 * more" row when there are more than four goods. The view type of a position decides both which
 * holder createItemViewHolder inflates and which branch bindViewHolder takes, so both must agree
 * for the casts to hold. Every row gets the same click listener, the module and its position as
 * keyed tags, and an spm value from the module's edtion id, module id and position. Impressions
 * report the goods id, row position and the module's ad code.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsBaseModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;

/**
 * Adapter (Only applies to goods slide)
 */
public class AdapterGoodsSlide extends BaseRecyclerAdapter {

    /**
     * Supplies the goods list at construction and is read again at bind time for tags, spm parts
     * and the ad code.
     */
    private GoodsSlideEdtionModule slideModule;

    private View.OnClickListener clickListener;

    public AdapterGoodsSlide(Context context, @NonNull BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel
            , View.OnClickListener clickListener, GoodsSlideEdtionModule slideModule) {
        super(context, slideModule.getGoodsList(), biEventReporter, impressParamsModel);
        this.clickListener = clickListener;
        this.slideModule = slideModule;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // one extra "view more" item when there are more than four goods
        return getDataList().size() > 4 ? getDataList().size() + 1 : getDataList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ItemViewHolder) viewHolder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Six goods: positions 0 to 5 are goods rows, position 6 the view-more row.
        return position < getDataList().size() ? 0 : 1;
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object dataObj) {
        fillImpressParams(impressParamsModel, position, (GoodsBaseModel) dataObj);
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position
            , @NonNull GoodsBaseModel goodsModel) {
        impressParamsModel.setGoodsId(goodsModel.getGoodsId());
        impressParamsModel.setPosition(position);
        // Every goods row reports the same feature code, taken from the module's ad info rather
        // than from the goods.
        impressParamsModel.setFeatureCode(slideModule.getAdInfo().getAdCode());
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new GoodsViewHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide, parent, false))
                : new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_edtion_goods_slide_view_more, parent, false));
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        super.bindViewHolder(viewHolder, position);
        // Branches on the position's view type rather than the holder class; since holders are
        // created from the same type, the cast below matches.
        if (getItemViewType(position) == 0) {
            GoodsViewHolder goodsViewHolder = (GoodsViewHolder) viewHolder;
            GoodsBaseModel goodsModel = (GoodsBaseModel) getDataList().get(position);

            ImageLoader.getInstance().load(goodsModel.getImgUrl()).with(getContext())
                    .placeholder(R.drawable.bg_default_download).error(R.drawable.ic_error).into(goodsViewHolder.ivGoodsImg);

            // Shop price first, promote price second; bindPrice decides which format applies.
            bindPrice(goodsViewHolder, goodsModel.getShopPrice(), goodsModel.getPromotePrice());

            goodsViewHolder.llEditGoods.setOnClickListener(clickListener);
            // Module and position go under separate tag keys on the same view, so the listener can
            // read both from the clicked row.
            goodsViewHolder.llEditGoods.setTag(R.id.rv_module, slideModule);
            goodsViewHolder.llEditGoods.setTag(R.id.rv_position, position);
            String spmValue = SpmUtils.buildSpm("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position);
            SpmUtils.setSpmItemValue(goodsViewHolder.llEditGoods, spmValue);
        } else {
            ViewMoreHolder viewMoreHolder = (ViewMoreHolder) viewHolder;
            // The view-more text gets its own id, distinct from the goods row container's id,
            // before the listener is attached.
            viewMoreHolder.tvViewMore.setId(R.id.tv_item_goods_slide_more);
            viewMoreHolder.tvViewMore.setOnClickListener(clickListener);
            viewMoreHolder.tvViewMore.setTag(R.id.rv_module, slideModule);
            viewMoreHolder.tvViewMore.setTag(R.id.rv_position, position);
            String spmValue = SpmUtils.buildSpm("P" + slideModule.getEdtionId(), "M" + slideModule.getModuleId(), "L" + position);
            SpmUtils.setSpmItemValue(viewMoreHolder.tvViewMore, spmValue);
        }
    }

    /**
     * Shows a promotional format only when a positive promote price is below the shop price.
     */
    private void bindPrice(GoodsViewHolder goodsViewHolder, double shopPrice, double promotePrice) {
        // Examples: shop 20 and promote 15 take the promotional branch; promote 0, or promote 25
        // above shop 20, fall back to the shop price alone.
        if (shopPrice > promotePrice && promotePrice > 0) {
            goodsViewHolder.tvGoodsPrice.setText(PriceManager.getInstance().getSSPromotePrice(promotePrice, shopPrice
                    , ContextCompat.getColor(getContext(), R.color.red_ff0000)
                    , ContextCompat.getColor(getContext(), R.color.grey_font1)
                    , 12, 10, false));
        } else {
            goodsViewHolder.tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    class GoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.ll_edtion_goods_slide)
        LinearLayout llEditGoods;
        @BindView(R.id.iv_item_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_item_goods_price)
        TextView tvGoodsPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Bound by ButterKnife to the same view id as the flash sale view-more holder.
     */
    class ViewMoreHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_flash_sale_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
