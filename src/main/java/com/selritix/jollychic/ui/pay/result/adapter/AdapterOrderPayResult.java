/*
 * Builds the order list on the payment result screen with one extra row. Position 0 shows the view
 * passed in as foot (type 1), and positions 1 to n show orders (type 0) from item index position -
 * 1. Every order row gets its order number and a detail button tagged with the order id. When
 * payment is not over, the remaining detail rows are hidden. Otherwise the row fills in a shipment
 * label numbered by position, the COD status, the estimated time, the seller, the quantity, and a
 * total whose label and value depend on whether the order is COD. Both flags are read once in the
 * constructor.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPaymentResultInfoModel;

import java.util.List;

/**
 * 支付结果页的订单列表
 */
public class AdapterOrderPayResult extends BaseRecyclerAdapter {

    /**
     * One view instance serves as the only type-1 row; getItemViewType gives type 1 to position 0
     * alone, so it is never attached twice.
     */
    private View footerView;
    /**
     * Fixed at construction from the info model; a change in payment state needs a new adapter.
     */
    private boolean isPayOver;
    private boolean isCodOrder;
    private View.OnClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSpmTrace((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * infoModel is dereferenced at once, so it must not be null. foot becomes the row shown at
     * position 0.
     */
    public AdapterOrderPayResult(Context context, List<OrderPayResultModel> items, View.OnClickListener itemClickListener,
                                 @NonNull View foot, OrderPaymentResultInfoModel infoModel) {
        super(context, items);
        this.itemClickListener = itemClickListener;
        this.footerView = foot;
        isPayOver = infoModel.isPayOver();
        isCodOrder = infoModel.isCodOrder();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 orders, getItemCount gives 4: position 0 is type 1, and positions 1 to 3 are type
        // 0.
        return (position == 0 ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        // The + 1 reserves position 0 for the extra row, so an empty order list still shows one
        // row.
        return getItems().size() + 1;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = getInflater().inflate(R.layout.item_list_order_pay_result, parent, false);
            return new PaymentResultOrderViewHolder(view);
        } else {
            return new ItemViewHolder(footerView);
        }
    }

    public void bindSpmTrace(ItemViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder.getItemViewType() == 0) {
            PaymentResultOrderViewHolder holder = (PaymentResultOrderViewHolder) viewHolder;
            // Shifts past the extra row: position 1 reads items[0], and position 3 reads items[2].
            final int newPosition = position - 1;

            final OrderPayResultModel model = (OrderPayResultModel) getItems().get(newPosition);
            // The tag carries this row's order id, so the one shared itemClickListener can work
            // with whichever order's button was tapped.
            holder.btnOrderDetail.setTag(model.getOrderId());
            // Recycled holders already carry the shared listener, so only the tag needs refreshing
            // on rebind.
            if (!holder.btnOrderDetail.hasOnClickListeners()) {
                holder.btnOrderDetail.setOnClickListener(itemClickListener);
            }

            //订单号
            holder.tvOrderNo.setText(model.getOrderSn());                //订单号

            // Before payment is over, only the order number row stays visible, and it gets a 16 dp
            // top margin on its existing layout params. Because isPayOver never changes, rows
            // hidden here are never shown again.
            if (!isPayOver) {
                ViewUtils.hide(holder.rlShipment, holder.rlTime, holder.rlSeller, holder.rlQty, holder.rlTotal);
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) holder.rlOrderNo.getLayoutParams();
                param.setMargins(0, DensityUtils.dpToPx(getContext2(), 16.0F), 0, 0);
            } else {
                // shipment
                bindShipmentStatus(holder.tvShipment, holder.tvCodStatus, position, model.getAreaName(), model.getCodStatus());
                // time
                bindEstimatedTime(holder.rlTime, holder.tvOrderTime, model);

                // Seller and quantity are shown the same way for COD and non-COD orders; only the
                // total's label and value differ.
                holder.tvSeller.setText(model.getSellerName());

                holder.tvCount.setText(String.valueOf(model.getGoodsNumber()));
                // COD orders show the payment amount label; all others show the order total label.
                holder.tvPayment.setText(isCodOrder ?
                        getContext2().getString(R.string.payment_pay_amount_label) :
                        getContext2().getString(R.string.payment_order_total_label));
                // COD orders show the payment amount string as the model gives it. Others pass the
                // order total through PriceManager's price formatting.
                holder.tvTotal.setText(isCodOrder ? model.getPaymentAmount() :
                        PriceManager.getInstance().getPriceStrForResString(model.getOrderTotal()));
            }
        }
    }

