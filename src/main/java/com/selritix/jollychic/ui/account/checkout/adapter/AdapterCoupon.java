/*
 * Shows the coupon and voucher rows a user can pick at checkout, filling each row from a
 * BonusModel and marking the chosen one with a check icon. Rows are inflated from layout_discount
 * and filled in bindViewHolder, which both onBindViewHolder and the base bindItem route to.
 * Selection state is set by setSelection and read by bindModel on every bind. Each row view also
 * gets its position and coupon type as tags, plus the click listener given to the constructor.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * 可选/不可选优惠券(优惠券/抵用券)
 * Selectable & unSelectable coupon
 */

public class AdapterCoupon extends BaseDelegateAdapter {

    //选择模式
    //Selection Mode
    private byte selectionMode;

    //已选优惠券
    //selected coupon
    private BonusModel selectedBonus;
    //已选代金券
    //selected discount voucher
    private BonusModel selectedCoupon;

    /**
     * This one listener is shared by every row. The adapter only attaches it, so the caller
     * decides what a click does.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Created lazily by getDateTimeHelper and reused for every row.
     */
    private DateFormatter dateTimeHelper;
    private CheckoutViewHelper checkoutHelper;

    /**
     * Redirects the base hook into bindViewHolder. That method calls the base version through
     * super, so there is no loop.
     */
    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public AdapterCoupon(Context context, List<BonusModel> list, View.OnClickListener itemClickListener) {
        super(context, list);

        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the root layout's XML params, which is why ViewHolder
        // sets its own width and height.
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(
                R.layout.layout_discount, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        super.bindItem(holder, position);

        BonusModel bonus = (BonusModel) getItems().get(position);
        // A null item leaves the recycled row showing whatever it held before.
        if (bonus != null) {
            // new flag
            boolean shortTime = bonus.isNew();
            // INVISIBLE rather than GONE keeps the flag's space in the layout.
            holder.tvNewFlag.setVisibility(shortTime ? View.VISIBLE : View.INVISIBLE);

            // value of this bonus.
            String sValue = BonusHelper.formatBonusValue(bonus);
            holder.tvBonusValue.setTextSize(DensityUtils.scaleTextSize(getContext(), (float) 44));
            holder.tvBonusValue.setText(sValue);

            // available with minimum consumption amount
            double minAmount = bonus.getMinGoodsAmount();
            // A zero or negative minimum hides the condition line. For example, 0.0 gives GONE,
            // while 50.0 shows the formatted price inside the bonus_minimum_text template.
            if (minAmount > 0.0) {
                holder.tvCondition.setVisibility(View.VISIBLE);
                holder.tvCondition.setText(String.format(
                        getContext().getResources().getString(R.string.bonus_minimum_text),
                        PriceManager.getInstance().getPriceStrForResString(minAmount)));
            } else {
                holder.tvCondition.setVisibility(View.GONE);
            }

            //effective time of date
            String dateFormat = BonusHelper.formatDateRange(
                    getDateTimeHelper(), bonus.getStartTime(), bonus.getEndTime());
            holder.tvBonusTime.setText(dateFormat);

            //remain time of expiry date
            int days = BonusHelper.getExpiryLevel(bonus.getRemainTime());
            // An expiry level of 0 hides the days line; its text is still filled in.
            holder.tvLeftDay.setVisibility(days != 0 ? View.VISIBLE : View.GONE);
            holder.tvLeftDay.setText(getContext().getResources().getString(R.string.bonus_days_left
                    , String.valueOf(days)));
            //Desc
            holder.tvBonusUseTip.setText(bonus.getDesc());

            getCheckoutHelper().bindBonus(getContext(), holder.tvUserType, bonus);

            // Applies the check icon, colors and click listener. The check state depends on the
            // values last passed to setSelection.
            bindModel(bonus, holder);

            //position
            holder.getItemView().setTag(position);
            //Type
            holder.getItemView().setTag(R.id.rl_bonus_item, bonus.getCouponType());
        }
    }

    /**
     * bind model
     * @param bonus BonusModel
     * @param holder ViewHolder
     */
    private void bindModel(BonusModel bonus, ViewHolder holder) {
        // isSelect turns true only on an id match. Mode 3 selects nothing, and non-type-2 items
        // match only in mode 2. For example, in mode 1 a type 1 item whose id equals selectedBonus
        // stays unchecked, while a type 2 item matching selectedCoupon is checked.
        boolean isSelect = false;

        // coupon type 2 is compared with the selected coupon, other types with the selected bonus
        if (selectionMode != 3) {
            if (bonus.getCouponType() == 2) {
                if (selectedCoupon != null
                        && selectedCoupon.getBonusId() == bonus.getBonusId()) {
                    isSelect = true;
                }
            } else if (selectionMode == 2
                    && selectedBonus != null
                    && selectedBonus.getBonusId() == bonus.getBonusId()) {
                isSelect = true;
            }
        }

        setCheckIcon(holder, isSelect);

        bindBonusStyle(holder, bonus);
        bindClickListener(holder);
    }

    /**
     * bind click listener
     * @param holder ViewHolder
     */
    private void bindClickListener(ViewHolder holder) {
        // Set on each bind, replacing any listener the recycled view had.
        holder.getItemView().setOnClickListener(itemClickListener);
    }

    /**
     * bind bonus style
     * @param holder ViewHolder
     * @param bonus BonusModel
     */
    private void bindBonusStyle(ViewHolder holder, BonusModel bonus) {
        // Passes true where AdapterInvalidCoupon passes false for the same flag view.
        getCheckoutHelper().setBonusIcon(true, holder.tvNewFlag);

        // The returned value is used as a background resource id for the value block.
        int bgResId = CheckoutHelper.getCouponTagColor(bonus);
        holder.tvBonusTime.setTextColor(ContextCompat.getColor(
                getContext(), R.color.grey_font3));

        holder.llBonusValue.setBackgroundResource(bgResId);

        bindBonusType(holder, bonus);
    }

    /**
     * 绑定优惠券类型
     * Bind type of this bonus
     * @param holder ViewHolder
     * @param bonus Bonus
     */
    private void bindBonusType(ViewHolder holder, BonusModel bonus) {
        CheckoutHelper.showCouponTag(holder.tvBonusType, bonus);
    }

    /**
     * 是否选中图片显示/隐藏
     * @param holder ViewHolder
     * @param isSelect boolean
     */
    private void setCheckIcon(ViewHolder holder, boolean isSelect) {
        // Both branches set a background, so a recycled row never keeps the previous row's check
        // state.
        if (isSelect) {
            holder.ivBonusCheck.setBackgroundResource(R.drawable.ic_single_select);
        } else {
            holder.ivBonusCheck.setBackgroundResource(R.drawable.ic_single_un_select);
        }
    }

    /**
     * get DateTime helper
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

    //set selecting mode and intial selected bonus and coupon
    //设置选择模式和初始化的选中状态的礼券和优惠券信息
    public void setSelection(byte mode , BonusModel bonus, BonusModel coupon) {
        // Stores the mode and both choices for later binds. Nothing is redrawn here, so rows show
        // the change only when they are bound again.
        selectionMode = mode;
        selectedBonus = bonus;
        selectedCoupon = coupon;
    }

    public class ViewHolder extends ItemViewHolder {

        @BindView(R.id.iv_bonus_check)
        ImageView ivBonusCheck;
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

            // Replaces the params lost by inflating with a null parent: full width, height from
            // content.
            ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            itemView.setLayoutParams(ll);

            // Passes these four text views to changeGravity4RTL once, when the holder is made, not
            // on each bind.
            BusinessLanguage.changeGravity4RTL(tvBonusTime
                    , tvLeftDay
                    , tvBonusUseTip
                    , tvUserType);
        }
    }

}
