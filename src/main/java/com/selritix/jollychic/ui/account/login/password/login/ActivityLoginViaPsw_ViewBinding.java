/*
 * Butter Knife binding that fills each @BindView field of ActivityLoginViaPsw from the inflated
 * view and clears them again in unbind.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivityLoginViaPsw_ViewBinding implements Unbinder {
  private ActivityLoginViaPsw target;

  @UiThread
  public ActivityLoginViaPsw_ViewBinding(ActivityLoginViaPsw target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so
    // the layout must contain all six views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "field 'tvTitleTip'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnLogin'", Button.class);
    target.tvLoginViaSms = Utils.findRequiredViewAsType(source, R.id.tv_login_via_sms, "field 'tvLoginViaSms'", TextView.class);
    target.tvForgetPsw = Utils.findRequiredViewAsType(source, R.id.tv_forget_psw, "field 'tvForgetPsw'", TextView.class);
    target.etLoginPsw = Utils.findRequiredViewAsType(source, R.id.cib_phone_login_psw, "field 'etLoginPsw'", CustomEditInputBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLoginViaPsw target = this.target;
    // A second unbind throws. The target is cleared first, so this binding cannot be used again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.tvTitle = null;
    target.tvTitleTip = null;
    target.btnLogin = null;
    target.tvLoginViaSms = null;
    target.tvForgetPsw = null;
    target.etLoginPsw = null;
  }
}
