/*
 * Binds the eight views of ActivityForgetPassword: the constructor looks up each required view by
 * id in the source view, casts it to its declared type and stores it on the activity. unbind
 * reverses this, nulling every field and the target reference. The constructor must run once,
 * before the activity reads these fields. After unbind, the fields are null, and a further unbind
 * call throws. Adding a view to the activity means adding both a lookup here and a matching null
 * assignment in unbind.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * ActivityForgetPassword view 绑定辅助类
 */

public class ActivityForgetPassword_ViewBinding implements Unbinder {

	private ActivityForgetPassword target;

	@UiThread
	public ActivityForgetPassword_ViewBinding(ActivityForgetPassword target, View source) {
		this.target = target;

        // Each lookup fails at bind time if its id is missing from the layout or if the view is
        // not of the expected class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_forgot_psw_tip_title, "field 'tvTitle'", TextView.class);
		target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_forgot_psw_tip, "", TextView.class);
		target.etEmail = Utils.findRequiredViewAsType(source, R.id.cib_forgot_psw_email, "field 'etEmail'", CustomEditInputBox.class);
		target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_send_email, "field 'btnSubmit'", Button.class);
		target.tvReturnLogin = Utils.findRequiredViewAsType(source, R.id.tv_return_login, "field 'tvReturnLogin'", TextView.class);
        target.llForgetPasswordRoot = Utils.findRequiredViewAsType(source, R.id.ll_forget_password_root, "field 'llForgetPasswordRoot'", LinearLayout.class);
        target.tvResentTip = Utils.findRequiredViewAsType(source, R.id.tv_resent_tip, "field 'tvResentTip'", TextView.class);
        target.tvForgetTip = Utils.findRequiredViewAsType(source, R.id.tv_forget_tip, "field 'tvForgetTip'", TextView.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		ActivityForgetPassword target = this.target;
		// Guards against a double unbind; target is cleared just below, so a second call always
		// reaches this throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// The reference is dropped before the fields are cleared, so this binding no longer holds
		// the activity.
		this.target = null;

		target.tvTitle = null;
		target.tvTip = null;
		target.etEmail = null;
		target.btnSubmit = null;
		target.tvReturnLogin = null;
        target.llForgetPasswordRoot = null;
        target.tvResentTip = null;
        target.tvForgetTip = null;
	}
}
