/*
 * Bottom dialog for entering a payment password into a PayPsdInputView, reporting the outcome
 * through PwdResultListener with an int code. The code is 2 with the entered password when all
 * digits are typed, 1 when the forget-password link is tapped and 0 on cancel. After a code-2
 * report the caller checks the password and answers through onVerifyResult, which either resets
 * the field for another try or closes the dialog. The resultDelivered flag is shared by the click
 * handler, onVerifyResult and onDismiss, so that a dismissal reports 0 only when no other result
 * was reported first.
 */
package com.velsavik.pay.wallet.w;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.KeyboardUtil;

public class InputPwdDialog extends BaseDialogFragment implements View.OnClickListener {
    private String enableState;
    private TextView forgetPwdView;
    private PayPsdInputView pwdInput;
    private LinearLayout loadingView;
    private PwdResultListener resultListener;
    private ImageView backView;
    private boolean resultDelivered;

    /**
     * Builds a fresh dialog and stores enableState in its arguments under "enable"; setupView
     * reads it back, and the value "N" disables the input field.
     */
    public InputPwdDialog newInstance(String enableState) {
        InputPwdDialog inputPwdDialog = new InputPwdDialog();
        Bundle bundle = new Bundle();
        bundle.putString("enable", enableState);
        inputPwdDialog.setArguments(bundle);
        return inputPwdDialog;
    }

    public void setResultListener(PwdResultListener resultListener) {
        this.resultListener = resultListener;
    }

    @Override
    protected void setupView(View contentView, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (null != arguments) {
            enableState = arguments.getString("enable");
        }
        pwdInput = (PayPsdInputView) contentView.findViewById(R.id.dialog_input_pwd_et);
        forgetPwdView = (TextView) contentView.findViewById(R.id.dialog_input_pwd_forget_pwd);
        loadingView = (LinearLayout) contentView.findViewById(R.id.dialog_input_pwd_loading);
        backView = (ImageView) contentView.findViewById(R.id.dialog_input_pwd_back);
        if (null != enableState && enableState.equals("N")) {
            //不启用
            pwdInput.setEnabled(false);
        }
        backView.setOnClickListener(this);
        forgetPwdView.setOnClickListener(this);
        KeyboardUtil.showKeyboard(pwdInput, getContext());
        pwdInput.setComparePassword(new PayPsdInputView.CompareListener() {
            @Override
            public void onInputChanged(String pwd) {
            }

            @Override
            public void onPasswordComplete(String pwd) {
                // While the caller verifies, the loading view is shown and the field is made
                // unfocusable and unclickable, so no more digits can be typed until onVerifyResult
                // restores it.
                loadingView.setVisibility(View.VISIBLE);
                pwdInput.setFocusable(false);
                pwdInput.setFocusableInTouchMode(false);
                pwdInput.setClickable(false);
                //禁用输入框
                KeyboardUtil.hideKeyboard(pwdInput, getContext());
                //校验密码
                resultListener.onPwdResult(2, pwd);
            }
        });
    }

    /**
     * 结果处理
     * 1:清空输入框，重新输入
     * 0:清空输入框并关闭弹出框
     *
     * @param result 校验结果
     */
    public void onVerifyResult(int result) {
        loadingView.setVisibility(View.GONE);
        // A result of 1 empties the field, restores focus and clickability and reopens the
        // keyboard. A result of 0 marks the result as delivered before dismissing, so onDismiss
        // does not report a cancel. Any other value only hides the loading view.
        if (result == 1) {
            pwdInput.clearText();
            pwdInput.setFocusable(true);
            pwdInput.setFocusableInTouchMode(true);
            pwdInput.setClickable(true);
            pwdInput.setInputType(InputType.TYPE_CLASS_PHONE);
            KeyboardUtil.showKeyboard(pwdInput, getActivity());
        } else if (result == 0) {
            pwdInput.clearText();
            KeyboardUtil.hideKeyboard(pwdInput, getActivity());
            resultDelivered = true;
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        KeyboardUtil.hideKeyboard(pwdInput, getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pwd_1;
    }

    @Override
    public void onClick(View v) {
        if (v == forgetPwdView) {
            resultListener.onPwdResult(1, null);
            resultDelivered = true;
            dismiss();
        } else if (v == backView) {
            KeyboardUtil.hideKeyboard(pwdInput, getContext());
            dismiss();
            resultListener.onPwdResult(0, null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!resultDelivered) {
            resultListener.onPwdResult(0, null);
        }
        // The flag is reset after each dismissal, so a reused instance starts again with no
        // delivered result.
        resultDelivered = false;
        super.onDismiss(dialog);
    }

    public interface PwdResultListener {
        void onPwdResult(int result, String pwd);
    }
}
