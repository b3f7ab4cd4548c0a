/*
 * Shows one offer goods row: check box, image, name, SKU summary, price, quantity, stock hint and
 * a step header on the first goods of each step. bindItem runs the steps in a fixed order, reading
 * the row model and the shared SelectOfferState set just before. A row is selectable only when its
 * offer is selected and either not all picks are taken or this goods is already picked; that rule
 * drives enabling, colors and the SKU placeholder color. The check box and SKU card are tagged
 * with the position so a shared listener can find the row.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.base.adapter.ViewHolderMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.SelectOffer.SelectOfferState;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;
import java.util.Map;

/**
 * @desc: 选择活动item holder
 */

public class SelectOfferHolder extends ItemViewHolder implements ViewHolderMarker {
    @BindView(R.id.cb_offer)
    AppCompatCheckBox checkBox;
    @BindView(R.id.iv_offer_good)
    ImageView ivGood;
    @BindView(R.id.iv_sku_row)
    ImageView ivSkuRow;
    @BindView(R.id.tv_step_name)
    TextView tvStepName;
    @BindView(R.id.tv_offer_good_name)
    TextView tvGoodName;
    @BindView(R.id.cv_select_offer_sku)
    CardView cdSku;
    @BindView(R.id.llSku)
    LinearLayout llSku;
    @BindView(R.id.tv_offer_price)
    TextView tvPrice;
    @BindView(R.id.tv_offer_num)
    TextView tvQty;
    @BindView(R.id.tv_offer_stock_num)
    TextView tvStockTip;
    @BindView(R.id.ll_select_offer_Separator)
    LinearLayout llSeparator;
    /**
     * Shared listener attached to the check box and SKU card of selectable-offer rows.
     */
    private View.OnClickListener clickListener4; //checkbox选择事件
    private Context context;
    private SelectOfferState state;

    public SelectOfferHolder(View itemView, Context context, View.OnClickListener clickListener4) {
        super(itemView);
        // Binds the annotated view fields through the matching view binding class.
        ButterKnife.bind(this, itemView);
        this.context = context;
        this.clickListener4 = clickListener4;
    }

    public void setState(SelectOfferState state) {
        this.state = state;
    }

    /**
     * setState must have been called first, since several steps read the state.
     */
    public void bindItem(PromoteGiftGoodModel model, int position) {
        bindCheckState(model);
        bindTagAndSelect(model, position);
        ShoppingGoodModel goodModel = model.getGoodModel();
        bindChecked(goodModel);
        bindStepInfo(model);
        bindImage(goodModel);
        bindName(goodModel);
        bindSkuList(model, goodModel);
        bindPrice(goodModel);
        bindStockTip(goodModel);
    }

    private void bindCheckState(PromoteGiftGoodModel model) {
        checkBox.setEnabled(isSelectable(model, model.getGoodModel()));
        // The expand arrow and name color follow the same selectable test as the check box.
        ivSkuRow.setBackgroundResource(isSelectable(model, model.getGoodModel()) ?
                R.drawable.ic_expand_down : R.drawable.ic_expand_down_grey);
        tvGoodName.setTextColor(isSelectable(model, model.getGoodModel()) ?
                ContextCompat.getColor(context, R.color.grey_font3) : ContextCompat.getColor(context, R.color.grey_font1));
    }

    private void bindTagAndSelect(PromoteGiftGoodModel model, int position) {
        // Tags are refreshed each bind because recycled views would otherwise carry an old
        // position.
        checkBox.setTag(position);
        cdSku.setTag(position);
        // The listener is passed only when the offer is selected; null is passed otherwise.
        View.OnClickListener listener = model.isSelected() ? clickListener4 : null;
        ViewUtils.setOnClickListener(listener, new View[]{checkBox, cdSku});
    }

    private void bindChecked(ShoppingGoodModel goodModel) {
        checkBox.setChecked(isGoodSelected(goodModel));
    }

    private void bindStepInfo(PromoteGiftGoodModel model) {
        // The separator shows only on a first-of-step row while the list is not editable.
        llSeparator.setVisibility(!state.isEditable() &&
                model.isStepFirstOne() ? View.VISIBLE : View.GONE);

        tvStepName.setVisibility(!model.isStepFirstOne() ? View.GONE : View.VISIBLE);
        // A first-of-step row with no message shows its header with empty text.
        tvStepName.setText(model.isStepFirstOne() && !TextUtils.isEmpty(model.getMsg()) ?
                model.getMsg() : "");
    }