    /**
     * Builds a bold label such as "<shipment label> 2" from the adapter position. Since position 0
     * is the extra row, the first order is numbered 1. The area is appended bold after a space
     * when codStatus is 0, and in grey 14 sp on a new line otherwise. The COD status text is
     * hidden for 0, shows unconfirmed for 1, and shows confirmed for any other value.
     */
    private void bindShipmentStatus(TextView tvShipment, TextView tvCodStatus,
                                    int position, String areaName,
                                    int codStatus) {
        String labelShipment = getContext2().getString(R.string.payment_result_shipment);
        labelShipment = labelShipment + " " + String.valueOf(position);
        SpannableString spannableShipment = new SpannableString(labelShipment);
        spannableShipment.setSpan(new android.text.style.StyleSpan(Typeface.BOLD), 0, spannableShipment.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder sb = new SpannableStringBuilder(spannableShipment);
        // A null or empty area name leaves just the numbered label.
        if (!TextUtils.isEmpty(areaName)) {
            SpannableString areaSpan = new SpannableString(areaName);
            if (codStatus == 0) {   // Non-COD area
                // bold area
                areaSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, areaSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb.append(" ").append(areaSpan);
            } else {
                areaSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext2(), R.color.grey_font2)), 0, areaSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                areaSpan.setSpan(new AbsoluteSizeSpan(DensityUtils.spToPx(getContext2(), 14)), 0, areaSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                sb.append("\n").append(areaSpan);
            }
        }
        tvShipment.setText(sb);

        // Status 0 means the COD status text view is hidden entirely, not just left blank.
        if (codStatus == 0) {
            tvCodStatus.setVisibility(View.GONE);
        } else {
            tvCodStatus.setVisibility(View.VISIBLE);
            tvCodStatus.setText(codStatus == 1 ? R.string.cod_unconfirmed : R.string.cod_confirmed);
        }
    }

    /**
     * 预计时间
     */
    private void bindEstimatedTime(RelativeLayout rlTime, TextView tvOrderTime, OrderPayResultModel model) {
        // The time row is hidden when the model is null or the COD status is 1 (unconfirmed), and
        // also when popId is non-zero.
        if (model == null || model.getCodStatus() == 1) {
            rlTime.setVisibility(View.GONE);
        } else {
            TextPaint textPaint = tvOrderTime.getPaint();
            String strTimePre = getContext2().getString(R.string.payment_result_estimated_time);
            if (model.getPopId() == 0) {
                rlTime.setVisibility(View.VISIBLE);
                tvOrderTime.setVisibility(View.VISIBLE);
                // The text is set only when both dates are non-zero; with either date 0 the row
                // stays visible and its text is not written.
                if (model.getDateBegin() != 0 && model.getDateEnd() != 0) {
                    String timeArray = new DateFormatter()
                            .formatDateRange(model.getDateBegin(), model.getDateEnd());
                    // The width is measured with the view's own paint plus 32 dp of allowance. For
                    // example, on a 1080 px screen at density 3, a 1000 px text plus 96 px gives
                    // 1096, which is more than 1080, so the range moves to a second line.
                    float totalWidth = textPaint.measureText(strTimePre + timeArray) + DensityUtils.dpToPx(getContext2(), 32.0F);
                    if (totalWidth > ScreenManager.getInstance().getScreenWidth()) {
                        tvOrderTime.setText(strTimePre + "\n" + timeArray);
                    } else {
                        tvOrderTime.setText(strTimePre + timeArray);
                    }
                }
            } else {
                rlTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class, and must keep the ids the layout item_list_order_pay_result provides.
     */
    class PaymentResultOrderViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_shipment)
        TextView tvShipment;
        @BindView(R.id.tv_cod_status)
        TextView tvCodStatus;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_item_pay_result_seller)
        TextView tvSeller;
        @BindView(R.id.tv_item_pay_result_order_no)
        TextView tvOrderNo;
        @BindView(R.id.tv_item_pay_result_count)
        TextView tvCount;
        @BindView(R.id.tv_item_pay_result_total)
        TextView tvTotal;
        @BindView(R.id.tv_item_pay_result_payment)
        TextView tvPayment;
        @BindView(R.id.rl_shipment)
        RelativeLayout rlShipment;
        @BindView(R.id.rl_time)
        RelativeLayout rlTime;
        @BindView(R.id.rl_seller)
        RelativeLayout rlSeller;
        @BindView(R.id.rl_order_no)
        RelativeLayout rlOrderNo;
        @BindView(R.id.rl_qty)
        RelativeLayout rlQty;
        @BindView(R.id.rl_total)
        RelativeLayout rlTotal;
        @BindView(R.id.btnOrderDetail)
        Button btnOrderDetail;

        PaymentResultOrderViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
