/*
 * Binds each view field of a LayoutInputMobile to the view with its id, found inside a source
 * view, and clears those fields again on unbind. Each lookup fails if a required view is missing
 * from the source, and unbind may run only once per binding.
 */
package com.selritix.jollychic.ui.widget.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class LayoutInputMobile_ViewBinding implements Unbinder {
  private LayoutInputMobile target;

  @UiThread
  public LayoutInputMobile_ViewBinding(LayoutInputMobile target) {
    // Passes the target as its own source, so every id is searched inside the target's own view
    // tree.
    this(target, target);
  }

  @UiThread
  public LayoutInputMobile_ViewBinding(LayoutInputMobile target, View source) {
    // Kept so that unbind can later null out the fields of this same target.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
    target.rlCountry = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvCountryNumber = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'tvCountryNumber'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
    // Looked up as a plain View with no type argument, so any view type under this id is accepted.
    target.vMobileLine = Utils.findRequiredView(source, R.id.v_mobile_line, "field 'vMobileLine'");
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn_login_comm_btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayoutInputMobile target = this.target;
    // A second call finds the reference already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding counts as spent from this point on.
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.rlCountry = null;
    target.tvCountry = null;
    target.tvCountryNumber = null;
    target.etPhoneNumber = null;
    target.tvMobileError = null;
    target.vMobileLine = null;
    target.btn = null;
  }
}
