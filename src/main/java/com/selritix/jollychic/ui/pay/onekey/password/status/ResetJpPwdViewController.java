/*
 * Variant of the reset screen that keeps all of ResetPwdViewController's texts and its submit
 * behaviour, but replaces the tip with a different message shown in red.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class ResetJpPwdViewController extends ResetPwdViewController {

    public ResetJpPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    public void initViews(View view, View.OnClickListener clickListener) {
        super.initViews(view, clickListener);

        // This runs after super.initViews, so it overwrites the tip text the reset screen has just
        // set; doing it before the super call would be undone.
        tvPwdTip.setTextColor(ContextCompat.getColor(context, R.color.red_fc652f));
        tvPwdTip.setText(R.string.reset_jp_payment_password_tip);
    }
}
