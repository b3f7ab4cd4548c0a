/*
 * Turns password entry on the payment-password screen into use-case requests and routes each
 * server reply back to the view. Each public entry point stores the entered password in a field
 * before it fires its request, and onResultOk later hands that stored value to the view, so a
 * second request started before the first reply would overwrite it. Replies are dispatched by
 * use-case tag: 160 and 164 share a success-or-reset pattern, 162 goes through handleVerifyResult,
 * and any other tag is reported as unhandled by returning false.
 */
package com.selritix.jollychic.ui.pay.onekey.password;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.request.PasswordCheckRequest;
import com.selritix.jollychic.pay.request.SetPasswordRequest;
import com.selritix.jollychic.pay.request.SetPasswordVerifyRequest;
import com.selritix.jollychic.ui.pay.onekey.password.model.SetPasswordModel;

public class PasswordPresenterImpl extends BasePresenter implements PasswordContract.PasswordPresenter {

    /**
     * Last password passed to verifyPassword or to either submitPassword. It is read back on
     * success and by the view through getPassword.
     */
    private String password;

    @Override
    public Presenter.PresenterMarker getSub() {
        return getPresenterSub();
    }

    public PasswordPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    public PasswordContract.PasswordPresenter getPresenterSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        boolean handleTag = true;
        boolean success;

        getView().hideProcessLoading();
        switch (result.getUseCaseTag()) {
            case 160:
                SetPasswordModel model0 = (SetPasswordModel) result.getResult();
                // A reply counts as a success only when the server data is valid and the operation
                // flag is set. Otherwise the input is cleared and the server message is shown.
                success = model0.isServerDataOk() && model0.isSuccess();
                if (success) {
                    ((PasswordContract.PasswordView) getView().getSub()).onPasswordEntered(password);

                } else {
                    ((PasswordContract.PasswordView) getView().getSub()).resetPasswordInput();
                    getView().showErrorMsg(model0.getMessage());
                }

                ((PasswordContract.PasswordView) getView().getSub()).onValidatePasswordResult(model0, success);
                break;
            case 162:
                handleVerifyResult((SetPasswordModel) result.getResult());
                break;
            case 164:
                SetPasswordModel model1 = (SetPasswordModel) result.getResult();
                success = model1.isServerDataOk() && model1.isSuccess();
                if (success) {
                    ((PasswordContract.PasswordView) getView().getSub()).onPasswordSaved();

                } else {
                    ((PasswordContract.PasswordView) getView().getSub()).resetPasswordInput();
                    getView().showErrorMsg(model1.getMessage());
                }

                ((PasswordContract.PasswordView) getView().getSub()).onSetPasswordResult(model1.isServerDataOk() && model1.isSuccess());
                break;
            default:
                handleTag = false;
                break;
        }

        return handleTag;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        boolean handleTag;

        // Every failed reply hides the loading indicator and shows the network error, even for
        // tags that this method then reports as unhandled.
        getView().hideProcessLoading();
        ((PasswordContract.PasswordView) getView().getSub()).showNetworkError();
        switch (result.getUseCaseTag()) {
            case 160:
            case 162:
            case 164:
                handleTag = true;
                break;
            default:
                handleTag = false;
                break;
        }

        return handleTag;
    }

    @Override
    public void verifyPassword(String password) {
        // Input other than exactly six characters is dropped silently, with no loading indicator
        // and no callback; for example, a five-digit entry does nothing.
        if (TextUtils.isEmpty(password) || password.length() != 6) {
            return;
        }

        this.password = password;
        getView().showProcessLoading();

        SetPasswordVerifyRequest useCase = new SetPasswordVerifyRequest(createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        executeUseCase(useCase, new SetPasswordVerifyRequest.PasswordVerifyParams(password));
    }

    @Override
    public void submitPassword(String password, String code, String pwTwo) {
        // Unlike the other entry points, this does not show the loading indicator; the fragment
        // shows it before calling here.
        this.password = password;

        SetPasswordRequest useCase = new SetPasswordRequest(createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        SetPasswordRequest.SetPasswordParams params;

        // With no second password, the request carries the code plus a type derived from the
        // view's previous mode. Otherwise it carries the second password instead of the code and
        // type.
        if (TextUtils.isEmpty(pwTwo)) {
            int type = getPasswordUseCaseType();
            params = new SetPasswordRequest.SetPasswordParams(password, code, type);

        } else {
            params = new SetPasswordRequest.SetPasswordParams(password, pwTwo);
        }

        executeUseCase(useCase, params);
    }

    /**
     * Maps the view's previous mode to a request type: 0 gives 8, 1 gives 20, 2 and 6 give 9, and
     * any other mode falls back to 8.
     */
    private int getPasswordUseCaseType() {
        int type;

        switch (((PasswordContract.PasswordView) getView().getSub()).getPreMode()) {
            case 0:
                type = 8;
                break;

            case 1:
                type = 20;
                break;

            case 2:
            case 6:
                type = 9;
                break;

            default:
                type = 8;
                break;
        }

        return type;
    }

    @Override
    public void submitPassword(String password, int type) {
        getView().showProcessLoading();

        this.password = password;

        PasswordCheckRequest useCase = new PasswordCheckRequest(createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        // The caller's int is sent unchanged as the check type.
        PasswordCheckRequest.PasswordCheckParams params = new PasswordCheckRequest.PasswordCheckParams(password, type);
        executeUseCase(useCase, params);
    }

    @Override
    public String getPassword() {
        return password;
    }

    /**
     * On success, the stored password goes to the view as the new password. On failure, the input
     * is cleared and the message depends on the error code: 4 opens the card-locked dialog, 5
     * opens the incorrect-password dialog, and anything else shows a plain error message. The
     * outcome is reported to the view either way.
     */
    private void handleVerifyResult(SetPasswordModel result) {
        boolean success = result.isServerDataOk() && result.isSuccess();

        if (success) {
            ((PasswordContract.PasswordView) getView().getSub()).onNewPasswordEntered(password);

        } else {
            ((PasswordContract.PasswordView) getView().getSub()).resetPasswordInput();
            if (result.getErrorCode() == 4) {
                ((PasswordContract.PasswordView) getView().getSub()).showCardLockedDialog(result.getMessage());

            } else if (result.getErrorCode() == 5) {
                ((PasswordContract.PasswordView) getView().getSub()).showPasswordIncorrectDialog(result.getMessage());

            } else {
                getView().showErrorMsg(result.getMessage());
            }
        }

        ((PasswordContract.PasswordView) getView().getSub()).onVerifyPasswordResult(success);
    }
}
