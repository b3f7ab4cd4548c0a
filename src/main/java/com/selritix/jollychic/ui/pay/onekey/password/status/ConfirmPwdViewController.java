/*
 * Second-entry screen: it hides the tip and the content, shows the re-enter prompt as its title,
 * and submits the typed password together with the verification code and old password carried in
 * params.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class ConfirmPwdViewController extends BasePwdViewController {

    public ConfirmPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    public String getTitle() {
        return "Confirm Payment Password";
    }

    @Override
    public void initViews(View view, View.OnClickListener clickListener) {
        super.initViews(view, clickListener);

        tvPwdTip.setVisibility(View.GONE);
        tvPwdContent.setVisibility(View.GONE);
        tvPwdTitle.setText(R.string.reenter_payment_password_tip);
    }

    @Override
    protected void onPasswordComplete(String password) {
        // validCode and oldPassword are null when the builder never set them, and they are passed
        // on unchanged.
        callback.submitPassword(password, params.getValidCode(), params.getOldPassword());
    }
}
