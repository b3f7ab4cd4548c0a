/*
 * Links the eight view fields of the coupon list's ViewHolder to views in an inflated
 * item_detail_coupon row, and detaches them again on unbind. It runs on the UI thread when the
 * holder calls ButterKnife.bind in its constructor.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsCouponList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsCouponList.ViewHolder target;

  @UiThread
  public AdapterGoodsCouponList$ViewHolder_ViewBinding(AdapterGoodsCouponList.ViewHolder target,
      View source) {
    this.target = target;

    // The value field must be an AutoShrinkTextView; a plain TextView at this ID makes the lookup
    // throw, as does any ID missing from the row layout.
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", AutoShrinkTextView.class);
    target.tvCouponConditions = Utils.findRequiredViewAsType(source, R.id.tv_coupon_conditions, "field 'tvCouponConditions'", TextView.class);
    target.tvCouponUser = Utils.findRequiredViewAsType(source, R.id.tv_coupon_user, "field 'tvCouponUser'", TextView.class);
    target.tvCouponReceive = Utils.findRequiredViewAsType(source, R.id.tv_coupon_receive, "field 'tvCouponReceive'", TextView.class);
    target.tvCouponStartDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_start_date, "field 'tvCouponStartDate'", TextView.class);
    target.tvCouponEndDate = Utils.findRequiredViewAsType(source, R.id.tv_coupon_end_date, "field 'tvCouponEndDate'", TextView.class);
    target.rlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    target.llCouponReceive = Utils.findRequiredViewAsType(source, R.id.ll_coupon_receive, "field 'llCouponReceive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsCouponList.ViewHolder target = this.target;
    // Throws if unbind runs twice, since the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field makes the holder drop its references to the row's views.
    target.tvCouponValue = null;
    target.tvCouponConditions = null;
    target.tvCouponUser = null;
    target.tvCouponReceive = null;
    target.tvCouponStartDate = null;
    target.tvCouponEndDate = null;
    target.rlCoupon = null;
    target.llCouponReceive = null;
  }
}
