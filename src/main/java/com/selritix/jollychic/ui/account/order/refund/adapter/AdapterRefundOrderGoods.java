/*
 * Adapter that lists the goods of an order for selection in a refund. Each row shows a checkbox,
 * image, name, gift label, sku texts, quantity and price. Rows are bound on two paths:
 * RecyclerView's onBindViewHolder and the delegate adapter's bindItem. Both lead into
 * bindOrderGoodsViewHolder, so each row is filled the same way whichever path binds it. Rows are
 * display only; the adapter sets no click handling.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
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
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

/**
 * <pre>
 *     desc   : refund order goods adapter
 * </pre>
 */

public class AdapterRefundOrderGoods extends BaseDelegateAdapter {
    /**
     * Resolved once from the currency code given to the constructor and reused for every row's
     * price.
     */
    private String currencySymbol;
    private OrderPriceHelper priceFormatter;

    public AdapterRefundOrderGoods(Context context, List<ReturnOrderGoodsModel> dataList, String currencyCode) {
        super(context, dataList);
        this.currencySymbol = PriceManager.getInstance().getSymbol4Currency(currencyCode);
        this.priceFormatter = new OrderPriceHelper();
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    public OrderGoodsViewHolder createOrderGoodsViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(getInflater().inflate(R.layout.item_list_return_order_goods
                , parent, false));
    }

    public void bindOrderGoodsViewHolder(OrderGoodsViewHolder holder, int position) {
        // super.bindItem calls the base class version, not the override below, so this does not
        // loop back into this method.
        super.bindItem(holder, position);
        ReturnOrderGoodsModel returnOrderGoodsModel = (ReturnOrderGoodsModel) getItems().get(position);
        // A null entry skips all item binding after the base binding.
        if(returnOrderGoodsModel == null ){
            return;
        }
        // Only the exact value 1 checks the box; any other value unchecks it. This also resets the
        // state of a recycled checkbox.
        holder.cbCheck.setChecked(returnOrderGoodsModel.getIsSelected() == 1);

        String downLoadUrl = GoodsHelper.buildImageName(returnOrderGoodsModel.getWholeImgLink()
                , AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance().load(downLoadUrl).with(getContext())
                .placeholder(R.drawable.bg_default_download).into(holder.ivGoodsImg);
        holder.tvGoodsName.setText(returnOrderGoodsModel.getGoodsName());

        // The label row is hidden when the gift label is empty.
        String labelByType = ShoppingBagUtils.getLabelByType(getContext()
                , returnOrderGoodsModel.getIsGift());
        holder.tvGoodType.setVisibility(TextUtils.isEmpty(labelByType) ? View.GONE : View.VISIBLE);
        holder.tvGoodType.setText(labelByType);

        // Old sku views are removed first, because the row may be recycled from another item.
        holder.llSku.removeAllViews();
        SkuUtils.addTextViews(getContext(), returnOrderGoodsModel.getBriefSkuList(), holder.llSku
                , 14.0F, R.color.grey_font3, 0);

        // For goods number 2, RTL languages show "2 X " and other languages show " X 2".
        String numStr = BusinessLanguage.isLanguageNeedRTL() ?
                returnOrderGoodsModel.getGoodsNumber() + " X " : (" X " + returnOrderGoodsModel.getGoodsNumber());
        holder.tvNum.setText(numStr);

        priceFormatter.setPriceText(holder.tvNumMoney, returnOrderGoodsModel.getGoodsPrice()
                , currencySymbol);
    }

    /**
     * This is the delegate adapter's binding path; it uses the same body as the RecyclerView path.
     */
    @Override
    public void bindItem(ItemViewHolder itemViewHolder, int position) {
        bindOrderGoodsViewHolder((OrderGoodsViewHolder) itemViewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns OrderGoodsViewHolder.
        bindOrderGoodsViewHolder((OrderGoodsViewHolder)holder, position);
    }

    /*==== ==== view holder ==== ====*/
    class OrderGoodsViewHolder extends ItemViewHolder {
        @BindView(R.id.cb_item_list_refund_order_goods)
        AppCompatCheckBox cbCheck;

        @BindView(R.id.iv_item_return_order_goods)
        ImageView ivGoodsImg;

        @BindView(R.id.tv_item_return_order_goods_name)
        TextView tvGoodsName;

        @BindView(R.id.ll_item_return_order_goods_sku)
        LinearLayout llSku;

        @BindView(R.id.tv_item_return_order_goods_num)
        TextView tvNum;

        @BindView(R.id.tv_item_return_order_goods_price)
        TextView tvNumMoney;

        @BindView(R.id.tv_order_good_type)
        TextView tvGoodType;

        OrderGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
