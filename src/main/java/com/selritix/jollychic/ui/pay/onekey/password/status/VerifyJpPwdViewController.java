/*
 * Same screen as EnterPwdViewController, with the same texts and forgot link, but it verifies with
 * source type 1 instead of 0; the factory creates it for VERIFY_JP_SET_PWD.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;

public class VerifyJpPwdViewController extends EnterPwdViewController {

    public VerifyJpPwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        super(context, params, callback);
    }

    @Override
    protected void onPasswordComplete(String password) {
        callback.verifyPassword(password, 1);
    }
}
