/*
 * Butter Knife view binding for the coupon row holder of AdapterPayResultCoupon. The constructor
 * looks up the coupon row's views by id and stores each in its holder field, failing with the
 * quoted field description if one is missing or of the wrong type. unbind nulls the fields and the
 * target; a second unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPayResultCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPayResultCoupon.ViewHolder target;

  @UiThread
  public AdapterPayResultCoupon$ViewHolder_ViewBinding(AdapterPayResultCoupon.ViewHolder target,
      View source) {
    this.target = target;

    // The ids must match the layout item_pay_result_dialog_coupon inflated by
    // createCouponViewHolder.
    target.llBonusValue = Utils.findRequiredViewAsType(source, R.id.ll_bonus_value, "field 'llBonusValue'", LinearLayout.class);
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvBonusValue'", TextView.class);
    target.tvBonusCondition = Utils.findRequiredViewAsType(source, R.id.tv_bonus_condition, "field 'tvBonusCondition'", TextView.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
    target.tvBonusUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvBonusUserType'", TextView.class);
    target.tvBonusUserTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use_tip, "field 'tvBonusUserTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPayResultCoupon.ViewHolder target = this.target;
    // A null target means unbind already ran, and a repeat call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBonusValue = null;
    target.tvBonusValue = null;
    target.tvBonusCondition = null;
    target.tvBonusTime = null;
    target.tvBonusUserType = null;
    target.tvBonusUserTip = null;
  }
}
