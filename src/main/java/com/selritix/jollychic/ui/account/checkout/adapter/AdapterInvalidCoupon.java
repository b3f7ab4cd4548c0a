/*
 * Shows coupons and vouchers that cannot be used at checkout, using the same row fields as the
 * selectable list but with no check icon or click listener. bindViewHolder fills each row from a
 * BonusModel: value, minimum amount, tag, date range, days left, description and user type. It
 * then repaints the value block, flag and tag in grey. The date and view helpers are created
 * lazily and shared by all rows.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseDelegateAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.bonus.BonusHelper;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.account.checkout.CheckoutViewHelper;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.List;

/**
 * 使用不了的优惠券（优惠券/抵用券）
 * Unavailable (coupon/discount coupon)
 */

// Unavailable Cash Voucher
public class AdapterInvalidCoupon extends BaseDelegateAdapter {

    /**
     * Made lazily by getDateTimeHelper, then shared by every row.
     */
    private DateFormatter dateTimeHelper;
    private CheckoutViewHelper checkoutHelper;

    /**
     * Routes the base hook to bindViewHolder. Its super.bindItem call reaches the base version, so
     * there is no loop.
     */
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * The list is untyped, but bindViewHolder casts each item to BonusModel, so any other element
     * type throws on bind.
     */
    public AdapterInvalidCoupon(Context context, List list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent drops the root's XML layout params, so ViewHolder sets them itself.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(
                R.layout.list_item_checkout_invalid_coupon, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.bindItem(holder, position);

        BonusModel bonus = (BonusModel) getItems().get(position);
        // A null item leaves the recycled row unchanged.
        if (bonus != null) {
            // new flag
            boolean shortTime = bonus.isNew();
            // INVISIBLE keeps the flag's space in the layout.
            holder.tvNewFlag.setVisibility(shortTime ? View.VISIBLE : View.INVISIBLE);

            // value of this coupon
            String sValue = BonusHelper.formatBonusValue(bonus);
            holder.tvBonusValue.setTextSize(DensityUtils.scaleTextSize(getContext(), (float) 44));
            holder.tvBonusValue.setText(sValue);

            // available with minimum consumption amount
            double minAmount = bonus.getMinGoodsAmount();
            // The text is filled even when hidden. For example, minAmount 0.0 sets GONE but 0.0 is
            // still formatted into bonus_minimum_text.
            holder.tvCondition.setVisibility(minAmount > 0.0 ? View.VISIBLE : View.GONE);
            holder.tvCondition.setText(String.format(
                    getContext().getResources().getString(R.string.bonus_minimum_text),
                    PriceManager.getInstance().getPriceStrForResString(minAmount)));

            CheckoutHelper.showCouponTag(holder.tvBonusType, bonus);
            String dateFormat = BonusHelper.formatDateRange(
                    getDateTimeHelper(), bonus.getStartTime(), bonus.getEndTime());
            holder.tvBonusTime.setText(dateFormat);

            //remain time of expiry date
            int days = BonusHelper.getExpiryLevel(bonus.getRemainTime());
            // An expiry level of 0 hides the days line.
            holder.tvLeftDay.setVisibility(days != 0 ? View.VISIBLE : View.GONE);
            holder.tvLeftDay.setText(getContext().getResources().getString(R.string.bonus_days_left
                    , String.valueOf(days)));
            //Desc
            holder.tvBonusUseTip.setText(bonus.getDesc());

            getCheckoutHelper().bindBonus(getContext(), holder.tvUserType, bonus);

            // not validity style.
            holder.llBonusValue.setBackgroundResource(R.color.grey_font1);
            // Passes false where AdapterCoupon passes true for the same flag view.
            getCheckoutHelper().setBonusIcon(false, holder.tvNewFlag);

            // These calls come after showCouponTag, so this grey color and grey border win over
            // any style it gave the tag.
            holder.tvBonusType.setTextColor(ContextCompat.getColor(
                    getContext(), R.color.grey_font1));
            holder.tvBonusType.setBackgroundResource(R.drawable.border_grey_font1);
        }
    }

    /**
     * 获取时间格式化帮助类
     * get the helper to format datetime
     */
    private DateFormatter getDateTimeHelper() {
        if (dateTimeHelper == null) {
            dateTimeHelper = new DateFormatter();
        }

        return dateTimeHelper;
    }

    /**
     * get helper
     * @return CheckoutViewHelper
     */
    private CheckoutViewHelper getCheckoutHelper() {
        if (checkoutHelper == null) {
            checkoutHelper = new CheckoutViewHelper();
        }

        return checkoutHelper;
    }

    /**
     * Holds the same views as AdapterCoupon's holder, minus the check icon.
     */
    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.tv_bonus_value)
        AppCompatTextView tvBonusValue;
        @BindView(R.id.tv_bonus_condition)
        TextView tvCondition;
        @BindView(R.id.ll_bonus_value)
        LinearLayout llBonusValue;
        @BindView(R.id.tv_bonus_type)
        TextView tvBonusType;
        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_bonus_left_day)
        TextView tvLeftDay;
        @BindView(R.id.tv_bonus_user_type)
        TextView tvUserType;
        @BindView(R.id.tv_new_flag)
        TextView tvNewFlag;
        @BindView(R.id.tv_bonus_use_tip)
        TextView tvBonusUseTip;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Full width, content height, replacing the params lost by the parentless inflate.
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(ll);

            // Runs once per holder. The grey time color that follows is also set only here, since
            // bindViewHolder never changes it.
            BusinessLanguage.changeGravity4RTL(tvBonusTime
                    , tvLeftDay
                    , tvBonusUseTip
                    , tvUserType);

            //not validity style.
            tvBonusTime.setTextColor(ContextCompat.getColor(
                    AdapterInvalidCoupon.this.getContext(), R.color.grey_font1));
        }
    }

}
