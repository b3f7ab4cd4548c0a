/*
 * Reset screen: it shows the reset title, the reset tip and the set-password content, hides the
 * forgot link, and passes the typed password to setPassword2, the same callback the set screen
 * uses.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class ResetPwdViewController extends BasePwdViewController {

    public ResetPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    public String getTitle() {
        return "Reset Payment Password";
    }

    @Override
    public void initViews(View view, View.OnClickListener clickListener) {
        super.initViews(view, clickListener);

        tvPwdTitle.setText(R.string.reset_payment_password);
        tvPwdTip.setText(R.string.reset_payment_password_tip);
        // Visibility is set explicitly on this screen, and ResetJpPwdViewController inherits the
        // hidden link.
        tvForgotPassword.setVisibility(View.GONE);
        tvPwdContent.setVisibility(View.VISIBLE);
        tvPwdContent.setText(R.string.set_payment_password_content);
    }

    @Override
    protected void onPasswordComplete(String password) {
        callback.setPassword2(password);
    }
}
