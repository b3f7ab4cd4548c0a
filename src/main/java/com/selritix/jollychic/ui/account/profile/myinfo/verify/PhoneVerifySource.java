/*
 * Supplies the phone branch of the verification flow: it formats the country code and number from
 * the params, asks the account service to send an SMS, and submits the typed code with the same
 * phone. The presenter picks this class when the params have the phone type and calls it through
 * VerifyCodeSource.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.network.account.ProfileUpdateRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

class PhoneVerifySource implements VerifyCodeSource {

    private VerifyCodeParamsModel params;

    PhoneVerifySource(VerifyCodeParamsModel params) {
        this.params = params;
    }

    @Override
    public String getAccountText() {
        // For example country 1 and phone 5550100 give +1 5550100.
        return "+" + params.getCountryNum() + " " + params.getPhoneNum();
    }

    @Override
    public void sendCode(UseCaseBundle bundle, boolean isBindPay) {
        AccountService service = RepositoryProvider.getAddressRepository();
        SendSmsParamModel smsParamModel = new SendSmsParamModel();
        smsParamModel.setContryNumber(params.getCountryNum());
        smsParamModel.setPhone(params.getPhoneNum());
        // Use type 20 when binding for payment and 7 otherwise; verifyCode sends the same value so
        // the check matches the send.
        smsParamModel.setUseType(isBindPay ? 20 : 7);
        SmsCodeRequest.SmsCodeParam config = new SmsCodeRequest.SmsCodeParam(smsParamModel);
        RepositoryProvider.getBaseInstance().execute(new SmsCodeRequest(bundle, service), config);
    }

    @Override
    public Bundle getExtras() {
        Bundle bundle = new Bundle();
        // The receiver gets the formatted account text, not the raw number, under key_bind_phone.
        bundle.putString("key_bind_phone", getAccountText());
        return bundle;
    }

    @Override
    public void verifyCode(@NonNull String verifyCode, UseCaseBundle bundle, boolean isBindPay) {
        AccountService service = RepositoryProvider.getAddressRepository();
        ProfileUpdateRequest.ProfileUpdateParams config = new ProfileUpdateRequest.ProfileUpdateParams(verifyCode, params.getCountryNum(), params.getPhoneNum(), isBindPay ? 20 : 7);
        RepositoryProvider.getBaseInstance().execute(new ProfileUpdateRequest(bundle, service), config);
    }

    @Override
    public short getUseCaseTag() {
        // Passed back with the extras to onVerifyPassed when the flow pops back.
        return 2034;
    }
}
