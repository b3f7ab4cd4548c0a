/*
 * Runs a screen where the user requests an SMS code for one phone number and sets a single
 * password for it. newInstance stores a PhoneParamModel in the arguments, and initVariable reads
 * it back under the same key. Every later request copies the country number, phone and use type
 * from that model. Clicks and the keyboard Done action run local checks, then pass requests to the
 * presenter behind getPre().getSub(). That presenter answers through stopCountDown, showSmsCode
 * and goBackWithResult, while sendCount and passwordHidden hold state across those calls.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Implements View2 so the presenter made in createPresenter can call back into this fragment.
 */
public class FragmentSetPhonePassword extends BaseFragment implements SetPhoneContract.View2 {

    private static final String logTag = "Jollychic:" + FragmentSetPhonePassword.class.getSimpleName();

    /**
     * Set in initVariable and read by initView, sendSmsCode and sendSetPasswordRequest, so all
     * three depend on the key having been present.
     */
    private PhoneParamModel phoneParams;

    private LoginInputValidator passwordValidator;

    @BindView(R.id.tv_login_title)
    TextView tvTitle;

    @BindView(R.id.tv_login_title_tip)
    TextView tvSendTip;

    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;

    @BindView(R.id.cib_phone_psw_verify_code)
    CustomEditInputBox etVerifyCode;

    @BindView(R.id.cib_set_phone_psw)
    CustomEditInputBox etSetPsw;

    @BindView(R.id.btn_set_phone_psw_register)
    Button btnRegister;

    @BindView(R.id.tv_psw_show)
    TextView tvHideShow;

    @BindView(R.id.iv_psw_clear)
    ImageView ivClear;

    /**
     * Starts at 0 and is incremented after each send click, so the first click reports 1.
     */
    private int sendCount;

    /**
     * Starts true. togglePasswordVisibility chooses the transformation from the current value and
     * then flips it.
     */
    private boolean passwordHidden;

