/*
 * Renders the goods of one order as rows of a ListView; AdapterMyOrder builds one per order row.
 * getView reuses convertView together with the ViewHolder stored in its tag, then fills image,
 * name, a type label, sku texts, quantity and price for the item at that position. The type label
 * shows a fixed group title when showGroupOrderType is set and otherwise a label derived from the
 * goods model. Prices are shown as stored unless enablePriceConversion was called, in which case
 * each price is first passed through PriceManager's conversion.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;

/**
 * Display goods info in order list
 */

public class AdapterOrderGoods extends BaseListAdapter<OrderGoodsModel> {
    /**
     * Currency symbol passed to every price text; it is fixed for the adapter's life.
     */
    private String symbol;
    private boolean showGroupOrderType;
    /**
     * False until enablePriceConversion is called; AdapterMyOrder never calls it.
     */
    private boolean priceConverted;
    private OrderPriceHelper orderHelper;
    private CartViewStyler cartHelper;

    public AdapterOrderGoods(Context context, List<OrderGoodsModel> items, String symbol) {
        super(context, items);
        this.symbol = symbol;
    }

    /**
     * Lazily created and shared by all rows of this adapter.
     */
    private CartViewStyler getCartHelper() {
        if (cartHelper == null) {
            cartHelper = new CartViewStyler();
        }

        return cartHelper;
    }

    private OrderPriceHelper getOrderHelper() {
        if (orderHelper == null) {
            orderHelper = new OrderPriceHelper();
        }

        return orderHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_list_my_order_goods, parent, false);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so later recycling skips the id lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        OrderGoodsModel model = getItems().get(position);
        // A null item leaves a recycled row showing its previous goods.
        if (model != null) {
            ImageLoader.getInstance().load(model.getWholeImgLink()).with(getContext()).placeholder(R.drawable.bg_default_download).into(holder.ivGoodsImg);
            holder.tvGoodsName.setText(model.getGoodsName());
            bindGoodType(holder.tvGoodType, model);
            // Recycled rows still hold the previous item's sku views, so they are removed before
            // new ones are added.
            holder.llSku.removeAllViews();
            SkuUtils.addTextViews(getContext(), model.getBriefSkuList(), holder.llSku, 14f, R.color.grey_font3, 0);

            String num = BusinessLanguage.isLanguageNeedRTL() ?
                    model.getGoodsNumber() + "" : "" + model.getGoodsNumber();
            holder.tvNum.setText(num);

            // Converted only when priceConverted is set; otherwise the raw goods price is
            // displayed.
            double fixedPrice = priceConverted ? PriceManager.getInstance().getCurrencyPriceUpBase(model.getGoodsPrice())
                                : model.getGoodsPrice();
            getOrderHelper().setPriceText(holder.tvNumMoney, fixedPrice, symbol);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_item_my_order_goods)   ImageView ivGoodsImg;
        @BindView(R.id.tv_item_my_order_goods_name)    TextView tvGoodsName;
        @BindView(R.id.ll_item_my_order_goods_sku) LinearLayout llSku;
        @BindView(R.id.tv_item_my_order_goods_num)     TextView tvNum;
        @BindView(R.id.tv_item_my_order_goods_price)   TextView tvNumMoney;
        @BindView(R.id.tv_order_good_type) TextView tvGoodType;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * AdapterMyOrder sets this before handing the adapter to the list, so the first getView
     * already sees it.
     */
    public void setShowGroupOrderType(boolean showGroupOrderType) {
        this.showGroupOrderType = showGroupOrderType;
    }

    /**
     * The out-of-stock colour is applied only on the label branch, not to the group title.
     */
    private void bindGoodType(TextView tvGoodType, @NonNull OrderGoodsModel goodsModel) {
        if (showGroupOrderType) {
            tvGoodType.setVisibility(View.VISIBLE);
            tvGoodType.setText(R.string.group_list_title);
        } else {
            String label = ShoppingBagUtils.getOrderGoodsLabel(getContext(), goodsModel);
            tvGoodType.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
            tvGoodType.setText(label);
            getCartHelper().setOutOfStockColor(getContext(), tvGoodType);
        }
    }

    /**
     * One-way switch: nothing in this adapter turns conversion back off.
     */
    public void enablePriceConversion() {
        this.priceConverted = true;
    }
}
