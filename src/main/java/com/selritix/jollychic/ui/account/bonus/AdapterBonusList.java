/*
 * RecyclerView adapter that shows coupons, one BonusModel per row. onCreateViewHolder inflates the
 * row layout, and onBindViewHolder hands each position to bindItem. bindItem sets the shared parts
 * and picks one of three state binders from the coupon's status. Unused coupons get the colored
 * value block, the days left and an expandable extra description. Used ones get grey styling, the
 * apply date and their order numbers, and any other status is drawn as expired.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.base.adapter.ItemViewHolder;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.CheckoutHelper;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;

import java.util.List;

public class AdapterBonusList extends BaseRecyclerAdapter {

	/**
	 * One formatter is shared by all rows for the start, end and used times.
	 */
	private DateFormatter dateFormatter = new DateFormatter();
	private Resources resources;
	/**
	 * Attached to each unused row's expand icon at bind time; set it before binding, because rows
	 * already bound keep the old value.
	 */
	private View.OnClickListener clickListener3;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		this.bindItem((ViewHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return this.createBonusViewHolder(parent, viewType);
	}

	class ViewHolder extends ItemViewHolder {

		@BindView(R.id.tv_new_flag) TextView ivCouponNew;
		@BindView(R.id.tv_bonus_value) AppCompatTextView tvPrices;
		@BindView(R.id.tv_bonus_condition) TextView tvMinimum;
		@BindView(R.id.tv_bonus_type) TextView tvBonusType;
		@BindView(R.id.tv_coupon_name) TextView tvCouponName;
		@BindView(R.id.tv_bonus_time) TextView tvCouponTime;
		@BindView(R.id.tv_bonus_left_day) TextView tvDayLeft;
		@BindView(R.id.tv_bonus_use_tip) TextView tvCouponDesc;
		@BindView(R.id.ll_bonus_value) LinearLayout llPricesItem;
		@BindView(R.id.rl_order) RelativeLayout rlOrder;
		@BindView(R.id.ll_order_no_list) LinearLayout llOrderNoList;
		@BindView(R.id.tv_bonus_user_type) TextView tvUserType;
		@BindView(R.id.iv_coupon_expand) ImageView ivExpand;
		@BindView(R.id.tv_extra_use_desc) TextView tvExtraDesc;


		public ViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	public AdapterBonusList(Context context, List list) {
		super(context, list);
		this.resources = context.getResources();
	}

	public void setClickListener(View.OnClickListener clickListener3) {
		this.clickListener3 = clickListener3;
	}

	public ViewHolder createBonusViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.fragment_listitem_bonus_new,
				parent, false));
	}

	public void bindItem(ViewHolder holder, int position) {
		// Lets BaseRecyclerAdapter run its own binding before the coupon-specific fields are set.
		super.onBindViewHolder(holder, position);

		BonusModel bonus = (BonusModel) getItems().get(position);
		// A null item leaves the recycled row showing whatever it held before.
		if (bonus == null) {
			return;
		}

		//bonus type flag
		CheckoutHelper.showCouponTag(holder.tvBonusType, bonus);

		//status, unused: show back ground, validity, days left
		if (bonus.getStatus().toLowerCase().equals("unused")) {
			// Status is compared in lower case, so UNUSED and unused both land here; any status
			// other than unused or used falls to the expired branch.
			bindUnusedState(holder, bonus, position);
		//status, used: hide  background, show order no item, show gray color date of application
		} else if (bonus.getStatus().toLowerCase().equals("used")) {
			bindUsedState(holder, bonus);
			// This must come after showCouponTag, since it overrides the tag's text color and
			// border with grey for used coupons.
			holder.tvBonusType.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
			holder.tvBonusType.setBackgroundResource(R.drawable.border_grey_font1);
		//status, expired: hide   background , show gray color validity
		} else{
			bindExpiredState(holder, bonus);
			holder.tvBonusType.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_font1));
			holder.tvBonusType.setBackgroundResource(R.drawable.border_grey_font1);
		}

		holder.tvUserType.setText(CheckoutHelper.getUserTypeText(getContext(), bonus));

		// The value text size is set again on every bind, with 44 converted through DensityUtils
		// for this context.
		holder.tvPrices.setTextSize(DensityUtils.convertTextSize(getContext(), 44.0F));
		holder.tvPrices.setText(BonusHelper.formatBonusValue(bonus));

		//minimum purchase
		holder.tvMinimum.setVisibility(bonus.getMinGoodsAmount() != 0 ? View.VISIBLE : View.GONE);
		// The minimum text is set even when the amount is 0 and the view is hidden.
		holder.tvMinimum.setText(resources.getString(R.string.bonus_minimum_text, PriceManager.getInstance().getPriceStrForResString(bonus.getMinGoodsAmount())));

		//coupon name
		holder.tvCouponName.setVisibility(View.VISIBLE);
		holder.tvCouponName.setText(bonus.getBonusName());

		//coupon desc
		holder.tvCouponDesc.setText(bonus.getDesc());
	}

	private void bindExpiredState(ViewHolder holder, BonusModel bonus) {
		//validity
		holder.tvCouponTime.setText(new StringBuilder()
				.append(dateFormatter.formatDateHourMinute(bonus.getStartTime()))
				.append("-")
				.append(dateFormatter.formatDateHourMinute(bonus.getEndTime()))
				.toString());

		// Expired coupons always get the grey block, whatever their type.
		holder.llPricesItem.setBackgroundResource(R.color.grey_font1);

		holder.tvCouponDesc.setTextColor(resources.getColor(R.color.grey_font1));
		holder.tvCouponTime.setTextColor(resources.getColor(R.color.grey_font1));
	}

	private void bindUsedState(ViewHolder holder, BonusModel bonus) {
		holder.llPricesItem.setBackgroundResource(R.color.grey_font1);
		// Unlike unused and expired rows, the time line shows the apply date, not the validity
		// range.
		bindUsedTime(holder.tvCouponTime, bonus);
		bindOrderNumbers(holder.rlOrder, holder.llOrderNoList, bonus);
		holder.tvCouponDesc.setTextColor(resources.getColor(R.color.grey_font1));
	}

	private void bindUnusedState(ViewHolder holder, BonusModel bonus, int position) {
		holder.ivCouponNew.setVisibility(bonus.isNew() ? View.VISIBLE : View.INVISIBLE);
		//validity
		holder.tvCouponTime.setText(new StringBuilder()
				.append(dateFormatter.formatDateHourMinute(bonus.getStartTime()))
				.append("-")
				.append(dateFormatter.formatDateHourMinute(bonus.getEndTime()))
				.toString());

		bindDaysLeft(holder.tvDayLeft, bonus.getRemainTime());

		bindExpandButton(position, holder, bonus);

		bindExtraDesc(holder, bonus);

		// The block is colored unless the coupon has type 2 and is not country-available. For
		// example, type 2 with isCountryAvailable() false turns grey, while type 1 keeps its tag
		// color.
		holder.llPricesItem.setBackgroundResource(bonus.getBonusType() != 2 || bonus.isCountryAvailable() ?
				CheckoutHelper.getCouponTagColor(bonus):R.color.grey_font1);
	}

	private void bindOrderNumbers(RelativeLayout rlOrder, LinearLayout llOrderNoList, BonusModel bonus) {
		// Rows are recycled, so earlier order views are removed before new ones are added; without
		// this, order numbers from other coupons would pile up.
		llOrderNoList.removeAllViews();
		if (ListUtils.isNotEmpty(bonus.getUsedOrderList())) {
			rlOrder.setVisibility(View.VISIBLE);
			for (int i = 0; i < bonus.getUsedOrderList().size(); i ++) {
				llOrderNoList.addView(BonusHelper.createHintView(getContext(), bonus.getUsedOrderList().get(i)));
			}
		}
	}

	private void bindUsedTime(TextView tvCouponTime, BonusModel bonus) {
		tvCouponTime.setTextColor(resources.getColor(R.color.grey_font1));
		// The text is the bonus_apply string, a space, and then the used time in formatDateAlt's
		// format.
		tvCouponTime.setText(resources.getString(R.string.bonus_apply)
				+ " "
				+ dateFormatter.formatDateAlt(bonus.getUsedTime()));
	}

	private void bindDaysLeft(TextView tvDayLeft, int remainTime) {
		// The value from getExpiryLevel is both the visibility test and the number shown: 0 hides
		// the label, and any other value is put into bonus_days_left.
		int daysLeft = BonusHelper.getExpiryLevel(remainTime);
		tvDayLeft.setVisibility(daysLeft != 0 ? View.VISIBLE : View.GONE);
		tvDayLeft.setText(resources.getString(R.string.bonus_days_left, String.valueOf(daysLeft)));
	}

	private void bindExpandButton(int position, ViewHolder holder, BonusModel bonus) {
		// The icon's id is replaced with coupon_expend and its tag holds the adapter position, so
		// the shared listener can tell which control and which row were tapped.
		holder.ivExpand.setId(R.id.coupon_expend);
		holder.ivExpand.setTag(position);
		holder.ivExpand.setOnClickListener(clickListener3);
		// With no extra description there is nothing to expand, so the icon is hidden.
		holder.ivExpand.setVisibility(TextUtils.isEmpty(bonus.getExtraDesc()) ? View.GONE : View.VISIBLE);
		// The arrow points up when the coupon is marked expanded and down otherwise, matching the
		// visibility bindExtraDesc sets.
		holder.ivExpand.setBackground(bonus.isExpend() ? ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_up) :
				ContextCompat.getDrawable(getContext(), R.drawable.ic_expand_down));
	}

	private void bindExtraDesc(ViewHolder holder, BonusModel bonus) {
		// Shown only while isExpend() is true; the text is still set when the view is hidden.
		holder.tvExtraDesc.setVisibility(bonus.isExpend() ? View.VISIBLE : View.GONE);
		holder.tvExtraDesc.setText(bonus.getExtraDesc());
	}

}
