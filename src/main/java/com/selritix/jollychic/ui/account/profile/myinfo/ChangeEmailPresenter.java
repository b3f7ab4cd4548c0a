/*
 * Drives the change-email flow. It checks an address, asks the server whether the address is
 * already registered and, if it is not, requests a verification code, then opens the verify-code
 * screen. requestEmailCode starts the chain. Both requests run through executeUseCase and come
 * back to onResultOk, which tells them apart by use-case tag. The loading flag and the stored
 * email are shared across these asynchronous steps, so a second request is ignored until a
 * response or an error clears the flag.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.EmailUtils;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.account.EmailExistRequest;
import com.selritix.jollychic.network.account.RemoteModelRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.model.EmailIsExistModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

class ChangeEmailPresenter extends BasePresenter implements MyInfoContract.MyInfoPresenter {

    /**
     * True from the start of a request until the verification-code response or any error arrives,
     * so it spans both server calls, not just one.
     */
    private boolean loading;
    /**
     * Saved by checkEmailExists so the later code request and the verify-code screen both use the
     * address the user submitted.
     */
    private String email;


    ChangeEmailPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public MyInfoContract.MyInfoPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // Tag 306 carries the existence check result and tag 254 the verification-code result; any
        // other tag is consumed without action.
        switch (resultOk.getUseCaseTag()) {
            case 306:
                handleEmailExist((EmailIsExistModel) resultOk.getResult());
                return true;
            case 254:
                // Loading ends here rather than after the existence check, because the
                // not-registered path keeps the spinner up across the second request.
                getView().hideLoading();
                loading = false;
                DefaultRemoteModel result = (DefaultRemoteModel) resultOk.getResult();
                if (result.isServerDataOk()) {
                    getView().showMsg(result.getMessage());
                    // The verify screen gets the stored email and FragmentChangeEmail's log tag as
                    // its pop-back tag.
                    VerifyCodeParamsModel verifyParams = new VerifyCodeParamsModel.Builder(
                            (short) 2,
                            (short) 11
                    ).setEmail(email).setPopBackClassTag(FragmentChangeEmail.logTag).build();

                    ((MyInfoContract.MyInfoView) getView().getSub()).openVerifyCode(verifyParams);
                    return true;
                } else {
                    getView().showErrorMsg(result.getMessage());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        // A failed request from either step clears loading so the user can try again.
        resetLoading();
        return true;
    }

    @Override
    public void requestEmailCode(String email) {
        // Empty input is ignored silently, and so is any call made while a request is in flight.
        if (TextUtils.isEmpty(email) || loading) {
            return;
        }
        if (!EmailUtils.isEmail(email)) {
            ((MyInfoContract.MyInfoView) getView().getSub()).showEmailError();
            return;
        }
        loading = true;
        getView().showLoading();
        checkEmailExists(email);
    }

    private void resetLoading() {
        getView().hideLoading();
        loading = false;
    }

    private void checkEmailExists(String email) {
        this.email = email;
        AccountService accountService = RepositoryProvider.getAddressRepository();
        EmailExistRequest.EmailExistParams params = new EmailExistRequest.EmailExistParams(email);
        executeUseCase(new EmailExistRequest(createUseCaseBundle(), accountService), params);
    }

    /**
     * Only the not-registered case keeps loading on, since sendVerifyCode follows; an existing
     * address or a server-side failure ends the flow here.
     */
    private void handleEmailExist(EmailIsExistModel emailIsExistModel) {
        if (emailIsExistModel.isServerDataOk()) {
            if (emailIsExistModel.isExist()) {
                resetLoading();
                ((MyInfoContract.MyInfoView) getView().getSub()).showEmailExists();
            } else {
                // send email verify code
                sendVerifyCode();
            }
        } else {
            resetLoading();
            getView().showErrorMsg(emailIsExistModel.getMessage());
        }
    }

    private void sendVerifyCode() {
        AccountService accountService = RepositoryProvider.getAddressRepository();
        // Reads the email field rather than a parameter, so checkEmailExists must have run first.
        RemoteModelRequest.RemoteModelParam params = new RemoteModelRequest.RemoteModelParam(email);
        executeUseCase(
                new RemoteModelRequest(
                        createUseCaseBundle(), accountService
                ), params
        );
    }
}
