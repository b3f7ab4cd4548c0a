/*
 * Fills one goods list row from a GoodsGeneralModel: the image with a top-right label overlay, the
 * price (promotional or plain), likes, name, brand, bottom labels, a remaining-stock tip and the
 * click targets. The adapter calls setListStyle before bindModel, because image sizing reads
 * listStyle. Views are bound by ButterKnife in the constructor. The adapter's listener is attached
 * once per view and kept across rebinds, while the item's position and model travel in view tags
 * that are refreshed on every bind.
 */
package com.selritix.jollychic.ui.other.func;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

public class GoodsListViewHolder extends ItemViewHolder implements ViewHolderMarker {
    @BindView(R.id.iv_item_goods_img) ImageViewForGoodsList ivImg;
    @BindView(R.id.tv_item_goods_price) TextView tvPrice;
    @BindView(R.id.tv_item_goods_like) TextView tvLike;
    @BindView(R.id.tv_item_goods_name) TextView tvGoodsName;
    @BindView(R.id.ll_item_goods_desc_container) LinearLayout llDescContainer;
    @BindView(R.id.fl_item_goods_img_container) FrameLayout flImgContainer;
    @BindView(R.id.tv_item_goods_out_stock) TextView tvOutStock;
    @BindView(R.id.tv_item_goods_brand) TextView tvBrand;
    @BindView(R.id.ll_item_goods_label_container) LinearLayout llLabelContainer;

    /**
     * Passed to GoodsHelper.bindGoodsImage; it stays 0 until setListStyle is called.
     */
    private int listStyle;
    private View.OnClickListener clickListener;
    private Context context;

    public ImageView getIvImg() {
        return ivImg;
    }

    public TextView getTvPrice() {
        return tvPrice;
    }

    public TextView getTvLike() {
        return tvLike;
    }

    public TextView getTvGoodsName() {
        return tvGoodsName;
    }

    public LinearLayout getLlDescContainer() {
        return llDescContainer;
    }

    public FrameLayout getFlImgContainer() {
        return flImgContainer;
    }

    public TextView getTvBrand() {
        return tvBrand;
    }

    public TextView getTvOutStock() {
        return tvOutStock;
    }

    public GoodsListViewHolder(View view, View.OnClickListener clickListener) {
        super(view);
        // Fills every @BindView field; each one is required, so a layout without one of these ids
        // fails here.
        ButterKnife.bind(this, view);
        context = view.getContext();
        this.clickListener = clickListener;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public void bindModel(@NonNull GoodsGeneralModel model, int position) {
        GoodsHelper.bindGoodsImage(ivImg, listStyle, model.getImgeRatio(), 100);
        // The URL joins the model's whole image link with the picture suffix from AppConfigPrefs.
        String imageUrl = GoodsHelper.buildImageName(model.getWholeImgLink(),
                AppConfigPrefs.getInstance().getPicSuffix4());
        // Shows a placeholder while loading, then applies FitCenter followed by a transform that
        // draws the model's top-right label text onto the image.
        ImageLoader.getInstance().load(imageUrl)
                .with(context)
                .placeholder(R.drawable.default_download)
                .transform(new FitCenter(), new ListGoodsTagIconTransform( context
                        , GoodsHelper.getTopRightLabelText(model)))
                .into(ivImg);
        bindPrice(model);
        WishListHelper.setLikeView(tvLike, model.isWished(), model.getLikeCount());
        tvGoodsName.setText(model.getGoodsName());
        // A null or empty brand is shown as an empty string.
        tvBrand.setText(TextUtils.isEmpty(model.getBrandName()) ? "" : model.getBrandName());
        bindLabels(model);
        bindClickTags(model, position);
        bindOutStock(model.getWarnStockNum());
    }

    public void bindLabels(GoodsGeneralModel model) {
        // Clears the previous item's labels, because a recycled holder would otherwise add new
        // labels after the old ones.
        llLabelContainer.removeAllViews();
        // True only when the label model exists and its bottom label list is not empty.
        boolean isHasLabelList = model.getGoodsListLabel() != null &&
                ListUtils.isNotEmpty(model.getGoodsListLabel().getBottomLabelList())? true : false;

        if (isHasLabelList) {
            GoodsHelper.addLabelViews(context,  model.getGoodsListLabel().getBottomLabelList()
                    , llLabelContainer);
        }
    }

    private void bindPrice(GoodsGeneralModel model) {
        int priceColor = ContextCompat.getColor(context, R.color.grey_font1);
        int promotionPriceColor = ContextCompat.getColor(context, R.color.gold_c3ab80);
        double wasPrice = model.getShopPrice();
        double promotionPrice = model.getPromotePrice();
        // For example, shop 100 and promote 80 gives promotion styling; a promote price of 0 or
        // 120 shows the shop price alone.
        boolean isOnPromotion = wasPrice > promotionPrice && promotionPrice > 0;
        if (isOnPromotion) {
            SpannableString promotionPriceInfo = PriceManager.getInstance().getSSPromotePrice(promotionPrice
                    , wasPrice, promotionPriceColor, priceColor, 14, 12, false);
            tvPrice.setText(promotionPriceInfo);
        } else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(wasPrice));
        }
    }

    private void bindOutStock(int warnStockNum) {
        // The tip is shown only when GoodsHelper.isValidColumnCount accepts warnStockNum;
        // otherwise it is removed from layout.
        boolean isShowRemain = GoodsHelper.isValidColumnCount(warnStockNum);

        if (isShowRemain) {
            tvOutStock.setVisibility(View.VISIBLE);
            tvOutStock.setText(context.getString(R.string.shopbag_in_stock_tip
                    , String.valueOf(warnStockNum)));
        } else {
            tvOutStock.setVisibility(View.GONE);
        }
    }

    private void bindClickTags(GoodsGeneralModel model, int position) {
        // Replaces the view id with a click id so the shared listener can recognise a like tap;
        // the tag carries the current adapter position.
        tvLike.setId(R.id.click_id_item_goods_like);
        tvLike.setTag(position);

        // The listener is attached only once per view; later binds just update the tag.
        if (!tvLike.hasOnClickListeners()) {
            ViewUtils.setOnClickListener(clickListener, new View[]{tvLike});
        }

        // Runs only when hasClickListener() is false. Both containers get the same click id and
        // the same model tag, so a tap on either is handled alike.
        if (!hasClickListener()) {
            llDescContainer.setId(R.id.click_id_item_goods_container);
            llDescContainer.setTag(R.id.key_tag_glide_goods_image, model);

            flImgContainer.setId(R.id.click_id_item_goods_container);
            flImgContainer.setTag(R.id.key_tag_glide_goods_image, model);

            // Only flImgContainer is checked, since both containers always get the listener
            // together.
            if (!flImgContainer.hasOnClickListeners()) {
                ViewUtils.setOnClickListener(clickListener, new View[]{llDescContainer, flImgContainer});
            }
        }
    }
}
