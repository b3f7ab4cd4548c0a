/*
 * Renders one checkout shipment per row from a ProviderAreaModel: shipment number, origin, goods,
 * chosen shipping method and fee, summary rows and a subtotal that includes a positive shipping
 * fee. bindItem and onBindViewHolder both go through bindShipment, and onCreateViewHolder goes
 * through inflateViewHolder. The horizontal goods list's scroll position is kept per row in
 * mScrollOffsets: saveScrollPosition writes it when a row detaches, and bindGoodsList reads it
 * back on rebind. The paid fee text, the goods arrow and a tap on the goods list all reach
 * mShippingFeeClickListener, which finds the shipment through the clicked view's tag.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.checkout.adapter.AdapterCheckoutGoods;
import com.selritix.jollychic.ui.account.checkout.model.ScrollPositionOffsetModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.ProviderAreaModel;
import com.selritix.jollychic.ui.account.checkout.model.shipping.ShippingInfoModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.decoration.LinearDecoration;

import java.util.List;

public class AdapterCheckoutShipment extends BaseDelegateAdapter {

    /**
     * Fragment handed to each nested AdapterCheckoutGoods that bindGoodsList creates.
     */
    private Fragment mFragment;
    /**
     * Each row's first visible goods item and its left edge, keyed by the row's layout position;
     * stays null until the first detach.
     */
    private SparseArray<ScrollPositionOffsetModel> mScrollOffsets;
    /**
     * Passed to each row's ExceptionLinearLayoutManager when a ViewHolder is built, so it must be
     * set before rows are created.
     */
    private String mPageTag;
    /**
     * Shared by the paid shipping fee text and the goods arrow; the listener gets the shipment
     * from the clicked view's ProviderAreaModel tag.
     */
    private View.OnClickListener mShippingFeeClickListener;

    protected AdapterCheckoutShipment() {
        super((Context) null, (List) null);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindShipment((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShipment((ViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Records the goods list scroll before the row leaves the window, so a later bind of that
        // position can restore it.
        saveScrollPosition((ViewHolder) holder);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the ViewHolder constructor sets the width and height
        // params itself.
        View view = getInflater().inflate(R.layout.item_checkout_shipment, null);
        return new ViewHolder(view);
    }

    public void bindShipment(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        ShippingInfoModel shippingInfo;
        // Every item must be a ProviderAreaModel; any other type at this position fails the cast.
        ProviderAreaModel providerAreaModel = (ProviderAreaModel) this.getItems().get(position);
        //shipment
        holder.tvShipmentIndex.setText(new StringBuilder().append(getContext().getString(R.string.payment_result_shipment)).append(' ').append(position + 1));
        //ship from
        holder.tvShipFrom.setText(providerAreaModel.getProviderAreaName());
        //goods
        List<ShoppingGoodModel> goodsList = providerAreaModel.getGoodsList();
        // Chooses among three layouts by goods count. With none, all goods views are hidden. With
        // exactly one, only the inline single-item block shows. With two or more, the horizontal
        // list and arrow show; for example, 3 goods makes rvGoods visible and
        // llCheckoutSingleGoods gone. Each branch sets all three visibilities because a recycled
        // holder may still show another row's layout.
        if (ListUtils.isEmpty(goodsList)) {
            holder.ivGoodsArrow.setVisibility(View.GONE);
            holder.rvGoods.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
        } else if (goodsList.size() == 1) {
            holder.ivGoodsArrow.setVisibility(View.GONE);
            holder.rvGoods.setVisibility(View.GONE);
            holder.llCheckoutSingleGoods.setVisibility(View.VISIBLE);
            bindGoods(holder, goodsList.get(0));
        } else {
            holder.ivGoodsArrow.setVisibility(View.VISIBLE);
            holder.rvGoods.setVisibility(View.VISIBLE);
            holder.llCheckoutSingleGoods.setVisibility(View.GONE);
            bindGoodsList(holder, providerAreaModel);
        }

        // Same default-shipping lookup that bindShippingFee performs; here the result only feeds
        // the subtotal below.
        shippingInfo = findDefaultShipping(providerAreaModel);

        //shipping fee
        bindShippingFee(holder, providerAreaModel);

        bindOrderSummary(holder, providerAreaModel);

        //order summary, header ui
        double subTotalPrice = providerAreaModel.getSubTotal();
        // A missing method, or a fee not above zero, adds nothing. For example, a subtotal of
        // 20.00 with a fee of 5.50 gives 25.50, while a fee of 0 or no matching method keeps
        // 20.00.
        double myShippingFee = shippingInfo != null && DecimalUtils.greaterThan(shippingInfo.getShippingFee(), 0) ? shippingInfo.getShippingFee() : 0;
        double subTotalWithShipping = subTotalPrice + myShippingFee;

        String subTotalPriceWithShipping = PriceManager.getInstance().getPriceUpWithSymbol(subTotalWithShipping);
        holder.tvSubTotalPrice.setText(subTotalPriceWithShipping);

    }

    /**
     * Shows either the method and fee block or, when no method matches the default id, an error
     * tip. The tip puts the warehouse name into checkout_shipping_not_available and appends
     * checkout_shipping_error_tip after ". ".
     */
    private void bindShippingFee(ViewHolder holder, ProviderAreaModel providerAreaModel) {
        String shippingTips;
        ShippingInfoModel shippingInfo = findDefaultShipping(providerAreaModel);
        if (shippingInfo == null) {
            holder.rlShippingFee.setVisibility(View.GONE);
            holder.tvShippingErrorTip.setVisibility(View.VISIBLE);
            shippingTips = String.format(getContext().getResources().getString(R.string.checkout_shipping_not_available), providerAreaModel.getWarehouseName()) + ". " +
                    getContext().getResources().getString(R.string.checkout_shipping_error_tip);
            holder.tvShippingErrorTip.setText(shippingTips);
        } else {
            holder.tvShippingErrorTip.setVisibility(View.GONE);
            holder.rlShippingFee.setVisibility(View.VISIBLE);

            holder.tvShippingName.setText(shippingInfo.getShippingName());
            holder.tvShippingTime.setText(shippingInfo.getShippingTime());

            //shipping fee
            boolean isFreeShipping = !DecimalUtils.greaterThan(shippingInfo.getShippingFee(), 0);
            // A fee of zero or less shows "free" with no listener and no arrow drawable. Both are
            // cleared explicitly because a recycled holder may still carry them from a paid row.
            if (isFreeShipping) {
                holder.tvShippingFee.setText(R.string.free);
                holder.tvShippingFee.setOnClickListener(null);
                holder.tvShippingFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.tvShippingFee.setText(PriceManager.getInstance().getPriceUpWithSymbol(shippingInfo.getShippingFee()));
                holder.tvShippingFee.setOnClickListener(mShippingFeeClickListener);
                // The tag tells the shared listener which shipment's fee was tapped.
                holder.tvShippingFee.setTag(providerAreaModel);
                // The arrow drawable goes in the left slot for right-to-left languages and in the
                // right slot otherwise.
                if (BusinessLanguage.isLanguageNeedRTL()) {
                    holder.tvShippingFee.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_right_arrow_md, 0, 0, 0);
                } else {
                    holder.tvShippingFee.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_md, 0);
                }
            }

            String shippingNotice = providerAreaModel.getShippingNotice();
            if (TextUtils.isEmpty(shippingNotice)) {
                holder.tvShippingNotice.setVisibility(View.GONE);
            } else {
                holder.tvShippingNotice.setVisibility(View.VISIBLE);
                holder.tvShippingNotice.setText(shippingNotice);
            }
        }
    }

    /**
     * Returns the first shipping entry whose id equals getDefaultShippingId. It returns null for a
     * null model, a null or empty list, or no match.
     */
    private ShippingInfoModel findDefaultShipping(ProviderAreaModel providerAreaModel) {
        if (providerAreaModel == null) {
            return null;
        }
        int defaultShippingId = providerAreaModel.getDefaultShippingId();
        List<ShippingInfoModel> shippingInfoList = providerAreaModel.getShippingList();
        if (ListUtils.isEmpty(shippingInfoList)) return null;
        for (ShippingInfoModel shippingInfoModel : shippingInfoList) {
            if (shippingInfoModel.getShippingId() == defaultShippingId) {
                return shippingInfoModel;
            }
        }
        return null;
    }

    private void bindGoods(ViewHolder holder, ShoppingGoodModel goodsInfo) {
        ImageLoader.getInstance().load(goodsInfo.getWholeImgLink()).with(getContext()).into(holder.nivGoodsIco);
        ViewUtils.setText(holder.tvGoodsName, goodsInfo.getGoodsName());
        String goodsLabel = ShoppingBagUtils.getGoodsLabel(getContext(), goodsInfo);
        // The label view is hidden when the label text is empty, and shown otherwise.
        holder.tvGoodType.setVisibility(TextUtils.isEmpty(goodsLabel) ? View.GONE : View.VISIBLE);
        holder.tvGoodType.setText(goodsLabel);
        new CartViewStyler().setOutOfStockColor(getContext(), holder.tvGoodType);
        //sku
        holder.llSku.removeAllViews();
        // Sku text views are rebuilt from the brief sku list at 13 sp in grey_font3 after the
        // container is emptied, so a reused holder does not keep another item's sku views.
        SkuUtils.addTextViews(getContext(), goodsInfo.getBriefSkuList(), holder.llSku,
                13.0F, R.color.grey_font3, 0);
        ViewUtils.setText(holder.tvQty, BusinessLanguage.isLanguageNeedRTL() ? goodsInfo.getGoodsNumber() + "" : "" + goodsInfo.getGoodsNumber());
        //price
        double promotePrice = goodsInfo.getPromotePrice();
        // The promote price shows only when it is strictly below the shop price; otherwise the
        // shop price shows. For example, promote 8.00 with shop 10.00 shows 8.00, and promote
        // 12.00 with shop 10.00 shows 10.00.
        double shopPrice = goodsInfo.getShopPrice();
        ViewUtils.setText(holder.tvGoodsPrice,
                DecimalUtils.lessThan(promotePrice, shopPrice) ? PriceManager.getInstance().getPriceUpWithSymbol(promotePrice) : PriceManager.getInstance().getPriceUpWithSymbol(shopPrice));
    }

    private void bindOrderSummary(ViewHolder holder, ProviderAreaModel providerAreaModel) {
        // Emptied before the rows are added, so summary rows from a previous bind of this holder
        // do not remain.
        holder.llOrderSummary.removeAllViews();
        CheckoutHelper.addOrderSummaryRows(getContext(), providerAreaModel.getAreaSummaryList(), holder.llOrderSummary);
    }

    private void bindGoodsList(ViewHolder holder, ProviderAreaModel providerAreaModel) {
        // The nested adapter is created once per holder and reused; each bind only swaps its items
        // and refreshes it.
        AdapterCheckoutGoods adapter = (AdapterCheckoutGoods) holder.rvGoods.getAdapter();
        if (adapter == null) {
            adapter = new AdapterCheckoutGoods(mFragment, null);
            holder.rvGoods.setAdapter(adapter);
        }

        adapter.setItems(providerAreaModel.getGoodsList());

        // The cast relies on the ViewHolder constructor having installed an
        // ExceptionLinearLayoutManager on rvGoods.
        ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) (holder.rvGoods.getLayoutManager());
        adapter.notifyDataSetChanged();
        // Restores the saved first item and offset for this row's layout position. With no saved
        // entry the list starts at item 0, so a recycled holder does not keep another row's
        // scroll.
        if (mScrollOffsets != null) {
            ScrollPositionOffsetModel scrollPositionOffsetModel = mScrollOffsets.get(holder.getLayoutPosition());
            if (scrollPositionOffsetModel != null) {
                int offsetX = scrollPositionOffsetModel.getOffsetX();
                layoutManager.scrollToPositionWithOffset(scrollPositionOffsetModel.getPosition(), offsetX);
            } else {
                layoutManager.scrollToPosition(0);
            }
        } else {
            layoutManager.scrollToPosition(0);
        }

        // A tap on the arrow, or a single tap on the goods list, reaches mShippingFeeClickListener
        // with this shipment as the tag.
        holder.ivGoodsArrow.setTag(providerAreaModel);
        ViewUtils.setOnClickListener(mShippingFeeClickListener, holder.ivGoodsArrow);
    }

    public void saveScrollPosition(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The map is created lazily here; a position is recorded only on a call where the map
        // already exists.
        if (mScrollOffsets == null) {
            mScrollOffsets = new SparseArray<>();
        } else {
            ExceptionLinearLayoutManager layoutManager = (ExceptionLinearLayoutManager) (holder.rvGoods.getLayoutManager());
            // A position is recorded only when more than one child is laid out. For example, first
            // visible item 2 with a left edge of -40 px stores (2, -40), which bindGoodsList later
            // passes to scrollToPositionWithOffset.
            if (layoutManager.getChildCount() > 1) {
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                View view = layoutManager.findViewByPosition(firstVisiblePosition);
                int left = view.getLeft();
                int position = holder.getLayoutPosition();
                ScrollPositionOffsetModel scrollPositionOffsetModel = new ScrollPositionOffsetModel();
                scrollPositionOffsetModel.setPosition(firstVisiblePosition);
                scrollPositionOffsetModel.setOffsetX(left);
                mScrollOffsets.put(position, scrollPositionOffsetModel);
            }
        }
    }

    /**
     * An inner, non-static class because construction reads the adapter's context and mPageTag for
     * the horizontal goods list.
     */
    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_shipment_index) TextView tvShipmentIndex;
        @BindView(R.id.tv_ship_from) TextView tvShipFrom;
        @BindView(R.id.iv_goods_arrow) ImageView ivGoodsArrow;
        @BindView(R.id.rv_goods) RecyclerView rvGoods;
        //single goods
        @BindView(R.id.ll_checkout_single_goods) LinearLayout llCheckoutSingleGoods;
        @BindView(R.id.nivGoodsIco) ImageView nivGoodsIco;
        @BindView(R.id.tvGoodsName) TextView tvGoodsName;
        @BindView(R.id.tv_good_type) TextView tvGoodType;
        @BindView(R.id.llSku) LinearLayout llSku;
        @BindView(R.id.tvQty) TextView tvQty;
        @BindView(R.id.tvGoodsPrice) TextView tvGoodsPrice;
        //shipping fee
        @BindView(R.id.rl_shipping_fee) RelativeLayout rlShippingFee;
        @BindView(R.id.tv_shipping_error_tip) TextView tvShippingErrorTip;
        @BindView(R.id.tv_shipping_name) TextView tvShippingName;
        @BindView(R.id.tv_shipping_time) TextView tvShippingTime;
        @BindView(R.id.tv_shipping_fee) TextView tvShippingFee;
        @BindView(R.id.tv_shipping_notice) TextView tvShippingNotice;
        //order summary
        @BindView(R.id.ll_order_summary) LinearLayout llOrderSummary;
        @BindView(R.id.tv_sub_total_price) TextView tvSubTotalPrice;
        private final GestureDetector gestureDetector;

        public ViewHolder(View itemView) {
            super(itemView);
            // Needed because the row was inflated without a parent and so has no layout params of
            // its own.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Must run before the lines below, which use the bound fields.
            ButterKnife.bind(this, itemView);
            BusinessLanguage.changeGravity4RTL(tvShippingTime);
            // Each holder gets its own horizontal layout manager, built with mPageTag as it stands
            // at creation time.
            ExceptionLinearLayoutManager linearLayoutManager = new ExceptionLinearLayoutManager(AdapterCheckoutShipment.this.getContext(), mPageTag);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvGoods.setLayoutManager(linearLayoutManager);
            rvGoods.setFocusableInTouchMode(false);
            rvGoods.addItemDecoration(new LinearDecoration(0, DensityUtils.dpToPx(AdapterCheckoutShipment.this.getContext(), 10), Color.WHITE));

            // a tap on the horizontal goods list acts like a tap on the arrow
            gestureDetector = new GestureDetector(AdapterCheckoutShipment.this.getContext(), new GestureDetector.SimpleOnGestureListener() {
                // A single tap is forwarded to the arrow's click; scrolls and flings are not
                // single taps, so swiping the list does not trigger it.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    ivGoodsArrow.performClick();
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }
            });
            rvGoods.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // Every event is fed to the detector, but false is returned so the
                    // RecyclerView still scrolls and its children still receive touches.
                    gestureDetector.onTouchEvent(e);
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }
    }

}
