/*
 * Fills the five view fields of BasePwdViewController by looking up each id in the given root
 * view. unbind sets them back to null, so the controller stops holding those views.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.PayPwdInputView;

public class BasePwdViewController_ViewBinding implements Unbinder {
    private BasePwdViewController target;

    @UiThread
    public BasePwdViewController_ViewBinding(BasePwdViewController target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout must contain all five views.
        target.tvPwdTitle = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_title, "field 'tvPwdTitle'", TextView.class);
        target.tvPwdTip = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_tip, "field 'tvPwdTip'", TextView.class);
        target.tvPwdContent = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_content, "field 'tvPwdContent'", TextView.class);
        target.tvForgotPassword = Utils.findRequiredViewAsType(source, R.id.tv_payment_password_forgot, "field 'tvForgotPassword'", TextView.class);
        target.payPwdInputView = Utils.findRequiredViewAsType(source, R.id.et_payment_password, "field 'payPwdInputView'", PayPwdInputView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BasePwdViewController target = this.target;
        // A second unbind throws. After the first one, the controller's null checks turn clear and
        // showKeyboard into no-ops.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPwdTitle = null;
        target.tvPwdTip = null;
        target.tvPwdContent = null;
        target.tvForgotPassword = null;
        target.payPwdInputView = null;
    }
}
