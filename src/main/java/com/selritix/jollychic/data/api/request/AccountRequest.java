/*
 * Builds the account requests: login, social login, registration, password and phone changes,
 * verification codes, profile updates and token updates. Each method follows the same path. It
 * collects its inputs into a HashMap of form fields with toParamsMap, sometimes adds optional or
 * branch-dependent entries, and hands the map and an endpoint from UrlConstants to
 * buildFormRequest. When no input is needed it calls buildSimpleRequest instead. The class
 * declares no fields of its own; its only shared state is the RequestBuilder given to the base
 * class, so the methods can be called in any order and each returns a new a_2<String> request.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.AccountRequestApi;
import com.selritix.jollychic.api.account.AreaCodeRequest.AreaCodeParams;
import com.selritix.jollychic.api.account.SecurityCodeRequest.SecurityCodeParams;
import com.selritix.jollychic.api.account.UserLoginInfoRequest.LoginCredentialsParams;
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
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.io.File;
import java.util.HashMap;

/**
 * account request
 */
public class AccountRequest extends BaseApiRequest implements AccountRequestApi {

    /**
     * The builder goes straight to the base class, whose helpers every method in this class uses
     * to create its request.
     */
    public AccountRequest(@NonNull RequestBuilder requestBuilder) {
        super(requestBuilder);
    }

