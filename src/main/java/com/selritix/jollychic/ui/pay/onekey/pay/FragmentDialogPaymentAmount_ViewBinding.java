/*
 * Binds the views of a payment-amount dialog layout to fields on a FragmentDialogPaymentAmount,
 * and later clears them. The constructor fills seven fields from one root view. unbind is meant to
 * run once; after it, the target holds none of these views.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogPaymentAmount_ViewBinding implements Unbinder {
  private FragmentDialogPaymentAmount target;

  @UiThread
  public FragmentDialogPaymentAmount_ViewBinding(FragmentDialogPaymentAmount target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view is not of the given class. The
    // quoted string names the field in that failure message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlPaymentAmount = Utils.findRequiredViewAsType(source, R.id.rl_payment_amount, "field 'rlPaymentAmount'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // The field is filled from the tv_un_support_currency_tip id, whose name differs from the
    // field's name.
    target.tvCurrencyTip = Utils.findRequiredViewAsType(source, R.id.tv_un_support_currency_tip, "field 'tvCurrencyTip'", TextView.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.llPaymentDetail = Utils.findRequiredViewAsType(source, R.id.ll_payment_detail, "field 'llPaymentDetail'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogPaymentAmount target = this.target;
    // A second unbind call ends here, because the first call nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same seven fields the constructor set, released so the fragment no longer
    // keeps the views.
    target.ivClose = null;
    target.rlPaymentAmount = null;
    target.ivArrow = null;
    target.tvPayAmount = null;
    target.tvCurrencyTip = null;
    target.btnPay = null;
    target.llPaymentDetail = null;
  }
}
