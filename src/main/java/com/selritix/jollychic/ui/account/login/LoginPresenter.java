/*
 * Runs the login screen's network flows. Each public request method builds a use case over the
 * repository from RepositoryProvider, runs it with executeUseCase, and stores its context in a
 * sparse array keyed by the use case id. onResultOk and onResultError route results by use-case
 * tag to private handlers. Those handlers read the context back through the result's request
 * sequence and update the view through getView() and getSub(). After a login succeeds, the wish
 * list is synced, and the flow either requests home ads or dismisses the dialog.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.animation.AlphaAnimation;

import com.android.volley.error.base.VolleyError;
import com.android.volley.f.VolleyErrorHelper;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.startup.task.WishlistTask;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.DirectUserLoginRequest;
import com.selritix.jollychic.api.account.EmailExistRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.api.account.SocialLoginRequest;
import com.selritix.jollychic.api.account.UserLoginInfoRequest;
import com.selritix.jollychic.network.account.SmsCodeRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.login.model.EmailIsExistModel;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class LoginPresenter extends BasePresenter<LoginContract.LoginPresenter, LoginContract.LoginView>
                                implements LoginContract.LoginPresenter{

    private LoginSuccessHandler userInfoHelper;
    /**
     * Holds the isRequestLogin flag for each request, keyed by use case id. requestSmsCode,
     * checkAccount and verifyAccount write it, and the matching result handlers read it.
     */
    private SparseBooleanArray booleanResults;
    /**
     * Holds the user names sent by requestLogin, so handleLoginResult can record or report the
     * account that a result belongs to.
     */
    private SparseArray<String> requestAccounts;
    /**
     * Holds the credentials sent by sendVerifyCode, so handleDirectLogin can replay them as a
     * login once registration succeeds.
     */
    private SparseArray<RequestLoginParamsModel> requestLoginParams;
    /**
     * The first ad from the last good home-ad result. It stays null until one arrives, and
     * handleActivityResult passes it on.
     */
    private HomeAdvertModel homeAdvert;
    private AlphaAnimation fadeAnimation;

    public LoginPresenter(BaseView<LoginContract.LoginPresenter, LoginContract.LoginView> view) {
        super(view);
    }

    public LoginContract.LoginPresenter getContract() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Each case hands the result to a handler that casts it to its own model type. Unknown
        // tags fall through, yet true is still returned for every tag.
        switch (okModel.getUseCaseTag()) {
            case 300:
                handleAllAreaCodes(okModel);
                break;
            case 296:
                handlePhoneExistResult(okModel);
                break;
            case 306:
                handleEmailExistResult(okModel);
                break;
            case 256:
                handleSmsCodeResult(okModel);
                break;
            case 301:
                handleRegisterResult(okModel);
                break;
            case 304:
                handleLoginResult(okModel);
                break;
            case 298:
                handleUserInfoResult(okModel);
                break;
            case 138:
                handleHomeAdResult(okModel);
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Every failed tag first hides loading and shows a message built from the error. Only
        // VolleyError instances are also logged with the screen name and tag.
        getView().hideLoading();

        String message = VolleyErrorHelper.getMessage(errorModel.getError(), getActivityCtx());
        getView().showErrorMsg(message);
        if (errorModel.getError() instanceof VolleyError) {
            ToolException.saveVolleyErrorLog(
                getView().getTagGAScreenName(),
                "useCaseTag = " + (int) errorModel.getUseCaseTag(),
                (VolleyError) errorModel.getError()
            );
        }

        switch (errorModel.getUseCaseTag()) {
            // A failed area-code fetch falls back to the fixed default from getSelectedAreaCode. A
            // failed home-ad fetch still dismisses the dialog, so the post-login flow ends.
            case 300:
                getView().getSub().showSelectedAreaCode(getSelectedAreaCode());
                break;
            case 138:
                getView().getSub().dismissDialog();
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void requestSmsCode(String userName, boolean isRequestLogin) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();

        EmailExistRequest useCase = new EmailExistRequest(createUseCaseBundle(), useCaseHandler);
        executeUseCase(useCase, new EmailExistRequest.EmailExistParams(userName));
        // The flag is stored under the use case id so handleEmailExistResult can get it back.
        // SparseBooleanArray.get returns false for an id that was never put.
        getBooleanResults().put(useCase.getUseCaseId(), isRequestLogin);
    }

    @Override
    public void sendVerifyCode(String userName, String password) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();

        UserLoginInfoRequest useCase = new UserLoginInfoRequest(createUseCaseBundle(), useCaseHandler);
        executeUseCase(useCase, new UserLoginInfoRequest.LoginCredentialsParams(
                                userName, password, UserPreferences.getInstance().getToken()));
        // The credentials are kept so a successful registration result can log in with them
        // through handleDirectLogin.
        getRequestLoginParams().put(
            useCase.getUseCaseId(), new RequestLoginParamsModel(userName, password)
        );
    }

    @Override
    public void requestLogin(RequestLoginParamsModel paramsModel) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();
        DirectUserLoginRequest useCase = new DirectUserLoginRequest(createUseCaseBundle(), useCaseHandler);
        executeUseCase(useCase, new DirectUserLoginRequest.RequestLoginParams(paramsModel));

        // Only the user name is kept. handleLoginResult reads it back for saveUserLoginAction or
        // onLoginResultWithSource.
        getRequestAccounts().put(useCase.getUseCaseId(), paramsModel.getUserName());
    }

    @Override
    public void socialLogin(SocialLoginParamModel paramsModel) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();
        // No per-request context is stored for a social login.
        executeUseCase(
            new SocialLoginRequest(createUseCaseBundle(), useCaseHandler),
            new SocialLoginRequest.SocialLoginParams(paramsModel)
        );
    }

    @Override
    public void requestAreaCodes() {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();
        executeUseCase(
            new AreaCodeRequest(createUseCaseBundle(), useCaseHandler),
            new AreaCodeRequest.AreaCodeParams(1)
        );
    }

    @Override
    public void checkAccount(String userName, String userCode, boolean isRequestLogin) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();
        PhoneIsExistRequest useCase = new PhoneIsExistRequest(createUseCaseBundle(), useCaseHandler);
        executeUseCase(useCase, new PhoneIsExistRequest.PhoneIsExistParams(userName, userCode));

        // handlePhoneExistResult reads this flag back to pick between the login and registration
        // outcomes.
        getBooleanResults().put(useCase.getUseCaseId(), isRequestLogin);
    }

    @Override
    public void verifyAccount(String contryNumber, String userAccount, boolean isRequestLogin) {
        AccountService useCaseHandler = RepositoryProvider.getAddressRepository();

        SendSmsParamModel paramModel = new SendSmsParamModel();
        paramModel.setContryNumber(contryNumber);
        paramModel.setPhone(userAccount);
        // The use type sent with the SMS request is 11 for a login and 5 otherwise.
        paramModel.setUseType(isRequestLogin ? 11 : 5);

        SmsCodeRequest useCase = new SmsCodeRequest(createUseCaseBundle(), useCaseHandler);
        executeUseCase(useCase, new SmsCodeRequest.SmsCodeParam(paramModel));

        // handleSmsCodeResult reads this flag back through the result's request sequence.
        getBooleanResults().put(useCase.getUseCaseId(), isRequestLogin);
    }

    @Override
    public AreaCodeModel getSelectedAreaCode() {
        // A fresh default is built on every call, not read from a saved choice. It has country
        // code 966, the name Saudi Arabia, region id 1876 and one allowed phone length of 9.
        AreaCodeModel codeModel = new AreaCodeModel();
        codeModel.setCountryPhoneCode(966);
        codeModel.setCountryName("Saudi Arabia");
        codeModel.setRegionId(1876);

        ArrayList<Integer> length = new ArrayList<>();
        length.add(9);
        codeModel.setPhoneLength(length);
        return codeModel;
    }

    @Override
    public void onLoginSuccess(UserLoginInfoModel loginInfoModel) {
        // The social-register status is saved before the helper runs. The source-aware variant
        // below skips this flag and instead caches goods ids for the source.
        UserPreferences.getInstance().setDataLoaded(loginInfoModel.isSocialRegister());
        getUserInfoHelper().onLoginSuccess(getActivityCtx(), loginInfoModel);
        refreshAfterLogin();
        dispatchPostLogin();
    }

    @Override
    public void onLoginSuccessWithSource(UserLoginInfoModel loginInfoModel, String source) {
        getUserInfoHelper().onLoginComplete(getActivityCtx(), loginInfoModel);
        refreshAfterLogin();
        ShoppingBagUtils.cacheGoodsId(getActivityCtx(), source);
        dispatchPostLogin();
    }

    @Override
    public void handleActivityResult(Intent data) {
        // The stored ad is attached only when both the intent and an ad exist; otherwise the
        // intent is left as it was.
        if (data != null && homeAdvert != null) {
            data.putExtra("key_jump_to_ad", homeAdvert);
        }
    }

    @Override
    public void destroyView() {
        fadeAnimation = null;
    }

    public void clearHomeAds() {
        GoodsHelper.registerEventHandler();
    }

    /**
     * 首页广告数据
     */
    private void handleHomeAdResult(ResultOkModel okModel) {
        HomeAdContainerModel resultModel = (HomeAdContainerModel) okModel.getResult();

        // Only the first ad of a non-empty, server-OK list is kept, and otherwise any earlier
        // homeAdvert stays. The dialog is dismissed in every case.
        if (resultModel.isServerDataOk() && ListUtils.isNotEmpty(resultModel.getHomeAdList())) {
            homeAdvert = resultModel.getHomeAdList().get(0);
        }

        getView().getSub().dismissDialog();
    }

    private void dispatchPostLogin() {
        // Both branches end with the dialog dismissed: directly here, or later by the home-ad
        // result or error handler after sendExposureTrace.
        if (UserPreferences.getInstance().isReminderShown()) {
            sendExposureTrace();
        } else {
            getView().getSub().dismissDialog();
        }
    }

    private void sendExposureTrace() {
        ReviewApi handler = RepositoryProvider.getCartRepository();
        // Builds the home-ad parameters from 40 and the exposure map. handleHomeAdResult casts
        // results of this type.
        HomeAdContainerRequest.HomeAdContainerParams params =
                new HomeAdContainerRequest.HomeAdContainerParams
                        .HomeAdContainerParamsBuilder(40)
                        .withExtras(createExposureMap())
                        .build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), handler), params);
    }

    /**
     * 发送短信结果
     */
    private void handleSmsCodeResult(ResultOkModel okModel) {
        SmsCodeModel smsCodeModel = (SmsCodeModel) okModel.getResult();

        // Looks up the flag that verifyAccount saved, using the model's request sequence.
        boolean isRequestLogin = getBooleanResults().get(smsCodeModel.getRequestSeq());

        getView().showMsg(smsCodeModel.getMessage());

        // The message is shown either way. The state moves on only when the server reports success
        // and allows the next step, and onSmsCodeResult is called in every case.
        if (smsCodeModel.isServerDataOk() && smsCodeModel.isCanDoNext()) {
            getView().getSub().onStateChanged(isRequestLogin, false);
        }

        getView().getSub().onSmsCodeResult(isRequestLogin, smsCodeModel);
    }

    private void handlePhoneExistResult(ResultOkModel okModel) {
        PhoneIsExistModel phoneIsExistModel = (PhoneIsExistModel) okModel.getResult();

        // Looks up the flag that checkAccount saved. A missing entry reads as false and so takes
        // the registration branches.
        boolean isRequestLogin = getBooleanResults().get(phoneIsExistModel.getRequestSeq());
        if (phoneIsExistModel.isServerDataOk()) {
            dispatchPhoneExist(phoneIsExistModel, isRequestLogin);
        } else {
            getView().getSub().showToast(phoneIsExistModel.getMessage(), isRequestLogin);
        }

        // The view gets the raw result after any toast or state change above.
        getView().getSub().onPhoneExistResult(phoneIsExistModel, isRequestLogin);
    }

    /**
     * There are four outcomes. An existing phone on login goes to the password state if a password
     * exists and to setProgress(true) if not. An existing phone on registration shows the
     * already-registered toast. An unknown phone on login shows the wrong-number toast, and on
     * registration it calls setProgress(false).
     */
    private void dispatchPhoneExist(PhoneIsExistModel phoneIsExistModel, boolean isRequestLogin) {
        if (phoneIsExistModel.isExists()) {
            if (isRequestLogin) {
                if (phoneIsExistModel.isPwdExists()) {
                    getView().getSub().onStateChanged(true, true);
                } else {
                    getView().getSub().setProgress(true);
                }
            } else {
                getView().getSub().showToast(getApplicationCtx().getResources().getString(R.string.phone_register_is_exist_tip), false);
            }
        } else {
            if (isRequestLogin) {
                getView().getSub().showToast(getApplicationCtx().getResources().getString(R.string.forgot_password_mobile_wrong_tip), true);
            } else {
                getView().getSub().setProgress(false);
            }
        }
    }

    /**
     * 国家区号列表
     */
    private void handleAllAreaCodes(ResultOkModel okModel) {
        getView().hideLoading();

        AllAreaCodeModel allAreas = (AllAreaCodeModel) okModel.getResult();

        if (allAreas.isServerDataOk()) {
            getView().getSub().showAreaCodes(allAreas);
        } else {
            getView().showErrorMsg(allAreas.getMessage());
        }
    }

    /**
     * 获取用户信息结果
     */
    private void handleUserInfoResult(ResultOkModel okModel) {
        getView().hideLoading();

        UserLoginInfoModel loginInfoModel = (UserLoginInfoModel) okModel.getResult();
        if (loginInfoModel.isServerDataOk()) {
            getView().getSub().onLoginResult(loginInfoModel);
        } else {
            getView().showErrorMsg(loginInfoModel.getMessage());
        }
    }


    private void handleLoginResult(ResultOkModel okModel) {
        getView().hideLoading();

        UserLoginInfoModel loginInfoModel = (UserLoginInfoModel) okModel.getResult();
        // The account stored by requestLogin. It is null when no entry matches this sequence, and
        // it is passed on unchanged.
        String account = getRequestAccounts().get(loginInfoModel.getRequestSeq());
        // 判断登陆结果
        if (loginInfoModel.isServerDataOk()) {
            // A good login goes to onRegisterResult, and then the account is saved with the two
            // other values null.
            getView().getSub().onRegisterResult(loginInfoModel);
            LoginUtils.saveUserLoginAction(account, null, null);
        } else {
            // Without a valid code, the failure is shown as a titled error. With one, a message is
            // shown and the source-aware callback gets the account. Both paths report
            // key_login_result as failed.
            if (TextUtils.isEmpty(loginInfoModel.getValidCode())) {
                getView().getSub().showErrorMessage(R.string.login_error_tip_title, loginInfoModel.getMessage());
            } else {
                getView().showErrorMsg(loginInfoModel.getMessage());
                getView().getSub().onLoginResultWithSource(loginInfoModel, account);
            }
            getView().getSub().showMessage("key_login_result", "failed");
        }

    }

    private void handleRegisterResult(ResultOkModel okModel) {
        UserLoginInfoModel loginInfoModel = (UserLoginInfoModel) okModel.getResult();
        // Success keeps loading visible because handleDirectLogin goes on to log in. Only the
        // failure path hides it.
        if (loginInfoModel.isServerDataOk()) {
            handleDirectLogin(loginInfoModel);
        } else {
            getView().hideLoading();
            getView().showErrorMsg(loginInfoModel.getMessage());
            getView().getSub().showMessage("key_register_result", "failed");
        }
    }

    private void handleEmailExistResult(ResultOkModel okModel) {
        EmailIsExistModel emailIsExistModel = (EmailIsExistModel) okModel.getResult();
        // Results that are not OK are dropped with no view update.
        if (emailIsExistModel.isServerDataOk()) {
            boolean isRequestLogin = getBooleanResults().get(emailIsExistModel.getRequestSeq());
            getView().getSub().onVerifyResult(emailIsExistModel.isExist(), isRequestLogin);
        }
    }

    /**
     * 注册成功之后直接登陆
     */
    private void handleDirectLogin(UserLoginInfoModel loginInfoModel) {
        // The guard repeats the success check, so this method also returns early for a null or
        // failed model.
        if (loginInfoModel == null || !loginInfoModel.isServerDataOk()) {
            return;
        }

        ViewTraceModel mViewTraceModel = getView().getViewTraceModel();
        getUserInfoHelper().onRegisterSuccess(getActivityCtx(), loginInfoModel, "direct", mViewTraceModel);
        // Replays the credentials that sendVerifyCode saved under this sequence. With no entry, no
        // login request is made.
        RequestLoginParamsModel loginParams = getRequestLoginParams().get(loginInfoModel.getRequestSeq());
        if (loginParams != null) {
            requestLogin(loginParams);
        }
    }

    private void refreshAfterLogin() {
        // Both onLoginSuccess paths run this before dispatchPostLogin.
        clearHomeAds();

        // 同步登录前的心愿单
        syncWishGoods();
    }

    private void syncWishGoods() {
        // The wish ids come in reversed order and are built into collect params with 1. They are
        // then posted as a WishlistValues event rather than sent from here.
        List<WishGoodsCollectParamModel> goodsParamModels = WishListHelper.buildCollectParams(
                WishListHelper.getReversedWishIds(), 1);

        LoginUtils.postEvent(new WishlistTask.WishlistValues(goodsParamModels));
    }

    private LoginSuccessHandler getUserInfoHelper() {
        // This getter and the three below create their object on first call, so they still work
        // after destroy has nulled the arrays.
        if (userInfoHelper == null) {
            userInfoHelper = new LoginSuccessHandler();
        }

        return userInfoHelper;
    }

    private SparseBooleanArray getBooleanResults() {
        if (booleanResults == null) {
            booleanResults = new SparseBooleanArray();
        }

        return booleanResults;
    }

    private SparseArray<String> getRequestAccounts() {
        if (requestAccounts == null) {
            requestAccounts = new SparseArray<>();
        }

        return requestAccounts;
    }

    private SparseArray<RequestLoginParamsModel> getRequestLoginParams() {
        if (requestLoginParams == null) {
            requestLoginParams = new SparseArray<>();
        }

        return requestLoginParams;
    }

    @Override
    public LoginContract.LoginPresenter getSub() {
        return getContract();
    }

    @Override
    public void destroy() {
        super.destroy();
        // Dropping the arrays discards the context of earlier requests. A later result then finds
        // no entry, and the lazy getters build empty arrays.
        booleanResults = null;
        requestAccounts = null;
        requestLoginParams = null;
    }

}
