/*
 * Declares the account requests, each returning an a_2<String>: login, social login, profile and
 * avatar updates, SMS and security codes, phone, email and account checks, password change and
 * logout. ApiAggregate inherits these methods together with the other request interfaces.
 * ApiRegistry supplies AccountRequest, built on the one shared RequestBuilder, as the
 * implementation. Only the parameter type tells the createRequest overloads apart. Reusing a
 * parameter type that another interface in ApiAggregate already takes would merge the two into one
 * method on the aggregate.
 */
package com.selritix.jollychic.data.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.api.account.AreaCodeRequest.AreaCodeParams;
import com.selritix.jollychic.api.account.UserLoginInfoRequest.LoginCredentialsParams;
import com.selritix.jollychic.api.account.SecurityCodeRequest.SecurityCodeParams;
import com.selritix.jollychic.api.account.UserProfileRequest.UserProfileParams;
import com.selritix.jollychic.network.account.LogoutRequest.LogoutParam;
import com.selritix.jollychic.network.account.PhoneBindCodRequest.PhoneBindCodParam;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest.DefaultRemoteDataParams;
import com.selritix.jollychic.network.account.SmsCodeRequest.SmsCodeParam;
import com.selritix.jollychic.network.account.ProfileUpdateRequest.ProfileUpdateParams;
import com.selritix.jollychic.network.account.GetUserInfoRequest.UserInfoParam;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

public interface AccountRequestApi {

    //Account

    a_2<String> createRequest(UserProfileParams param);

    /**
     * Overloads are chosen at compile time from the declared parameter type, so a null argument
     * needs a cast to pick one.
     */
    a_2<String> createRequest(AreaCodeParams param);

    a_2<String> createRequest(LoginCredentialsParams param);

    a_2<String> createRequest(SecurityCodeParams param);

    a_2<String> updateProfile(ProfileUpdateParams param);

    a_2<String> request(DefaultRemoteDataParams param);

    a_2<String> fetchUserInfo(UserInfoParam param);

    a_2<String> fetchPhoneBindCod(PhoneBindCodParam param);

    a_2<String> fetchSmsCode(SmsCodeParam param);




    a_2<String> requestLogin(RequestLoginParamsModel paramsModel);

    /** 设置新的手机号码 */
    a_2<String> setNewPhone(SetNewPhoneRequestModel paramsModel);

    /** 授权登录 */
    a_2<String> requestSocialLogin(SocialLoginParamModel paramModel);

    a_2<String> uploadAvatar(File file);

    a_2<String> changePassword(String oldPwd, String newPwd);








    a_2<String> logout(LogoutParam param);

    a_2<String> checkPhoneRegistered(String areaCode, String phoneNum);

    a_2<String> verifyEmailCode(String email, String code);

    a_2<String> checkAccount(String account);

    a_2<String> checkPhone(String phone);

    a_2<String> checkEmail(String email);

    a_2<String> checkCode(String code);

    a_2<String> getLoginConfig();

    a_2<String> getAccountInfo();
    a_2<String> getSecurityInfo();
    a_2<String> getAccountSettings();
}
