/*
 * Supplies the email branch of the verification flow: it shows the email from the params, asks the
 * account service to send a code to it, and checks a typed code against it. The presenter picks
 * this class when the params are not of the phone type and calls it through VerifyCodeSource.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.DefaultRemoteRequest;
import com.selritix.jollychic.network.account.RemoteModelRequest;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

/**
 * 以Email为参数来源
 */
class EmailVerifySource implements VerifyCodeSource {

    private VerifyCodeParamsModel params;

    EmailVerifySource(VerifyCodeParamsModel params) {
        this.params = params;
    }

    @Override
    public String getAccountText() {
        return params.getEmail();
    }

    @Override
    public void sendCode(UseCaseBundle bundle, boolean isPaymentBind) {
        AccountService service = RepositoryProvider.getAddressRepository();
        // The send request carries only the email address.
        RemoteModelRequest.RemoteModelParam config = new RemoteModelRequest.RemoteModelParam(params.getEmail());
        RepositoryProvider.getBaseInstance().execute(new RemoteModelRequest(bundle, service), config);
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        // On success the presenter hands this Bundle to onVerifyPassed, so the receiving screen
        // reads the email under key_bind_email.
        bundle.putString("key_bind_email", params.getEmail());
        return bundle;
    }

    @Override
    public void verifyCode(@NonNull String verifyCode, UseCaseBundle bundle, boolean isPaymentBind) {
        AccountService service = RepositoryProvider.getAddressRepository();
        DefaultRemoteRequest.DefaultRemoteParams config = new DefaultRemoteRequest.DefaultRemoteParams(verifyCode, params.getEmail());
        RepositoryProvider.getBaseInstance().execute(new DefaultRemoteRequest(bundle, service), config);
    }

    @Override
    public short getUseCaseTag() {
        // Passed back with the extras to onVerifyPassed when the flow pops back.
        return 2035;
    }
}
