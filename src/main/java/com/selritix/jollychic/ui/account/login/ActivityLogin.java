/*
 * Runs a combined login and registration screen that offers email, phone and social sign-in, and
 * hands every network step to the LoginContract presenter reached through getPre().getSub(). When
 * originType is 0 a guide layout with skip, login and register buttons appears first; other
 * origins open the form directly and restore the last saved login action. The four LayoutEmail and
 * LayoutPhone widgets report user actions through loginCallback, social SDK results arrive through
 * socialLoginCallback, and presenter replies come back through the LoginView methods such as
 * onLoginResult, showAreaCodes and onStateChanged. These paths share isLoginMode, the captured
 * phoneNumber and countryCode, and pendingLoginAction, and every exit passes through
 * goBackForResult so the presenter sees the result intent first.
 */
package com.selritix.jollychic.ui.account.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroupOverlay;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolActivity;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.login.bind.ActivityBindMobile;
import com.selritix.jollychic.ui.account.login.check.FragmentDialogSecurityCheck;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.login.model.BindMobileParamsModel;
import com.selritix.jollychic.ui.account.login.model.LoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswParamModel;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SecurityParamsBundleModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginActionModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.login.password.forgot.ActivityForgetPassword;
import com.selritix.jollychic.ui.account.login.password.forgot.ActivityForgetPasswordPhone;
import com.selritix.jollychic.ui.account.login.password.login.ActivityLoginViaPsw;
import com.selritix.jollychic.ui.account.login.sms.ActivitySendSms;
import com.selritix.jollychic.ui.account.login.social.SocialLoginManager;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.webview.Activity4WebViewDisPlay;
import com.selritix.jollychic.ui.other.func.webview.ActivityWebViewHelp;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.login.LayoutEmail;
import com.selritix.jollychic.ui.widget.login.LayoutPhone;

import java.util.ArrayList;

import ly.count.android.sdk.model.ViewTraceModel;

public class ActivityLogin extends BaseActivity implements LoginContract.LoginView {

    public static final String TAG = "Jollychic:" + ActivityLogin.class.getSimpleName();
    @BindView(R.id.rl_root_container)
    RelativeLayout rlRootContainer;
    @BindView(R.id.iv_login_close)
    ImageView ivBack;
    @BindView(R.id.tv_login_skip)
    TextView tvSkip;
    @BindView(R.id.ll_login_container)
    RelativeLayout llLoginContainer;
    @BindView(R.id.tv_page_title_first)
    TextView tvPageTitleFirst;
    @BindView(R.id.ll_login_option)
    LinearLayout llLoginOption;

    @BindView(R.id.rl_login_container)
    RelativeLayout rlLoginContainer;
    @BindView(R.id.lp_login_phone)
    LayoutPhone loginPhone;
    @BindView(R.id.le_login_email)
    LayoutEmail loginEmail;

