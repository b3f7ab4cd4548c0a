/*
 * Binds the fourteen views of an AdapterBonusList.ViewHolder through ButterKnife and releases them
 * again. The constructor looks up each view by id inside the row's view and assigns it to the
 * holder's matching field. unbind clears those fields and the stored holder, and it may run only
 * once per binding.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBonusList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBonusList.ViewHolder target;

  @UiThread
  public AdapterBonusList$ViewHolder_ViewBinding(AdapterBonusList.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and to be of the given class; the quoted field name
    // identifies the field when that check fails.
    target.ivCouponNew = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'ivCouponNew'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvPrices'", AppCompatTextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_condition, "field 'tvMinimum'", TextView.class);
    target.tvBonusType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_type, "field 'tvBonusType'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvCouponTime'", TextView.class);
    target.tvDayLeft = Utils.findRequiredViewAsType(source, R.id.tv_bonus_left_day, "field 'tvDayLeft'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use_tip, "field 'tvCouponDesc'", TextView.class);
    target.llPricesItem = Utils.findRequiredViewAsType(source, R.id.ll_bonus_value, "field 'llPricesItem'", LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.llOrderNoList = Utils.findRequiredViewAsType(source, R.id.ll_order_no_list, "field 'llOrderNoList'", LinearLayout.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvUserType'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_coupon_expand, "field 'ivExpand'", ImageView.class);
    target.tvExtraDesc = Utils.findRequiredViewAsType(source, R.id.tv_extra_use_desc, "field 'tvExtraDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBonusList.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the holder reference is what marks this binding as cleared for the check above.
    this.target = null;

    // Every field set in the constructor is reset to null here, so a newly bound view needs an
    // entry in both places.
    target.ivCouponNew = null;
    target.tvPrices = null;
    target.tvMinimum = null;
    target.tvBonusType = null;
    target.tvCouponName = null;
    target.tvCouponTime = null;
    target.tvDayLeft = null;
    target.tvCouponDesc = null;
    target.llPricesItem = null;
    target.rlOrder = null;
    target.llOrderNoList = null;
    target.tvUserType = null;
    target.ivExpand = null;
    target.tvExtraDesc = null;
  }
}
