/*
 * Wires the login screen's views into fields of ActivityLogin using ButterKnife. The constructor
 * looks up each view in the given root by resource id and assigns it, and unbind clears every one
 * of those fields again. Construction needs the layout already in place. unbind may run only once
 * per instance, because it drops its reference to the activity and fails on a second call.
 */
package com.selritix.jollychic.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.login.LayoutEmail;
import com.selritix.jollychic.ui.widget.login.LayoutPhone;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_login_close, "field 'ivBack'", ImageView.class);
    target.llLoginOption = Utils.findRequiredViewAsType(source, R.id.ll_login_option, "field 'llLoginOption'", LinearLayout.class);
    target.tvJumpRegister = Utils.findRequiredViewAsType(source, R.id.tv_jump_register, "field 'tvJumpRegister'", TextView.class);
    target.tvJumpLogin = Utils.findRequiredViewAsType(source, R.id.tv_jump_login, "field 'tvJumpLogin'", TextView.class);
    target.tvWelcomeDesc = Utils.findRequiredViewAsType(source, R.id.tv_welcome_desc, "field 'tvWelcomeDesc'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_login_skip, "field 'tvSkip'", TextView.class);
    target.llLoginContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_container, "field 'llLoginContainer'", RelativeLayout.class);
    target.tvPageTitleFirst = Utils.findRequiredViewAsType(source, R.id.tv_page_title_first, "field 'tvPageTitleFirst'", TextView.class);
    target.rlRootContainer = Utils.findRequiredViewAsType(source, R.id.rl_root_container, "field 'rlRootContainer'", RelativeLayout.class);
    target.rlLoginContainer = Utils.findRequiredViewAsType(source, R.id.rl_login_container, "field 'rlLoginContainer'", RelativeLayout.class);
    target.rlRegisterContainer = Utils.findRequiredViewAsType(source, R.id.rl_register_container, "field 'rlRegisterContainer'", RelativeLayout.class);

    // The four custom input layouts are bound the same way. The email and phone variants each
    // appear twice, once for login and once for registration, under different ids.
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.le_login_email, "field 'loginEmail'",
            LayoutEmail.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.lp_login_phone, "field 'loginPhone'",
            LayoutPhone.class);
    target.registerEmail = Utils.findRequiredViewAsType(source, R.id.le_register_email, "field 'registerEmail'",
            LayoutEmail.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.lp_register_phone, "field 'registerPhone'",
            LayoutPhone.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLogin target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to these views. Later use of a stale
    // field then fails with a NullPointerException instead of touching an old view.
    target.tvChange = null;
    target.ivBack = null;
    target.llLoginOption = null;
    target.tvJumpRegister = null;
    target.tvJumpLogin = null;
    target.tvWelcomeDesc = null;
    target.tvSkip = null;
    target.llLoginContainer = null;
    target.tvPageTitleFirst = null;
    target.rlRootContainer = null;
    target.rlLoginContainer = null;
    target.rlRegisterContainer = null;
    target.loginEmail = null;
    target.loginPhone = null;
    target.registerEmail = null;
    target.registerPhone = null;
  }
}
