/*
 * Renders the checkout list of payment methods, choosing each row's content by its payId: 1
 * online, 2 cash on delivery, 3 balance. bindPaymentMethod sets the parts every row shares (icon,
 * name, colour, checkbox, click handling) and delegates the discount and description area to
 * bindOnlinePay or bindCodPay. The hosting BaseFragment supplies the context and receives the
 * clicks. A click on a method row carries its payId in rlMethod's tag, and a click on the COD
 * detail link carries the message list in tvDetail's tag. updatePayments replaces the data without
 * notifying, so the caller must refresh the adapter afterwards.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.checkout.model.CodMessageModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BalancePayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.BasePaymentMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.CODPayMethodModel;
import com.selritix.jollychic.ui.account.checkout.model.payment.OnLinePayMethodModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.List;

/**
 * <p>Description：支付列表Adapter</p>
 */
public class AdapterPaymentMethod extends RecyclerView.Adapter<AdapterPaymentMethod.ViewHolder> {

    private Context                   context;
    private List<BasePaymentMethodModel> paymentMethods;
    /**
     * Receives clicks on enabled method rows and on the COD detail link; the same object also
     * supplies the context.
     */
    private BaseFragment              listener;
    /**
     * Holds a payId, not a list position; the row whose payId equals it shows the ticked checkbox.
     */
    private int                       selectedPayId;

    public AdapterPaymentMethod(BaseFragment listener, List<BasePaymentMethodModel> paymentMethods, int selectedPayId) {
        super();
        // The context is read once here and reused by every later inflate, getString and colour
        // lookup. Build the adapter only while the fragment is attached, because
        // Fragment.getContext returns null otherwise.
        this.context = listener.getContext();
        this.paymentMethods = paymentMethods;
        this.selectedPayId = selectedPayId;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.item_checkout_payment_method, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Shows the divider on every row except the last. For example, with 3 methods, rows 0 and
        // 1 show it and row 2 hides it.
        ViewUtils.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE,
                holder.vLine);

