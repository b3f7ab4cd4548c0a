/*
 * One verification channel, phone or email, that the presenter calls to show the account, send and
 * check codes, and build the result extras and tag.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCaseBundle;

/**
 * 用以区分是phone还是email
 */
public interface VerifyCodeSource {
    String getAccountText();

    void sendCode(UseCaseBundle bundle, boolean isBindPay);

    void verifyCode(@NonNull String veriCode, UseCaseBundle bundle, boolean isPaymentBind);

    short getUseCaseTag();

    Bundle getExtras();
}