    @BindView(R.id.rl_register_container)
    RelativeLayout rlRegisterContainer;
    @BindView(R.id.lp_register_phone)
    LayoutPhone registerPhone;
    @BindView(R.id.le_register_email)
    LayoutEmail registerEmail;
    @BindView(R.id.tv_jump_register)
    TextView tvJumpRegister;
    @BindView(R.id.tv_jump_login)
    TextView tvJumpLogin;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_welcome_desc)
    TextView tvWelcomeDesc;
    /**
     * Flipped by toggleLoginMode. When it is true the register container is visible and tvChange
     * reads log_in. Callers that want the login container therefore set it to true and then toggle
     * it to false. trackWithAreaCode reports it as "are" = "0" when true and "1" when false.
     */
    private boolean isLoginMode;
    /**
     * Read from LoginParamsModel in initVariable. 0 selects the guide layout and skip button, 11
     * forces the login container in bindData, 13 and 18 choose special result paths in
     * dismissDialog and finishLogin, and any nonzero value sends login success through
     * onLoginSuccessWithSource.
     */
    private int originType;
    private SocialLoginManager loginHelper;
    private LoginInputValidator validator;
    private AllAreaCodeModel allAreaCodeModel;
    /**
     * Set only by prefillFromAction when a saved phone login exists. While it is non-null,
     * setAreaCodeFromList and showSelectedAreaCode fill loginPhone from it instead of the default
     * area code.
     */
    private UserLoginActionModel pendingLoginAction;
    /**
     * Holds the running AnimatorSet from revealFromView so cancelAnimation can end it; it is
     * cleared again when the set ends.
     */
    private Animator revealAnimator;
    /**
     * Written by fillPhoneFields and read by createLoginViaPswParams, createSmsParams and
     * createRegisterSmsParams, so fillPhoneFields must run before any of those builders.
     */
    private String phoneNumber;
    private String countryCode;
    /**
     * Receives actions from all four input widgets. What each method does is set by its body, not
     * its name: setClearButtonState submits an email login, updateClearButtonsOnFocus submits an
     * email registration, and clearInputs, hideKeyboard and showForgotPassword open web pages.
     */
    private LoginPageView loginCallback = new LoginPageView() {
        @Override
        public View.OnClickListener getClickListener() {
            return ActivityLogin.this;
        }

        @Override
        public void setClearButtonState(EditText editText, EditText editText2,
                                            TextView textView, TextView textView2) {
            // The connectivity check comes before validation, so an offline user sees the network
            // dialog rather than field errors. A password login is sent only when
            // validateAccountInput accepts both field pairs; the first EditText is used as the
            // username and the second as the password.
            KeyboardUtils.hideKeyboard(ActivityLogin.this);
            ActivityLogin.this.sendCountlyEvent("loginreg_email_login_click");
            if (!NetworkUtils.isConnected(ActivityLogin.this)) {
                //Net cannot connect
                ActivityLogin.this.showErrorMessage(R.string.tips,
                        ActivityLogin.this.getResources().getString(R.string.login_net_error_tip));
            } else if (ActivityLogin.this.getValidator().validateAccountInput(ActivityLogin.this,
                    textView, editText, textView2, editText2)) {
                ActivityLogin.this.loginWithPassword(editText.getText().toString(),
                        editText2.getText().toString());
            }
        }

        @Override
        public void updateClearButtonsOnFocus(EditText editText, EditText editText2,
                                                  TextView textView, TextView textView2) {
            // Follows the same order for email registration: tap event, network check,
            // validateEmailAndPassword, then registerWithEmail with the two fields. Unlike the
            // login path, it does not hide the keyboard first.
            ActivityLogin.this.sendCountlyEvent("loginreg_email_register_click");
            if (!NetworkUtils.isConnected(ActivityLogin.this)) {
                //Net cannot connect
                ActivityLogin.this.showErrorMessage(R.string.tips,
                        ActivityLogin.this.getResources().getString(R.string.login_net_error_tip));
            } else if (ActivityLogin.this.getValidator().validateEmailAndPassword(ActivityLogin.this, textView, editText,
                    textView2, editText2)) {
                ActivityLogin.this.registerWithEmail(editText.getText().toString(),
                        editText2.getText().toString());
            }

        }

        @Override
        public void setLoading(boolean isLogin) {
            // Setting the flag to true means the toggle inside animateModeChange flips it to false
            // and shows the login container. On API 21 and above that toggle waits for the reveal
            // animation, while showLoginEmail applies at once.
            isLoginMode = true;
            ActivityLogin.this.animateModeChange(tvChange);
            ActivityLogin.this.showLoginEmail(isLogin);
        }

        @Override
        public void showError(String number) {
            ActivityLogin.this.sendCountlyEvent(number);
        }

        @Override
        public void showResultMessage(boolean isLoginResult, String tag) {
            // Opens the area-code picker built from the cached allAreaCodeModel. The value 11 is
            // also the requestCode that onActivityResultInner routes to applyAreaCodeResult. The
            // region tap is logged with the given tag as the channel.
            AreaCodeParamsModel model = LoginViewHelper.buildAreaCodeParams(
                    ActivityLogin.this.allAreaCodeModel, ActivityLogin.this.getViewTraceModel(),
                    11);
            model.setLoginPage(isLoginResult);
            ActivityLogin.this.startActivity4Result(ActivityAreaCode.class, model);
            ActivityLogin.this.trackWithAreaCode("loginreg_phonenumber_region_click", tag);
        }

        @Override
        public void showVerifyInfo(String record, String record2, boolean isLogin) {
            ((LoginContract.LoginPresenter) ActivityLogin.this.getPre().getSub()).checkAccount(record,
                    record2, isLogin);
        }

        @Override
        public void showPhoneInfo(String record, String record2) {
            ActivityLogin.this.trackWithAreaCode(record, record2);
        }

        @Override
        public void clearInputs() {
            // Opens the conditions page in Activity4WebViewDisPlay. hideKeyboard and
            // showForgotPassword below do the same for the privacy and JollyPay pages.
            ActivityWebViewParamsModel model = new ActivityWebViewHelp()
                    .getConditionsParamsModel(ActivityLogin.this, ActivityLogin.this.getViewTraceModel());
            ActivityLogin.this.startActivity4Result(Activity4WebViewDisPlay.class, model);
        }

        @Override
        public void hideKeyboard() {
            ActivityWebViewParamsModel model = new ActivityWebViewHelp()
                    .getPrivacyParamsModel(ActivityLogin.this, ActivityLogin.this.getViewTraceModel());
            ActivityLogin.this.startActivity4Result(Activity4WebViewDisPlay.class, model);
        }

        @Override
        public void showForgotPassword() {
            ActivityWebViewParamsModel model = new ActivityWebViewHelp()
                    .getJollyPayParamsModel(ActivityLogin.this, ActivityLogin.this.getViewTraceModel());
            ActivityLogin.this.startActivity4Result(Activity4WebViewDisPlay.class, model);
        }

        @Override
        public void showRegisterPage() {
            // Opens the chooser between phone and email password reset, then logs the tap.
            ActivityLogin.this.showForgotPasswordDialog();
            ActivityLogin.this.sendCountlyEvent("loginreg_forgetpassword_click");
        }

        @Override
        public void showVerifyPage() {
            // The three social entries pass types 2, 3 and 4 to loginThirdParty. That method shows
            // loading, forwards the type to SocialLoginManager.handleLoginType, and logs the
            // channel that the validator maps from the type.
            ActivityLogin.this.loginThirdParty(2);
        }

        @Override
        public void goBack() {
            ActivityLogin.this.loginThirdParty(3);
        }

        @Override
        public void finishPage() {
            ActivityLogin.this.loginThirdParty(4);
        }

        @Override
        public void setSubmitEnabled(boolean isLogin) {
            // setSubmitEnabled switches between email and phone inside the login container and
            // setLoginMode does the same inside the register container. Each first logs which
            // direction the switch went.
            ActivityLogin.this.trackChannelSwitch(isLogin);
            ActivityLogin.this.showLoginEmail(isLogin);
        }

        @Override
        public void setLoginMode(boolean isLogin) {
            ActivityLogin.this.trackChannelSwitch(isLogin);
            ActivityLogin.this.showRegisterEmailLayout(isLogin);
        }

        @Override
        public void showPasswordState(String str, boolean cin) {
            ((LoginContract.LoginPresenter)ActivityLogin.this.getPre().getSub()).
                    requestSmsCode(str, cin);
        }
    };
    private SocialLoginManager.SocialLoginListener socialLoginCallback = new SocialLoginManager.SocialLoginListener() {
        @Override
        public void dismissLoading() {
            ActivityLogin.this.hideLoading();
        }

        @Override
        public void onSocialLoginSuccess(SocialLoginParamModel socialLoginParamModel) {
            // refPageName receives the token preference, which initVariable filled with the
            // previous view name. A loginType 2 result with an empty account id returns here
            // without showing loading or calling the presenter.
            socialLoginParamModel.setRefPageName(UserPreferences.getInstance().getToken());
            if (TextUtils.isEmpty(socialLoginParamModel.getSocialAcountId()) && socialLoginParamModel.getLoginType() == 2) {
                return;
            }

            // Loading is shown before socialLogin is requested; onLoginResult, dismissLoading and
            // onActivityResultInner hide it again.
            ActivityLogin.this.showLoading(false);
            ((LoginContract.LoginPresenter) ActivityLogin.this.getPre().getSub()).socialLogin(socialLoginParamModel);
        }

        @Override
        public boolean isActive() {
            return ActivityLogin.this.isActive();
        }

        @Override
        public void logEvent(String str, String str2) {
            ActivityLogin.this.trackResult(str, str2);
        }

        @Override
        public void showErrorMessage(int i) {
            CustomToast.showToast(ActivityLogin.this, i);
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        // The activity implements LoginView itself, so it serves as its own view marker.
        return getLoginView();
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Starts in login mode; restoreLoginState, bindData and the guide buttons toggle it from
        // here. The previous view name is stored in the token preference, and showMessage later
        // sends it as srcpage while socialLoginCallback uses it as refPageName.
        isLoginMode = true;
        originType = ((LoginParamsModel) getViewParamsModel()).getOriginType();
        UserPreferences.getInstance().setToken(getViewTraceModel().getPreviousViewName());
    }

    @Override
    protected View createActivityView() {
        return getLayoutInflater().inflate(R.layout.activity_mv_login_new, null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initModeViews();
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The close, change, guide and skip views route clicks to onViewClick through this
        // activity, while the four widgets report their actions through loginCallback.
        ViewUtils.setOnClickListener(this, new View[]{ivBack, tvChange, tvJumpLogin, tvJumpRegister, tvSkip});
        loginEmail.setLoginCallback(loginCallback);
        registerEmail.setLoginCallback(loginCallback);
        loginPhone.setLoginCallback(loginCallback);
        registerPhone.setLoginCallback(loginCallback);
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        // Origin 11 sets the flag to true and toggles it, which leaves it false and shows the
        // login container whatever restoreLoginState chose. The area-code request that follows is
        // answered through showAreaCodes.
        if (originType == 11) {
            isLoginMode = true;
            toggleLoginMode();
        }
        ((LoginContract.LoginPresenter) getPre().getSub()).requestAreaCodes();
        LoginUtils.logOutFacebookIfNeeded();
    }

    @Override
    public String getTagGAScreenName() {
        return "LoginRegister";
    }

    @Override
    public short getPageCode() {
        // Page code 5 is passed to every params model this activity builds.
        return 5;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public Presenter<LoginContract.LoginPresenter, LoginContract.LoginView> createPresenter() {
        return new LoginPresenter(this);
    }

    public LoginContract.LoginView getLoginView() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        // A view with an Integer tag from 1 to 4 is forwarded to the matching widget's viewClick:
        // 1 loginEmail, 2 loginPhone, 3 registerEmail, 4 registerPhone. Any other Integer tag
        // returns with no action, so only views without an Integer tag reach the id switch.
        if (view.getTag() != null && (view.getTag() instanceof Integer)) {
            switch ((Integer) view.getTag()) {
                case 1:
                    this.loginEmail.viewClick(view);
                    return;
                case 2:
                    this.loginPhone.viewClick(view);
                    return;
                case 3:
                    this.registerEmail.viewClick(view);
                    return;
                case 4:
                    this.registerPhone.viewClick(view);
                    return;
                default:
                    return;
            }
        }
        switch (view.getId()) {
            case R.id.action_clear:
                CustomSnackBar.dismiss();
                return;
            case R.id.iv_login_close:
                finishLogin();
                return;
            case R.id.tv_change:
                // Toggles mode behind the circular reveal on API 21 and above, or immediately on
                // older versions.
                animateModeChange(tvChange);
                return;
            case R.id.tv_jump_login:
                // Login sets the flag to true and register sets it to false before
                // switchToLoginForm toggles it. Login therefore ends with the flag false and the
                // login container showing, and register ends with it true and the register
                // container showing. trackModeSwitch then reads the already flipped value.
                isLoginMode = true;
                switchToLoginForm();
                trackModeSwitch("guidepage_login");
                return;
            case R.id.tv_jump_register:
                isLoginMode = false;
                switchToLoginForm();
                trackModeSwitch("guidepage_register");
                return;
            case R.id.tv_login_skip:
                finishLogin();
            default:
                return;
        }
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // Every result is first passed to SocialLoginManager.onActivityResult and the loading
        // indicator is hidden. Routing by requestCode then follows: 11 applies a picked area code,
        // 140 and 2015 go to the helper's Twitter and Google handlers, and anything else is
        // dispatched by resultCode.
        getLoginHelper().onActivityResult(requestCode, resultCode, data);
        hideLoading();
        switch (requestCode) {
            case 11:
                applyAreaCodeResult(data);
                return;
            case 140:
                getLoginHelper().onTwitterResult(requestCode, resultCode, data);
                return;
            case 2015:
                getLoginHelper().handleGoogleResult(data);
                return;
            default:
                handleActivityResult(resultCode, data);
        }
    }

    @Override
    public void showErrorMessage(int resId, String msg) {
        // A one-button hint dialog; pressing OK logs login_fail_ok_click.
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.showHintWithListener(
                resId,
                msg,
                R.string.ok,
                (dialog, which) -> sendCountlyEvent("login_fail_ok_click"));
    }

    @Override
    public void onLoginResult(UserLoginInfoModel userLoginInfoModel) {
        // A loginType of 2 leads to the bind-mobile page, and seq 2 also records a Facebook login
        // state of 1. Every other type goes straight to onRegisterResult. trackLoginSuccess runs
        // in both cases but only records types 0 and 1.
        hideLoading();
        // onDestroyInner resets this reminder flag to false.
        UserPreferences.getInstance().setReminderShown(userLoginInfoModel.isShowDialog());
        if (userLoginInfoModel.getLoginType() == 2) {
            if (userLoginInfoModel.getSeq() == 2) {
                UserPreferences.getInstance().setUserFacebookLoginState(1).commit();
            }
            startActivity4Result(ActivityBindMobile.class, createBindMobileParams(userLoginInfoModel));
        } else {
            onRegisterResult(userLoginInfoModel);
        }
        trackLoginSuccess(userLoginInfoModel);
    }

    @Override
    public void showMessage(final String eventName, String message) {
        // Sends the message under res and the stored previous view name under srcpage.
        sendCountlyEvent(eventName, TraceModelHelper.zipToMap(
                new String[]{"res", "srcpage"}, new String[]{message, UserPreferences.getInstance().getToken()}), getViewTraceModel());
    }

    @Override
    public void onRegisterResult(UserLoginInfoModel userLoginInfoModel) {
        // A null model is ignored. A nonzero originType hands success to onLoginSuccessWithSource
        // with the screen name "LoginRegister". Origin 0 hides loading and calls onLoginSuccess
        // only if the activity is not finishing. The inner check for 0 is always true when it is
        // reached.
        if (userLoginInfoModel != null) {
            int i = originType;
            if (i != 0) {
                ((LoginContract.LoginPresenter) getPre().getSub()).onLoginSuccessWithSource(userLoginInfoModel, getTagGAScreenName());
            } else if (i == 0) {
                hideLoading();
                if (!ToolActivity.isActivityFinishing(this)) {
                    ((LoginContract.LoginPresenter) getPre().getSub()).onLoginSuccess(userLoginInfoModel);
                }
            }
        }
    }

    @Override
    public void dismissDialog() {
        // Picks the result per origin: 0 returns 1003 through cancelLogin, 13 marks data dirty and
        // returns 2001, 18 returns -1 (Activity.RESULT_OK) with the deep link, and every other
        // origin returns -1 with an empty intent.
        int i = originType;
        if (i == 0) {
            cancelLogin(1003);
        } else if (i == 13) {
            UserPreferences.getInstance().setDataDirty(true);
            goBackWithCode(2001);
        } else if (i == 18) {
            goBackWithDeepLink();
        } else {
            goBackWithCode(-1);
        }
    }

    public void cancelLogin(int resultId) {
        // The argument is not used; this path always returns result code 1003.
        goBackWithCode(1003);
    }

    @Override
    public void onLoginResultWithSource(UserLoginInfoModel userLoginInfoModel, String userName) {
        // Opens the security-check dialog with the given user name and the validCode from the
        // server reply, using TAG as the fragment tag.
        SecurityParamsBundleModel securityParamsBundleModel = new SecurityParamsBundleModel(getViewTraceModel());
        securityParamsBundleModel.setUserName(userName);
        securityParamsBundleModel.setValidCode(userLoginInfoModel.getValidCode());
        FragmentDialogSecurityCheck.newInstance(securityParamsBundleModel).show(getSupportFragmentManager(), getTagClassName());
    }

    @Override
    public void showAreaCodes(AllAreaCodeModel allAreaCodeModel) {
        // The model is cached for later area-code picker launches. The default comes from the
        // model or, if absent, from the presenter's selected code. loginPhone receives it through
        // setAreaCodeFromList, where a pending saved action may override it, and registerPhone
        // receives it directly.
        this.allAreaCodeModel = allAreaCodeModel;
        AreaCodeModel areaCodeModel = allAreaCodeModel.getDefaultAreaCodeModel();
        if (areaCodeModel == null) {
            areaCodeModel = ((LoginContract.LoginPresenter) getPre().getSub()).getSelectedAreaCode();
        }
        setAreaCodeFromList(areaCodeModel);
        registerPhone.setAreaCodeUI(areaCodeModel);
    }

    @Override
    public void showToast(String msg, boolean isLogin) {
        // The error goes to the phone widget of the requested mode; if that widget is null,
        // nothing is shown.
        if (isLogin && loginPhone != null) {
            loginPhone.setError(msg);
        } else if (!isLogin && registerPhone != null) {
            registerPhone.setError(msg);
        }
    }

    @Override
    public void setProgress(boolean isLogin) {
        if (loginPhone != null && registerPhone != null) {
            // Copies the chosen widget's country code and phone into the shared fields, then asks
            // the presenter to verify the account.
            fillPhoneFields(isLogin);
            ((LoginContract.LoginPresenter) getPre().getSub()).verifyAccount(countryCode, phoneNumber, isLogin);
        }
    }

    @Override
    public void onStateChanged(boolean isLogin, boolean havePassword) {
        if (loginPhone != null && registerPhone != null) {
            // Login with an existing password opens the password page. Login without one opens the
            // SMS page with useType 11 and exists set to true. Registration opens the SMS page
            // with useType 5. The shared fields are filled first because all three builders read
            // them.
            fillPhoneFields(isLogin);
            if (isLogin) {
                if (havePassword) {
                    startActivity4Result(ActivityLoginViaPsw.class, createLoginViaPswParams());
                } else {
                    startActivity4Result(ActivitySendSms.class, createSmsParams());
                }
            } else {
                startActivity4Result(ActivitySendSms.class, createRegisterSmsParams());
            }
        }
    }

    @Override
    public void showSelectedAreaCode(AreaCodeModel areaCodeModel) {
        // While a saved action is pending, the passed model is replaced by a new one that carries
        // only the saved country code, converted with NumberUtils.toInt, and the saved phone
        // number is filled back in. Both widgets then show the same code.
        if (pendingLoginAction != null) {
            areaCodeModel = new AreaCodeModel();
            areaCodeModel.setCountryPhoneCode(NumberUtils.toInt(
                    (Object) LoginViewHelper.formatPhoneCode(pendingLoginAction.getCountryCode())));
            loginPhone.setPhone(pendingLoginAction.getPhoneNumber());
        }
        loginPhone.setAreaCodeUI(areaCodeModel);
        registerPhone.setAreaCodeUI(areaCodeModel);
    }

    @Override
    public void onSmsCodeResult(boolean isLogin, SmsCodeModel smsCodeModel) {
        // Uses 11 for login and 5 for registration, the same values the SMS params builders set as
        // useType.
        LoginUtils.sendSmsResultEvent(this, 1, isLogin ? 11 : 5, smsCodeModel);
    }

    @Override
    public void onPhoneExistResult(PhoneIsExistModel phoneIsExistModel, boolean isLogin) {
        // are is "1" for login and "0" for registration here, the reverse of the mapping
        // trackWithAreaCode uses for isLoginMode. res is "0" when the server data is ok and "1"
        // otherwise, and msg is the message code or "0" when that code is empty.
        String[] strArr = new String[3];
        strArr[0] = "are";
        strArr[1] = "res";
        strArr[2] = "msg";
        String[] strArr2 = new String[3];
        strArr2[0] = isLogin ? "1" : "0";
        strArr2[1] = phoneIsExistModel.isServerDataOk() ? "0" : "1";
        strArr2[2] = TextUtils.isEmpty(phoneIsExistModel.getMessageCode()) ? "0" : phoneIsExistModel.getMessageCode();
        sendCountlyEvent(
                "loginreg_phonenumber_next_result",
                strArr,
                strArr2);
    }

    @Override
    public void onVerifyResult(boolean isLogin, boolean isVisible) {
        // The tip is built with the inverse of isVisible. Only two cases show it: login with
        // isVisible false sets it on registerEmail, and registration with isVisible true sets it
        // on loginEmail. The other two combinations display nothing.
        String tip = getValidator().getEmailErrorTip(this, !isVisible, isLogin);
        if (loginEmail != null && registerEmail != null) {
            if (!isVisible && isLogin) {
                registerEmail.setError(tip);
            } else if (isVisible && !isLogin) {
                loginEmail.setError(tip);
            }
        }
    }

    private void handleActivityResult(int resultCode, Intent data) {
        // Result codes 26, 1006 and 2042 carry a key_user_login_info parcel that goes to
        // onRegisterResult. 2044 opens the register email form, 2045 opens the login phone form,
        // and every other code is ignored.
        switch (resultCode) {
            case 26:
            case 1006:
            case 2042:
                handleUserLoginResult(data);
                return;
            case 2044:
                showRegisterEmail();
                return;
            case 2045:
                showLoginPhone();
                return;
            default:
                return;
        }
    }

    private void handleUserLoginResult(Intent intent) {
        if (intent != null) {
            onRegisterResult((UserLoginInfoModel) intent.getParcelableExtra("key_user_login_info"));
        }
    }

    private void showLoginPhone() {
        // Setting true and toggling leaves the flag false, which shows the login container with
        // the phone layout.
        isLoginMode = true;
        toggleLoginMode();
        showLoginEmail(false);
    }

    private void showRegisterEmail() {
        // Setting false and toggling leaves the flag true, which shows the register container with
        // the email layout.
        isLoginMode = false;
        toggleLoginMode();
        showRegisterEmailLayout(true);
    }

    private void clearAllErrors() {
        // Runs on every toggle so errors from one mode are not left showing in the other.
        loginEmail.clearError();
        loginPhone.clearError();
        registerEmail.clearError();
        registerPhone.clearError();
    }

    private void applyAreaCodeResult(Intent codeIntent) {
        // key_is_login selects the widget and defaults to false, so the register phone receives
        // the code when that extra is absent. A null intent or model leaves both widgets
        // unchanged.
        if (codeIntent != null) {
            AreaCodeModel areaCodeModel = (AreaCodeModel) codeIntent.getParcelableExtra("key_area_code_model");
            boolean isLogin = codeIntent.getBooleanExtra("key_is_login", false);
            if (areaCodeModel != null) {
                if (isLogin && loginPhone != null) {
                    loginPhone.setAreaCodeUI(areaCodeModel);
                } else if (!isLogin && registerPhone != null) {
                    registerPhone.setAreaCodeUI(areaCodeModel);
                }
            }
        }
    }

    private BaseViewParamsModel createBindMobileParams(UserLoginInfoModel userLoginInfoModel) {
        BindMobileParamsModel bindMobileParamsModel = new BindMobileParamsModel(getViewTraceModel(), getPageCode());
        bindMobileParamsModel.setUserLoginInfoModel(userLoginInfoModel);
        return bindMobileParamsModel;
    }

    public LoginViaPswParamModel createLoginViaPswParams() {
        LoginViaPswParamModel loginViaPswParamModel = new LoginViaPswParamModel(getViewTraceModel(), getPageCode());
        loginViaPswParamModel.setAreaCode(countryCode);
        loginViaPswParamModel.setPhoneNum(phoneNumber);
        return loginViaPswParamModel;
    }

    public PhoneParamModel createSmsParams() {
        PhoneParamModel phoneParamModel = new PhoneParamModel(getViewTraceModel(), getPageCode());
        phoneParamModel.setCountryNumber(countryCode);
        phoneParamModel.setPhoneNum(phoneNumber);
        // useType 11 with exists set to true is the login-by-SMS variant; the register variant
        // below uses 5 and does not set exists.
        phoneParamModel.setUseType(11);
        phoneParamModel.setExists(true);
        return phoneParamModel;
    }

    public PhoneParamModel createRegisterSmsParams() {
        PhoneParamModel phoneParamModel = new PhoneParamModel(getViewTraceModel(), getPageCode());
        phoneParamModel.setCountryNumber(countryCode);
        phoneParamModel.setPhoneNum(phoneNumber);
        phoneParamModel.setUseType(5);
        return phoneParamModel;
    }

    private void fillPhoneFields(boolean isLogin) {
        // Takes the values from the login widget or the register widget, according to the mode
        // that issued the request.
        if (isLogin) {
            phoneNumber = loginPhone.getPhoneNumber();
            countryCode = loginPhone.getCountryCode();
            return;
        }
        phoneNumber = registerPhone.getPhoneNumber();
        countryCode = registerPhone.getCountryCode();
    }

    private void showForgotPasswordDialog() {
        // Index 0 is preselected. Choosing 0 opens phone reset and any other index opens email
        // reset, each after its own tap event.
        String[] linkArray = new String[]{
                getResources().getString(R.string.reset_password_by_mobile),
                getResources().getString(R.string.reset_password_by_email)};

        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.showSingleChoiceWithButtons(
                R.string.forgot_password,
                "",
                "",
                linkArray,
                0,
                false,
                null,
                null,
                (dialog, which) -> {
                    if (which == 0) {
                        ActivityLogin.this.sendCountlyEvent("loginreg_forgetpassword_mobilereset_click");
                        ActivityLogin.this.startActivity4Result(ActivityForgetPasswordPhone.class);
                        return;
                    } else {
                        ActivityLogin.this.sendCountlyEvent("loginreg_forgetpassword_emailreset_click");
                        ActivityLogin.this.startActivity4Result(ActivityForgetPassword.class);
                        return;
                    }
                });
    }

    private void switchToLoginForm() {
        // Leaves the guide layout: adjusts the header, hides the options and shows the form. The
        // direction of the toggle depends on the flag the guide button set just before.
        showTitleBar();
        llLoginOption.setVisibility(View.GONE);
        toggleLoginMode();
        llLoginContainer.setVisibility(View.VISIBLE);
    }

    private void trackModeSwitch(String event) {
        // When the flag is true the register container is showing, so the view is named Register,
        // and Login otherwise.
        String name = isLoginMode ? "Register" : "Login";
        ViewTraceModel model = TraceModelHelper.copyViewTraceModel2(getViewTraceModel());
        model.setViewName(name);
        sendCountlyEvent(event, model);
    }

    private void initModeViews() {
        // Origin 0 shows the guide: skip button, login_bg background, title and welcome text,
        // option buttons, and the form container INVISIBLE so it still holds its layout space.
        // Every other origin shows the form at once and restores the prior state.
        boolean isThirdPartyEntry = originType == 0;
        tvSkip.setVisibility(isThirdPartyEntry ? View.VISIBLE : View.GONE);
        tvChange.setVisibility(isThirdPartyEntry ? View.GONE : View.VISIBLE);
        ivBack.setVisibility(isThirdPartyEntry ? View.GONE : View.VISIBLE);
        rlRootContainer.setBackgroundResource(isThirdPartyEntry ? R.drawable.login_bg : R.color.white);
        tvPageTitleFirst.setVisibility(isThirdPartyEntry ? View.VISIBLE : View.GONE);
        llLoginContainer.setVisibility(isThirdPartyEntry ? View.INVISIBLE : View.VISIBLE);
        llLoginOption.setVisibility(isThirdPartyEntry ? View.VISIBLE : View.GONE);
        tvWelcomeDesc.setVisibility(isThirdPartyEntry ? View.VISIBLE : View.INVISIBLE);
        if (!isThirdPartyEntry) {
            restoreLoginState();
        }
    }

    private void restoreLoginState() {
        // A null saved action leads to the default layout; otherwise the form is prefilled from
        // the saved action.
        UserLoginActionModel actionModel = LoginUtils.getUserLoginAction();
        if (actionModel == null) {
            restoreDefaultState();
        } else {
            prefillFromAction(actionModel);
        }
    }

    private void restoreDefaultState() {
        // Setting false and toggling leaves the flag true, showing the register container.
        // Preference "1" shows email in both containers and "2" shows phone in both. Any other
        // nonempty value keeps the current layouts but is still logged, and an empty value is
        // logged as "2".
        isLoginMode = false;
        toggleLoginMode();
        String defaultLoginShow = AppConfigPrefs.getInstance().getDefaultLoginShow();
        if (TextUtils.isEmpty(defaultLoginShow)) {
            trackWithAreaCode("loginreg_view", "2");
            return;
        }
        if ("1".equals(defaultLoginShow)) {
            showRegisterEmailLayout(true);
            showLoginEmail(true);
        } else if ("2".equals(defaultLoginShow)) {
            showRegisterEmailLayout(false);
            showLoginEmail(false);
        }
        trackWithAreaCode("loginreg_view", defaultLoginShow);
    }

    private void setAreaCodeFromList(AreaCodeModel defaultAreaCode) {
        // Compares the formatted saved country code with each entry's phone code as a string; if
        // the formatted code is "966" and an entry holds 966, "966".equals("966") matches. The
        // loop does not stop, so the last match wins. The flag turns true on any match, and the
        // default code is used only when it stays false.
        ArrayList<AreaCodeModel> areaCodeList = allAreaCodeModel.getAreaCodeList();
        boolean noneMatched = false;
        AreaCodeModel codeModel;
        if (pendingLoginAction != null) {
            int size = areaCodeList.size();
            codeModel = null;
            noneMatched = false;
            for (int i = 0; i < size; i++) {
                codeModel = areaCodeList.get(i);
                if (LoginViewHelper.formatPhoneCode(pendingLoginAction.getCountryCode())
                        .equals(codeModel.getCountryPhoneCode() + "")) {
                    loginPhone.setAreaCodeUI(codeModel);
                    loginPhone.setPhone(pendingLoginAction.getPhoneNumber());
                    noneMatched = true;
                }
            }
        }
        if (!noneMatched) {
            loginPhone.setAreaCodeUI(defaultAreaCode);
        }
    }

    private void prefillFromAction(UserLoginActionModel action) {
        // A saved email takes precedence over a phone number. A phone prefill needs both code and
        // number, and the action is kept in pendingLoginAction so the area-code replies can fill
        // loginPhone. With neither, the containers keep their inflated visibility and no view
        // event is sent.
        if (!TextUtils.isEmpty(action.getEmail())) {
            isLoginMode = true;
            toggleLoginMode();
            showLoginEmail(true);
            loginEmail.setEmail(action.getEmail());
            trackWithAreaCode("loginreg_view", "1");
        } else if (!TextUtils.isEmpty(action.getCountryCode())
                && !TextUtils.isEmpty(action.getPhoneNumber())) {
            isLoginMode = true;
            toggleLoginMode();
            showLoginEmail(false);
            pendingLoginAction = action;
            trackWithAreaCode("loginreg_view", "2");
        }
    }

    private void showTitleBar() {
        // Only the guide origin 0 switches to the plain white header with the back button.
        if (originType == 0) {
            tvSkip.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
            rlRootContainer.setBackgroundResource(R.color.white);
            tvPageTitleFirst.setVisibility(View.GONE);
        }
    }

    private void finishLogin() {
        // Logs the back tap, closes every keyboard, then returns 1008 when the screen was opened
        // with requestCode 2001 from origin 13, and 1005 in every other case.
        trackWithAreaCode("loginreg_back_click", null);
        hideKeyboards();
        boolean shouldCancelForDeepLink = 2001 == ((LoginParamsModel) getViewParamsModel()).getRequestCode()
                && 13 == ((LoginParamsModel) getViewParamsModel()).getOriginType();
        goBackWithCode(shouldCancelForDeepLink ? 1008 : 1005);
    }

    private void hideKeyboards() {
        loginPhone.closeKeyboard();
        loginEmail.closeKeyboard();
        registerPhone.closeKeyboard();
        registerEmail.closeKeyboard();
    }

    private void animateModeChange(View fabButton) {
        if (Build.VERSION.SDK_INT >= 21) {
            // The reveal runs toggleLoginMode as its callback, so the mode swap happens while the
            // overlay covers the container.
            revealFromView(fabButton, R.color.white_login_animation, () -> toggleLoginMode());
        } else {
            toggleLoginMode();
        }
    }

    private void loginWithPassword(String username, String password) {
        showLoading(true);
        // Shows loading, then sends a login request carrying the username, type 0 and the
        // password.
        RequestLoginParamsModel loginParamsModel = new RequestLoginParamsModel(username, 0);
        loginParamsModel.setPassword(password);
        ((LoginContract.LoginPresenter) getPre().getSub()).requestLogin(loginParamsModel);
    }

    private void trackLoginSuccess(UserLoginInfoModel userLoginInfoModel) {
        // For loginType 0, seq 2, 3 or 4 names the channel facebook, google or twitter; seq 3
        // gives "google", and any other seq leaves it empty. The user id goes to both the trace
        // event and the AppsFlyer registration. loginType 1 logs a login success, and other types
        // are not tracked here.
        String emailLoginType = "";
        int loginType = userLoginInfoModel.getLoginType();
        int loginSeq = userLoginInfoModel.getSeq();
        if (loginType == 0) {
            switch (loginSeq) {
                case 2:
                    emailLoginType = "facebook";
                    break;
                case 3:
                    emailLoginType = "google";
                    break;
                case 4:
                    emailLoginType = "twitter";
                    break;
                default:
                    break;
            }
            LoginUtils.sendTraceEvent(
                    "key_register_result",
                    "" + emailLoginType,
                    "success",
                    getViewTraceModel(),
                    userLoginInfoModel.getUserId() + "");
            AppsFlyerTracker.getInstance().trackRegistration(this, userLoginInfoModel.getUserId() + "");
        } else if (loginType == 1) {
            trackResult("key_login_result", "success");
        }
    }

    private void registerWithEmail(String email, String password) {
        // Shows loading, then asks the presenter to send a verification code for the email and
        // password.
        showLoading(true);
        ((LoginContract.LoginPresenter) getPre().getSub()).sendVerifyCode(email, password);
    }

    private void toggleLoginMode() {
        // The flag is flipped first, so the container, the tvChange label and the tracked event
        // all use the new value.
        isLoginMode = !isLoginMode;
        clearAllErrors();
        tvWelcomeDesc.setVisibility(View.INVISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        tvChange.setText(isLoginMode ? getResources().getString(R.string.log_in) : getResources().getString(R.string.register));
        rlLoginContainer.setVisibility(isLoginMode ? View.GONE : View.VISIBLE);
        rlRegisterContainer.setVisibility(isLoginMode ? View.VISIBLE : View.GONE);
        trackModeSwitch(isLoginMode ? "login_register_click" : "register_login_click");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and takes the same exit path as the close and skip buttons.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishLogin();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroyInner() {
        // Ending any running reveal removes its overlay view, and the reminder flag set in
        // onLoginResult is cleared.
        cancelAnimation();
        UserPreferences.getInstance().setReminderShown(false);
    }

    public void trackResult(String result, String tag) {
        sendCountlyEvent(result, TraceModelHelper.singleEntryMap("res", tag), getViewTraceModel());
    }

    private void goBackWithCode(int code) {
        // Exits with an empty result intent through the presenter hook.
        goBackForResult(code, new Intent());
    }

    @Override
    protected void goBackForResult(int code, Intent intent) {
        ((LoginContract.LoginPresenter) getPre().getSub()).handleActivityResult(intent);
        super.goBackForResult(code, intent);
    }

    public void cancelAnimation() {
        // Null when no reveal is running, because the end listener clears it.
        if (revealAnimator != null) {
            revealAnimator.end();
        }
    }

    // Circular reveal over the login container; the callback runs when the overlay starts fading out.
    @TargetApi(21)
    public void revealFromView(View anchorView, int colorRes, final AnimationStartCallback callback) {
        // The reveal view goes on the decor view's overlay, so it draws above the form without
        // taking part in layout; it is sized to the container's global visible rect.
        ViewGroupOverlay overlay = (ViewGroupOverlay) getWindow().getDecorView().getOverlay();
        Rect windowRect = new Rect();
        llLoginContainer.getGlobalVisibleRect(windowRect);
        final View revealView = new View(this);
        revealView.setBottom(windowRect.bottom);
        revealView.setLeft(windowRect.left);
        revealView.setRight(windowRect.right);
        revealView.setTop(windowRect.top);
        revealView.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        overlay.add(revealView);
        int[] fabLocation = new int[2];
        anchorView.getLocationInWindow(fabLocation);
        // Takes the anchor's centre in window coordinates and then makes it relative to the reveal
        // view's left and top edges.
        fabLocation[0] = fabLocation[0] + (anchorView.getWidth() / 2);
        fabLocation[1] = fabLocation[1] + (anchorView.getHeight() / 2);
        int centerX = fabLocation[0] - revealView.getLeft();
        int centerY = fabLocation[1] - revealView.getTop();
        // The radius is the larger distance from the centre to the top-left or top-right corner.
        // With edges at left 0, top 0, right 1080 and centre (900, 60), the distances are about
        // 902 and 190, so the radius is about 902.
        float maxDistance = (float) Math.max(Math.sqrt(Math.pow(revealView.getLeft() - centerX, 2.0d) + Math.pow(revealView.getTop() - centerY, 2.0d)), Math.sqrt(Math.pow(revealView.getRight() - centerX, 2.0d) + Math.pow(revealView.getTop() - centerY, 2.0d)));
        // This local shadows the field of the same name; the field receives the whole AnimatorSet
        // further down.
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal(revealView, centerX, centerY, 0.0f, maxDistance);
        revealAnimator.setDuration((long) getResources().getInteger(android.R.integer.config_longAnimTime));
        // After the reveal, the overlay fades to full transparency over the medium animation time.
        Animator fadeOut = ObjectAnimator.ofFloat(revealView, View.ALPHA, new float[]{0.0f});
        fadeOut.setDuration((long) getResources().getInteger(android.R.integer.config_mediumAnimTime));
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The callback runs when the fade begins, once the reveal fully covers the
                // container.
                callback.run();
            }
        });
        AnimatorSet renderAnimator = new AnimatorSet();
        // The reveal plays first, then the fade, and the accelerate-decelerate interpolator is
        // applied to the set.
        renderAnimator.play(revealAnimator).before(fadeOut);
        renderAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        renderAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removes the overlay view and clears the field so that a later cancelAnimation
                // has nothing to end.
                overlay.remove(revealView);
                ActivityLogin.this.revealAnimator = null;
            }
        });
        this.revealAnimator = renderAnimator;
        renderAnimator.start();
    }

    /**
     * Callback type for revealFromView; animateModeChange passes toggleLoginMode to it as a
     * lambda.
     */
    interface AnimationStartCallback {
        public void run();
    }

    private void loginThirdParty(int type) {
        // Loading stays visible until dismissLoading or onActivityResultInner hides it.
        showLoading(true);
        getLoginHelper().handleLoginType(type);
        trackWithAreaCode("loginreg_thirdparty_login_click", getValidator().mapCodeToType(type));
    }

    private SocialLoginManager getLoginHelper() {
        // Created on first use and then reused, always with socialLoginCallback.
        if (loginHelper == null) {
            loginHelper = new SocialLoginManager(this, socialLoginCallback);
        }
        return loginHelper;
    }

    private void goBackWithDeepLink() {
        Intent intent = new Intent();
        // Returns -1 with the deep link string taken from the launch params.
        intent.putExtra("key_deep_link_url", ((LoginParamsModel) getViewParamsModel()).getDeepLinkStr());
        goBackForResult(-1, intent);
    }

    private void showLoginEmail(boolean show) {
        // Email and phone are mutually exclusive inside the login container; the method below does
        // the same for the register container.
        loginEmail.setVisibility(show ? View.VISIBLE : View.GONE);
        loginPhone.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private void showRegisterEmailLayout(boolean show) {
        registerEmail.setVisibility(show ? View.VISIBLE : View.GONE);
        registerPhone.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    private LoginInputValidator getValidator() {
        // Created on first use and then reused.
        if (validator == null) {
            validator = new LoginInputValidator();
        }
        return validator;
    }

    private void trackChannelSwitch(boolean isLoginMode) {
        if (isLoginMode) {
            trackWithAreaCode("loginreg_phonenumber_useemail_click", null);
        } else {
            trackWithAreaCode("loginreg_email_usephone_click", null);
        }
    }

    private void trackWithAreaCode(String event, String channel) {
        // "are" is "0" when isLoginMode is true and "1" otherwise. A nonempty channel is sent as
        // an extra value placed ahead of it.
        if (TextUtils.isEmpty(channel)) {
            sendCountlyEvent(event, new String[]{"are"}, new String[]{isLoginMode ? "0" : "1"});
        } else {
            sendCountlyEvent(event, new String[]{"", "are"}, new String[]{channel, isLoginMode ? "0" : "1"});
        }
    }
}
