/*
 * Binds the views of an AdapterInvalidCoupon.ViewHolder in an unavailable-coupon row, and clears
 * them in unbind. The fields match the AdapterCoupon row binding except that there is no check
 * icon.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterInvalidCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInvalidCoupon.ViewHolder target;

  @UiThread
  public AdapterInvalidCoupon$ViewHolder_ViewBinding(AdapterInvalidCoupon.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of another class, so a layout
    // mismatch surfaces when the holder is built.
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvBonusValue'", AppCompatTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_bonus_condition, "field 'tvCondition'", TextView.class);
    target.llBonusValue = Utils.findRequiredViewAsType(source, R.id.ll_bonus_value, "field 'llBonusValue'", LinearLayout.class);
    target.tvBonusType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_type, "field 'tvBonusType'", TextView.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_bonus_left_day, "field 'tvLeftDay'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvUserType'", TextView.class);
    target.tvNewFlag = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'tvNewFlag'", TextView.class);
    target.tvBonusUseTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use_tip, "field 'tvBonusUseTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first turns a second unbind into an IllegalStateException instead of a
    // silent repeat. Only then are the view fields nulled.
    AdapterInvalidCoupon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBonusValue = null;
    target.tvCondition = null;
    target.llBonusValue = null;
    target.tvBonusType = null;
    target.tvBonusTime = null;
    target.tvLeftDay = null;
    target.tvUserType = null;
    target.tvNewFlag = null;
    target.tvBonusUseTip = null;
  }
}
