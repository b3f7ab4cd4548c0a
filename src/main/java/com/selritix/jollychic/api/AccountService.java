package com.selritix.jollychic.api;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.request.account.member.AccountCancellationRequest;
import com.selritix.jollychic.data.request.account.member.MemberAdvertRequest;
import com.selritix.jollychic.data.request.account.member.OpenAccountCancellationRequest;
import com.selritix.jollychic.data.request.account.member.UploadFileAccountRequest;
import com.selritix.jollychic.data.request.account.profile.Account;
import com.selritix.jollychic.data.request.account.profile.DeleteAccountTask;
import com.selritix.jollychic.data.request.account.profile.ResetPasswordRequest;
import com.selritix.jollychic.data.request.account.profile.ResetPasswordTask;
import com.selritix.jollychic.data.request.account.profile.UploadPhotoTask;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

/**
 * Account calls follow the same pattern as the other services: each returns a Repo over a raw
 * String response, with parameters passed as typed models or plain strings.
 */
public interface AccountService {
    Repo<com.android.volley.d.a.a_2<String>> getUserInfo();

    Repo<com.android.volley.d.a.a_2<String>> loginAdvert(MemberAdvertRequest.MemberAdvertParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> cancelAccount(AccountCancellationRequest.AccountCancellationParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> openAccountCancellation(OpenAccountCancellationRequest.OpenAccountCancellationParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> uploadAccountFile(UploadFileAccountRequest.UploadFileParams paramsModel);

    /**
     * requestPasswordReset and executePasswordReset use different parameter types,
     * ResetPasswordRequest and ResetPasswordTask, so the two steps of a reset cannot share one
     * params object.
     */
    Repo<com.android.volley.d.a.a_2<String>> requestPasswordReset(ResetPasswordRequest.ResetPasswordParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> updateAccount(Account.AccountParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> uploadPhoto(UploadPhotoTask.UploadPhotoParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> executePasswordReset(ResetPasswordTask.ResetPasswordParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> deleteAccount(DeleteAccountTask.DeleteAccountParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> requestLogin(RequestLoginParamsModel paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> setNewPhone(SetNewPhoneRequestModel paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> socialLogin(SocialLoginParamModel paramsModel);

    /**
     * Takes a java.io.File directly, unlike uploadAccountFile and uploadPhoto, which take
     * parameter models.
     */
    Repo<com.android.volley.d.a.a_2<String>> uploadFile(File file);

    Repo<com.android.volley.d.a.a_2<String>> getAccountByName(String userName);

    /**
     * Binding needs both a social code and a social id, while unbindAccount needs only the social
     * code.
     */
    Repo<com.android.volley.d.a.a_2<String>> bindAccount(String socialCode, String socialId);

    Repo<com.android.volley.d.a.a_2<String>> logout();

    Repo<com.android.volley.d.a.a_2<String>> checkAccount(String loginName);

    /**
     * The old password comes first here.
     */
    Repo<com.android.volley.d.a.a_2<String>> changePassword(String oldPassword, String newPassword);

    Repo<com.android.volley.d.a.a_2<String>> getVerifyCode();

    Repo<com.android.volley.d.a.a_2<String>> sendVerifyCode(String userName);

    /**
     * Here the new password comes first, the reverse of changePassword; swapping the arguments
     * sends each value in the other's place.
     */
    Repo<com.android.volley.d.a.a_2<String>> resetPassword(String newPassword, String oldPassword);

    Repo<com.android.volley.d.a.a_2<String>> getAccountSettings();

    Repo<com.android.volley.d.a.a_2<String>> unbindAccount(String socialCode);
}