        bindPaymentMethod(holder, position);
    }

    /**
     * 绑定支付方式信息
     *
     * @param holder    holder
     * @param position  position
     */
    private void bindPaymentMethod(ViewHolder holder, int position) {
        BasePaymentMethodModel model = paymentMethods.get(position);
        int payId = model.getPayId();
        // status 1 means the payment method is usable
        boolean isPayValid = model.getStatus() == 1;

        // An unknown payId falls to the default case and keeps these values, so the row gets an
        // empty name and icon id 0.
        String name = "";
        int drawableId = 0;

        switch (payId) {
            case 1: // online payment
                // The instanceof checks guard the casts. For a model of another subtype, the
                // discount area is left as it was, while the name and icon below are still set.
                if (model instanceof OnLinePayMethodModel) {
                    bindOnlinePay(holder, (OnLinePayMethodModel) model);
                }

                name = context.getString(R.string.checkout_payment_method_online);
                drawableId = R.drawable.icon_payment_online;
                break;
            case 2: // cash on delivery
                if (model instanceof CODPayMethodModel) {
                    bindCodPay(holder, (CODPayMethodModel) model, isPayValid);
                }

                name = context.getString(R.string.checkout_cod_valid_tip);
                drawableId = isPayValid ? R.drawable.icon_cod_enable : R.drawable.icon_cod_disable;
                break;
            case 3: // balance
                if (model instanceof BalancePayMethodModel) {
                    BalancePayMethodModel balanceModel = (BalancePayMethodModel) model;
                    // For balance, the name is set only inside the instanceof branch and includes
                    // the balance formatted with its currency symbol; otherwise it stays "".
                    name = context.getString(R.string.checkout_payment_method_balance,
                            PriceManager.getInstance().getPriceUpWithSymbol(balanceModel.getBalance()));
                    hideDiscount(holder);
                }

                drawableId = R.drawable.ic_payment_balance;
                break;
            default:
                break;
        }

        // This runs after the per-type binders and overrides their choice. An invalid COD row
        // always ends with rlMessage visible, even when bindCodPay skipped it for an empty
        // message, and every other row hides it.
        ViewUtils.setVisibility(payId == 2 && !isPayValid ? View.VISIBLE :
                        View.GONE,
                holder.rlMessage);

        holder.ivIcon.setImageResource(drawableId);
        holder.tvName.setText(name);
        // Enabled methods use grey_font3 for the name and disabled ones use grey_font1, the same
        // pair bindCodPay passes for promoted and original prices.
        holder.tvName.setTextColor(ContextCompat.getColor(
                context,
                isPayValid ? R.color.grey_font3 : R.color.grey_font1));

        // Disabled rows hide the checkbox. On the rest, selection is matched by id: with
        // selectedPayId 2, only the COD row shows ic_checkbox_select.
        ViewUtils.setVisibility(isPayValid ? View.VISIBLE : View.GONE,
                holder.ivSelected);
        holder.ivSelected.setImageResource(payId == selectedPayId ?
                R.drawable.ic_checkbox_select : R.drawable.ic_checkbox_unselected);
        // The tag is the boxed payId, which lets the shared listener tell which method was tapped.
        holder.rlMethod.setTag(payId);

        // Passing null clears any listener a recycled row had, so taps on a disabled method do
        // nothing.
        ViewUtils.setOnClickListener(isPayValid ? listener : null, holder.rlMethod);
    }

    /**
     * 设置网上支付信息
     *
     * @param holder  holder
     * @param model   在线支付数据模型
     */
    private void bindOnlinePay(ViewHolder holder, OnLinePayMethodModel model) {
        //描述显示
        ViewUtils.show(holder.llDiscount);
        bindDescription(holder, model.getDiscountName());

        //折扣显示
        double discount = model.getDiscount();
        // Only a discount greater than zero is shown. It is prefixed with a minus sign, so 5 is
        // shown as "-" followed by 5 in the current currency. Zero or less hides the label.
        if (DecimalUtils.greaterThan(discount, 0)) {
            ViewUtils.show(holder.tvDiscount);
            holder.tvDiscount.setText("-" + PriceManager.getInstance().getPriceUpWithSymbol(discount));
        } else {
            ViewUtils.hide(holder.tvDiscount);
        }
    }

    /**
     * 设置货到付款信息
     *
     * @param holder      holder
     * @param model       货到付款数据模型
     * @param isPayValid  是否有效
     */
    private void bindCodPay(ViewHolder holder, CODPayMethodModel model, boolean isPayValid) {
        // A recycled row may have had llDiscount hidden earlier, so the valid branch shows it
        // again before filling it.
        if (isPayValid) {
            ViewUtils.show(holder.llDiscount);
            double fee = model.getCodFee();

            //折扣显示
            if (model.getCodDiscountFee() > 0) {
                // The promoted fee is the fee minus the discount, floored at zero. For example,
                // fee 20 with discount 5 gives 15, shown against the original 20. Fee 20 with
                // discount 25 would give -5, which becomes 0.
                double promoteFee = fee - model.getCodDiscountFee();
                promoteFee = promoteFee >= 0 ? promoteFee : 0;
                holder.tvDiscount.setText(PriceManager.getInstance().getSSPromotePrice(
                        promoteFee,
                        fee,
                        ContextCompat.getColor(context, R.color.grey_font3),
                        ContextCompat.getColor(context, R.color.grey_font1),
                        12,
                        10,
                        false));
            } else {
                holder.tvDiscount.setText(PriceManager.getInstance().getPriceUpWithSymbol(fee));
            }

            //描述显示
            bindDescription(holder, model.getCodFeeName());
        } else {
            // Disabled COD shows no fee. The warning block is filled only when a disable message
            // exists, though bindPaymentMethod makes rlMessage visible for this case anyway.
            ViewUtils.hide(holder.llDiscount);

            //不可用提醒
            if (StringUtils2.isNotEmpty(model.getCodDisableMessage())) {
                ViewUtils.show(holder.rlMessage);
                holder.tvMessage.setText(model.getCodDisableMessage());

                //详细列表提醒显示
                List<CodMessageModel> messageList = model.getCodMessageList();
                ViewUtils.setVisibility(ListUtils.isNotEmpty(messageList) ? View.VISIBLE : View.GONE,
                        holder.tvDetail);
                // The message list travels in the tag for the listener. The listener is set even
                // when the list is empty and tvDetail is hidden.
                holder.tvDetail.setTag(messageList);
                ViewUtils.setOnClickListener(listener, holder.tvDetail);
            }
        }
    }

    /**
     * 绑定描述
     *
     * @param holder  holder
     * @param desc    描述信息
     */
    private void bindDescription(ViewHolder holder, String desc) {
        // An empty description hides the view, so a recycled row never keeps the previous method's
        // text.
        if (StringUtils2.isEmpty(desc)) {
            ViewUtils.hide(holder.tvDesc);
        } else {
            ViewUtils.show(holder.tvDesc);
            holder.tvDesc.setText(desc);
        }
    }

    /**
     * 隐藏折扣部分信息
     */
    private void hideDiscount(ViewHolder holder) {
        // Used for balance rows, which have no fee or discount to show.
        ViewUtils.hide(holder.llDiscount);
    }

    @Override
    public int getItemCount() {
        return ListUtils.size(paymentMethods);
    }

    /**
     * 更新支付数据
     * @param methods     支付列表数据
     * @param selectedPayId  默认选中的支付项
     */
    public void updatePayments(List<BasePaymentMethodModel> methods, int selectedPayId) {
        // Only the references change. Rows already on screen keep their old content until the
        // caller triggers a notify method, and selection is then matched against the new
        // selectedPayId.
        this.paymentMethods = methods;
        this.selectedPayId = selectedPayId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_payment_method)
        ImageView   ivIcon;

        @BindView(R.id.tv_payment_method_name)
        TextView tvName;

        @BindView(R.id.tv_payment_method_desc)
        TextView tvDesc;

        @BindView(R.id.tv_payment_method_discount)
        TextView tvDiscount;

        @BindView(R.id.iv_payment_selected)
        ImageView   ivSelected;

        @BindView(R.id.ll_payment_method_desc_discount)
        LinearLayout llDiscount;

        @BindView(R.id.tv_payment_message)
        TextView tvMessage;

        @BindView(R.id.tv_payment_message_detail)
        TextView tvDetail;

        @BindView(R.id.rl_payment_message)
        RelativeLayout rlMessage;

        @BindView(R.id.rl_payment_method)
        RelativeLayout rlMethod;

        @BindView(R.id.line_divider)
        View vLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
