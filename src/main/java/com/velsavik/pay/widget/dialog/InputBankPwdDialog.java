/*
 * A two-step dialog for setting a payment password. The first entry is checked for weak patterns
 * and held in firstPwd. The second entry must equal it before the password is encrypted and sent
 * to the server. Which input is visible tells the back button which step is active. The listener
 * gets onCancel from every close control and onSuccess once the server accepts. It must be set
 * before any tap, since it is called without a null check.
 */
package com.velsavik.pay.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.R;
import com.velsavik.pay.api.AesEncryptor;
import com.velsavik.pay.api.BaseResponseHandler;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.widget.edit.PayPsdInputView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class InputBankPwdDialog extends BaseDialogNoTouchFragment{

    private PayPsdInputView setPwdInput;
    private PayPsdInputView confirmPwdInput;
    private ImageView backButton;
    private TextView titleText;
    /**
     * Set only when a first entry passes all three weakness checks. The confirmation entry is
     * compared against it.
     */
    private String firstPwd;
    /**
     * Tapping this area cancels in the same way as dismissButton.
     */
    private View dismissView;
    private ImageView dismissButton;
    private PwdResultListener listener;

    public void setListener(PwdResultListener listener) {
        this.listener = listener;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setPwdInput=(PayPsdInputView)view.findViewById(R.id.dialog_input_bank_pwd_set_pwd);
        confirmPwdInput=(PayPsdInputView)view.findViewById(R.id.dialog_input_bank_pwd_comfirm_pwd);
        backButton=(ImageView)view.findViewById(R.id.dialog_input_bank_pwd_back);
        titleText=(TextView)view.findViewById(R.id.dialog_input_bank_pwd_title);
        dismissView=view.findViewById(R.id.dialog_input_bank_pwd_dismiss_view);
        dismissButton=(ImageView)view.findViewById(R.id.dialog_input_bank_pwd_dismiss);
        bindClicks();
        showKeyboard(getActivity());
    }

    private void bindClicks(){
        // Both close controls hide the keyboard for both inputs, then report onCancel, then
        // dismiss. hideKeyboard skips a null window token.
        dismissView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(setPwdInput.getWindowToken());
                hideKeyboard(confirmPwdInput.getWindowToken());
                listener.onCancel();
                dismiss();
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(setPwdInput.getWindowToken());
                hideKeyboard(confirmPwdInput.getWindowToken());
                listener.onCancel();
                dismiss();
            }
        });
        confirmPwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String password) {

            }

            @Override
            public void onPasswordComplete(String password) {
                // On a mismatch, only the confirmation is cleared, so the user retries the second
                // entry against the same firstPwd. A match goes straight to submitPwd.
                if(password.equals(firstPwd)){
                    submitPwd(password);
                }else {
                    MessageDialogs.showDialog(getContext(),
                            getResources().getString(R.string.jp_two_passwords_you_entered_did_not_match));
                    confirmPwdInput.clearPassword();
                }
            }
        });
        setPwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String password) {

            }

            @Override
            public void onPasswordComplete(String password) {
                // Each of the three StringUtils2 checks, on a hit, shows the same weak-password
                // message and clears the first input so the user starts over.
                if(StringUtils2.isAscendingSequence(password)) { // 升序密码
                    MessageDialogs.showDialog(getActivity(), R.string.jp_password_is_too_weak_please_reenter);
                    setPwdInput.clearPassword();
                }else if (StringUtils2.isDescendingSequence(password)) { // 降序密码
                    MessageDialogs.showDialog(getActivity(), R.string.jp_password_is_too_weak_please_reenter);
                    setPwdInput.clearPassword();
                }else if (StringUtils2.isAllSameChars(password)) {
                    MessageDialogs.showDialog(getActivity(), R.string.jp_password_is_too_weak_please_reenter);
                    setPwdInput.clearPassword();
                } else {
                    // An accepted entry is stored, and the dialog moves to the confirmation step
                    // by swapping which input is visible and giving focus to the confirmation
                    // input.
                    firstPwd=password;
                    titleText.setText(getActivity().getResources().getString(R.string.jp_comfirm_the_payment_password));
                    setPwdInput.setVisibility(View.GONE);
                    confirmPwdInput.setVisibility(View.VISIBLE);
                    confirmPwdInput.setFocusable(true);
                    confirmPwdInput.setFocusableInTouchMode(true);
                    confirmPwdInput.requestFocus();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both visibility conditions together identify the confirmation step. There, Back
                // returns to the first step with both inputs cleared; firstPwd is kept until the
                // next accepted entry replaces it. On the first step, Back cancels like the close
                // controls.
                if(confirmPwdInput.getVisibility()==View.VISIBLE&&setPwdInput.getVisibility()==View.GONE){
                    setPwdInput.clearPassword();
                    setPwdInput.setVisibility(View.VISIBLE);
                    confirmPwdInput.clearPassword();
                    confirmPwdInput.setVisibility(View.GONE);
                    titleText.setText(getActivity().getResources().getString(R.string.jp_set_payment_password));
                }else {
                    hideKeyboard(setPwdInput.getWindowToken());
                    hideKeyboard(confirmPwdInput.getWindowToken());
                    listener.onCancel();
                    dismiss();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_bank_pwd;
    }

    /**
     * Toggles the soft keyboard after a 200 ms delay, giving the dialog time to appear. The task
     * runs once on the Timer's own thread, and the catch covers only scheduling, not errors inside
     * run.
     */
    protected void showKeyboard(final Activity activity) {
        try {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }, 200);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Only the AesEncryptor output of the password goes into the request, under newCode. The
     * request is sent inside createDialog after super.createDialog(), and createDialog is called
     * on the new handler below. On success the listener is told but the dialog stays open. On
     * failure or a system error the dialog is dismissed without telling the listener.
     */
    private void submitPwd(String password){
        Map<String, String> params = new HashMap<>();
        params.put("newCode", AesEncryptor.encrypt(password));
        new BaseResponseHandler(getActivity()) {
            @Override
            public void createDialog() {
                super.createDialog();
                apiClient.post("user/setUserPaymentCode", params, this);
            }

            @Override
            protected void onSuccess(JSONObject json, int tag) {
                super.onSuccess(json, tag);
                listener.onSuccess();
            }

            @Override
            protected void onFailure(String message, String displayErrorMessage) {
                super.onFailure(message, displayErrorMessage);
                InputBankPwdDialog.this.dismiss();
            }

            @Override
            protected void onSystemError(Object t, Object err_msg) {
                super.onSystemError(t, err_msg);
                InputBankPwdDialog.this.dismiss();
            }
        }.createDialog();
    }
    /**
     * A null token, as from a view not attached to a window, is ignored.
     */
    protected void hideKeyboard(IBinder token){
        if (token != null) {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    public interface PwdResultListener{
        public void onSuccess();
        public void onCancel();
    }
}
