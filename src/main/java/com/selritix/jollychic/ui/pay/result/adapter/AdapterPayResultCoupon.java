/*
 * Shows coupons in the payment result dialog, with one row type. Each bound row casts its item to
 * GoodsCouponModel, then fills in the discount text and minimum-spend condition, followed by the
 * validity range, description and user-type label. Text and labels come from BonusHelper and
 * PriceManager. The time and tip views get their gravity adjusted for right-to-left languages. One
 * DateFormatter is created on first use and reused for every row.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.account.bonus.BonusHelper;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.List;

public class AdapterPayResultCoupon extends BaseRecyclerAdapter {

    /**
     * Created lazily by getTimeFormatter and shared by all rows.
     */
    private DateFormatter timeFormatter;

    /**
     * The list is untyped, so every entry must be a GoodsCouponModel or null; bindCouponItem casts
     * each one.
     */
    public AdapterPayResultCoupon(Context mContext, List items) {
        super(mContext, items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindCouponItem((ViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    public ViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        View view = getInflater().inflate(R.layout.item_pay_result_dialog_coupon, parent, false);
        return new ViewHolder(view);
    }

    public void bindCouponItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // A wrong element type fails here with a ClassCastException; a null entry skips every
        // field update for this row.
        GoodsCouponModel model = (GoodsCouponModel) getItems().get(position);
        if (model == null) {
            return;
        }

        bindCouponValue(holder.tvBonusValue, holder.tvBonusCondition, model);
        bindCouponDetail(holder.tvBonusTime, holder.tvBonusUserTip, holder.tvBonusUserType, model);
    }

    private void bindCouponValue(TextView tvValue, TextView tvCondition, GoodsCouponModel model) {
        BonusHelper.setDiscountText(model, tvValue);

        // The minimum goods amount is formatted by PriceManager and then placed into the
        // bonus_minimum_text template through String.format.
        tvCondition.setText(String.format(getContext2().getString(R.string.bonus_minimum_text),
            PriceManager.getInstance().getPriceStrForResString(model.getMinGoodsAmount())));
    }

    private void bindCouponDetail(TextView tvTime, TextView tvTip, TextView tvUserType, GoodsCouponModel model) {
        tvTime.setText(BonusHelper.formatDateRange(getTimeFormatter(), model.getStartTime(), model.getEndTime()));
        tvTip.setText(model.getDesc());
        tvUserType.setText(BonusHelper.getCouponTypeLabel(getContext2(), model.getUserType()));

        // Gravity is adjusted after the text is set, for the time and tip views only.
        BusinessLanguage.changeGravity4RTL(tvTime, tvTip);
    }

    /**
     * Builds the formatter on the first bound row and returns the same instance afterwards.
     */
    private DateFormatter getTimeFormatter() {
        if (timeFormatter == null) {
            timeFormatter = new DateFormatter();
        }

        return timeFormatter;
    }

    public class ViewHolder extends ItemViewHolder {
        @BindView(R.id.ll_bonus_value)
        LinearLayout llBonusValue;
        @BindView(R.id.tv_bonus_value)
        TextView tvBonusValue;
        @BindView(R.id.tv_bonus_condition)
        TextView tvBonusCondition;
        @BindView(R.id.tv_bonus_time)
        TextView tvBonusTime;
        @BindView(R.id.tv_bonus_user_type)
        TextView tvBonusUserType;
        @BindView(R.id.tv_bonus_use_tip)
        TextView tvBonusUserTip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
