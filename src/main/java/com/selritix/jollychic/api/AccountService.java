/*
 * Declares the account calls the app can make: login, SMS and security codes, profile, phone,
 * password and social-account binding. Every method returns the same Repo type with a String
 * result, so callers handle each call's outcome the same way. Inputs come as params classes nested
 * in the matching request types, as UI-layer model objects, or as plain strings and a File.
 */
package com.selritix.jollychic.api;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.SecurityCodeRequest;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest;
import com.selritix.jollychic.network.account.GetUserInfoRequest;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.network.account.PhoneBindCodRequest;
import com.selritix.jollychic.network.account.ProfileUpdateRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

public interface AccountService {
    /**
     * Takes no arguments; the overload below takes an explicit GetUserInfoRequest.UserInfoParam
     * instead.
     */
    Repo<com.android.volley.d.a.a_2<String>> getUserInfo();

    Repo<com.android.volley.d.a.a_2<String>> getUserInfo(GetUserInfoRequest.UserInfoParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> submitProfileUpdate(ProfileUpdateRequest.ProfileUpdateParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getPhoneBindCod(PhoneBindCodRequest.PhoneBindCodParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> requestDefaultRemoteData(DefaultRemoteDataRequest.DefaultRemoteDataParams paramsModel);

    /**
     * Takes a LogoutRequest.LogoutParam, while logout() further down takes none; both share the
     * return type.
     */
    Repo<com.android.volley.d.a.a_2<String>> signOut(LogoutRequest.LogoutParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> sendSmsCode(SmsCodeRequest.SmsCodeParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> login(UserLoginInfoRequest.LoginCredentialsParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getAreaCode(AreaCodeRequest.AreaCodeParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getSecurityCode(SecurityCodeRequest.SecurityCodeParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> requestUserProfile(UserProfileRequest.UserProfileParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> requestLogin(RequestLoginParamsModel paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> setNewPhone(SetNewPhoneRequestModel paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> socialLogin(SocialLoginParamModel paramsModel);

    /**
     * Takes a java.io.File handle rather than the file's contents, so what gets sent depends on
     * the file at that path when the implementation reads it.
     */
    Repo<com.android.volley.d.a.a_2<String>> uploadFile(File file);

    Repo<com.android.volley.d.a.a_2<String>> getAccountByName(String userName);

    /**
     * Pairs a social code with a social id, while unbindAccount takes only the social code.
     */
    Repo<com.android.volley.d.a.a_2<String>> bindAccount(String socialCode, String socialId);

    Repo<com.android.volley.d.a.a_2<String>> logout();

    Repo<com.android.volley.d.a.a_2<String>> checkAccount(String loginName);

    /**
     * Takes the old password first and the new one second.
     */
    Repo<com.android.volley.d.a.a_2<String>> changePassword(String oldPassword, String newPassword);

    Repo<com.android.volley.d.a.a_2<String>> getVerifyCode();

    Repo<com.android.volley.d.a.a_2<String>> sendVerifyCode(String userName);

    /**
     * Unlike changePassword, this takes the new password first and the old one second, so callers
     * must keep this order.
     */
    Repo<com.android.volley.d.a.a_2<String>> resetPassword(String newPassword, String oldPassword);

    Repo<com.android.volley.d.a.a_2<String>> getAccountSettings();

    Repo<com.android.volley.d.a.a_2<String>> unbindAccount(String socialCode);
}
