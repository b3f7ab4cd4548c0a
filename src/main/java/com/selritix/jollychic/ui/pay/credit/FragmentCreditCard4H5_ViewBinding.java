/*
 * Connects the fragment's twelve annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks each one up by id in source through Butter Knife's Utils, and
 * unbind sets them all to null and drops the target.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentCreditCard4H5_ViewBinding implements Unbinder {
  private FragmentCreditCard4H5 target;

  @UiThread
  public FragmentCreditCard4H5_ViewBinding(FragmentCreditCard4H5 target, View source) {
    this.target = target;

    target.rlLeftTitle = Utils.findRequiredViewAsType(source, R.id.rlTitleLeft, "field 'rlLeftTitle'", RelativeLayout.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.cib_credit_pay_cardNumber, "field 'etCardNumber'", CustomEditInputBox.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.cib_credit_pay_data, "field 'etDate'", CustomEditInputBox.class);
    target.etCvv2 = Utils.findRequiredViewAsType(source, R.id.cib_credit_pay_cvv, "field 'etCvv2'", CustomEditInputBox.class);
    target.tvPayAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_title, "field 'tvPayAmountTitle'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_credit_card_pay, "field 'tvPay'", TextView.class);
    target.llAmountArrow = Utils.findRequiredViewAsType(source, R.id.rl_credit_card_pay_amount, "field 'llAmountArrow'", RelativeLayout.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.ll_credit_card_pay_btn, "field 'btnPay'", LinearLayout.class);
    target.tvCurrencyTip = Utils.findRequiredViewAsType(source, R.id.tv_un_support_currency_tip, "field 'tvCurrencyTip'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_credit_card_root, "field 'svRoot'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCreditCard4H5 target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a view added to one list must be
    // added to the other.
    target.rlLeftTitle = null;
    target.etCardNumber = null;
    target.etDate = null;
    target.etCvv2 = null;
    target.tvPayAmountTitle = null;
    target.tvPayAmount = null;
    target.tvPay = null;
    target.llAmountArrow = null;
    target.btnPay = null;
    target.tvCurrencyTip = null;
    target.pbLoading = null;
    target.svRoot = null;
  }
}
