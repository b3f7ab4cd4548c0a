/*
 * Holds one store goods cell and fills it from a GoodsGeneralModel: image sizing and loading, the
 * name, and a price that shows a promotion only when one applies. Views are bound in the
 * constructor, and the item view's context is kept for image loading and colour lookups.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.transform.FitCenter;

public class StoreGoodsListViewHolder extends ItemViewHolder implements ViewHolderMarker {

    @BindView(R.id.iv_item_goods_img)
    ImageViewForGoodsList ivGoods;
    @BindView(R.id.tv_item_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_item_goods_name)
    TextView tvGoodsName;


    /**
     * Taken from the item view in the constructor, so every bind uses the same context.
     */
    private Context context;

    public StoreGoodsListViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        context = itemView.getContext();
    }

    /**
     * First sizes the image view from the show type and the item's image ratio. It then loads an
     * image name built from the whole image link and the configured image size, fitted inside the
     * view, with a placeholder until the image arrives.
     */
    public void bindGoods(@NonNull GoodsGeneralModel generalModel, int showType) {
        GoodsHelper.bindGoodsImage(ivGoods, showType, generalModel.getImgeRatio(), 101);

        String imgName = GoodsHelper.buildImageName(generalModel.getWholeImgLink(),
                AppConfigPrefs.getInstance().getImageSize());

        ImageLoader.getInstance()
                .load(imgName)
                .with(context)
                .transform(new Transformation[]{new FitCenter()})
                .placeholder(R.drawable.bg_default_download)
                .into(ivGoods);

        ViewUtils.setText(tvGoodsName, generalModel.getGoodsName());
        bindPrice(generalModel);
    }

    /**
     * The promotion format is used only when promotePrice is above 0 and below shopPrice. Shop 30
     * with promote 20 gives the promotion text; promote 0 or promote 35 falls back to the shop
     * price alone.
     */
    private void bindPrice(GoodsGeneralModel generalModel) {
        int priceColor = ContextCompat.getColor(context, R.color.grey_font1);
        int promoColor = ContextCompat.getColor(context, R.color.brand_recommend_promote_price);

        double shopPrice = generalModel.getShopPrice();
        double promotePrice = generalModel.getPromotePrice();
        if(shopPrice > promotePrice && promotePrice > 0){
            SpannableString ssPrice = PriceManager.getInstance().getSSPromotePrice(
                    generalModel.getPromotePrice(),
                    generalModel.getShopPrice(),
                    promoColor,
                    priceColor,
                    14,
                    12,
                    false);
            tvGoodsPrice.setText(ssPrice);
        }else{
            tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }
}
