/*
 * Binds the six annotated view fields of FragmentMyBonus to views in the inflated layout and
 * clears them again. The constructor must run before the fragment uses those fields, and unbind
 * may run only once.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.EditText4Coupon;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentMyBonus_ViewBinding implements Unbinder {
  private FragmentMyBonus target;

  @UiThread
  public FragmentMyBonus_ViewBinding(FragmentMyBonus target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws
    // IllegalStateException, with the field named in the message.
    target.vpMyCoupon = Utils.findRequiredViewAsType(source, R.id.vpMyCoupon, "field 'vpMyCoupon'", RtlViewPager.class);
    target.tvUnused = Utils.findRequiredViewAsType(source, R.id.tv_unused, "field 'tvUnused'", TextView.class);
    target.tvUsed = Utils.findRequiredViewAsType(source, R.id.tv_used, "field 'tvUsed'", TextView.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_discount_dialog_coupon_verify, "field 'btnVerify'", Button.class);
    target.editText4Coupon = Utils.findRequiredViewAsType(source, R.id.edit_coupon, "field 'editText4Coupon'", EditText4Coupon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyBonus target = this.target;
    // A second unbind throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code must null-check these fields, as updateVerifyButton and
    // setInputTextColor do.
    target.vpMyCoupon = null;
    target.tvUnused = null;
    target.tvUsed = null;
    target.tvExpired = null;
    target.btnVerify = null;
    target.editText4Coupon = null;
  }
}
