/*
 * Runs a password-reset screen for a phone number: the user requests an SMS code, types it, enters
 * a new password twice and submits. Clicks, the keyboard Done action and focus loss run local
 * checks. Valid input is packed into request models and passed to the presenter reached through
 * getPre().getSub(). That presenter answers through stopCountDown, showSmsCode and
 * goBackWithResult. The click handler and those callbacks share canSendSms and sendCount, and the
 * phone data always comes from the PhoneParamModel returned by getViewParamsModel().
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Implements SetPasswordView so the presenter made in createPresenter can call back into this
 * screen.
 */
public class ActivitySetPhoneNewPassword extends BaseActivity
                                         implements SetPasswordContract.SetPasswordView
{

    private static final String logTag = "Jollychic:" + ActivitySetPhoneNewPassword.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;

    @BindView(R.id.tv_login_title_tip)
    TextView tvSendTip;

    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;

    @BindView(R.id.cib_phone_psw_verify_code)
    CustomEditInputBox etVerifyCode;

    @BindView(R.id.cib_set_new_psw)
    CustomEditInputBox etNewPsw;

    @BindView(R.id.cib_set_new_psw_confirm_psw)
    CustomEditInputBox etConfirmPsw;

    @BindView(R.id.btn_set_new_psw_confirm)
    Button btnConfirm;

    /**
     * Decides whether a send click also starts the countdown. initVariable sets it true and
     * stopCountDown sets it false; after that, clicks still request a code but start no countdown.
     */
    private boolean canSendSms;

    /**
     * Value reported with each send-click event. initVariable sets it to 1 and each click
     * increments it before reporting, so the first click reports 2.
     */
    private int sendCount;

    /**
     * Created on first use by getPasswordValidator and reused for every focus check and submit
     * check.
     */
    private LoginInputValidator passwordValidator;

    /**
     * Done on the confirm box submits, just as the confirm button does, and logs the event name
     * that putBiEventNames maps to that button. Any other action returns false, so the default
     * handling still runs.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitNewPassword();
                sendCountlyEvent("rpvphoneresent_confirm_click");
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Both password boxes share this watcher, so a change in either one strips spaces from both.
     */
    CustomEditInputBox.TextWatcherForInputBox passwordTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginUtils.removeSpaces(etNewPsw.getEditText());
            LoginUtils.removeSpaces(etConfirmPsw.getEditText());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Checks a box only when it loses focus and returns at once on gaining focus, so an error
     * appears after the user leaves a field.
     */
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            if (hasFocus) {
                return;
            }
            
           switch (v.getId()) {
               case R.id.cib_phone_psw_verify_code:
                   // For the code, only emptiness is checked; no length or format rule applies
                   // here.
                   if (TextUtils.isEmpty(etVerifyCode.getText())) {
                       etVerifyCode.setError(getResources().getString(R.string.verify_code_error));
                   }
                   break;

               case R.id.cib_set_new_psw:
                   // Each password box is validated on its own here; whether the two boxes match
                   // is checked only in submitNewPassword.
                   getPasswordValidator().validateInputBox(ActivitySetPhoneNewPassword.this, etNewPsw);
                   break;

               case R.id.cib_set_new_psw_confirm_psw:
                   getPasswordValidator().validateInputBox(ActivitySetPhoneNewPassword.this, etConfirmPsw);
                   break;

               default:break;
           }

        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    @Override
    protected View createActivityView() {
        return getLayoutInflater().inflate(R.layout.activity_set_new_password, null);
    }

    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        // The left title button routes clicks to this activity, and onViewClick handles
        // rlTitleLeft by showing the back dialog.
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, R.string.forgot_password, null);
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
    }

    @Override
    public void initVariable(Bundle savedInstanceState) {
        // Sets the starting state for the countdown guard and the send-event counter.
        canSendSms = true;
        sendCount = 1;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.phone_register_set_password_tip));
        // The phone number appears twice: first formatted into the tip string, then passed to
        // LoginViewHelper with a "+<country> " prefix. For example, country number 44 gives "+44
        // ".
        tvSendTip.setText(getResources().getString(
                R.string.phone_register_send_verify_cod_tip, "" + ((PhoneParamModel)getViewParamsModel()).getPhoneNum() + ""));
        LoginViewHelper.showVerifyCodeTip(this, tvSendTip, btnSendSms,
                "+" + ((PhoneParamModel)getViewParamsModel()).getCountryNumber() + " ",
                ((PhoneParamModel)getViewParamsModel()).getPhoneNum());
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The send and confirm buttons share onViewClick, which tells them apart by id.
        ViewUtils.setOnClickListener(this, new View[]{btnSendSms, btnConfirm});
        etNewPsw.setTextWatcherForInputBox(passwordTextWatcher);
        etConfirmPsw.setTextWatcherForInputBox(passwordTextWatcher);
        // Only the confirm box gets the Done handler, because it is the last field before submit.
        etConfirmPsw.getEditText().setOnEditorActionListener(editorActionListener);

        etVerifyCode.setFocusChangeListener(focusChangeListener);
        etNewPsw.setFocusChangeListener(focusChangeListener);
        etConfirmPsw.setFocusChangeListener(focusChangeListener);
    }

    @Override
    public Presenter<SetPasswordContract.SetPasswordPresenter, SetPasswordContract.SetPasswordView> createPresenter() {
        // onViewClick and submitNewPassword cast the sub of this presenter to
        // SetPasswordPresenter.
        return new SetPhoneSmsPresenter(this);
    }

    public SetPasswordContract.SetPasswordView asView() {
        return this;
    }

    @Override
    public short getPageCode() {
        return 14;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName(){
        return "ResetPasswordViaPhoneResent";
    }

    @Override
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.btn_phone_send_sms:

                // The SMS request below is sent on every click; only the countdown depends on
                // canSendSms.
                if (canSendSms) {
                    btnSendSms.startCountDown(AppConfigPrefs.getInstance().getLrSmsCountdown());
                }
                SendSmsParamModel paramModel = new SendSmsParamModel();
                paramModel.setContryNumber(((PhoneParamModel)getViewParamsModel()).getCountryNumber());
                paramModel.setPhone(((PhoneParamModel)getViewParamsModel()).getPhoneNum());
                // Use type 6 is fixed on this screen. It is also passed as the type in the submit
                // model and in the send-click event.
                paramModel.setUseType(6);
                ((SetPasswordContract.SetPasswordPresenter) getPre().getSub()).requestSmsCode(paramModel);
                // Incremented after the request is passed on, so the click event and the later
                // showSmsCode report the same count.
                sendCount++;
                LoginUtils.sendSmsClickEvent(this, sendCount, 6, true);
                break;

            case R.id.btn_set_new_psw_confirm:
                submitNewPassword();
                break;

            case R.id.rlTitleLeft:
                showBackConfirmDialog();
                break;

            default:break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        // Registers an event name for the confirm button id; the keyboard Done path logs the same
        // name itself.
        biEventNames.put(R.id.btn_set_new_psw_confirm, "rpvphoneresent_confirm_click");
    }

    private void submitNewPassword() {
        // Equality is tested first. Once both texts match, validating only the confirm box also
        // covers the new-password box.
        if (!etNewPsw.getText().equals(etConfirmPsw.getText())) {
            String disaccordTip = getResources().getString(R.string.text_tip_error_pass_disaccord);
            etConfirmPsw.setError(disaccordTip);

        } else if (getPasswordValidator().validateInputBox(this, etConfirmPsw)) {
            // The loading indicator is shown only when both checks pass and the request is sent.
            showLoading();
            SetNewPhoneRequestModel paramModel = new SetNewPhoneRequestModel();
            paramModel.setCountryNumber(((PhoneParamModel)getViewParamsModel()).getCountryNumber());
            paramModel.setPhone(((PhoneParamModel)getViewParamsModel()).getPhoneNum());
            paramModel.setValidCode(etVerifyCode.getText());
            // The password comes from the confirm box; at this point its text equals the
            // new-password text.
            paramModel.setPassword(etConfirmPsw.getText());
            paramModel.setUseType(6);
            ((SetPasswordContract.SetPasswordPresenter) getPre().getSub()).submitSetPassword(paramModel);
        }
    }

    private void showBackConfirmDialog() {

        // The back click is logged with source "6" before the dialog opens, whatever the user then
        // picks.
        LoginUtils.sendBackClickEvent(this, "6");
        new DialogBuilder(this)
                .showCustomHint("",
                        R.string.phone_register_confirm_back,
                        R.string.no,
                        R.string.yes,
                        (dialog, source) -> {
                            dialog.dismissSafely();
                            sendCountlyEvent("loginreg_verification_backpopup_no_click");
                        },
                        (dialog, source) -> {
                            // Choosing "yes" leaves with RESULT_OK; choosing "no" only dismisses
                            // the dialog and stays on the screen.
                            goBackForResult(Activity.RESULT_OK, null);
                            sendCountlyEvent("loginreg_verification_backpopup_yes_click");
                        }
                );
    }

    @Override
    public void goBackWithResult() {
        // Result code 22 differs from the RESULT_OK used by the back dialog, so the caller can
        // tell the two exits apart by code.
        goBackForResult(22, null);
    }

    @Override
    public void stopCountDown() {
        // Needs the null check because unbind nulls the bound fields while presenter callbacks may
        // still arrive.
        if (btnSendSms != null) {
            btnSendSms.finishCountDown();
            canSendSms = false;
        }
    }

    @Override
    public void showSmsCode(SmsCodeModel smsCode) {
        // Only logs the result, tagged with the current sendCount and type 6; nothing on screen
        // changes.
        LoginUtils.sendSmsResultEvent(this, sendCount, 6, smsCode);
    }

    private LoginInputValidator getPasswordValidator() {
        if(passwordValidator == null) {
            passwordValidator = new LoginInputValidator();
        }
        return passwordValidator;
    }

}
