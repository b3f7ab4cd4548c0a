/*
 * Runs password login for a phone number that arrives in the screen's params model. initVariable
 * copies the area code and phone number from that model. attemptLogin checks the typed password
 * and the network, then loginWithPassword sends a request to the presenter. The presenter answers
 * through onLoginSuccess, showErrorDialog or showSecurityCheck. Other clicks switch to SMS login
 * or open a choice of password reset screens. Results from child screens are passed on to this
 * screen's caller through goBackForResult.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.check.FragmentDialogSecurityCheck;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswParamModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SecurityParamsBundleModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.login.password.forgot.ActivityForgetPassword;
import com.selritix.jollychic.ui.account.login.password.forgot.ActivityForgetPasswordPhone;
import com.selritix.jollychic.ui.account.login.sms.ActivitySendSms;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 密码登录
 * */
public class ActivityLoginViaPsw extends BaseActivity<BaseViewParamsModel, LoginViaPswContract.Presenter, LoginViaPswContract.View2>
        implements LoginViaPswContract.View2 {

    /**
     * getTagClassName returns this value, and showSecurityCheck also uses it as the fragment tag
     * for the security check dialog.
     */
    public static final String TAG = "Storefront:" + ActivityLoginViaPsw.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTitleTip;
    @BindView(R.id.tv_login_comm_btn)
    Button btnLogin;
    @BindView(R.id.tv_login_via_sms)
    TextView tvLoginViaSms;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.cib_phone_login_psw)
    CustomEditInputBox etLoginPsw;//登录密码

    /**
     * Created on first use by getLoginHelper, so other code should go through that method instead
     * of reading the field.
     */
    private LoginInputValidator loginHelper;

    /**
     * Both values are read once in initVariable and joined as areaCode + phoneNum to form the user
     * name for the login request and for the security check.
     */
    private String areaCode;
    private String phoneNum;

    @Override
    public LoginViaPswParamModel getLoginParamsModel() {
        // The cast assumes the screen was started with a LoginViaPswParamModel; any other params
        // type throws ClassCastException here and in every caller.
        return (LoginViaPswParamModel) super.getViewParamsModel();
    }

    @Override
    public LoginViaPswContract.View2 getSub() {
        // The presenter reaches the View2 callbacks through this method, so it must keep returning
        // this activity.
        return asView();
    }

    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        // The activity is passed as the left button's listener, and the R.id.rlTitleLeft case in
        // onViewClick handles that click.
        ToolbarHelper.setLeftClickListener(this.getWindow().getDecorView(),this);
        ToolbarHelper.showTitleBar(this.getWindow().getDecorView(), (byte) 2, R.string.login_via_phone, null);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        areaCode = getLoginParamsModel().getAreaCode();
        phoneNum = getLoginParamsModel().getPhoneNum();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.enter_the_password));
        tvTitleTip.setVisibility(View.GONE);
        btnLogin.setText(getResources().getString(R.string.log_in));
        LoginUtils.setLoginViaText(this, 4, tvLoginViaSms);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // One click listener serves all three views, and onViewClick tells them apart by view id.
        ViewUtils.setOnClickListener(this, new View[]{btnLogin, tvLoginViaSms, tvForgetPsw});

        // The watcher and the editor listener are field initializers, so they already exist when
        // initListener runs.
        etLoginPsw.setTextWatcherForInputBox(textWatcher);
        etLoginPsw.getEditText().setOnEditorActionListener(editorActionListener);
    }

    public LoginViaPswContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<LoginViaPswContract.Presenter, LoginViaPswContract.View2> createPresenter() {
        return new LoginViaPswPresenter(this);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_login_via_psw;
    }

    @Override
    public short getPageCode() {
        return 22;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "LoginViaPassword";
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_login_comm_btn:
                attemptLogin();
                break;
            case R.id.tv_login_via_sms:
                // With request code 21 this screen returns -1 to its caller instead of opening the
                // SMS screen on top of itself.
                if(getLoginParamsModel().getRequestCode() == 21){
                    goBackForResult(-1, null);
                    return;
                }
                // The SMS screen gets the same area code and phone number, so the user does not
                // type them again.
                startActivity4Result(ActivitySendSms.class, buildSmsParamModel());
                break;
            case R.id.tv_forget_psw:
                showForgotPasswordDialog();
                break;
            case R.id.rlTitleLeft:
                // The back button returns 2043 with no data.
                goBackForResult(2043, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        // The keys are the same view ids that onViewClick handles.
        eventNames.put(R.id.tv_login_comm_btn, "loginreg_logviaphone_login_click");
        eventNames.put(R.id.tv_login_via_sms, "loginreg_logviaphone_viasms_click");
        eventNames.put(R.id.tv_forget_psw, "loginreg_forgetpassword_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> instantEventNames) {
        Map<String, String> params = new HashMap<>();
        params.put("", "0");
        instantEventNames.put("loginreg_logviaphone_login_click", params);
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // The base handling runs first. A child result of 2046 closes this screen with -1, and 26
        // forwards the child's intent unchanged. Any other code leaves the screen open.
        super.onActivityResultInner(requestCode, resultCode, data);
        if(resultCode == 2046){
            goBackForResult(-1, null);
            return;
        }
        if (resultCode == 26) {
            goBackForResult(26,data);
        }
    }

    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This runs on every change, so spaces are stripped from the password as they are
            // typed.
            LoginUtils.removeSpaces(etLoginPsw.getEditText());
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME "Go" action starts a login. Other actions return false, so the system
            // handles them as usual.
            boolean isHandled = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                attemptLogin();
                isHandled = true;
            }
            return isHandled;
        }
    };

    private void attemptLogin() {

        // The keyboard is hidden before validation. If the password box fails validation, nothing
        // else happens here.
        KeyboardUtils.hideKeyboard(this);
        if(getLoginHelper().validateInputBox(this,etLoginPsw)) {

            KeyboardUtils.hideSoftInput(etLoginPsw);

            // The network check comes after validation, so an offline user still sees input errors
            // first.
            if (!NetworkUtils.isConnected(this)) {
                showErrorDialog(R.string.tips, getResources().getString(R.string.net_general_error));
                return;
            }

            loginWithPassword(etLoginPsw.getText());
        }
    }

    private void loginWithPassword(String password) {
        // The loading indicator shown here is hidden by the presenter in onResultOk or
        // onResultError.
        showLoading();

        // The identifier is the area code followed directly by the phone number, for example "44"
        // and "7000" give "447000".
        String email = areaCode + phoneNum;
        RequestLoginParamsModel paramsModel = new RequestLoginParamsModel(email, 0);
        paramsModel.setPassword(password);

        ((LoginViaPswContract.Presenter)getPre().getSub()).login(paramsModel);
    }

    private LoginInputValidator getLoginHelper() {
        // Built once and then reused for every later login attempt.
        if (loginHelper == null) {
            loginHelper = new LoginInputValidator();
        }
        return loginHelper;
    }

    /**
     * 跳转到短信验证
     * */
    public PhoneParamModel buildSmsParamModel() {
        // Carries this screen's trace model and page code 22 as the source. It marks the number as
        // existing, with use type 11.
        PhoneParamModel model = new PhoneParamModel(getViewTraceModel(), getPageCode());
        model.setCountryNumber(areaCode);
        model.setPhoneNum(phoneNum);
        model.setUseType(11);
        model.setExists(true);

        return model;
    }

    private void showForgotPasswordDialog() {

        // Index 0 is the mobile reset and index 1 is the email reset. The dialog preselects index
        // 0.
        String[] resetOptions = new String[]{getResources().getString(R.string.reset_password_by_mobile),
                getResources().getString(R.string.reset_password_by_email)};
        new DialogBuilder(this).showSingleChoiceWithButtons(R.string.forgot_password, "", "",
            resetOptions, 0, false, null, null, new SimpleDialogFragment.OnButtonClickListener() {
            @Override
            public void onClick(SimpleDialogFragment dialog, int which) {
                // Any choice other than 0 leads to the email reset screen.
                if (which == 0) {
                    //mobile reset
                    sendCountlyEvent("loginreg_forgetpassword_mobilereset_click");
                    startActivity4Result(ActivityForgetPasswordPhone.class);
                } else {
                    //email reset
                    sendCountlyEvent("loginreg_forgetpassword_emailreset_click");
                    startActivity4Result(ActivityForgetPassword.class);
                }
            }
        });
    }

    @Override
    public void onLoginSuccess(UserLoginInfoModel model) {
        KeyboardUtils.hideKeyboard(this);

        Intent intent = new Intent();
        // The login info goes back to the caller under "key_user_login_info" with result code
        // 2042.
        intent.putExtra("key_user_login_info", model);
        goBackForResult(2042, intent);
    }

    @Override
    public void showErrorDialog(int titleResId,String tipContent) {
        // The OK button only records an event; the dialog then closes through
        // SimpleDialogFragment.
        new DialogBuilder(this).showHintWithListener(titleResId, tipContent, R.string.ok, new SimpleDialogFragment.OnButtonClickListener() {
            @Override
            public void onClick(SimpleDialogFragment dialog, int buttonType) {
                sendCountlyEvent("login_fail_ok_click");
            }
        });
    }

    @Override
    public void showSecurityCheck(UserLoginInfoModel model) {
        SecurityParamsBundleModel paramsBundleModel
                = new SecurityParamsBundleModel(getViewTraceModel());
        // The dialog gets the same joined user name as the login request, plus the valid code from
        // the failed login result.
        paramsBundleModel.setUserName(areaCode + phoneNum);
        paramsBundleModel.setValidCode(model.getValidCode());
        DialogFragment securityCheckDF = FragmentDialogSecurityCheck.newInstance(paramsBundleModel);
        securityCheckDF.show(getSupportFragmentManager(), getTagClassName());
    }

    @Override
    public void trackEvent(String eventName, String result) {
        // Sends the event with a single "res" parameter that holds the result text.
        sendCountlyEvent(eventName, new String[]{"res"}, new String[]{result});
    }
}
