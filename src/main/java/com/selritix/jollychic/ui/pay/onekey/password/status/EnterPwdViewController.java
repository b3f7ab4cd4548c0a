/*
 * Screen that asks for the existing payment password. It shows the quick-pay tip and the
 * forgot-password link, hides the content text, and sends the typed password for verification with
 * source type 0.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class EnterPwdViewController extends BasePwdViewController {

    public EnterPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    public String getTitle() {
        return "Enter Payment Password";
    }

    @Override
    public void initViews(View view, View.OnClickListener clickListener) {
        super.initViews(view, clickListener);

        tvPwdTitle.setText(R.string.enter_payment_password);
        tvPwdTip.setText(R.string.payment_quick_pay_dialog_tip);
        tvPwdContent.setVisibility(View.GONE);
        // A click on the forgot link goes to the click listener passed to initViews.
        tvForgotPassword.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPasswordComplete(String password) {
        callback.verifyPassword(password, 0);
    }
}
