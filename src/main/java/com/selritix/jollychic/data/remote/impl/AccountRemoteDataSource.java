/*
 * Serves the AccountService calls for login, account checks, verification codes, passwords,
 * profile and sign-out by forwarding each one to a single ApiAggregate and wrapping what it
 * returns with Repo.of. It keeps no state besides that aggregate and neither checks nor transforms
 * arguments. Several methods forward to aggregate methods with different names, so the call in
 * each body, not the interface method's name, tells which request goes out.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.account.AreaCodeRequest.AreaCodeParams;
import com.selritix.jollychic.api.account.UserLoginInfoRequest.LoginCredentialsParams;
import com.selritix.jollychic.api.account.SecurityCodeRequest.SecurityCodeParams;
import com.selritix.jollychic.api.account.UserProfileRequest.UserProfileParams;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest.DefaultRemoteDataParams;
import com.selritix.jollychic.network.account.GetUserInfoRequest.UserInfoParam;
import com.selritix.jollychic.network.account.LogoutRequest.LogoutParam;
import com.selritix.jollychic.network.account.PhoneBindCodRequest.PhoneBindCodParam;
import com.selritix.jollychic.network.account.ProfileUpdateRequest.ProfileUpdateParams;
import com.selritix.jollychic.network.account.SmsCodeRequest.SmsCodeParam;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

/**
 * <p>Description:</p>
 * 账户信息远程数据源
 */
public class AccountRemoteDataSource implements AccountService {

    /**
     * The one source for all requests; it is set once in the constructor and not null-checked, so
     * a null aggregate only fails with a NullPointerException on the first call.
     */
    private ApiAggregate remoteSource;

    public AccountRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    @Override
    public Repo<a_2<String>> getAccountByName(String username) {
        return Repo.of(remoteSource.checkAccount(username));
    }

    @Override
    public Repo<a_2<String>> bindAccount(String openId, String username) {
        // The openId and username are passed, in that order, to ApiAggregate.changePassword.
        return Repo.of(remoteSource.changePassword(openId, username));
    }

    @Override
    public Repo<a_2<String>> getUserInfo() {
        // This no-argument overload calls getLoginConfig, while the overload below sends a
        // UserInfoParam to fetchUserInfo.
        return Repo.of(remoteSource.getLoginConfig());
    }

    @Override
    public Repo<a_2<String>> getUserInfo(UserInfoParam param) {
        return Repo.of(remoteSource.fetchUserInfo(param));
    }

    @Override
    public Repo<a_2<String>> requestDefaultRemoteData(DefaultRemoteDataParams param) {
        return Repo.of(remoteSource.request(param));
    }

    @Override
    public Repo<a_2<String>> logout() {
        // Sign-out without parameters goes through getAccountInfo; signOut with a LogoutParam uses
        // ApiAggregate.logout instead.
        return Repo.of(remoteSource.getAccountInfo());
    }

    @Override
    public Repo<a_2<String>> checkAccount(String username) {
        return Repo.of(remoteSource.checkEmail(username));
    }

    @Override
    public Repo<a_2<String>> login(LoginCredentialsParams param) {
        // login, getAreaCode, requestUserProfile and getSecurityCode all use the overloaded
        // createRequest, with the parameter's static type picking the overload at compile time.
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> requestLogin(RequestLoginParamsModel model) {
        return Repo.of(remoteSource.requestLogin(model));
    }

    @Override
    public Repo<a_2<String>> socialLogin(SocialLoginParamModel requestModel) {
        return Repo.of(remoteSource.requestSocialLogin(requestModel));
    }

    @Override
    public Repo<a_2<String>> sendVerifyCode(String phoneNumber) {
        return Repo.of(remoteSource.checkPhone(phoneNumber));
    }

    @Override
    public Repo<a_2<String>> uploadFile(File file) {
        // The file is handed to uploadAvatar without any check here on its existence or size.
        return Repo.of(remoteSource.uploadAvatar(file));
    }

    @Override
    public Repo<a_2<String>> sendSmsCode(SmsCodeParam param) {
        return Repo.of(remoteSource.fetchSmsCode(param));
    }

    @Override
    public Repo<a_2<String>> changePassword(String oldPwd, String newPwd) {
        // The old and new passwords are handed to checkPhoneRegistered in that order.
        return Repo.of(remoteSource.checkPhoneRegistered(oldPwd, newPwd));
    }

    @Override
    public Repo<a_2<String>> getAreaCode(AreaCodeParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> unbindAccount(String openId) {
        // Only the openId is forwarded, to checkCode.
        return Repo.of(remoteSource.checkCode(openId));
    }

    @Override
    public Repo<a_2<String>> requestUserProfile(UserProfileParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> submitProfileUpdate(ProfileUpdateParams param) {
        return Repo.of(remoteSource.updateProfile(param));
    }

    @Override
    public Repo<a_2<String>> resetPassword(String phoneNumber, String verifyCode) {
        // phoneNumber and verifyCode go to verifyEmailCode as its two arguments, in that order.
        return Repo.of(remoteSource.verifyEmailCode(phoneNumber, verifyCode));
    }

    @Override
    public Repo<a_2<String>> setNewPhone(SetNewPhoneRequestModel requestModel) {
        return Repo.of(remoteSource.setNewPhone(requestModel));
    }

    @Override
    public Repo<a_2<String>> getSecurityCode(SecurityCodeParams param) {
        return Repo.of(remoteSource.createRequest(param));
    }

    @Override
    public Repo<a_2<String>> getVerifyCode() {
        return Repo.of(remoteSource.getSecurityInfo());
    }

    @Override
    public Repo<a_2<String>> getPhoneBindCod(PhoneBindCodParam param) {
        return Repo.of(remoteSource.fetchPhoneBindCod(param));
    }

    @Override
    public Repo<a_2<String>> signOut(LogoutParam param) {
        return Repo.of(remoteSource.logout(param));
    }

    @Override
    public Repo<a_2<String>> getAccountSettings() {
        return Repo.of(remoteSource.getAccountSettings());
    }

}
