/*
 * Runs the direct user login use case and turns its result into calls on the view. login builds a
 * DirectUserLoginRequest backed by the account service and runs it. Results come back through
 * onResultOk or onResultError, and both hide the loading indicator. Use case tag 304 carries a
 * UserLoginInfoModel. On success the model goes to the view and the phone number is saved. On
 * failure the view shows either an error dialog or a security check, chosen by whether a valid
 * code came back, and a "failed" result event is tracked.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.account.DirectUserLoginRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;

public class LoginViaPswPresenter extends BasePresenter implements LoginViaPswContract.Presenter {

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public LoginViaPswPresenter(BaseView baseView) {
        super(baseView);
    }

    public LoginViaPswContract.Presenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        getView().hideLoading();

        // Only tag 304 is handled. Other tags are ignored, but the method still returns true.
        switch(resultOkModel.getUseCaseTag()){
            case 304:
                handleLoginResult(resultOkModel);
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Errors only hide the loading indicator; no message is shown from here.
        getView().hideLoading();
        return true;
    }

    @Override
    public void login(RequestLoginParamsModel loginParamsModel) {
        AccountService service = RepositoryProvider.getAccountService();
        DirectUserLoginRequest request = new DirectUserLoginRequest(createUseCaseBundle(), service);
        executeUseCase(request,new DirectUserLoginRequest.RequestLoginParams(loginParamsModel));
    }

    private void handleLoginResult(ResultOkModel result){
        // The cast assumes a tag 304 result always holds a UserLoginInfoModel.
        UserLoginInfoModel loginInfoModel = (UserLoginInfoModel) result.getResult();
        if(loginInfoModel.isServerDataOk()){
            ((LoginViaPswContract.View2) getView().getSub()).onLoginSuccess(loginInfoModel);

            // This runs after onLoginSuccess and reads the area code and phone number back from
            // the view's params model.
            rememberLoginPhone();
        }else{
            getView().hideLoading();
            // With no valid code the server message appears in a dialog. With a valid code the
            // message is shown and the security check opens.
            if(TextUtils.isEmpty(loginInfoModel.getValidCode())){
                ((LoginViaPswContract.View2) getView().getSub()).showErrorDialog(R.string.login_error_tip_title,loginInfoModel.getMessage());
            }else{
                getView().showErrorMsg(loginInfoModel.getMessage());
                ((LoginViaPswContract.View2) getView().getSub()).showSecurityCheck(loginInfoModel);
            }

            ((LoginViaPswContract.View2) getView().getSub()).trackEvent("key_login_result","failed");
        }
    }

    private void rememberLoginPhone(){
        LoginViaPswParamModel paramModel = ((LoginViaPswContract.View2) getView().getSub()).getLoginParamsModel();
        // If the view has no params model, nothing is saved.
        if(paramModel != null){
            LoginUtils.saveUserLoginAction(null, paramModel.getAreaCode(), paramModel.getPhoneNum());
        }
    }
}
