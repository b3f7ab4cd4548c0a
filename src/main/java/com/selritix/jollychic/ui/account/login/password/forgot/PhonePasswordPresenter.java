/*
 * Runs the phone path of password recovery. Each request method builds a use case with the
 * AccountService from RepositoryProvider and starts it with executeUseCase. Results come back in
 * onResultOk, which casts the result by use-case tag: 300 for area codes, 296 for phone existence,
 * 256 for the SMS code and 244 for appeal info. It then calls the matching PhoneViewContract
 * method. Hiding the loading state differs per tag. A successful existence check keeps loading
 * visible, because the view is expected to send the SMS request next, and appeal info never
 * touches it. The boolean result is false only for tags not handled here.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.network.account.AccountAppealRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

/**
 * 手机找回密码MVP —— presenter
 */

public class PhonePasswordPresenter extends BasePresenter implements ForgetPasswordPhoneContract.PhonePresenterContract{

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public PhonePasswordPresenter(BaseView view) {
        super(view);
    }

    public ForgetPasswordPhoneContract.PhonePresenterContract asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        // Becomes false only in the default branch, for tags this presenter does not handle.
        boolean isAlreadyDelivered = true;
        switch (model.getUseCaseTag()){
            // The area-code result always ends the loading state that bindData started. A
            // server-side failure shows the message instead of area codes.
            case 300:
                getView().hideLoading();
                AllAreaCodeModel codeModel = (AllAreaCodeModel) model.getResult();
                if (codeModel.isServerDataOk()) {
                    ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).showAreaCodes(codeModel);
                } else {
                    getView().showErrorMsg(codeModel.getMessage());
                }
                break;
            // A successful check leaves loading visible for the SMS request that may follow. On
            // failure, loading is hidden and the server message appears as a field error on the
            // phone input.
            case 296:
                PhoneIsExistModel existModel = (PhoneIsExistModel) model.getResult();
                if (existModel.isServerDataOk()) {
                    ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).onPhoneExistChecked(existModel);
                } else{
                    getView().hideLoading();
                    ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).showMobileError(existModel.getMessage());
                }
                break;
            // On success, the server message is shown before the view may open the next screen. On
            // failure, it is shown as an error. In both cases onSmsCodeResult runs last, so the
            // result is always reported.
            case 256:
                getView().hideLoading();
                SmsCodeModel smsCodeModel = (SmsCodeModel) model.getResult();
                if (smsCodeModel.isServerDataOk()) {
                    getView().showMsg(smsCodeModel.getMessage());
                    ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).onSmsCodeSuccess(smsCodeModel);
                } else {
                    getView().showErrorMsg(smsCodeModel.getMessage());
                }
                ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).onSmsCodeResult(smsCodeModel);
                break;
            // Appeal info is forwarded only when the server data is OK, and loading is left as it
            // is.
            case 244:
                AccountAppealModel appealModel = (AccountAppealModel) model.getResult();
                if (appealModel.isServerDataOk()) {
                    ((ForgetPasswordPhoneContract.PhoneViewContract) getView().getSub()).showAppealEntry(appealModel);
                }
                break;
            default:
                isAlreadyDelivered = false;
                break;
        }
        return isAlreadyDelivered;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel error) {
        // Any failed request hides loading and counts as handled; no view callback runs, so the
        // screen keeps its current input.
        getView().hideLoading();
        return true;
    }

    @Override
    public void loadAreaCodes(){
        AccountService service = RepositoryProvider.getAddressRepository();
        // The result comes back as tag 300; the parameter 1 is passed as given.
        executeUseCase(new AreaCodeRequest(createUseCaseBundle(), service), new AreaCodeRequest.AreaCodeParams(1));
    }

    @Override
    public void checkPhoneExists(String countryCode, String mobile) {
        AccountService service = RepositoryProvider.getAddressRepository();
        // Country code and number go to the server unchanged; the view has already rejected empty
        // values.
        PhoneIsExistRequest request = new PhoneIsExistRequest(createUseCaseBundle(), service);
        executeUseCase(request, new PhoneIsExistRequest.PhoneIsExistParams(countryCode, mobile));
    }

    @Override
    public void sendSmsCode(SendSmsParamModel paramModel) {
        AccountService service = RepositoryProvider.getAddressRepository();
        // The view builds the parameter model, with use type 6, in buildSendSmsParam.
        executeUseCase(new SmsCodeRequest(createUseCaseBundle(), service), new SmsCodeRequest.SmsCodeParam(paramModel));
    }

    @Override
    public void loadAppealInfo() {
        AccountService service = RepositoryProvider.getAddressRepository();
        // Same request as the email presenter's; here the result goes to showAppealEntry.
        executeUseCase(new AccountAppealRequest(createUseCaseBundle(), service));
    }
}
