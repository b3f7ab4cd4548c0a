/*
 * Screen for choosing a new payment password, used for modes 0 and 1 and for any unknown mode. It
 * shows the set-password title and content, hides the tip, and hands the typed password to
 * setPassword2.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class SetPwdViewController extends BasePwdViewController {

    public SetPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    public String getTitle() {
        // Returns the same text as the base class's default title.
        return "Setting Payment Password";
    }

    @Override
    protected void onPasswordComplete(String password) {
        callback.setPassword2(password);
    }

    @Override
    public void initViews(View view, View.OnClickListener clickListener) {
        super.initViews(view, clickListener);

        tvPwdTitle.setText(R.string.set_payment_password);
        tvPwdTip.setVisibility(View.GONE);
        tvPwdContent.setVisibility(View.VISIBLE);
        tvPwdContent.setText(R.string.set_payment_password_content);
    }
}