    private void bindImage(ShoppingGoodModel goodModel) {
        ImageLoader.getInstance().load(goodModel.getWholeImgLink())
                .with(context)
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(ivGood);
    }

    private void bindName(ShoppingGoodModel goodModel) {
        tvGoodName.setText(goodModel.getGoodsName());
    }

    private void bindSkuList(PromoteGiftGoodModel offerModel, ShoppingGoodModel goodModel) {
        List<Map<String, Object>> skuList = goodModel.getBriefSkuList();
        // Old SKU views are removed first, as a recycled row keeps its previous children.
        llSku.removeAllViews();
        // With no SKU list, or with the already-stock flag, a placeholder is shown whose color
        // follows the selectable test.
        if (ListUtils.isEmpty(skuList) || goodModel.isAlreadyStock()) {
            SkuUtils.addTextView(context, R.string.please_select, llSku, 14f,
                    isSelectable(offerModel, goodModel) ?
                            R.color.grey_font3 : R.color.grey_font1);
        } else {
            SkuUtils.addTextViews(context,skuList, llSku, 14f,
                    R.color.grey_font3, 0);
        }
    }

    private void bindPrice(ShoppingGoodModel goodModel) {
        double shopPrice = goodModel.getShopPrice();
        double promotePrice = goodModel.getPromotePrice();
        // When the promote price is lower, both prices are shown together; otherwise only the shop
        // price is shown, in grey.
        if (DecimalUtils.lessThan(promotePrice, shopPrice)) {
            SpannableString ss = PriceManager.getInstance().getSSPromotePrice(promotePrice,
                            shopPrice, ContextCompat.getColor(context, R.color.cart_promote_price_color),
                            ContextCompat.getColor(context, R.color.grey_font2), 16, 14, true);
            tvPrice.setText(ss);
        } else {
            tvPrice.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
            tvPrice.setTextColor(context.getResources().getColor(R.color.grey_font2));
        }

        // A quantity that is not above zero is shown as 1; for example 0 shows 1 and 3 shows 3.
        int qty = DecimalUtils.greaterThan(goodModel.getGoodsNumber(), 0.0) ?
                goodModel.getGoodsNumber() : 1;
        String qtyStr = BusinessLanguage.isLanguageNeedRTL() ? qty + "" : qty + "";
        tvQty.setText(qtyStr);
    }

    private void bindStockTip(ShoppingGoodModel goodModel) {
        String stockTip = buildStockTip(goodModel);
        // An empty tip hides the view, so rows without a stock hint take no space.
        tvStockTip.setVisibility(!TextUtils.isEmpty(stockTip) ?
                View.VISIBLE : View.GONE);
        tvStockTip.setText(stockTip);
    }

    private String buildStockTip(ShoppingGoodModel goodModel) {
        String stockTip = "";
        // Only positive stock gives a tip; a request above stock wins over the low-stock tip.
        // Example: stock 5, quantity 8 gives the edit tip; stock 5, quantity 2 gives the in-stock
        // tip; stock 20 gives none.
        if (DecimalUtils.greaterThan(goodModel.getStockNum(), 0.0) &&
                goodModel.getGoodsNumber() > goodModel.getStockNum()) {
            stockTip = String.format(context.getResources().getString(R.string.shopbag_in_stock_edit_tip), goodModel.getStockNum()+"");
        } else if (DecimalUtils.greaterThan(goodModel.getStockNum(), 0.0) &&
                goodModel.getStockNum() <= 10) {
            stockTip = String.format(context.getResources().getString(R.string.shopbag_in_stock_tip), goodModel.getStockNum()+"");
        }
        return stockTip;
    }

    private boolean isGoodSelected(ShoppingGoodModel goodModel) {
        boolean isIn = false;
        // Checks every entry in the state's list by goods id and does not stop at the first match.
        for (int i = 0; i < ListUtils.size(state.getGoodsList()); i++) {
            ShoppingGoodModel gModel = state.getGoodsList().get(i);
            if (goodModel.getGoodsId() == gModel.getGoodsId()) {
                isIn = true;
            }
        }
        return isIn;
    }

    private boolean isSelectable(PromoteGiftGoodModel offerModel, ShoppingGoodModel goodModel) {
        // Example: with allSelected true, a goods not in the state's list is not selectable even
        // if its offer is selected.
        return offerModel.isSelected() &&
                (!state.isAllSelected() || isGoodSelected(goodModel));
    }

}
