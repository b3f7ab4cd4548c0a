/*
 * Drives a RecyclerView of the user's orders with one advert row fixed at position 0, followed by
 * one row per order. getItemCount adds one slot for that advert row and returns 0 only when there
 * are no orders and no advert. getItemViewType makes position 0 the advert type and every later
 * position an order, so order rows read items at pos - 1. Binding an order row runs a chain of
 * bind helpers that set texts, visibilities and tags, with a nested AdapterOrderGoods listing the
 * goods. One click listener from the constructor is attached to the advert image and the action
 * buttons, whose tags carry the advert or the order model.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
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
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.order.OrderPriceHelper;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.widget.ListViewHeight;

import java.util.ArrayList;
import java.util.List;

/**
 * Used in order list: populate content for recycler view.
 */
public class AdapterMyOrder extends BaseRecyclerAdapter<ItemViewHolder, OrderListModel> {
    /**
     * View type of the advert row; getItemViewType gives it to position 0 only.
     */
    private final int  advertType = 1;
    private final int  orderType  = 2;
    private DateFormatter timeFormatter;
    private OrderPriceHelper     orderHelper;
    private View.OnClickListener clickListener;
    /**
     * Set through setAdvert; while null the advert row still occupies position 0 but is laid out
     * with its image gone.
     */
    private HomeAdvertModel      advert;

    public AdapterMyOrder(Context context, List<OrderListModel> items, View.OnClickListener clickListener) {
        super(context, items);
        this.timeFormatter = new DateFormatter();
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // With orders but no advert the count still includes the advert slot: 3 orders and a null
        // advert give 4 rows, the first being a collapsed advert row.
        boolean isEmpty = ListUtils.isEmpty(getItems()) && advert == null;

        // An advert with an empty order list gives 0 + 1 = 1, the advert row alone.
        return isEmpty ? 0 : super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? advertType : orderType;
    }

