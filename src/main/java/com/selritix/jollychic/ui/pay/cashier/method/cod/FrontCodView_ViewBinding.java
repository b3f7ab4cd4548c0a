/*
 * Connects FrontCodView's annotated fields to views in the inflated layout and routes clicks from
 * six of them to its onViewClicked. The constructor looks up each ID in source and casts the view
 * to the field's type. It keeps the clickable views so unbind can detach their listeners. unbind
 * clears every field it set and every listener, and may run only once per binding.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FrontCodView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards, which marks the binding as cleared.
   */
  private FrontCodView target;

  /**
   * Views with click listeners are kept separately so unbind can remove the listeners after
   * target's fields are nulled.
   */
  private View viewHelp;

  private View viewClear;

  private View viewSend;

  private View viewVerify;

  private View viewAmount;

  private View viewVoiceCall;

  @UiThread
  public FrontCodView_ViewBinding(final FrontCodView target, View source) {
    this.target = target;

    View view;
    // A missing ID makes findRequiredView fail with an error built from this description string;
    // castView does the same for a view of the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp' and method 'onViewClicked'");
    target.ivHelp = Utils.castView(view, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'", ImageView.class);
    viewHelp = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // on send or verify reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS' and method 'onViewClicked'");
    target.btnSendSMS = Utils.castView(view, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS'", Button.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and assigned; nothing is kept for unbind.
    target.viewEtSeparate = Utils.findRequiredView(source, R.id.view_et, "field 'viewEtSeparate'");
    target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.eib_pay_cod_confirm_verify_code, "field 'eibVerifyCode'", CustomEditInputBox.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify' and method 'onViewClicked'");
    target.btnVerify = Utils.castView(view, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount' and method 'onViewClicked'");
    target.rlPayCodConfirmAmount = Utils.castView(view, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'", RelativeLayout.class);
    viewAmount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlSendContainer has to be bound before FrontCodView inflates the phone input into it.
    target.rlSendContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_cod_confirm_send_container, "field 'rlSendContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip' and method 'onViewClicked'");
    target.tvVoiceCallTip = Utils.castView(view, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
    viewVoiceCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMethodTip = Utils.findRequiredViewAsType(source, R.id.tv_method_tip, "field 'tvMethodTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrontCodView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only annotated fields are cleared; tvNumberPrefix and etPhone, found by FrontCodView itself,
    // are untouched.
    target.ivHelp = null;
    target.ivClear = null;
    target.btnSendSMS = null;
    target.viewEtSeparate = null;
    target.eibVerifyCode = null;
    target.tvAmount = null;
    target.btnVerify = null;
    target.rlPayCodConfirmAmount = null;
    target.rlSendContainer = null;
    target.tvVoiceCallTip = null;
    target.tvMethodTip = null;

    // Listeners are removed from the stored views so they stop referencing this binding's target.
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewAmount.setOnClickListener(null);
    viewAmount = null;
    viewVoiceCall.setOnClickListener(null);
    viewVoiceCall = null;
  }
}