    /**
     * The account is sent under the single key "alias". Keys and values are passed as two arrays
     * listed in the same order, the pattern each parameterised method here follows.
     */
    @Override
    public a_2<String> checkAccount(String account) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_ACCOUNT,
                toStringArray("alias"),
                toObjectArray(account));
        return buildFormRequest(UrlConstants.CHECK_ACCOUNT, params);
    }

    @Override
    public a_2<String> changePassword(String originalPwd, String password) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHANGE_PASSWORD,
                toStringArray("OriginalPwd", "password"),
                toObjectArray(originalPwd, password));
        return buildFormRequest(UrlConstants.CHANGE_PASSWORD, params);
    }

    /**
     * There is no input, so no parameter map is built and buildSimpleRequest is used.
     */
    @Override
    public a_2<String> getLoginConfig() {
        return buildSimpleRequest(UrlConstants.LOGIN_CONFIG);
    }

    /**
     * A null param is accepted: the method then falls back to a parameter-free request on the same
     * endpoint instead of reading a value from param.
     */
    @Override
    public a_2<String> fetchUserInfo(UserInfoParam param) {
        if (param == null) {
            return buildSimpleRequest(UrlConstants.USER_INFO);
        }
        HashMap<String, Object> params = toParamsMap(UrlConstants.USER_INFO,
                toStringArray(""),
                toObjectArray(param.getValue()));
        return buildFormRequest(UrlConstants.USER_INFO, params);
    }

    /**
     * Both the field name and its value come from the caller's param, so the caller decides which
     * key is sent; param must not be null.
     */
    @Override
    public a_2<String> request(DefaultRemoteDataParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.DEFAULT_REMOTE_DATA,
                toStringArray(param.getFirst()),
                toObjectArray(param.getSecond()));
        return buildFormRequest(UrlConstants.DEFAULT_REMOTE_DATA, params);
    }

    @Override
    public a_2<String> getAccountInfo() {
        return buildSimpleRequest(UrlConstants.ACCOUNT_INFO);
    }

    @Override
    public a_2<String> checkPhone(String phone) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_PHONE,
                toStringArray("email"), toObjectArray(phone));
        return buildFormRequest(UrlConstants.CHECK_PHONE, params);
    }

    /**
     * param and its SMS code must be non-null, since toLowerCase is called on the code and a null
     * would throw NullPointerException before any request is built.
     */
    @Override
    public a_2<String> createRequest(LoginCredentialsParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.LOGIN_CREDENTIALS,
                toStringArray("userName", "password", "fromPage"),
                toObjectArray(param.getUserName(), param.getPassword(), param.getSmsCode().toLowerCase()));
        // Analytics ids are added after the base fields and before the request is built, so they
        // travel in the same form; social login and registration repeat this step.
        GoodsHelper.addAnalyticsIds(params);
        return buildFormRequest(UrlConstants.LOGIN_CREDENTIALS, params);
    }

    @Override
    public a_2<String> requestLogin(RequestLoginParamsModel model) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.LOGIN,
                toStringArray("userName", "loginType"),
                toObjectArray(model.getUserName(), model.getLoginType()));
        // Login type 0 adds the password; any other type, for example 1, adds the verification
        // code instead, so only one of the two credential fields is present.
        if (model.getLoginType() == 0) {
            params.put("password", model.getPassword());
        } else {
            params.put("validCode", model.getValidCode());
        }
        return buildFormRequest(UrlConstants.LOGIN, params);
    }

    @Override
    public a_2<String> requestSocialLogin(SocialLoginParamModel model) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.SOCIAL_LOGIN,
                toStringArray("email", "loginType", "seq", "alias", "gender", "fromPage"),
                toObjectArray(model.getEmail(),
                        model.getLoginType(),
                        model.getSeq(),
                        model.getAlias(),
                        model.getGender(),
                        model.getRefPageName()));
        // The social account id is optional and is added only when it is neither null nor empty.
        if (!TextUtils.isEmpty(model.getSocialAcountId())) {
            params.put("socialAcountId", model.getSocialAcountId());
        }
        GoodsHelper.addAnalyticsIds(params);
        return buildFormRequest(UrlConstants.SOCIAL_LOGIN, params);
    }

    @Override
    public a_2<String> checkEmail(String email) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_EMAIL,
                toStringArray("email"),
                toObjectArray(email));
        return buildFormRequest(UrlConstants.CHECK_EMAIL, params);
    }

    /**
     * The file goes to buildFileRequest under the field name "file" instead of through a form map.
     */
    @Override
    public a_2<String> uploadAvatar(File file) {
        return buildFileRequest(UrlConstants.UPLOAD_AVATAR, "file", file, null);
    }

    @Override
    public a_2<String> checkPhoneRegistered(String countryCode, String phone) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_PHONE_REGISTERED,
                toStringArray("countryNumber", "phone"),
                toObjectArray(countryCode, phone));
        return buildFormRequest(UrlConstants.CHECK_PHONE_REGISTERED, params);
    }

    @Override
    public a_2<String> createRequest(AreaCodeParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.SMS_CODE,
                toStringArray("type"),
                toObjectArray(param.getRegionId()));
        return buildFormRequest(UrlConstants.AREA_CODE, params);
    }

    @Override
    public a_2<String> fetchSmsCode(SmsCodeParam param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.SMS_CODE,
                toStringArray("countryNumber", "phone", "useType"),
                toObjectArray(param.getCountryNumber(), param.getPhone(), param.getUseType()));
        return buildFormRequest(UrlConstants.SMS_CODE, params);
    }

    @Override
    public a_2<String> checkCode(String code) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_CODE,
                toStringArray("email"),
                toObjectArray(code));
        return buildFormRequest(UrlConstants.CHECK_CODE, params);
    }

    /**
     * param.getEmail() must be non-null, because it is lower-cased before the map is built.
     */
    @Override
    public a_2<String> createRequest(UserProfileParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.REGISTER_ACCOUNT,
                toStringArray("countryNumber", "phone", "fromPage", "validCode"),
                toObjectArray(param.getAccount(), param.getToken(), param.getEmail().toLowerCase(), param.getCaptchaCode()));
        // Region type 0 adds a "password" entry; any other value adds "regType" carrying that
        // value, so exactly one of the two keys is sent.
        if (param.getRegionType() == 0) {
            params.put("password", param.getPhone());
        } else {
            params.put("regType", param.getRegionType());
        }
        GoodsHelper.addAnalyticsIds(params);
        return buildFormRequest(UrlConstants.REGISTER_ACCOUNT, params);
    }

    @Override
    public a_2<String> updateProfile(ProfileUpdateParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.UPDATE_PROFILE,
                toStringArray("phone", "validCode", "countryNumber", "useType"),
                toObjectArray(param.getToken(), param.getPhone(), param.getCode(), param.getType()));
        // The signature is optional and is sent under "userId" only when StringUtils2 reports it
        // as not empty.
        if (StringUtils2.isNotEmpty(param.getSignature())) {
            params.put("userId", param.getSignature());
        }
        return buildFormRequest(UrlConstants.UPDATE_PROFILE, params);
    }

    @Override
    public a_2<String> verifyEmailCode(String email, String code) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.VERIFY_EMAIL_CODE,
                toStringArray("email", "validCode"),
                toObjectArray(email, code));
        return buildFormRequest(UrlConstants.VERIFY_EMAIL_CODE, params);
    }

    @Override
    public a_2<String> setNewPhone(SetNewPhoneRequestModel model) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.SET_NEW_PHONE,
                toStringArray("phone", "validCode", "countryNumber", "password", "useType"),
                toObjectArray(model.getPhone(), model.getValidCode(), model.getCountryNumber(), model.getPassword(), model.getUseType()));
        return buildFormRequest(UrlConstants.SET_NEW_PHONE, params);
    }

    @Override
    public a_2<String> createRequest(SecurityCodeParams param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.CHECK_USER_NAME,
                toStringArray("userName"),
                toObjectArray(param.getPhone()));
        return buildFormRequest(UrlConstants.CHECK_USER_NAME, params);
    }

    @Override
    public a_2<String> getSecurityInfo() {
        return buildSimpleRequest(UrlConstants.SECURITY_INFO);
    }

    @Override
    public a_2<String> fetchPhoneBindCod(PhoneBindCodParam param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.PHONE_BIND_COD,
                toStringArray("isPhoneBindCod", "orderId"),
                toObjectArray(param.getPhoneBindCod(), param.getType()));
        return buildFormRequest(UrlConstants.PHONE_BIND_COD, params);
    }

    /**
     * Posts the key, value and category of param as userId, userToken and tokenNew to the token
     * update endpoint.
     */
    @Override
    public a_2<String> logout(LogoutParam param) {
        HashMap<String, Object> params = toParamsMap(UrlConstants.UPDATE_USER_TOKEN,
                toStringArray("userId", "userToken", "tokenNew"),
                toObjectArray(param.getKey(), param.getValue(), param.getCategory()));
        return buildFormRequest(UrlConstants.UPDATE_USER_TOKEN, params);
    }

    @Override
    public a_2<String> getAccountSettings() {
        return buildSimpleRequest(UrlConstants.ACCOUNT_SETTINGS);
    }

}
