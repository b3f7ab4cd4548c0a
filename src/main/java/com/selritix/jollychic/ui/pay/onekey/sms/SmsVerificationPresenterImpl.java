/*
 * Drives SMS verification: it sends codes, submits the typed code and, in mode 2, binds a card,
 * then turns each response into view calls. Responses come back through onResultOk and
 * onResultError, keyed by use-case tag: 183 is read as the verify answer, 184 as the send answer
 * and 165 as the bind answer. State shared across calls is the mode and ids from setParams, the
 * last submitted code, and whether a send has already succeeded.
 */
package com.selritix.jollychic.ui.pay.onekey.sms;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.request.BindCreditCardRequest;
import com.selritix.jollychic.pay.request.payment.SendSms4PayTask;
import com.selritix.jollychic.pay.request.payment.SmsCodeTask;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;
import com.selritix.jollychic.ui.pay.onekey.sms.SmsVerificationContract.SmsVerificationPresenter;
import com.selritix.jollychic.ui.pay.onekey.sms.SmsVerificationContract.SmsVerificationView;
import com.selritix.jollychic.ui.pay.other.model.SendSms4PayModel;

/**
 * Describe: presenter，短信验证
 */

public class SmsVerificationPresenterImpl extends BasePresenter implements SmsVerificationPresenter {

