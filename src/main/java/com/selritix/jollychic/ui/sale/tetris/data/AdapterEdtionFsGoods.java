/*
 * Shows the goods of a flash sale module as one row per goods item, plus a trailing "view more"
 * row when the list holds more than four. getItemCount and getItemViewType together define the
 * layout: positions below the list size are goods rows (type 0) and the one extra position is the
 * view-more row (type 1). Binding a goods row writes the module's tracking code and not-begin time
 * into the goods model. fillImpressParams later reads that tracking code back, so impressions
 * carry it once the row has been bound.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

/**
 * Adapter for the goods of a flash sale module, with a trailing "view more" item when there are more than four goods.
 */
public class AdapterEdtionFsGoods extends BaseRecyclerAdapter {

    /**
     * Used only as the "P" part of each spm value.
     */
    private int edtionPosition;

    /**
     * Source of the goods list, the tracking code, the running state and the module id used in spm
     * values.
     */
    private FlashSaleEdtionModule edtionModule;

    private View.OnClickListener clickListener;

    public AdapterEdtionFsGoods(Context context, int edtionPosition, FlashSaleEdtionModule edtionModule
            , View.OnClickListener clickListener, BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel) {
        super(context, edtionModule.getFlashSaleGoodsList(), biEventReporter, impressParamsModel);
        this.clickListener = clickListener;
        this.edtionPosition = edtionPosition;
        this.edtionModule = edtionModule;
    }

    @Override
    public int getItemViewType(int position) {
        // With six goods, positions 0 to 5 are type 0 and position 6 is type 1; the type-1
        // position only exists when getItemCount adds it.
        return position < getDataList().size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Six goods give seven rows; four or fewer give exactly that many rows with no view-more
        // row.
        return getDataList().size() > 4 ? getDataList().size() + 1 : getDataList().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ItemViewHolder) viewHolder, position);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0
                ? new EdtionFsGoodsViewHolder(getLayoutInflater().inflate(R.layout.item_edtion_flash_sale_goods, parent, false))
                : new ViewMoreHolder(getLayoutInflater().inflate(R.layout.item_edtion_flash_sale_view_more, parent, false));
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int position) {
        super.bindViewHolder(viewHolder, position);
        if (viewHolder instanceof EdtionFsGoodsViewHolder) {
            EdtionFsGoodsViewHolder goodsViewHolder = (EdtionFsGoodsViewHolder) viewHolder;
            // Recycled holders already carry the listener, so it is attached only on first bind.
            if (!goodsViewHolder.ivGoodsImg.hasOnClickListeners()) {
                goodsViewHolder.ivGoodsImg.setOnClickListener(clickListener);
            }

            EdtionFlashSaleGoodsModel goodsModel = (EdtionFlashSaleGoodsModel) getDataList().get(position);
            goodsModel.setTrackingCode(edtionModule.getTrackingCode());
            // A running sale stores 0; otherwise the module's not-begin time is set on each goods
            // model.
            goodsModel.setNotBeginTabTime(
                    edtionModule.isFlashSaleRunning()? 0L : edtionModule.getNotBeginTabTime());
            // The image name is built from the goods' whole-image link and the picture suffix in
            // app config.
            String imgName = GoodsHelper.buildImageName(goodsModel.getWholeImgLink()
                    , AppConfigPrefs.getInstance().getPicSuffix3());
            ImageLoader.getInstance().load(imgName).with(getContext())
                    .placeholder(R.drawable.bg_download_loading_category).into(goodsViewHolder.ivGoodsImg);
            goodsViewHolder.bindPrices(goodsModel.getFlashSalePrice(), goodsModel.getGoodsPrice());

            // Example: edtion position 2, module id 15 and row 3 give the parts "P2", "M15" and
            // "L3".
            String spmValue = SpmUtils.buildSpm("P" + edtionPosition, "M" + edtionModule.getModuleId(), "L" + position);
            SpmUtils.setSpmItemValue(goodsViewHolder.ivGoodsImg, spmValue);
            goodsViewHolder.ivGoodsImg.setTag(R.id.key_tag_glide_ad_image, goodsModel);
        } else if (viewHolder instanceof ViewMoreHolder) {
            ViewMoreHolder viewMoreHolder = (ViewMoreHolder) viewHolder;
            viewMoreHolder.tvViewMore.setOnClickListener(clickListener);

            String spmValue = SpmUtils.buildSpm("P" + edtionPosition, "M" + edtionModule.getModuleId(), "L" + position);
            SpmUtils.setSpmItemValue(viewMoreHolder.tvViewMore, spmValue);
            // The view-more row is tagged with the whole module without a key, unlike goods
            // images, which carry their goods model under key_tag_glide_ad_image.
            viewMoreHolder.tvViewMore.setTag(edtionModule);
        }
    }

    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position, @NonNull Object dataObj) {
        fillImpressParams(impressParamsModel, position, (EdtionFlashSaleGoodsModel) dataObj);
    }

    protected void fillImpressParams(@NonNull ImpressParamsModel impressParamsModel, int position
            , @NonNull EdtionFlashSaleGoodsModel goodsModel) {
        impressParamsModel.setGoodsId(goodsModel.getGoodsId());
        // Here the adapter position is reported, and the spm label is rebuilt from the same P, M
        // and L parts as the goods row.
        impressParamsModel.setPosition(position);
        impressParamsModel.setFeatureCode(goodsModel.getTrackingCode());
        impressParamsModel.setPrice(
                GoodsHelper.formatPriceRange(goodsModel.getGoodsPrice(), goodsModel.getFlashSalePrice()));
        impressParamsModel.setAlgorithm(goodsModel.getTrackCode());
        String spmValue = SpmUtils.buildSpm("P" + edtionPosition, "M" + edtionModule.getModuleId(), "L" + position);
        impressParamsModel.setLabel(spmValue);
    }

    class ViewMoreHolder extends ItemViewHolder {

        @BindView(R.id.tv_item_flash_sale_more)
        TextView tvViewMore;

        ViewMoreHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
