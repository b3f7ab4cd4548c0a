/*
 * Connects the annotated view fields of the cash-on-delivery fragment to views found by id in a
 * given root view, and clears them again on unbind. The constructor fills every annotated field,
 * and unbind sets each of them back to null, so the fragment must not use those fields after
 * unbinding. The prefix label and phone field are not handled here because the fragment finds them
 * itself after inflating its send container.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentPayCodConfirm_ViewBinding implements Unbinder {
    private FragmentPayCodConfirm target;

    @UiThread
    public FragmentPayCodConfirm_ViewBinding(FragmentPayCodConfirm target, View source) {
        this.target = target;

        target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_pay_cod_confirm_help, "field 'ivHelp'", ImageView.class);
        target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
        target.btnSendSMS = Utils.findRequiredViewAsType(source, R.id.cv_pay_cod_confirm_send, "field 'btnSendSMS'", Button.class);
        target.viewEtSeparate = Utils.findRequiredView(source, R.id.view_et, "field 'viewEtSeparate'");
        target.eibVerifyCode = Utils.findRequiredViewAsType(source, R.id.eib_pay_cod_confirm_verify_code, "field 'eibVerifyCode'", CustomEditInputBox.class);
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_amount, "field 'tvAmount'", TextView.class);
        target.btnVerify = Utils.findRequiredViewAsType(source, R.id.cv_pay_cod_confirm_verify, "field 'btnVerify'", Button.class);
        target.rlPayCodConfirmAmount = Utils.findRequiredViewAsType(source, R.id.rl_pay_cod_confirm_amount, "field 'rlPayCodConfirmAmount'", RelativeLayout.class);
        target.rlSendContainer = Utils.findRequiredViewAsType(source, R.id.ll_pay_cod_confirm_send_container, "field 'rlSendContainer'", RelativeLayout.class);
        target.tvVoiceCallTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_cod_confirm_voice_call, "field 'tvVoiceCallTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields, so a second unbind throws instead of silently
        // doing nothing again.
        FragmentPayCodConfirm target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
    }
}
