/*
 * ButterKnife binding for FragmentMyWallet. The constructor looks up three required views by id
 * and type and stores them in the fragment's fields, and unbind clears those fields and target.
 * Because target is cleared, calling unbind a second time throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.profile.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentMyWallet_ViewBinding implements Unbinder {
  private FragmentMyWallet target;

  @UiThread
  public FragmentMyWallet_ViewBinding(FragmentMyWallet target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType throws, and the
    // error message names the field given here.
    target.ctlPaymentSetting = Utils.findRequiredViewAsType(source, R.id.ctl_my_wallet_payment_setting, "field 'ctlPaymentSetting'", ConstraintLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance, "field 'tvBalance'", TextView.class);
    target.tvBalanceUnit = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_balance_unit, "field 'tvBalanceUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentMyWallet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlPaymentSetting = null;
    target.tvBalance = null;
    target.tvBalanceUnit = null;
  }
}
