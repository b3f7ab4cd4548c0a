/*
 * Backs the ListView of goods on the order-submission screen. Each row shows the product image,
 * label, name, SKU lines, quantity, price, an offer marker and a stock notice. Rows follow the
 * convertView tag pattern: views are looked up once when a row is inflated, and the holder is
 * reused when the row is recycled. Every visibility and text is set on each bind, so a recycled
 * row does not keep the previous product's state. A single CartViewStyler is created on first use
 * and shared by all rows.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;

import java.util.List;

/**
 * <p>Description：提交订单列表适配器</p>
 */
public class OrderGoodsAdapter extends BaseListAdapter<ShoppingGoodModel> {


    /**
     * Created lazily by getCartHelper and then shared by every row of this adapter.
     */
    private CartViewStyler cartHelper;

    public OrderGoodsAdapter(Context context, List<ShoppingGoodModel> list) {
        super(context, list);
    }

    /**
     * 购物车购物逻辑与样式帮助类
     * @return CartViewStyler
     */
    private CartViewStyler getCartHelper() {
        if (cartHelper == null) {
            cartHelper = new CartViewStyler();
        }
        return cartHelper;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderGoodsViewHolder orderGoodsViewHolder;
        // A null convertView means a fresh row: inflate it, look up each view once and store the
        // holder in the tag. A recycled row gets its holder back from the tag, so nothing else may
        // be stored there, or the cast fails.
        if (convertView==null) {
            orderGoodsViewHolder = new OrderGoodsViewHolder();

            convertView = getInflater().inflate(R.layout.listitem_ordergoods, parent, false);
            orderGoodsViewHolder.ivGoodsIcon  = (ImageView) convertView.findViewById(R.id.ivGoodsIco);
            orderGoodsViewHolder.tvGoodsType = (TextView)  convertView.findViewById(R.id.tv_check_good_type);
            orderGoodsViewHolder.tvGoodsName  = (TextView)  convertView.findViewById(R.id.tvGoodsName);
            orderGoodsViewHolder.llSku = (LinearLayout) convertView.findViewById(R.id.llSku);
            orderGoodsViewHolder.tvNumMoney   = (TextView)  convertView.findViewById(R.id.tvNumMoney);
            orderGoodsViewHolder.tvQty        = (TextView)  convertView.findViewById(R.id.tvQty);
            orderGoodsViewHolder.tvNotice     = (TextView)  convertView.findViewById(R.id.tv_notice);
            orderGoodsViewHolder.tvExtra      = (TextView)  convertView.findViewById(R.id.tv_extra);
            convertView.setTag(orderGoodsViewHolder);
        } else {
            orderGoodsViewHolder = (OrderGoodsViewHolder) convertView.getTag();
        }

        // A null item skips all binding, and a recycled row then keeps the previous product's
        // content.
        if (getItems().get(position) != null) {
            ShoppingGoodModel product = getItems().get(position);
            // ic_error replaces the placeholder when loading fails, so a failed image is told
            // apart from one still loading.
            ImageLoader
                    .getInstance()
                    .load(product.getWholeImgLink())
                    .with(getContext())
                    .placeholder(R.drawable.bg_default_download)
                    .error(R.drawable.ic_error)
                    .into(orderGoodsViewHolder.ivGoodsIcon);//加载图片
            orderGoodsViewHolder.tvGoodsName.setText(product.getGoodsName());//信息流商品名称

            String goodsTypeText = ShoppingBagUtils.getGoodsLabel(getContext(), product);
            // The label is hidden when ShoppingBagUtils returns no text for this product.
            orderGoodsViewHolder.tvGoodsType.setVisibility(TextUtils.isEmpty(goodsTypeText) ?
                    View.GONE : View.VISIBLE);
            orderGoodsViewHolder.tvGoodsType.setText(goodsTypeText);

            // The styler recolours the label on every row, whatever the product's state.
            getCartHelper().setOutOfStockColor(getContext(), orderGoodsViewHolder.tvGoodsType);

            // Clearing before adding keeps recycled rows from piling the previous product's SKU
            // lines on top of the new ones.
            orderGoodsViewHolder.llSku.removeAllViews();
            SkuUtils.addTextViews(getContext(), product.getBriefSkuList(), orderGoodsViewHolder.llSku,
                    14, R.color.grey_font3, 2);

            // Both branches give the same decimal string of the count, for example "2" for two
            // items.
            orderGoodsViewHolder.tvQty.setText(BusinessLanguage.isLanguageNeedRTL() ? product.getGoodsNumber() + "" :
                    ("" + product.getGoodsNumber()));//信息流商品数量

            double promotePrice = product.getPromotePrice();
            double shopPrice = product.getShopPrice();
            // Shows the lower of the two prices. The promoted price wins only when it is strictly
            // less: promote 80 with shop 100 shows 80, and 100 with 100 shows the shop price.
            if (DecimalUtils.lessThan(promotePrice, shopPrice)) {
                orderGoodsViewHolder.tvNumMoney.setText(PriceManager.getInstance().getPriceUpWithSymbol(promotePrice));//信息流商品价格
            } else {
                orderGoodsViewHolder.tvNumMoney.setText(PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));//信息流商品价格
            }

            // The extra marker shows only for special-offer goods that are not out of stock. Its
            // text is not set here, only its visibility.
            boolean isNoticeVisible = !product.isOutOfStock() && product.isSpecialOfferGood();
            ViewUtils.setVisibility(isNoticeVisible ? View.VISIBLE : View.GONE,
                    orderGoodsViewHolder.tvExtra);

            //库存签言
            String outOfStockMessage = product.getNoticeInfo();
            // The notice text is set first. TextUtils.isEmpty treats both null and "" as empty, so
            // either case hides the notice.
            orderGoodsViewHolder.tvNotice.setText(outOfStockMessage);
            ViewUtils.setVisibility(TextUtils.isEmpty(outOfStockMessage) ? View.GONE : View.VISIBLE,
                    orderGoodsViewHolder.tvNotice);
        }

        return convertView;
    }
    
    /**
     * A plain holder stored in convertView's tag; its fields are filled once when the row is
     * inflated.
     */
    class OrderGoodsViewHolder {
        ImageView ivGoodsIcon;
        TextView tvGoodsName;
        TextView tvGoodsType;
        TextView tvExtra;


        LinearLayout llSku;

        TextView tvNumMoney;
        TextView tvQty;
        TextView tvNotice;
    }
}
