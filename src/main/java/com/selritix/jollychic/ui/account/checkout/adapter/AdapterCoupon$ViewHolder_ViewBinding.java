/*
 * Connects each field of an AdapterCoupon.ViewHolder to its view in an inflated coupon row, and
 * clears those fields again in unbind. The constructor runs on the UI thread with the row's root
 * view. unbind releases the views so the holder keeps no references to them, and a second unbind
 * throws.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCoupon$ViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private AdapterCoupon.ViewHolder target;

  @UiThread
  public AdapterCoupon$ViewHolder_ViewBinding(AdapterCoupon.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent from the
    // source view or its view is not of the given class. A layout change therefore fails here, not
    // later as a null field.
    target.ivBonusCheck = Utils.findRequiredViewAsType(source, R.id.iv_bonus_check, "field 'ivBonusCheck'", ImageView.class);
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
    // The target is copied to a local and the field is cleared before the views are nulled. A
    // second call then sees null and throws instead of silently repeating.
    AdapterCoupon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBonusCheck = null;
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
