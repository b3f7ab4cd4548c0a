/*
 * Drives the SMS verification screen. It requests a code for the loaded phone, and when the user
 * submits the entered code it sends that code to one of three requests chosen by an action flag: a
 * user-profile request, a direct login, or a profile-update check. loadPhoneParams must run first,
 * because every request reads phoneParam. submitVerifyCode stores the entry in validCode, which
 * the later requests send. onResultOk picks a handler for each result by its use-case tag, and the
 * handlers update the view through the View2 sub-interface.
 */
package com.selritix.jollychic.ui.account.login.sms;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.account.DirectUserLoginRequest;
import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.network.account.ProfileUpdateRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;

public class SmsLoginPresenter extends BasePresenter implements SendSmsContract.Presenter {
    //登录参数model
    private PhoneParamModel phoneParam;
    //用户输入的验证码
    private String validCode;

    public SmsLoginPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSelf();
    }

    public SendSmsContract.Presenter getSelf() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Loading is hidden before dispatch, so it clears even for a tag no branch handles.
        getView().hideLoading();
        // The tag of the finished use case selects the handler. Unknown tags are ignored, and true
        // is returned in every case.
        switch (resultOkModel.getUseCaseTag()) {
            case 256:
                //获取验证码返回
                handleSmsCodeResult(resultOkModel);
                break;
            case 260:
                //收入验证码后设置信息
                handleSendResult(resultOkModel);
                break;
            case 302:
                handleBindResult(resultOkModel);
                break;
            case 304:
                //登录接口
                handleLoginResult(resultOkModel);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Errors only clear the loading view here; no message is shown.
        getView().hideLoading();
        return true;
    }

    @Override
    //获取短信验证码
    public void requestVerifyCode(int useType) {
        AccountService accountService = RepositoryProvider.getAccountService();
        SendSmsParamModel paramsModel = new SendSmsParamModel();
        // Country and number come from phoneParam, so loadPhoneParams must already have run;
        // useType is passed through unchanged.
        paramsModel.setContryNumber(phoneParam.getCountryNumber());
        paramsModel.setPhone(phoneParam.getPhoneNum());
        paramsModel.setUseType(useType);
        SmsCodeRequest.SmsCodeParam smsCodeParam = new SmsCodeRequest.SmsCodeParam(paramsModel);
        // This request runs through the base instance instead of executeUseCase, but it still
        // carries this presenter's use-case bundle.
        RepositoryProvider.getBaseInstance().execute(new SmsCodeRequest(createUseCaseBundle(),
                accountService), smsCodeParam);
    }

    @Override
    //提交短信验证码
    public void submitVerifyCode(String phoneNumber, int actionFlag) {
        // An empty entry shows the input error and sends nothing. validCode keeps its old value
        // and no loading is shown.
        if (TextUtils.isEmpty(phoneNumber)) {
            ((SendSmsContract.View2)getView().getSub()).showCodeInputError();
        }else {
            //根据flag调用对应的接口
            validCode = phoneNumber;
            getView().showLoading();
            // Flag 5 goes to requestVoiceCode, 11 to a direct login with login type 2, and 18 to
            // checkValidCode; any other flag sends no request.
            switch (actionFlag){
                case 5:
                    requestVoiceCode();
                    break;
                case 11:
                    onLoginSucceeded(2);
                    break;
                case 18:
                    checkValidCode();
                    break;
                default:
                    break;
            }
        }
    }

    //检查验证码
    private void checkValidCode() {
        AccountService accountService = RepositoryProvider.getAccountService();
        ProfileUpdateRequest profileUpdateRequest = new ProfileUpdateRequest(createUseCaseBundle(),
                accountService);
        // Use type and user id are read from the view's phone params, not from phoneParam, so both
        // sources must be set. The user id becomes the signature through string concatenation.
        ProfileUpdateRequest.ProfileUpdateParams profileUpdateParams = new ProfileUpdateRequest.ProfileUpdateParams(validCode,
                phoneParam.getCountryNumber(), phoneParam.getPhoneNum(),
                ((SendSmsContract.View2)getView().getSub()).getPhoneParams().getUseType());
        profileUpdateParams.setSignature(((SendSmsContract.View2)getView().getSub())
                .getPhoneParams().getUserId() + "");
        executeUseCase(profileUpdateRequest, profileUpdateParams);
    }

    private void handleSendResult(ResultOkModel resultOkModel) {
        // The server message is shown either way; only a server-ok result closes the page with
        // success.
        DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) resultOkModel.getResult();
        getView().showMsg(defaultRemoteModel.getMessage());
        if (defaultRemoteModel.isServerDataOk()) {
            ((SendSmsContract.View2)getView().getSub()).finishWithSuccess();
        }
    }

    /**
     * 处理登录结果
     */
    private void handleLoginResult(ResultOkModel resultOkModel) {
        UserLoginInfoModel userLoginInfo = (UserLoginInfoModel) resultOkModel.getResult();
        // On success the view gets the result first, then the country and phone of this attempt
        // are saved through LoginUtils. A failure only shows the server message.
        if (userLoginInfo.isServerDataOk()) {
            ((SendSmsContract.View2)getView().getSub()).showLoginResult(userLoginInfo);
            //保存本次登入的帐号
            LoginUtils.saveUserLoginAction(null, phoneParam.getCountryNumber(),
                    phoneParam.getPhoneNum());
        } else {
            getView().showErrorMsg(userLoginInfo.getMessage());
        }
    }

    /**
     * handle bind result
     */
    private void handleBindResult(ResultOkModel resultOkModel) {
        // Same pattern as the login result, but it calls showLoginSuccess and saves no account.
        UserLoginInfoModel userLoginInfo = (UserLoginInfoModel) resultOkModel.getResult();
        if (userLoginInfo.isServerDataOk()) {
            ((SendSmsContract.View2)getView().getSub()).showLoginSuccess(userLoginInfo);
        } else {
            getView().showErrorMsg(userLoginInfo.getMessage());
        }
    }

    /**
     * 获取验证码结果上层处理
     */
    private void handleSmsCodeResult(ResultOkModel resultOkModel) {
        SmsCodeModel smsCodeModel = (SmsCodeModel) resultOkModel.getResult();
        // Server-ok and sent shows the message. Server-ok, not sent but can go on starts the
        // countdown and shows the message. Server-ok otherwise shows a code error. Not server-ok
        // starts the countdown and shows the message.
        if (smsCodeModel.isServerDataOk()) {
            if (smsCodeModel.isSendSuccess()) {
                // 发送成功
                getView().showMsg(smsCodeModel.getMessage());
            } else {
                if(smsCodeModel.isCanDoNext()){
                    ((SendSmsContract.View2)getView().getSub()).startCountDown();
                    getView().showMsg(smsCodeModel.getMessage());
                } else {
                    ((SendSmsContract.View2)getView().getSub()).showCodeError(smsCodeModel.getMessage());
                }
            }
        } else {
            ((SendSmsContract.View2)getView().getSub()).startCountDown();
            getView().showMsg( smsCodeModel.getMessage());
        }

        ((SendSmsContract.View2)getView().getSub()).showSmsCode(smsCodeModel);
    }

    private void requestVoiceCode() {
        AccountService accountService = RepositoryProvider.getAccountService();
        UserProfileRequest userProfileRequest = new UserProfileRequest(createUseCaseBundle(),
                accountService);
        UserProfileRequest.UserProfileParams userProfileParams = new UserProfileRequest.UserProfileParams();
        // The fields are filled with values whose names do not match the setters: the country
        // number goes to region type, the phone to token, the stored token (the page name) to
        // email, and the entered code to captcha.
        userProfileParams.setRegionType(NumberUtils.toInt((Object) phoneParam.getCountryNumber()));
        userProfileParams.setToken(phoneParam.getPhoneNum());
        userProfileParams.setEmail(UserPreferences.getInstance().getToken());
        userProfileParams.setCaptchaCode(validCode);
        executeUseCase(userProfileRequest, userProfileParams);
    }

    @Override
    //请求登录接口
    public void onLoginSucceeded(int loginType) {
        AccountService accountService = RepositoryProvider.getAccountService();
        DirectUserLoginRequest directUserLoginRequest = new DirectUserLoginRequest(createUseCaseBundle(),
                accountService);
        //登录参数赋值
        RequestLoginParamsModel params = buildLoginParams(loginType);
        DirectUserLoginRequest.RequestLoginParams smsloginparams = new DirectUserLoginRequest.RequestLoginParams(params);
        // Wraps the built params in the request's own parameter type and runs it like the other
        // use cases.
        executeUseCase(directUserLoginRequest, smsloginparams);
    }

    @Override
    //载入手机号码信息，用于显示和重新发送验证码的时候使用
    public void loadPhoneParams(PhoneParamModel paramModel) {
        // A null argument is replaced by an empty model, so phoneParam itself is never null
        // afterwards, though its fields may be unset.
        if(paramModel != null){
            phoneParam = paramModel;
        } else {
            phoneParam = new PhoneParamModel();
        }
    }

    /**
     * 登录参数模型赋值
     */
    private RequestLoginParamsModel buildLoginParams(int loginType) {
        // The account is the country number followed by the phone number, e.g. "966" and
        // "500000000" give "966500000000".
        RequestLoginParamsModel params = new RequestLoginParamsModel(
                phoneParam.getCountryNumber() + phoneParam.getPhoneNum(), loginType);
        // validCode is null if nothing has been submitted yet, for example when onLoginSucceeded
        // is called directly.
        params.setValidCode(validCode);
        return params;
    }
}
