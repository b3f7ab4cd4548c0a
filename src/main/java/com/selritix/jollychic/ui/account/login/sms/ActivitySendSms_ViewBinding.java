/*
 * Connects the nine annotated view fields of ActivitySendSms to their layout ids and clears them
 * again. The constructor looks up each id under source with Utils.findRequiredViewAsType, which
 * throws if the view is absent or of another class. It keeps the activity so that unbind can null
 * every field later. unbind works once per binding: the first call clears the stored activity, so
 * a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.login.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class ActivitySendSms_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind uses it both to reach the fields
     * and to detect a repeated call.
     */
    private ActivitySendSms activitySendSms;

    @UiThread
    public ActivitySendSms_ViewBinding(ActivitySendSms activitySendSms, View source) {
        // The activity is stored before the lookups, so any field lookup that throws leaves a
        // binding that can still be unbound.
        this.activitySendSms = activitySendSms;
        activitySendSms.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rlTitleLeft, "field 'rlTitleLeft'", RelativeLayout.class);
        activitySendSms.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        activitySendSms.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
        activitySendSms.cibCodeEdit = Utils.findRequiredViewAsType(source, R.id.cib_phone_psw_verify_code, "field 'cibCodeEdit'", CustomEditInputBox.class);
        activitySendSms.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
        activitySendSms.btnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnConfirm'", Button.class);
        activitySendSms.tvUnderBtnTip = Utils.findRequiredViewAsType(source, R.id.tv_under_btn_tip, "field 'tvUnderBtnTip'", TextView.class);
        activitySendSms.rlBottomTip = Utils.findRequiredViewAsType(source, R.id.rl_bottom_tip, "field 'rlBottomTip'", RelativeLayout.class);
        activitySendSms.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_tip, "field 'tvBottomTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivitySendSms activitySendSms = this.activitySendSms;
        // A null reference means unbind already ran, so calling it again fails loudly instead of
        // silently.
        if (activitySendSms == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields so that the binding no longer holds the
            // activity. The local copy keeps the activity reachable for the field clearing below.
            this.activitySendSms = null;
            activitySendSms.rlTitleLeft = null;
            activitySendSms.tvTitle = null;
            activitySendSms.tvTip = null;
            activitySendSms.cibCodeEdit = null;
            activitySendSms.btnSendSms = null;
            activitySendSms.btnConfirm = null;
            activitySendSms.tvUnderBtnTip = null;
            activitySendSms.rlBottomTip = null;
            activitySendSms.tvBottomTip = null;
        }
    }
}
