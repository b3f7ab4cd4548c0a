/*
 * Connects the fragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each id in source and assigns the result to the matching field. unbind
 * sets all of those fields back to null and can run only once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.unregister;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentUnRegisterVerification_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that method knows which fragment to clear. A null value marks a binding
   * that has already been cleared.
   */
  private FragmentUnRegisterVerification target;

  @UiThread
  public FragmentUnRegisterVerification_ViewBinding(FragmentUnRegisterVerification target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type, and it uses the text given here in the message. So a layout that does not
    // match fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.tv_login_region_name, "field 'tvCountryName'", TextView.class);
    target.tvCountryCode = Utils.findRequiredViewAsType(source, R.id.tv_login_country_code, "field 'tvCountryCode'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.cib_phone_number, "field 'etPhoneNumber'", CustomEditInputBox.class);
    target.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.cib_phone_psw_verify_code, "field 'etVerifyCode'", CustomEditInputBox.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_unused_register_verify_code_verify, "field 'btnVerify'", Button.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rlTitleLeft, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.tbTitleContainer = Utils.findRequiredViewAsType(source, R.id.tb_title_container, "field 'tbTitleContainer'", Toolbar.class);
    target.rlCountryCode = Utils.findRequiredViewAsType(source, R.id.rl_login_region, "field 'rlCountryCode'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentUnRegisterVerification target = this.target;
    // A second call to unbind fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. Every field set in the constructor is then
    // nulled, so the fragment no longer holds any of the views.
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.tvCountryName = null;
    target.tvCountryCode = null;
    target.etPhoneNumber = null;
    target.btnSendSms = null;
    target.etVerifyCode = null;
    target.btnVerify = null;
    target.tvTitleLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleCenter = null;
    target.tbTitleContainer = null;
    target.rlCountryCode = null;
  }
}
