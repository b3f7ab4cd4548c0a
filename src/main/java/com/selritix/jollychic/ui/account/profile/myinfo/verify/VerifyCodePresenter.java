/*
 * Drives the verification screen: setParams stores the params, chooses a phone or email source and
 * starts the countdown for phone. sendCode and verifyCode show loading and hand the request to the
 * source, and results come back through onResultOk by use-case tag. An SMS result updates the
 * resend state and is reported to the view; a verify result shows the server message and, on
 * success, either pops back with the source's extras or opens the password page with the stored
 * code.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.cache.db.AccountInfoUpdater;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;

class VerifyCodePresenter extends BasePresenter implements VerifyCodeContract.Presenter {

    private VerifyCodeSource source;
    /**
     * Turns false once an SMS result says the user cannot go on, and never turns back; after that
     * sendCode no longer starts the countdown but still sends.
     */
    private boolean canProceed = true;
    /**
     * Kept from the last verifyCode call so the password page gets the code that passed.
     */
    private String validCode;
    private VerifyCodeParamsModel params;

    VerifyCodePresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getVerifyPresenter();
    }

    public VerifyCodeContract.Presenter getVerifyPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandled = false;
        // Loading is hidden for every result, including tags not handled here.
        getView().hideLoading();
        switch (resultOkModel.getUseCaseTag()) {
            case 254:
                getView().showMsg(((DefaultRemoteModel) resultOkModel.getResult()).getMessage());
                isHandled = true;
                break;
            case 256:
                handleSmsResult(resultOkModel);
                isHandled = true;
                break;
            case 257:
                handleSendResult(resultOkModel, false);
                isHandled = true;
                break;
            case 260:
                handleSendResult(resultOkModel, true);
                isHandled = true;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Errors are never handled here and are reported as unhandled.
        return false;
    }

    @Override
    public String getAccountText() {
        return source.getAccountText();
    }

    @Override
    public void sendCode() {
        getView().showLoading();

        // For phone only, the countdown starts before the request goes out, unless disableResend
        // has turned canProceed off.
        if(canProceed){
            startCountDownIfPhone();
        }

        source.sendCode(createUseCaseBundle(), params.isPaymentBind());
    }

    /**
     * 保存验证参数(如countryNum和phoneNum)
     */
    private void saveVerifyParams(){
        // Nothing is saved when params are null; otherwise they are written to the local account
        // cache through a use case.
        if (params != null){
            AccountInfoUpdater infoUpdater = new AccountInfoUpdater(CacheDaoManager.getInstance());
            AccountInfoUpdater.VerifyParams verifyParams = new AccountInfoUpdater.VerifyParams(params);
            infoUpdater.setRequest(verifyParams);
            executeUseCase(infoUpdater);
        }
    }

    @Override
    public void setParams(@NonNull VerifyCodeParamsModel params) {
        this.params = params;
        // Any verifyType other than phone selects the email source.
        source = isPhoneVerify() ? new PhoneVerifySource(params) : new EmailVerifySource(params);
        // Phone verification starts the countdown as soon as params are set, before any send tap.
        startCountDownIfPhone();
    }

    @Override
    public void verifyCode(@Nullable String verifyCode) {
        // A null or empty code returns without showing loading or sending anything.
        if (!TextUtils.isEmpty(verifyCode)) {
            getView().showLoading();
            validCode = verifyCode;
            source.verifyCode(verifyCode, createUseCaseBundle(), params.isPaymentBind());
        }
    }

    private void handleSendResult(ResultOkModel resultOkModel, boolean requestFlag) {
        DefaultRemoteModel remoteModel = (DefaultRemoteModel) resultOkModel.getResult();
        getView().showMsg(remoteModel.getMessage());
        // Only a server-ok result moves on; otherwise the user sees the message and stays. Tag 260
        // also saves the params first.
        if (remoteModel.isServerDataOk()) {
            if (requestFlag) {
                saveVerifyParams();
            }
            navigateAfterVerify();
        }
    }

    private void handleSmsResult(ResultOkModel resultOkModel) {
        // The view first decides whether to toast, then the resend state is updated, then the send
        // event is tracked.
        SmsCodeModel smsCodeModel = (SmsCodeModel) resultOkModel.getResult();
        ((VerifyCodeContract.View2) getView().getSub()).showSmsCodeError(smsCodeModel);
        disableResend(smsCodeModel.isCanDoNext());
        ((VerifyCodeContract.View2) getView().getSub()).showSmsCodeSent(smsCodeModel);
    }

    private void startCountDownIfPhone() {
        if (isPhoneVerify()) {
            ((VerifyCodeContract.View2) getView().getSub()).startCountDown();
        }
    }

    private void disableResend(boolean canDoNext) {
        if (!canDoNext) {
            canProceed = false;
            ((VerifyCodeContract.View2) getView().getSub()).stopCountDown();
        }
    }

    private void navigateAfterVerify() {
        // Pop-back jumps return the source's tag and extras; any other jump type opens the
        // password page with validCode.
        if (isPopBackJump()) {
            ((VerifyCodeContract.View2) getView().getSub()).onVerifyPassed(source.getUseCaseTag(), source.getExtras());
        } else {
            ((VerifyCodeContract.View2) getView().getSub()).showPasswordPage(validCode);
        }
    }

    private boolean isPhoneVerify() {
        return params.isVerifyPhone();
    }

    private boolean isPopBackJump() {
        return params.getJumpType() == VerifyCodeParamsModel.JUMP_TYPE_POP_BACK;
    }
}
