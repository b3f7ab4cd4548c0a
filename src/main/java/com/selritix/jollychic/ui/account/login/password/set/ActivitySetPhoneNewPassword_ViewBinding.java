/*
 * Binds and releases the view fields of ActivitySetPhoneNewPassword. The constructor looks up each
 * required view by id under the given root and assigns it with its expected type. unbind drops the
 * activity reference and nulls all seven fields. The fields are package-private in the activity,
 * which lets this class write them directly.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivitySetPhoneNewPassword_ViewBinding implements Unbinder {
  private ActivitySetPhoneNewPassword target;

  @UiThread
  public ActivitySetPhoneNewPassword_ViewBinding(ActivitySetPhoneNewPassword target, View source) {
    this.target = target;
    // findRequiredViewAsType fails with a message naming the field if the id is missing under
    // source or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvSendTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvSendTip'", TextView.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.cib_phone_psw_verify_code, "field 'etVerifyCode'", CustomEditInputBox.class);
    target.etNewPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_new_psw, "field 'etNewPsw'", CustomEditInputBox.class);
    target.etConfirmPsw = Utils.findRequiredViewAsType(source, R.id.cib_set_new_psw_confirm_psw, "field 'etConfirmPsw'", CustomEditInputBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_set_new_psw_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    ActivitySetPhoneNewPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, callbacks such as stopCountDown must check for null before using
    // them.
    target.tvTitle = null;
    target.tvSendTip = null;
    target.btnSendSms = null;
    target.etVerifyCode = null;
    target.etNewPsw = null;
    target.etConfirmPsw = null;
    target.btnConfirm = null;
  }
}
