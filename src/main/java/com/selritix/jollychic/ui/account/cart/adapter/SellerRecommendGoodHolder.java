/*
 * Fills one recommended-goods row in the shopping cart from the GoodsGeneralModel held inside a
 * SellerRecommendGoodModel. bindData runs a fixed series of small binders, and each one sets one
 * part of the row: brand, name, image with a top-right label overlay, price, like count, bottom
 * labels and a stock tip. The image and the like view both report clicks to the one listener given
 * at construction. Each of them carries the row position as a tag, so that listener can find the
 * item.
 */
package com.selritix.jollychic.ui.account.cart.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecommendGoodModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;
import com.selritix.jollychic.ui.widget.glide.ListGoodsTagIconTransform;

/**
 * 卖家推荐商品ViewHolder
 */
public class SellerRecommendGoodHolder extends BaseSellerViewHolder {

    @BindView(R.id.iv_item_goods_img)
    ImageViewForGoodsList ivGoodImg;

    @BindView(R.id.tv_item_goods_brand)
    TextView tvBrand;

    @BindView(R.id.tv_item_goods_name)
    TextView tvName;

    @BindView(R.id.tv_item_goods_like)
    TextView tvWish;

    @BindView(R.id.tv_item_goods_price)
    TextView tvPrice;

    @BindView(R.id.ll_item_goods_label_container)
    LinearLayout llLabelContainer;

    @BindView(R.id.tv_item_goods_out_stock)
    TextView tvOutStock;

    /**
     * Created lazily by getWishHelper on the first bindWish call, then reused for every later bind
     * of this holder.
     */
    private CartViewStyler wishHelper;
    /**
     * Read once from resources in the constructor and used by both price branches in bindPrice.
     */
    private int normalPriceColor;
    /**
     * Shared by the image and the like view; bindWish resets the like view's id to
     * click_id_item_goods_like, which gives the listener an id to match on.
     */
    private View.OnClickListener clickListener;

    public SellerRecommendGoodHolder(Context context, View itemView,
                              View.OnClickListener clickListener) {
        // ButterKnife.bind must run before any bind method touches the @BindView fields, which
        // stay null until then.
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener  = clickListener;
        this.normalPriceColor = context.getResources().getColor(R.color.cart_normal_price_color);
    }

    @Override
    public void bindData(int position, BaseSellerModel item) {
        // The cast assumes only SellerRecommendGoodModel items reach this holder; any other
        // BaseSellerModel subtype throws ClassCastException here.
        GoodsGeneralModel good = ((SellerRecommendGoodModel)item).getRecommendGood();
        bindImageTag(position);
        bindBrand(good);
        bindName(good);
        loadImage(good);
        bindPrice(good);
        bindWish(position, good);
        bindLabels(good);
        bindOutStock(good.getWarnStockNum());
        trackExposure();
    }

    private void bindImageTag(int position) {
        // Stored under a keyed tag rather than setTag(Object), so the listener reads the row
        // position back with getTag(R.id.key_tag_glide_ad_image).
        ivGoodImg.setTag(R.id.key_tag_glide_ad_image, position);
        ivGoodImg.setOnClickListener(clickListener);
    }

    private void bindBrand(GoodsGeneralModel model) {
        ViewUtils.setText(tvBrand, model.getBrandName());
    }

    private void bindName(GoodsGeneralModel model) {
        ViewUtils.setText(tvName, model.getGoodsName());
    }

    private void loadImage(GoodsGeneralModel model) {
        // The URL is the whole-image link joined with the configured picture suffix; CenterInside
        // fits the bitmap without cropping, and ListGoodsTagIconTransform is then applied with the
        // top-right label text from GoodsHelper.
        String imageUrl = GoodsHelper.buildImageName(model.getWholeImgLink(),
                AppConfigPrefs.getInstance().getPicSuffix3());
        ImageLoader.getInstance().load(imageUrl)
                .with(getContext())
                .placeholder(R.drawable.default_download)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterInside(),
                        new ListGoodsTagIconTransform(getContext(), GoodsHelper.getTopRightLabelText(model)))
                .into(ivGoodImg);
    }

    private void bindPrice(GoodsGeneralModel model) {
        double shopPrice = model.getShopPrice();
        double promotePrice = model.getPromotePrice();
        int normalPriceRoundColor = ContextCompat.getColor(getContext(), R.color.grey_font1);
        // The promotion span is used only when a positive promote price undercuts the shop price:
        // shop 20 with promote 15 gives the two-price span, while promote 0 or promote 25 falls
        // back to the plain shop price.
        if (promotePrice < shopPrice && promotePrice > 0) {
            SpannableString str = PriceManager.getInstance().getSSPromotePrice(promotePrice, shopPrice,
                            normalPriceColor, normalPriceRoundColor, 14, 12, false);
            tvPrice.setText(str);
        } else {
            tvPrice.setTextColor(normalPriceColor);
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
        }
    }

    private void bindWish(int position, GoodsGeneralModel model) {
        getWishHelper().setLikeIcon(tvWish, model.isWished());
        // A count of zero or less shows nothing rather than "0"; a count of 3 shows "3".
        tvWish.setText(model.getLikeCount() <= 0 ? "" : model.getLikeCount() + "");
        tvWish.setOnClickListener(clickListener);
        tvWish.setTag(position);
        // Overwrites the view's layout id on every bind, so the shared click listener sees
        // click_id_item_goods_like instead of tv_item_goods_like.
        tvWish.setId(R.id.click_id_item_goods_like);
    }

    private void bindOutStock(int warnStock) {
        // The tip appears only when GoodsHelper accepts the warning count, with the count
        // formatted into the string resource as text; otherwise the view is set GONE, so a
        // recycled row drops an earlier tip.
        if (GoodsHelper.isValidColumnCount(warnStock)) {
            tvOutStock.setVisibility(View.VISIBLE);
            tvOutStock.setText(getContext().getString(R.string.shopbag_in_stock_tip,
                    String.valueOf(warnStock)));
        } else {
            tvOutStock.setVisibility(View.GONE);
        }
    }

    private void bindLabels(GoodsGeneralModel model) {
        // Cleared first because the container is reused across rows; without this, labels from
        // earlier items would pile up.
        llLabelContainer.removeAllViews();
        //底部标签容器
        boolean isAddBottomContainer = model.getGoodsListLabel() != null &&
                ListUtils.isNotEmpty(model.getGoodsListLabel().getBottomLabelList());
        if (isAddBottomContainer) {
            GoodsHelper.addLabelViews(getContext(), model.getGoodsListLabel().getBottomLabelList(),
                    llLabelContainer);
        }
    }

    private void trackExposure() {
        // Tags the image view with one fixed SPM value for exposure tracking, the same for every
        // row.
        SpmUtils.setSpmItemValue(ivGoodImg, "CART.REC.X");
    }

    private CartViewStyler getWishHelper() {
        if (wishHelper == null) {
            wishHelper = new CartViewStyler();
        }
        return wishHelper;
    }

}