    private int mode;
    private long orderId;
    private long id;
    private String verifyCode;
    /**
     * Set on the first successful send; later successes show the server message instead of
     * starting the countdown again.
     */
    private boolean hasSentOnce;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSmsPresenter();
    }

    public SmsVerificationPresenterImpl(BaseView view){
        super(view);
    }

    @Override
    public void setParams(int mode, long orderId, long id) {
        this.orderId = orderId;
        this.mode = mode;
        this.id = id;
    }

    public SmsVerificationPresenter asSmsPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // Returning false marks the tag as not handled here.
        boolean isExpected = true;
        switch (resultModel.getUseCaseTag()){
            case 183:
                handleSmsResult(resultModel);
                break;
            case 184:
                handleResendResult(resultModel);
                break;
            case 165:
                handleBindCardResult(resultModel);
                break;
            default:
                isExpected = false;
                break;
        }
        return isExpected;
    }

    /**
     * Every failure shows the net error first, including tag 165 and unknown tags; only tags 183
     * and 184 then restore their buttons.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        ((SmsVerificationView) getView().getSub()).showNetError();

        boolean isExpected = true;
        switch (resultModel.getUseCaseTag()){
            case 183:
                getView().hideProcessLoading();
                ((SmsVerificationView) getView().getSub()).enableVerifyButton();
                break;
            case 184:
                ((SmsVerificationView) getView().getSub()).enableSendButton();
                break;
            default:
                isExpected = false;
                break;
        }
        return isExpected;
    }

    private void handleSmsResult(ResultOkModel resultModel){
        SmsCodeModel codeModel = (SmsCodeModel) resultModel.getResult();
        getView().hideProcessLoading();

        // There are three outcomes. Success opens the next step. A refused code that still allows
        // retry re-enables verify and shows the message. A refusal with no retry goes to
        // onVerifyError, which leaves the button disabled. Bad server data is handled like a
        // retryable refusal.
        if (codeModel.isServerDataOk()) {
            if (codeModel.isSendSuccess()) {
                ((SmsVerificationView) getView().getSub()).goToPasswordPage();
            } else {
                if (codeModel.isCanDoNext()) {
                    ((SmsVerificationView) getView().getSub()).enableVerifyButton();
                    getView().showErrorMsg(codeModel.getMessage());
                } else {
                    ((SmsVerificationView) getView().getSub()).onVerifyError(codeModel.getMessage());
                }
            }
        }else{
            ((SmsVerificationView) getView().getSub()).enableVerifyButton();
            getView().showErrorMsg(codeModel.getMessage());
        }

        // Mode 1 reports success only when the server data is ok and the send flag is true; every
        // other case reports failure.
        if (mode == 1){
            ((SmsVerificationView) getView().getSub()).reportVerifyResult(codeModel.isServerDataOk() && codeModel.isSendSuccess());
        }
    }

    private void handleResendResult(ResultOkModel resultModel){
        SendSms4PayModel payModel = (SendSms4PayModel) resultModel.getResult();
        // Hides the page spinner whether or not the send worked.
        getView().hideLoading();

        // Checked before showSendTip clears the first-visit flag, so in mode 1 a result that
        // arrives while the flag is still set is not reported.
        if (!((SmsVerificationView) getView().getSub()).isFirstVisitNet()
                && mode == 1){
            ((SmsVerificationView) getView().getSub()).reportResendResult(payModel.isServerDataOk() && payModel.isSendSuccess());
        }

        if (payModel.isServerDataOk()){
            ((SmsVerificationView) getView().getSub()).showSendTip(payModel.getConcealPhone());
            if (payModel.isSendSuccess()){
                // The first success starts the countdown here. A resend click starts it before its
                // request, so later successes only show the message.
                if (!hasSentOnce){
                    hasSentOnce = true;
                    ((SmsVerificationView) getView().getSub()).startSendCountDown();
                }else {
                    getView().showMsg(payModel.getMessage());
                }
            }else{
                if (payModel.isCanDoNext()) {
                    ((SmsVerificationView) getView().getSub()).enableSendButton();
                    getView().showErrorMsg(payModel.getMessage());
                }else {
                    ((SmsVerificationView) getView().getSub()).onSendError(payModel.getMessage());
                }
            }
        } else {
            ((SmsVerificationView) getView().getSub()).enableSendButton();
            getView().showErrorMsg(payModel.getMessage());
        }
    }

    private void handleBindCardResult(ResultOkModel resultModel){
        BindCreditCardModel payModel = (BindCreditCardModel) resultModel.getResult();

        // Ok data with bind status 0 counts as bound and leaves the page; anything else shows the
        // server message and stays.
        if (payModel.isServerDataOk() && payModel.getBindStatus() == 0){
            ((SmsVerificationView) getView().getSub()).exitPage();
        }else{
            getView().showErrorMsg(payModel.getMessage());
        }
    }

    @Override
    public void sendSmsCode() {
        // Send and verify both pass the use-case type derived from the mode.
        executeUseCase(new SendSms4PayTask(createUseCaseBundle(),
                        RepositoryProvider.getMessageRepository()),
                new SendSms4PayTask.SendSms4PayParam(resolveUseCaseType()));
    }

    @Override
    public void submitVerifyCode(String verifyCode) {
        // An empty code shows an error and sends nothing; the verify button state is left as it
        // is.
        if (TextUtils.isEmpty(verifyCode)){
            ((SmsVerificationView) getView().getSub()).showVerifyCodeError();
        } else {
            getView().showProcessLoading();
            executeVerify(verifyCode, resolveUseCaseType());
        }
    }

    private int resolveUseCaseType() {
        int useCaseType;
        // Example: mode 1 gives 9, mode 2 gives 10, and mode 0 or any other value gives 8.
        switch (mode) {
            case 1:
                useCaseType = 9;
                break;
            case 2:
                useCaseType = 10;
                break;
            default:
                useCaseType = 8;
                break;
        }
        return useCaseType;
    }

    private void executeVerify(String verifyCode, int useCaseType){
        // Stored before the request so goToPasswordPage and bindCard can use it after success.
        this.verifyCode = verifyCode;
        executeUseCase(new SmsCodeTask(createUseCaseBundle(), RepositoryProvider.getMessageRepository()),
                new SmsCodeTask.SmsCodeParam(verifyCode, useCaseType));
    }

    @Override
    public void bindCard() {
        // Uses the code from the last executeVerify, so this must follow a successful
        // verification.
        executeUseCase(new BindCreditCardRequest(createUseCaseBundle(), RepositoryProvider.getMessageRepository()), new BindCreditCardRequest.BindCreditCardParams(orderId, verifyCode, id));
    }

    @Override
    public String getVerifyCode() {
        return verifyCode;
    }
}
