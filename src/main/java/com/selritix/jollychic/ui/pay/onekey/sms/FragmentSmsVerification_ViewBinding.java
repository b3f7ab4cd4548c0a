/*
 * Wires the fragment's six bound views from an inflated layout and later clears them. The
 * constructor looks up each id and casts it to the field's type, failing if a required view is
 * missing or of another type. unbind nulls the same fields and the stored target, so the fragment
 * holds no views after teardown.
 */
package com.selritix.jollychic.ui.pay.onekey.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentSmsVerification_ViewBinding implements Unbinder {
  private FragmentSmsVerification target;

  @UiThread
  public FragmentSmsVerification_ViewBinding(FragmentSmsVerification target, View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_sms_verification_container, "field 'llContainer'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_sms_verification_send_tip, "", TextView.class);
    target.btnSendSMS = Utils.findRequiredViewAsType(source, R.id.btn_sms_verification_send, "field 'btnSendSMS'", CountDownButton.class);
    target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.eib_sms_verify_code, "field 'eibVerifyCode'", CustomEditInputBox.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_sms_verify, "field 'btnVerify'", Button.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSmsVerification target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.llContainer = null;
    target.tvTip = null;
    target.btnSendSMS = null;
    target.eibVerifyCode = null;
    target.btnVerify = null;
    target.pbLoading = null;
  }
}
