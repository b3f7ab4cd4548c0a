/*
 * Fills the bottom section of checkout from each CheckoutContainerModel: a RecyclerView row that
 * shows the shipping fee with any coupon discount, the clearance fee and an order tip.
 * RecyclerView's create and bind calls route to inflateViewHolder and the typed bindItem. That
 * method runs the shipping, clearance and tip steps in turn, then attaches the shared click
 * listener to the shipping and clearance help texts. When a fee is shown, those help views carry
 * the shipment list as their tag for the listener to read. A lazily made presenter CheckoutHelper
 * supplies the coupon discount and its formatting.
 */
package com.selritix.jollychic.ui.account.checkout;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;
import com.selritix.jollychic.ui.account.checkout.model.TotalCountInfoModel;
import com.selritix.jollychic.ui.account.checkout.model.pop.PopOrderModel;

import java.util.List;

public class AdapterCheckoutBottom extends BaseDelegateAdapter<ItemViewHolder, CheckoutContainerModel> {

    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper shippingFeeCalculator;
    /**
     * Supplied by the owner at construction and set on both help texts in every bind, so one
     * listener handles both help taps.
     */
    private View.OnClickListener clickListener;


    protected AdapterCheckoutBottom(Context context, List<CheckoutContainerModel> items, View.OnClickListener clickListener) {
        super(context, items);
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getInflater().inflate(R.layout.item_checkout_bottom, null));
    }

    // forwards the generic bind call to the typed one
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder)holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.bindItem(holder, position);
        CheckoutContainerModel model = getItems().get(position);
        bindShippingFee(holder, model);
        bindClearanceFee(holder, model);
        bindOrderTip(holder, model);
        ViewUtils.setOnClickListener(clickListener, holder.tvShippingHelp, holder.tvClearanceHelp);
    }


    private void bindOrderTip(ViewHolder holder, CheckoutContainerModel model) {
        String orderTip = model.getInitialShipMentMsg();
        // An empty or null tip hides the view; the text is set either way.
        holder.tvOrderTip.setVisibility(TextUtils.isEmpty(orderTip) ? View.GONE : View.VISIBLE);
        holder.tvOrderTip.setText(orderTip);
    }

    private void bindShippingFee(ViewHolder holder, CheckoutContainerModel model) {
        if (model == null) {
            return;
        }
        List<PopOrderModel> popOrderList = model.getShipMentList();
        // A null or empty shipment list returns early, so a recycled row keeps whatever shipping
        // state it showed before.
        if (ListUtils.isEmpty(popOrderList)) {
            return;
        }
        // The total over all shipment entries decides between the priced branch (above 0) and the
        // free branch.
        double shippingFee = CheckoutHelper.getTotalShippingFee(popOrderList);
        if (shippingFee > 0) {
            double couponDiscount = getShippingFeeCalculator().getCouponDiscount(model);
            String fee = PriceManager.getInstance().getPriceUpWithSymbol(shippingFee);

            // An exact zero means no coupon covers shipping. For a total of 5.0 and a discount of
            // 0, the fee row is hidden and the help text shows the price. With a discount of 2.0,
            // the fee row shows the price and the formatted discount, and the help text is
            // emptied.
            if (couponDiscount == 0) {
                holder.llShippingFee.setVisibility(View.GONE);
                holder.tvShippingHelp.setText(fee);
            } else {
                holder.llShippingFee.setVisibility(View.VISIBLE);
                holder.tvShippingFee.setText(fee);
                holder.tvShippingDiscount.setText(getShippingFeeCalculator().formatDiscount(couponDiscount));
                holder.tvShippingHelp.setText("");
            }

            // The relative setter exists from API 17, where the end slot follows layout direction,
            // so the question icon sits on the left in RTL; older versions fall back to the right
            // slot.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.tvShippingHelp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_grey_question, 0);
            } else {
                holder.tvShippingHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_grey_question, 0);
            }
            // The tag hands the shipment list to the click listener; the free branch clears it, so
            // a tap there finds null.
            holder.tvShippingHelp.setTag(popOrderList);
        } else {
            holder.llShippingFee.setVisibility(View.GONE);
            holder.tvShippingHelp.setText(R.string.free);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                holder.tvShippingHelp.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                holder.tvShippingHelp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            holder.tvShippingHelp.setTag(null);
        }
    }

    private void bindClearanceFee(ViewHolder holder, CheckoutContainerModel model) {
        TotalCountInfoModel countInfo = model.getTotalCountInfo();
        List<PopOrderModel> popOrderList = model.getShipMentList();
        if (countInfo == null) {
            ViewUtils.hide(holder.tvClearanceHelp, holder.tvClearance);
        } else {
            // The price text is set before the visibility check, so a zero fee still leaves its
            // formatted text in the hidden view.
            double fee = countInfo.getClearanceFee();
            holder.tvClearanceHelp.setText(PriceManager.getInstance().getPriceUpWithSymbol(fee));
            // Only a positive fee shows both views and tags the help text with the shipment list
            // for the click listener.
            if (fee > 0) {
                ViewUtils.show(holder.tvClearanceHelp, holder.tvClearance);
                holder.tvClearanceHelp.setTag(popOrderList);
            } else {
                ViewUtils.hide(holder.tvClearanceHelp, holder.tvClearance);
                holder.tvClearanceHelp.setTag(null);
            }
        }
    }

    /**
     * Made on the first call and kept for later rows; only bindShippingFee uses it, and only when
     * the total fee is above 0.
     */
    private com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper getShippingFeeCalculator() {
        if (shippingFeeCalculator == null) {
            shippingFeeCalculator = new com.selritix.jollychic.ui.account.checkout.presenter.CheckoutHelper();
        }
        return shippingFeeCalculator;
    }


    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.tv_shipping_help)
        TextView tvShippingHelp;
        @BindView(R.id.ll_shipping_fee)
        LinearLayout llShippingFee;
        @BindView(R.id.tv_shipping_fee)
        TextView tvShippingFee;
        @BindView(R.id.tv_shipping_discount)
        TextView tvShippingDiscount;
        @BindView(R.id.tv_clearance_help)
        TextView tvClearanceHelp;
        @BindView(R.id.tv_clearance)
        TextView tvClearance;
        @BindView(R.id.tv_order_tip)
        TextView tvOrderTip;

        public ViewHolder(View itemView) {
            super(itemView);
            // Needed because inflateViewHolder passes a null root, which leaves the view without
            // the layout's own width and height params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Binding comes before the RTL calls, since those use fields that stay null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);

            BusinessLanguage.changeGravity4RTL(tvOrderTip);
            BusinessLanguage.changeGravity4SpecialRTL(tvClearanceHelp, tvShippingHelp);
        }
    }
}
