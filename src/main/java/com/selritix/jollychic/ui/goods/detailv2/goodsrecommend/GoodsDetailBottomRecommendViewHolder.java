/*
 * Binds one goods to a recommendation cell: image with label and stock overlays, price, like icon,
 * name, brand, bottom labels and stock tip. bindGoods is the entry point, and each helper sets one
 * part of the cell. bindClickTags stores the position and goods on the cell and on the like icon,
 * so the shared click listener can tell which item was tapped. Views are bound with ButterKnife in
 * the constructor, and the listener passed in is attached to the like icon once per holder.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;
import com.selritix.jollychic.ui.widget.transform.FitCenter;
import com.selritix.jollychic.ui.widget.transform.StockTagTransform;

public class GoodsDetailBottomRecommendViewHolder extends ItemViewHolder
        implements ViewHolderMarker {

    @BindView(R.id.ll_goods_item)
    LinearLayout llGoodsItem;
    @BindView(R.id.iv_item_goods_img)
    ImageViewForGoodsList ivGoods;
    @BindView(R.id.tv_item_goods_out_stock)
    TextView tvOutStock;
    @BindView(R.id.tv_item_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_item_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.iv_item_goods_like)
    ImageView ivGoodsLike;
    @BindView(R.id.tv_item_goods_brand)
    TextView tvBrand;
    @BindView(R.id.ll_item_goods_label_container)
    LinearLayout llLabelContainer;

    private int imageWidth;
    private Context context;
    private View.OnClickListener clickListener;

    public GoodsDetailBottomRecommendViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Context kept for image loading, colors and string resources.
        this.context = itemView.getContext();
        this.clickListener = clickListener;
    }

    public void bindGoods(@NonNull GoodsGeneralModel goods, int position) {
        // Sizes the image view from imageWidth and the goods image ratio before the image loads.
        GoodsHelper.bindGoodsImage(ivGoods, imageWidth, goods.getImgeRatio(), 100);
        //Glide load goods image
        String picSuffix4 = AppConfigPrefs.getInstance().getPicSuffix4();
        // The image name is built from the goods link plus the configured picture suffix.
        String imgLink = GoodsHelper.buildImageName(goods.getWholeImgLink(), picSuffix4);
        ImageLoader.getInstance().load(imgLink)
                .with(context)
                .placeholder(R.drawable.bg_default_download)
                .transform(
                        new FitCenter(),
                        new ListGoodsTagIconTransform(context, GoodsHelper.getTopRightLabelText(goods)),
                        new StockTagTransform(context, goods.getWarnStockNum()))
                .into(ivGoods);

        bindPrice(goods);
        bindLikeIcon(goods);
        ViewUtils.setText(tvGoodsName, goods.getGoodsName());
        ViewUtils.setText(tvBrand, TextUtils.isEmpty(goods.getBrandName()) ? "" : goods.getBrandName());
        bindLabels(goods);
        bindClickTags(goods, position);
        bindStock(goods.getWarnStockNum());
    }

    private void bindPrice(GoodsGeneralModel goods) {
        int colorFont = ContextCompat.getColor(context, R.color.grey_font1);
        int colorHighLight = ContextCompat.getColor(context, R.color.gold_c3ab80);
        double shop = goods.getShopPrice();
        double promote = goods.getPromotePrice();
        // Promo pricing only when the promote price is positive and below the shop price, e.g.
        // shop 30 and promote 20 shows the promo, while promote 0 or 35 shows only 30.
        if (shop > promote && promote > 0) {
            SpannableString ssPromotePrice;
            ssPromotePrice = PriceManager.getInstance().getSSPromotePrice(goods.getPromotePrice()
                    , goods.getShopPrice(), colorHighLight, colorFont
                    , 14, 12, false);
            tvGoodsPrice.setText(ssPromotePrice);
        } else {
            tvGoodsPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shop));
        }
    }

    private void bindLabels(GoodsGeneralModel model) {
        // Cleared first because a reused holder may still show the previous goods' labels.
        llLabelContainer.removeAllViews();
        // A null label model or an empty bottom list leaves the container empty.
        boolean hasLabels = model.getGoodsListLabel() != null
                && ListUtils.isNotEmpty(model.getGoodsListLabel().getBottomLabelList());
        if (hasLabels) {
            GoodsHelper.addLabelViews(context, model.getGoodsListLabel().getBottomLabelList(), llLabelContainer);
        }
    }

    private void bindClickTags(GoodsGeneralModel goods, int position) {
        // Position and goods are kept under keys on the cell, while on the like icon the position
        // is the plain tag that the fragment reads.
        llGoodsItem.setTag(R.id.key_item_position, position);
        llGoodsItem.setTag(R.id.key_item_model, goods);

        ivGoodsLike.setTag(position);
        ivGoodsLike.setTag(R.id.key_item_model, goods);
        // The like view's id is replaced so click handlers can match it by this id.
        ivGoodsLike.setId(R.id.click_id_item_goods_like);

        // The listener is attached only once, since a reused holder keeps it.
        if (!ivGoodsLike.hasOnClickListeners()) {
            ViewUtils.setOnClickListener(clickListener, new View[]{ivGoodsLike});
        }
    }

    private void bindLikeIcon(GoodsGeneralModel goods) {
        int likeRes = goods.isWished() ? R.drawable.ic_like_md : R.drawable.ic_unlike_md;
        ivGoodsLike.setImageResource(likeRes);
    }

    private void bindStock(int warnStockNum) {
        // The tip shows only when isValidColumnCount accepts the stock number; otherwise the view
        // is GONE so a reused cell drops an old tip.
        if (GoodsHelper.isValidColumnCount(warnStockNum)) {
            tvOutStock.setVisibility(View.VISIBLE);
            tvOutStock.setText(context.getString(R.string.shopbag_in_stock_tip, String.valueOf(warnStockNum)));
        } else {
            tvOutStock.setVisibility(View.GONE);
        }
    }
}