    /**
     * Created on first use and reused for every later row.
     */
    private OrderPriceHelper getOrderHelper() {
        if (orderHelper == null) {
            orderHelper = new OrderPriceHelper();
        }

        return orderHelper;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == advertType ?
                new AdvertViewHolder(getInflater().inflate(R.layout.item_list_my_order_advert, parent, false))
                : new OrderViewHolder(getInflater().inflate(R.layout.item_list_my_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemHolder, int pos) {
        super.onBindViewHolder(itemHolder, pos);
        if (getItemViewType(pos) == advertType) {
            bindAdvert(itemHolder);
        } else {
            // Position 1 maps to item 0, since position 0 is taken by the advert row.
            OrderListModel model = (OrderListModel) getItems().get(pos - 1);
            // A null model leaves a recycled row showing whatever it was last bound with.
            if (model != null) {
                String symbol = PriceManager.getInstance().getSymbol4Currency(model.getCurrency());
                OrderViewHolder holder = (OrderViewHolder) itemHolder;
                ArrayList<OrderGoodsModel> showGoodsList = model.getShowGoodsList();
                ArrayList<OrderGoodsModel> allGoodsList = model.getOrderGoods();

                holder.tvOrderTime.setText(timeFormatter.formatDateTime(model.getAddTimeInt()));
                // Each button's tag is reset to this row's model on every bind, so a recycled
                // holder carries the current order to the shared listener.
                bindClickableViews(model, holder.tvBtnPay, holder.tvBtnCancel, holder.tvShowAll, holder.tvBtnRefund, holder.tvBtnReview);
                bindGoodsList(model, holder.lvGoods, symbol);
                bindShowAll(allGoodsList, showGoodsList, holder.tvShowAll);
                bindPayButton(model, holder.tvCount, symbol);
                OrderListDialogs.updateButtonStyles(getContext().getResources(), holder.tvBtnCancel, holder.tvBtnPay, model.getActionSwitch());
                ViewUtils.setText(holder.tvOrderStatus, model.getOrderState());
                bindPackageNum(model.getPackagesNum(),  holder.tvPackageNum);
                // The review button shows only when the shipping status equals 2 and comments are
                // allowed.
                holder.tvBtnReview.setVisibility(model.getShippingStatus() == 2 && model.isAllowComment() ?
                        View.VISIBLE : View.GONE);
                // Runs after the review visibility is set so that a refund can hide review, cancel
                // and pay again.
                bindRefund(model, holder);
                // Called last, once every button's visibility for this row is final.
                OrderListDialogs.updateLayoutWeight(holder.llBtnContainer, holder.tvBtnCancel, holder.tvBtnPay, holder.tvBtnReview, holder.tvBtnRefund);
            }
        }
    }

    /**
     * Builds fresh layout params on each bind. The bottom margin is always 6dp; the top margin is
     * 12dp with an advert and 0 without one.
     */
    private void bindAdvert(ItemViewHolder itemHolder) {
        AdvertViewHolder holder = (AdvertViewHolder) itemHolder;
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = DensityUtils.dpToPx(getContext(), 6f);
        if (advert != null) {
            holder.ivAdvert.setVisibility(View.VISIBLE);
            params.topMargin = DensityUtils.dpToPx(getContext(), 12f);

            ImageLoader.getInstance().load(advert.getImgUrl())
                    .with(getContext())
                    .transform(new com.bumptech.glide.load.Transformation[]{new com.bumptech.glide.load.resource.bitmap.CenterCrop()})
                    .placeholder(R.drawable.bg_download_loading_order_ad)
                    .into(holder.ivAdvert);

            holder.ivAdvert.setOnClickListener(clickListener);
            // The advert model travels in a keyed tag on the image, next to the shared click
            // listener.
            holder.ivAdvert.setTag(R.id.key_tag_glide_ad_image, advert);
        } else {
            params.topMargin = 0;
            holder.ivAdvert.setVisibility(View.GONE);
        }

        holder.llAdvert.setLayoutParams(params);
    }

    /**
     * Fields are filled by ButterKnife.bind from its generated binding.
     */
    class OrderViewHolder extends ItemViewHolder {
        @BindView(R.id.tvOrderTime)  TextView tvOrderTime;
        @BindView(R.id.tvOrderStatus)   TextView tvOrderStatus;
        @BindView(R.id.lvGoodsList)     ListViewHeight lvGoods;
        @BindView(R.id.tvShowAll)    TextView tvShowAll;
        @BindView(R.id.tvCount)      TextView tvCount;
        @BindView(R.id.tvBtnPay)     TextView tvBtnPay;
        @BindView(R.id.tv_order_cancel)     TextView tvBtnCancel;
        @BindView(R.id.tvBtnReview)  TextView tvBtnReview;
        @BindView(R.id.btnRefund)    TextView tvBtnRefund;
        @BindView(R.id.ll_order_btn_container) LinearLayout llBtnContainer;
        @BindView(R.id.tv_order_list_package_num) TextView tvPackageNum;

        OrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class AdvertViewHolder extends ItemViewHolder {
        @BindView(R.id.ll_orderL_list_ad)
        LinearLayout llAdvert;
        @BindView(R.id.iv_order_list_ad)
        ImageView ivAdvert;

        AdvertViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private void bindRefund(OrderListModel model, OrderViewHolder holder) {
        // A nonzero return record id switches the row to refund mode: cancel, pay and review are
        // hidden and only the refund button shows.
        if (model.getReturnRecId()  != 0) {
            ViewUtils.hide(holder.tvBtnCancel, holder.tvBtnPay, holder.tvBtnReview);
            holder.tvBtnRefund.setVisibility(View.VISIBLE);
        } else {
            holder.tvBtnRefund.setVisibility(View.GONE);
        }
    }

    private void bindPayButton(OrderListModel model, TextView tvTotalCount, String symbol) {
        String price = model.getOrderPayableAmountFact();
        // The total line is shown only when the payable amount string is non-empty; otherwise it
        // is hidden.
        if (!TextUtils.isEmpty(price)) {
            getOrderHelper().setTotalCountText(getContext(), tvTotalCount, model, symbol);
            tvTotalCount.setVisibility(View.VISIBLE);
        } else {
            tvTotalCount.setVisibility(View.GONE);
        }
    }

    /**
     * Display the "Show all"  text
     */
    private void bindShowAll(ArrayList<OrderGoodsModel> allGoodsList, ArrayList<OrderGoodsModel> showGoodsList, TextView tvShowAll) {
        // The link is hidden when the order has 2 or fewer goods, when the shown list is empty, or
        // when every item is already shown. With 5 goods and 2 shown, the text is filled with "3"
        // (5 - 2).
        if (allGoodsList.size() <= 2 || ListUtils.isEmpty(showGoodsList) ||
                (allGoodsList.size() == showGoodsList.size())) {
            tvShowAll.setVisibility(View.GONE);
        } else {
            tvShowAll.setVisibility(View.VISIBLE);
            tvShowAll.setText(getContext().getResources().getString(
                    R.string.my_order_show_other, String.valueOf(allGoodsList.size() - 2)));
        }
    }

    private void bindClickableViews(OrderListModel model, TextView ... textViews) {
        for (TextView tv : textViews) {
            tv.setTag(model);
            // Holders are recycled, so the listener is attached once per view while the tag above
            // still changes on every bind.
            if (!tv.hasOnClickListeners()) {
                tv.setOnClickListener(clickListener);
            }
        }
    }

    private void bindPackageNum(int packageNum, TextView tvPackageNum) {
        // The package count appears only above 1; the text is set even while hidden.
        ViewUtils.setVisibility(packageNum > 1 ? View.VISIBLE : View.GONE, tvPackageNum);
        ViewUtils.setText(tvPackageNum, getContext().getString(
                R.string.my_order_package_pieces) + packageNum);
    }

    /**
     * Bind goods list adapter
     */
    private void bindGoodsList(OrderListModel model, ListViewHeight lvGoods, String symbol) {
        // A new goods adapter is built on every bind from the shown goods, not the full list.
        AdapterOrderGoods adapter = new AdapterOrderGoods(getContext(), model.getShowGoodsList(), symbol);
        adapter.setShowGroupOrderType(model.isShowGroupOrderType());
        lvGoods.setAdapter(adapter);
        //Prevent clicking on item
        lvGoods.setClickable(false);
        lvGoods.setPressed(false);
        lvGoods.setEnabled(false);
    }

    /**
     * Only stores the advert; the row changes after the caller refreshes the RecyclerView.
     */
    public void setAdvert(HomeAdvertModel advert) {
        this.advert = advert;
    }
}