    /**
     * Shows the clear and show/hide controls only while the password box has focus. It returns
     * early once unbind has nulled them.
     */
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusChangeListener =
            new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (ivClear == null || tvHideShow == null) {
                return;
            }
            ivClear.setVisibility(etSetPsw.hasFocus() ? View.VISIBLE : View.GONE);
            tvHideShow.setVisibility(etSetPsw.hasFocus() ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Done on the password box submits the same way the register button does.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {

            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPassword();
                handled = true;
            }
            return handled;
        }
    };

    /**
     * Strips spaces from the password box on every change.
     */
    CustomEditInputBox.TextWatcherForInputBox passwordTextWatcher = new
            CustomEditInputBox.TextWatcherForInputBox() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginUtils.removeSpaces(etSetPsw.getEditText());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    public static FragmentSetPhonePassword newInstance(PhoneParamModel phoneParamModel) {
        Bundle args = new Bundle();
        // The key must match the one initVariable reads; otherwise phoneParams stays null.
        args.putParcelable("key_set_password_param", phoneParamModel);
        FragmentSetPhonePassword fragment = new FragmentSetPhonePassword();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.phone_register_set_password_title, null);
    }


    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Set fresh each time initVariable runs.
        sendCount = 0;
        passwordHidden = true;
        phoneParams = savedInstanceState.getParcelable("key_set_password_param");
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.phone_register_set_password_tip));
        // The empty-string concatenation turns the phone number into a String before it is
        // formatted into the tip.
        String spacedPhoneNum = "" + phoneParams.getPhoneNum() + "";
        tvSendTip.setText(getResources().getString(R.string.set_new_password_tip, spacedPhoneNum));
        // The button keeps its register id but shows the confirm label.
        btnRegister.setText(R.string.confirm);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Four views share onViewClick, which tells them apart by id.
        ViewUtils.setOnClickListener(this, new View[]{btnSendSms, btnRegister, tvHideShow, ivClear});
        etSetPsw.setTextWatcherForInputBox(passwordTextWatcher);
        etSetPsw.setFocusChangeListener(focusChangeListener);
        etSetPsw.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_set_phone_password;
    }

    @Override
    public Presenter<SetPhoneContract.Presenter, SetPhoneContract.View2> createPresenter() {
        // sendSmsCode and sendSetPasswordRequest cast the sub of this presenter to
        // SetPhoneContract.Presenter.
        return new SetPhoneSmsCodePresenter(this);
    }

    public SetPhoneContract.View2 asView() {
        return this;
    }

    @Override
    public String getTagGAScreenName(){
        return "SetPassword";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 123;
    }

    @Override
    public void onDestroyView() {
        // Ends the countdown before super.onDestroyView, while btnSendSms is still bound.
        btnSendSms.finishCountDown();
        super.onDestroyView();
    }

    @Override
    public void onViewClick(View view) {

        switch (view.getId()) {

            case R.id.rlTitleLeft:
                // Logs the back click with source "13", then leaves through processBack with no
                // confirmation dialog.
                LoginUtils.sendBackClickEventFromDialog(this, "13");
                processBack();
                break;

            case R.id.btn_phone_send_sms:
                // The countdown here starts on every click; stopCountDown disables the button
                // instead of using a guard flag.
                sendSmsCode();
                sendCount++;
                LoginUtils.sendSmsClickEventFromDialog(FragmentSetPhonePassword.this, sendCount, 13, true);
                break;

            case R.id.btn_set_phone_psw_register:
                submitPassword();
                break;

            case R.id.tv_psw_show:
                togglePasswordVisibility();
                break;

            case R.id.iv_psw_clear:
                // Clearing the text also triggers the watcher, which has no spaces left to remove.
                if (etSetPsw != null) {
                    etSetPsw.setText("");
                }
                break;

            default:break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        biEventNames.put(R.id.btn_set_phone_psw_register, "setpassword_confirm_click");

    }

    private void sendSmsCode(){
        btnSendSms.startCountDown(AppConfigPrefs.getInstance().getLrSmsCountdown());
        SendSmsParamModel paramModel = new SendSmsParamModel();
        paramModel.setContryNumber(phoneParams.getCountryNumber());
        paramModel.setPhone(phoneParams.getPhoneNum());
        paramModel.setUseType(phoneParams.getUseType());
        ((SetPhoneContract.Presenter) getPre().getSub()).requestSmsCode(paramModel);
    }

    private void submitPassword() {
        // The keyboard is hidden before the checks, whether or not they pass.
        KeyboardUtils.hideKeyboard(getContext());

        // The code is checked before the password, so only one error shows at a time. The password
        // is validated only after a non-empty code.
        if (TextUtils.isEmpty(etVerifyCode.getText())) {
            etVerifyCode.setError(getResources().getString(R.string.verify_code_error));
        } else if (getPasswordValidator().validateInputBox(getContext(), etSetPsw)) {
            // The loading indicator is shown only when both checks pass.
            showLoading();
            sendSetPasswordRequest();
        }
    }

    private void sendSetPasswordRequest() {
        SetNewPhoneRequestModel paramModel = new SetNewPhoneRequestModel();
        paramModel.setCountryNumber(phoneParams.getCountryNumber());
        paramModel.setPhone(phoneParams.getPhoneNum());
        paramModel.setValidCode(etVerifyCode.getText());
        paramModel.setPassword(etSetPsw.getText());
        // The use type comes from phoneParams, so it follows whatever newInstance was given.
        paramModel.setUseType(phoneParams.getUseType());
        ((SetPhoneContract.Presenter) getPre().getSub()).submitSetPhone(paramModel);
    }

    private void togglePasswordVisibility() {
        // Traced from the start, where passwordHidden is true: the first tap applies
        // PasswordTransformationMethod, flips the flag to false and sets the label to "show". The
        // second tap applies HideReturnsTransformationMethod and sets the label to "hide".
        etSetPsw.getEditText().setTransformationMethod(passwordHidden ?
                PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Moves the caret to the end of the text after the transformation changes.
        etSetPsw.getEditText().setSelection(etSetPsw.getText().length());
        passwordHidden = !passwordHidden;
        tvHideShow.setText(passwordHidden ? getResources().getString(R.string.hide) :
                getResources().getString(R.string.show));
    }

    @Override
    public void stopCountDown() {
        if (btnSendSms != null) {
            btnSendSms.finishCountDown();
            // The button stays disabled after the countdown ends, so this fragment requests no
            // more codes.
            btnSendSms.setEnabled(false);
        }
    }

    @Override
    public void showSmsCode(SmsCodeModel smsCode) {
        // Only logs the result, tagged with the current sendCount and source 13.
        LoginUtils.sendSmsResultEventFromDialog(this, sendCount, 13, smsCode);
    }

    @Override
    public void goBackWithResult() {
        // Hides the keyboard and goes back through processBack with no result code, unlike the
        // activity's code 22.
        KeyboardUtils.hideKeyboard(getContext());
        processBack();
    }

    private LoginInputValidator getPasswordValidator() {
        if(passwordValidator == null) {
            passwordValidator = new LoginInputValidator();
        }
        return passwordValidator;
    }

}
