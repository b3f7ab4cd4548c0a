/*
 * Runs a two-step password entry on one screen. When the first input completes, its strength is
 * checked with StringUtils.checkPwdOk, the value is kept in firstPwd and the screen swaps to the
 * confirm input. When the confirm input completes, the two are compared and the password is either
 * sent through PaymentCodeApi or the entry starts over. The API answers through the two onResult
 * methods: success closes with RESULT_OK, which WalletActivity uses to reload the password status,
 * and failure returns to the first step.
 */
package com.velsavik.pay.wallet.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavik.pay.base.utils.StringUtils;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.BaseResponse;
import com.velsavik.pay.wallet.api.KeyboardUtil;
import com.velsavik.pay.wallet.api.MessageDialog;
import com.velsavik.pay.wallet.api.ObjectResponseListener;
import com.velsavik.pay.wallet.api.PaymentCodeApi;
import com.velsavik.pay.wallet.ui.base.BaseActivity2;
import com.velsavik.pay.wallet.w.PayPsdInputView;

/**
 * Sets the wallet payment password: typed, refused when too simple (all one digit, or a run up
 * or down), typed again to confirm, then sent encrypted. Ends with RESULT_OK once set.
 */
public class PayCodeSetActivity extends BaseActivity2 implements ObjectResponseListener {

    private PayPsdInputView firstInput;
    private PayPsdInputView confirmInput;
    private TextView hintView;
    /**
     * The first entry, held only between the two steps; null before the first entry and after
     * restart.
     */
    private String firstPwd;
    private PaymentCodeApi paymentCodeApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing is set up when the activity is already finishing after the base class's
        // onCreate.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.jpw_act_set_paycode);
        setTitleTexts(R.string.jp_set_payment_password, 0);
        hintView = (TextView) findViewById(R.id.jpw_set_hint);
        firstInput = (PayPsdInputView) findViewById(R.id.jpw_pwd_first);
        confirmInput = (PayPsdInputView) findViewById(R.id.jpw_pwd_confirm);
        paymentCodeApi = new PaymentCodeApi(this);
        // The API is given the base class's dialog and reports to this activity's onResult
        // methods.
        paymentCodeApi.setDialog(obtainDialog());
        paymentCodeApi.setListener(this);

        firstInput.setComparePassword(new PayPsdInputView.CompareListener() {
            @Override
            public void onInputChanged(String passWord) {
            }

            @Override
            public void onPasswordComplete(String pwd) {
                // A weak entry is cleared and refused at once, so the confirm step is never
                // reached with it.
                if (!StringUtils.checkPwdOk(pwd)) {
                    firstInput.clearText();
                    showMessage(getString(R.string.jp_password_is_too_weak_please_reenter));
                    return;
                }
                firstPwd = pwd;
                firstInput.setVisibility(View.GONE);
                confirmInput.setVisibility(View.VISIBLE);
                confirmInput.requestFocus();
                hintView.setText(R.string.jp_comfirm_the_payment_password);
            }
        });
        confirmInput.setComparePassword(new PayPsdInputView.CompareListener() {
            @Override
            public void onInputChanged(String passWord) {
            }

            @Override
            public void onPasswordComplete(String pwd) {
                KeyboardUtil.hideKeyboard(confirmInput, PayCodeSetActivity.this);
                // firstPwd is non-null here, since the confirm input is only shown after a first
                // entry passed the check.
                if (pwd.equals(firstPwd)) {
                    paymentCodeApi.setPaymentCode(pwd);
                } else {
                    restart();
                    showMessage(getString(R.string.jp_two_passwords_you_entered_did_not_match));
                }
            }
        });
        KeyboardUtil.showKeyboard(firstInput, this);
    }

    /**
     * Puts the screen back to the first step: both inputs emptied, the confirm one hidden, focus
     * and hint reset, so a failed attempt starts clean.
     */
    private void restart() {
        firstPwd = null;
        firstInput.clearText();
        confirmInput.clearText();
        confirmInput.setVisibility(View.GONE);
        firstInput.setVisibility(View.VISIBLE);
        firstInput.requestFocus();
        hintView.setText(R.string.jp_set_payment_password);
    }

    private void showMessage(String message) {
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.buildDialog(this, message);
        messageDialog.show();
    }

    @Override
    public void onResult(int requestCode, Object obj) {
        // Other request codes are ignored.
        if (requestCode == PaymentCodeApi.CODE_SET_PAYMENT_CODE) {
            Toast.makeText(this, R.string.jpw_paycode_saved, Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onResult(int from, BaseResponse result) {
        // Any failure sends the user back to the first entry; a null result gets no dialog.
        restart();
        if (result != null) {
            showMessage(TextUtils.isEmpty(result.getMsg()) ? getString(R.string.jpw_b_21) : result.getMsg());
        }
    }
}
