/*
 * Binds and releases the view fields of FragmentSetPhonePassword. The constructor looks up each
 * required view by id under the fragment's root and assigns it with its expected type. unbind
 * drops the fragment reference and nulls all eight fields. The null checks in the fragment's
 * listeners and stopCountDown exist because of this clearing.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentSetPhonePassword_ViewBinding implements Unbinder {
  private FragmentSetPhonePassword target;

  @UiThread
  public FragmentSetPhonePassword_ViewBinding(FragmentSetPhonePassword target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvSendTip'", TextView.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.cib_phone_psw_verify_code, "field 'etVerifyCode'", CustomEditInputBox.class);
    target.etSetPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_phone_psw, "field 'etSetPsw'", CustomEditInputBox.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_set_phone_psw_register, "field 'btnRegister'", Button.class);
    target.tvHideShow = Utils.findRequiredViewAsType(source, R.id.tv_psw_show, "field 'tvHideShow'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_psw_clear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSetPhonePassword target = this.target;
    // The target is cleared before the fields, so calling unbind twice throws rather than running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, focusChangeListener returns early, and clicks on iv_psw_clear skip the clear.
    target.tvTitle = null;
    target.tvSendTip = null;
    target.btnSendSms = null;
    target.etVerifyCode = null;
    target.etSetPsw = null;
    target.btnRegister = null;
    target.tvHideShow = null;
    target.ivClear = null;
  }
}
