/*
 * Adapter for a RecyclerView list of goods being returned. Each row shows the item's image, name,
 * gift label, sku texts, quantity and price, plus four edit sub-holders for reason, quantity,
 * description and photos. The edit state comes from a separate list, set through setEditInfoList,
 * that is read by the same adapter position as the goods list. That list must be set before the
 * RecyclerView creates or binds holders: each new holder hands it to its description sub-holder,
 * and every bind reads it by position.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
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
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.refund.adapter.item.ItemDescHolder;
import com.selritix.jollychic.ui.account.order.refund.adapter.item.ItemQtyHolder;
import com.selritix.jollychic.ui.account.order.refund.adapter.item.ItemReasonHolder;
import com.selritix.jollychic.ui.account.order.refund.adapter.item.ItemRefundPhotoHolder;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnGoodsEditInfoModel;
import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

/**
 * <pre>
 *     desc   : refund goods edit adapter
 * </pre>
 */

public class AdapterRefundGoodsEdit extends BaseRecyclerAdapter {
    /**
     * One listener is shared by the reason, quantity and photo sub-holders of every row.
     */
    private View.OnClickListener clickListener;
    private String currencySymbol;
    private boolean readOnly;/*Reason and quantity are not editable when true*/
    private OrderPriceHelper priceFormatter;
    /**
     * Parallel to the goods items: entry i holds the edit state for item i. Stays null until
     * setEditInfoList is called.
     */
    private List<ReturnGoodsEditInfoModel> editInfoList;

    public AdapterRefundGoodsEdit(Context context, List<ReturnOrderGoodsModel> dataList
            , String currencyCode, boolean readOnly, View.OnClickListener clickListener) {
        super(context, dataList);
        this.clickListener = clickListener;
        // The symbol is resolved once from the currency code, so every row is formatted with the
        // same symbol.
        this.currencySymbol = PriceManager.getInstance().getSymbol4Currency(currencyCode);
        this.readOnly = readOnly;
        this.priceFormatter = new OrderPriceHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createGoodsViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns EditGoodsViewHolder.
        bindGoodsViewHolder((EditGoodsViewHolder)holder, position);
    }

    public EditGoodsViewHolder createGoodsViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return new EditGoodsViewHolder(getInflater().inflate(R.layout.item_list_return_goods_edit
                , parent, false));
    }

    public void bindGoodsViewHolder(EditGoodsViewHolder holder, int position) {
        // Runs the base adapter's binding first, then fills the goods fields and the edit
        // sub-holders.
        super.onBindViewHolder(holder, position);
        //basic
        ReturnOrderGoodsModel returnOrderGoodsModel = (ReturnOrderGoodsModel) getItems().get(position);
        // The image address combines the item's image link with the configured picture suffix. The
        // placeholder shows until the load finishes.
        String downLoadUrl = GoodsHelper.buildImageName(returnOrderGoodsModel.getWholeImgLink()
                , AppConfigPrefs.getInstance().getPicSuffix4());
        ImageLoader.getInstance().load(downLoadUrl).with(getContext2())
                .placeholder(R.drawable.bg_default_download).into(holder.ivGoodsImg);

        holder.tvGoodsName.setText(returnOrderGoodsModel.getGoodsName());

        String labelByType = ShoppingBagUtils.getLabelByType(getContext2()
                , returnOrderGoodsModel.getIsGift());
        // The label row is hidden when the gift label is empty, so no blank line remains.
        holder.tvGoodType.setVisibility(TextUtils.isEmpty(labelByType) ? View.GONE : View.VISIBLE);
        holder.tvGoodType.setText(labelByType);

        // Holders are recycled, so old sku text views are removed first. Without this, views from
        // earlier items would pile up in the row.
        holder.llSku.removeAllViews();
        SkuUtils.addTextViews(getContext2(), returnOrderGoodsModel.getBriefSkuList(), holder.llSku
                , 14.0F, R.color.grey_font3, 0);

        // The quantity is placed on the reading side of the marker. For goods number 3, RTL
        // languages show "3 X " and other languages show " X 3".
        String numStr = BusinessLanguage.isLanguageNeedRTL() ?
                returnOrderGoodsModel.getGoodsNumber() + " X " : (" X " + returnOrderGoodsModel.getGoodsNumber());
        holder.tvNum.setText(numStr);

        priceFormatter.setPriceText(holder.tvNumMoney, returnOrderGoodsModel.getGoodsPrice()
                , currencySymbol);

        //others
        ReturnGoodsEditInfoModel editInfo = editInfoList.get(position);
        holder.bindEditInfo(editInfo, position);
        // The model gets this holder only after the sub-holders are bound with its data.
        editInfo.attachViewHolder(holder);
    }

    /**
     * Stores the reference without copying it and without refreshing the list. Holders created
     * earlier keep the list they were given.
     */
    public void setEditInfoList(List<ReturnGoodsEditInfoModel> editInfoList) {
        this.editInfoList = editInfoList;
    }

    /*==== ==== view holder ==== ====*/
    public class EditGoodsViewHolder extends ItemViewHolder {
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

        /**
         * Each sub-holder is built on the same itemView and works with its own part of the row.
         */
        ItemReasonHolder reasonHolder;

        ItemQtyHolder qtyHolder;

        ItemDescHolder descHolder;

        ItemRefundPhotoHolder photoHolder;

        EditGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ViewCompat applies the elevation only on platform versions that support it.
            ViewCompat.setElevation(itemView, 2.0F);

            reasonHolder = new ItemReasonHolder(getContext2(), itemView, clickListener);
            qtyHolder = new ItemQtyHolder(getContext2(), itemView, clickListener);
            descHolder = new ItemDescHolder(getContext2(), itemView);
            photoHolder = new ItemRefundPhotoHolder(getContext2(), itemView, clickListener);

            // readOnly is applied only to the reason and quantity sub-holders. It is read once,
            // when the holder is created.
            reasonHolder.setEditable(!readOnly);
            qtyHolder.setEditable(!readOnly);

            // The description sub-holder gets the whole list, unlike the others, which get one
            // model per bind.
            descHolder.setModels(editInfoList);
        }

        /**
         * The reason, quantity and photo sub-holders get the model and position. The description
         * sub-holder gets only the position and reads from the list it received at construction.
         */
        public void bindEditInfo(ReturnGoodsEditInfoModel editInfo, int position) {
            reasonHolder.bind(editInfo, position);
            qtyHolder.bind(editInfo, position);
            descHolder.bindPosition(position);
            photoHolder.bind(editInfo, position);
        }

        /**
         * Each clear method delegates to the matching sub-holder's refresh.
         */
        public void clearQty() {
            qtyHolder.refresh();
        }

        public void clearPhoto() {
            photoHolder.refresh();
        }

        public void clearReason() {
            reasonHolder.refresh();
        }

        /**
         * Returns the quantity text as held by the quantity sub-holder.
         */
        public String getQtyText() {
            return qtyHolder.getQtyText();
        }
    }
}
