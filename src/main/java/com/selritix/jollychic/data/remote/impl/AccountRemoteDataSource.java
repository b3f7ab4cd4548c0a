package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.account.AreaCodeParams;
import com.selritix.jollychic.api.account.LoginCredentialsParams;
import com.selritix.jollychic.api.account.SecurityCodeParams;
import com.selritix.jollychic.api.account.UserProfileParams;
import com.selritix.jollychic.network.account.DefaultRemoteDataParams;
import com.selritix.jollychic.network.account.UserInfoParam;
import com.selritix.jollychic.network.account.LogoutParam;
import com.selritix.jollychic.network.account.PhoneBindCodParam;
import com.selritix.jollychic.network.account.ProfileUpdateParams;
import com.selritix.jollychic.network.account.SmsCodeParam;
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
     * Every call in this class goes through this single source, so it must be non-null before any
     * request method is used; the constructor does not check it.
     */
    private ApiAggregate remoteSource;

    public AccountRemoteDataSource(ApiAggregate remoteSource) {
        this.remoteSource = remoteSource;
    }

    /**
     * Each method wraps the source's result in Repo.of with no added logic, so any parameter
     * checks or retries must happen in ApiAggregate or in callers.
     */
    @Override
    public Repo<a_2<String>> getAccountByName(String username) {
        return Repo.of(remoteSource.getAccountByName(username));
    }

    @Override
    public Repo<a_2<String>> bindAccount(String openId, String username) {
        return Repo.of(remoteSource.bindAccount(openId, username));
    }

    @Override
    public Repo<a_2<String>> getUserInfo() {
        return Repo.of(remoteSource.getUserInfo());
    }

    @Override
    public Repo<a_2<String>> requestUserInfo(UserInfoParam param) {
        return Repo.of(remoteSource.requestUserInfo(param));
    }

    @Override
    public Repo<a_2<String>> requestDefaultRemoteData(DefaultRemoteDataParams param) {
        return Repo.of(remoteSource.requestDefaultRemoteData(param));
    }

    @Override
    public Repo<a_2<String>> logout() {
        return Repo.of(remoteSource.logout());
    }

    @Override
    public Repo<a_2<String>> checkAccount(String username) {
        return Repo.of(remoteSource.checkAccount(username));
    }

    @Override
    public Repo<a_2<String>> loginWithCredentials(LoginCredentialsParams param) {
        return Repo.of(remoteSource.loginWithCredentials(param));
    }

    @Override
    public Repo<a_2<String>> login(RequestLoginParamsModel model) {
        return Repo.of(remoteSource.login(model));
    }

    @Override
    public Repo<a_2<String>> socialLogin(SocialLoginParamModel requestModel) {
        return Repo.of(remoteSource.socialLogin(requestModel));
    }

    @Override
    public Repo<a_2<String>> sendVerifyCode(String phoneNumber) {
        return Repo.of(remoteSource.sendVerifyCode(phoneNumber));
    }

    /**
     * The file is handed to the source as is; whether it exists or is readable is not checked
     * here.
     */
    @Override
    public Repo<a_2<String>> uploadFile(File file) {
        return Repo.of(remoteSource.uploadFile(file));
    }

    @Override
    public Repo<a_2<String>> requestSmsCode(SmsCodeParam param) {
        return Repo.of(remoteSource.requestSmsCode(param));
    }

    /**
     * Both passwords are forwarded unchanged; comparing or validating them is not done here.
     */
    @Override
    public Repo<a_2<String>> changePassword(String oldPwd, String newPwd) {
        return Repo.of(remoteSource.changePassword(oldPwd, newPwd));
    }

    @Override
    public Repo<a_2<String>> requestAreaCode(AreaCodeParams param) {
        return Repo.of(remoteSource.requestAreaCode(param));
    }

    @Override
    public Repo<a_2<String>> unbindAccount(String openId) {
        return Repo.of(remoteSource.unbindAccount(openId));
    }

    @Override
    public Repo<a_2<String>> requestUserProfile(UserProfileParams param) {
        return Repo.of(remoteSource.requestUserProfile(param));
    }

    @Override
    public Repo<a_2<String>> updateProfile(ProfileUpdateParams param) {
        return Repo.of(remoteSource.updateProfile(param));
    }

    /**
     * The phone number and verification code are forwarded as given, with no format check in this
     * class.
     */
    @Override
    public Repo<a_2<String>> resetPassword(String phoneNumber, String verifyCode) {
        return Repo.of(remoteSource.resetPassword(phoneNumber, verifyCode));
    }

    @Override
    public Repo<a_2<String>> setNewPhone(SetNewPhoneRequestModel requestModel) {
        return Repo.of(remoteSource.setNewPhone(requestModel));
    }

    @Override
    public Repo<a_2<String>> requestSecurityCode(SecurityCodeParams param) {
        return Repo.of(remoteSource.requestSecurityCode(param));
    }

    /**
     * Unlike sendVerifyCode, this takes no phone number, so it relies only on what the source
     * itself sends.
     */
    @Override
    public Repo<a_2<String>> getVerifyCode() {
        return Repo.of(remoteSource.getVerifyCode());
    }

    @Override
    public Repo<a_2<String>> requestPhoneBindCod(PhoneBindCodParam param) {
        return Repo.of(remoteSource.requestPhoneBindCod(param));
    }

    /**
     * This is separate from logout(), which takes no parameters; both forward to different source
     * methods.
     */
    @Override
    public Repo<a_2<String>> requestLogout(LogoutParam param) {
        return Repo.of(remoteSource.requestLogout(param));
    }

    @Override
    public Repo<a_2<String>> getAccountSettings() {
        return Repo.of(remoteSource.getAccountSettings());
    }

}
