package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Connects the four coupon-card fields of ProxyCouponLayout.ViewHolder to their views and clears
 * them on unbind. The label, the price text, the button container and the button text are all
 * looked up in one source view.
 */
public class ProxyCouponLayout$ViewHolder_ViewBinding implements Unbinder {
  private ProxyCouponLayout.ViewHolder target;

  @UiThread
  public ProxyCouponLayout$ViewHolder_ViewBinding(ProxyCouponLayout.ViewHolder target, View source) {
    this.target = target;

    // The ids carry the bind_credit prefix, so coupon_card_view must contain all four of them or
    // holder creation throws.
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_bind_credit_result_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_bind_credit_result_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.llClick = Utils.findRequiredViewAsType(source, R.id.ll_bind_credit_result_coupon_click, "field 'llClick'", LinearLayout.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_bind_credit_result_coupon_click, "field 'tvClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyCouponLayout.ViewHolder target = this.target;
    // Unbinding twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released only from the holder; the card views themselves are left as they are.
    target.tvCouponDesc = null;
    target.tvCouponPrice = null;
    target.llClick = null;
    target.tvClick = null;
  }
}
