/*
 * Fills one shopping bag row for a good shown as expired or out of stock. bind acts only on a
 * SellerInvalidItemModel. It then sets the section header and clear control, wires clicks, picks
 * the button label, fills the name, type tag, grayscale image, SKU lines and reason, and sets an
 * SPM value. One listener from the caller receives all clicks, and the button's position tag tells
 * it which row fired. A CartViewStyler built once in the constructor supplies SKU spacing and text
 * size.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;
import java.util.Map;

public class SellerInvalidGoodHolder extends BaseSellerViewHolder {

    @BindView(R.id.tv_shopping_bag_invalid_title)
    TextView tvInvalidTitle;
    @BindView(R.id.ivGoodsIco)
    ImageView ivGoodsIco;
    @BindView(R.id.tv_invalid_good_type)
    TextView tvGoodType;
    @BindView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @BindView(R.id.llSku)
    LinearLayout llSku;
    @BindView(R.id.tv_invalid_type)
    TextView tvInvalidType;
    @BindView(R.id.ll_shopping_bag_invalid_clear)
    LinearLayout llClear;
    @BindView(R.id.btn_cart_repurchase)
    Button btnRepurchaseLike;
    private CartViewStyler cartDimens;
    private View.OnClickListener clickListener;

    public SellerInvalidGoodHolder(Context context, View itemView, View.OnClickListener clickListener) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
        this.clickListener = clickListener;
        cartDimens = new CartViewStyler();
    }

    @Override
    public void bind(int position, BaseSellerModel sellerModel) {
        if(!(sellerModel instanceof SellerInvalidItemModel)) {
            return;
        }
        SellerInvalidItemModel sellerInvalidItemModel = (SellerInvalidItemModel) sellerModel;
        ShoppingGoodModel shoppingGoodModel = sellerInvalidItemModel.getShoppingBag();

        updateVisibility(sellerInvalidItemModel);
        bindRepurchaseTag(position, sellerInvalidItemModel);
        bindRepurchaseLabel(shoppingGoodModel);
        bindGoodInfo(shoppingGoodModel);
        trackRepurchaseExposure(shoppingGoodModel);
    }

    private void updateVisibility(SellerInvalidItemModel sellerInvalidItemModel) {
        // The section title shows only when the model flags the first invalid row, and the clear
        // control only when it flags the last. A run of invalid rows therefore gets one header and
        // one footer.
        tvInvalidTitle.setVisibility(sellerInvalidItemModel.isFirstOne() ? View.VISIBLE : View.GONE);
        llClear.setVisibility(sellerInvalidItemModel.isLastOne() ? View.VISIBLE : View.GONE);

        BusinessLanguage.changeGravity4RTL(tvInvalidTitle);
    }

    private void bindRepurchaseTag(int position, SellerInvalidItemModel sellerInvalidItemModel) {
        // The clear area gets the listener only on the last row, matching its visibility. Other
        // rows set null, which drops any listener left on a recycled view.
        llClear.setOnClickListener(sellerInvalidItemModel.isLastOne() ? clickListener : null);
        btnRepurchaseLike.setTag(position);
        btnRepurchaseLike.setOnClickListener(clickListener);
    }

    /**
     * Uses the repurchase text when the good has a non-empty URL and more_like_this otherwise. For
     * example, an empty or null URL gives more_like_this.
     */
    private void bindRepurchaseLabel(ShoppingGoodModel shoppingGoodModel) {
        //determine repurchase
        String buttonText = !TextUtils.isEmpty(shoppingGoodModel.getUrl())
                ? getContext().getResources().getString(R.string.repurchase)
                : getContext().getResources().getString(R.string.more_like_this);
        btnRepurchaseLike.setText(buttonText);
    }

    private void bindGoodInfo(ShoppingGoodModel shoppingGoodModel) {
        if(shoppingGoodModel == null) {
            return;
        }
        tvGoodsName.setText(shoppingGoodModel.getGoodsName());

        bindGoodType(shoppingGoodModel);
        bindGoodImage(shoppingGoodModel);
        bindSkuList(shoppingGoodModel);
        bindInvalidType(shoppingGoodModel);
    }

    /**
     * The type tag is visible for special-offer or gift goods. Its text is special_offer whenever
     * the good is a special offer, so a good flagged as both shows special_offer. A hidden tag
     * still gets free_gift text.
     */
    private void bindGoodType(ShoppingGoodModel shoppingGoodModel) {
        //determine goodType
        tvGoodType.setVisibility(shoppingGoodModel.isSpecialOfferGood()
                || shoppingGoodModel.isNormalGiftGood() ? View.VISIBLE : View.GONE);
        //special offer label, otherwise free gift
        tvGoodType.setText(shoppingGoodModel.isSpecialOfferGood()
                ? R.string.special_offer : R.string.free_gift);
    }

    private void bindGoodImage(ShoppingGoodModel shoppingGoodModel) {
        //load image
        ShoppingBagUtils.loadGoodsImage(getFragment(), ivGoodsIco, shoppingGoodModel.getWholeImgLink());
        ShoppingBagUtils.setGrayscale(ivGoodsIco);
    }

    private void bindSkuList(ShoppingGoodModel shoppingGoodModel) {
        List<Map<String, Object>> skuList = shoppingGoodModel.getBriefSkuList();
        // Cleared first because a recycled holder still holds the previous good's SKU views;
        // without this, SKU lines would pile up.
        llSku.removeAllViews();
        int skuMargin = cartDimens.getItemSpacing(getContext());
        float textSize = cartDimens.getTextSize();
        // Adds text views for the brief SKU list into llSku in grey, using the styler's spacing
        // and text size.
        SkuUtils.addTextViews(getContext(), skuList, llSku, textSize, R.color.grey_font1, skuMargin);
    }

    /**
     * The reason label is expired for overdue goods and out_of_stock for every other good in this
     * row type.
     */
    private void bindInvalidType(ShoppingGoodModel shoppingGoodModel) {
        //Invalid type label: expired or out of stock
        String invalidType = shoppingGoodModel.isOverdueGood()
                ? getContext().getResources().getString(R.string.expired)
                : getContext().getResources().getString(R.string.out_of_stock);
        tvInvalidType.setText(invalidType);
    }

    private void trackRepurchaseExposure(ShoppingGoodModel shoppingGoodModel) {
        // Gift goods skip this step, so only non-gift repurchase buttons receive the CART.INVALID
        // SPM value here.
        if(shoppingGoodModel.isNormalGiftGood()) {
            return;
        }
        SpmUtils.setSpmItemValue(btnRepurchaseLike, "CART.INVALID");
    }

}
