/*
 * Injects the nine view fields of FragmentChangeMobile from an inflated layout and nulls them
 * again on unbind. Every lookup is required, so a layout missing any of these ids fails at bind
 * time.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentChangeMobile_ViewBinding implements Unbinder {
  private FragmentChangeMobile target;

  @UiThread
  public FragmentChangeMobile_ViewBinding(FragmentChangeMobile target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_country_number, "field 'tvCountryCode'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnSubmit'", Button.class);
    target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
    // vMobileLine is declared as a plain View, so it is looked up without a cast. The fragment
    // later swaps its layout params and background to show the error state.
    target.vMobileLine = Utils.findRequiredView(source, R.id.v_mobile_line, "field 'vMobileLine'");
    target.rlCountryCode = Utils.findRequiredViewAsType(source, R.id.rl_country, "field 'rlCountryCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeMobile target = this.target;
    // A binding can be cleared only once. target is nulled right after this check, so a repeat
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's listeners see null views. focusChangeListener checks
    // etPhoneNumber for null for that case.
    target.tvTitle = null;
    target.tvTip = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
    target.etPhoneNumber = null;
    target.btnSubmit = null;
    target.tvMobileError = null;
    target.vMobileLine = null;
    target.rlCountryCode = null;
  }
}
