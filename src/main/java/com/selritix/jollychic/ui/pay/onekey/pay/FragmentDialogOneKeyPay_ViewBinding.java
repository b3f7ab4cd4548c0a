/*
 * Binds the three views of FragmentDialogOneKeyPay by id from the inflated layout and clears them
 * again in unbind; findRequiredViewAsType fails when an id is missing or its view has another
 * type.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.PayPwdInputView;

public class FragmentDialogOneKeyPay_ViewBinding implements Unbinder {
  private FragmentDialogOneKeyPay target;

  @UiThread
  public FragmentDialogOneKeyPay_ViewBinding(FragmentDialogOneKeyPay target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etPayPassword = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'etPayPassword'", PayPwdInputView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogOneKeyPay target = this.target;
    // A second unbind throws because target is already null. Nulling the fields releases the
    // fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etPayPassword = null;
    target.tvForgetPassword = null;
  }
}
