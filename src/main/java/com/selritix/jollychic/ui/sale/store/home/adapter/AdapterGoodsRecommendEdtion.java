/*
 * Binds a list of goods cards for the edition page. Each row loads the goods image at a size taken
 * from imageWidth and the goods' image ratio. It shows the name and either a promotion price next
 * to the shop price or the shop price alone, and it tags the row with the goods and position for
 * the shared click listener. fillImpressParams copies the same goods, position and price data into
 * the impression record, and adds tab and store only when spmParams is set.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

import java.util.List;

/**
 * 编辑版，商品
 */
public class AdapterGoodsRecommendEdtion extends EdtionBaseAdapter<AdapterGoodsRecommendEdtion.GoodsViewHolder, GoodsGeneralModel> {

    /**
     * Width in pixels used to size the goods image. It stays 0 until setImageWidth is called, and
     * bindGoodsImage receives whatever value is set when a row is bound.
     */
    private int imageWidth;
    private View.OnClickListener clickListener;

    public AdapterGoodsRecommendEdtion(Context context, List<GoodsGeneralModel> items, @NonNull BiEventReporter tracker,
                                       @NonNull ImpressParamsModel impressParams, View.OnClickListener clickListener) {
        super(context, items, tracker, impressParams);
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(getInflater().inflate(R.layout.item_recycler_edtion_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        GoodsGeneralModel model = getItems().get(position);

        // 按宽度和图片比例设置图片尺寸
        GoodsHelper.bindGoodsImage(viewHolder.ivGoods, imageWidth, model.getImgeRatio(), 101);

        // The image name is built from the goods' full image link plus a suffix read from the app
        // config.
        String imgUrl = GoodsHelper.buildImageName(model.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance()
                .load(imgUrl)
                .with(getContext())
                .placeholder(R.drawable.bg_default_download)
                .into(viewHolder.ivGoods);

        bindPrice(viewHolder.tvPrice, model);
        viewHolder.tvName.setText(model.getGoodsName());

        // One listener instance serves every row, so the row's goods model and position are stored
        // as tags on the clicked view.
        viewHolder.getItemView().setTag(R.id.key_tag_glide_goods_image, model);
        viewHolder.getItemView().setTag(R.id.key_item_position, position);
        viewHolder.getItemView().setOnClickListener(clickListener);
        // Without spmParams, no SPM value is attached to the row.
        if (spmParams != null) {
            SpmUtils.setSpmItemValue(viewHolder.getItemView(), spmParams.getStoreSpm(position));
        }
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    /**
     * 绑定价格控件的内容
     *
     * @param viewPrice 价格控件
     * @param model     商品模型
     */
    private void bindPrice(TextView viewPrice, GoodsGeneralModel model) {
        int priceColor = ContextCompat.getColor(getContext(), R.color.grey_font1);
        int promoteColor = ContextCompat.getColor(getContext(), R.color.brand_recommend_promote_price);

        double shopPrice = model.getShopPrice();
        double promotePrice = model.getPromotePrice();
        // The promotion layout is used only when a positive promotion price undercuts the shop
        // price. With a shop price of 50, a promotion price of 30 takes this branch, while 0, 50
        // or 60 all show the shop price alone.
        if (shopPrice > promotePrice && promotePrice > 0) {
            CharSequence spPrice = PriceManager.getInstance().getSSPromotePrice(model.getPromotePrice(),
                    model.getShopPrice(),
                    promoteColor,
                    priceColor,
                    14,
                    12,
                    false);
            viewPrice.setText(spPrice);
        } else {
            CharSequence price = PriceManager.getInstance().getPriceUpWithSymbol(shopPrice);
            viewPrice.setText(price);
        }
    }

    /**
     * 填入商品的埋点参数
     */
    @Override
    protected void fillImpressParams(@NonNull ImpressParamsModel impressParams, int position, @NonNull GoodsGeneralModel item) {
        impressParams.setGoodsId(item.getGoodsId());
        impressParams.setPosition(position);
        impressParams.setAlgorithm(item.getBiTrackingCode());
        if (spmParams != null) {
            impressParams.setPageNum(spmParams.getTabCode());
            impressParams.setStoreId(spmParams.getStoreId());
        }
        // The price range is formatted from both the shop price and the promotion price, whichever
        // branch bindPrice picked for display.
        impressParams.setPrice(GoodsHelper.formatPriceRange(item.getShopPrice(), item.getPromotePrice()));
    }

    class GoodsViewHolder extends ItemViewHolder implements ViewHolderMarker {

        @BindView(R.id.iv_item_goods_img)
        ImageViewForGoodsList ivGoods;
        @BindView(R.id.tv_item_goods_price)
        TextView tvPrice;
        @BindView(R.id.tv_item_goods_name)
        TextView tvName;

        GoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every goods row's root view gets this same id, so a click on any row reports it.
            getItemView().setId(R.id.click_id_item_goods_container);
        }
    }
}
