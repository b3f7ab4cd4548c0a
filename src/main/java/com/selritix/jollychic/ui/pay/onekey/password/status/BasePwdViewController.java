/*
 * Drives one payment-password screen. createController picks a subclass from the mode in
 * PwdViewParams, and that subclass sets the texts. The shared input view reports a finished
 * password to onPasswordComplete, which each subclass sends to a different PwdActionCallback
 * method. initViews must run first because it binds the views, opens the keyboard and attaches the
 * completion and key listeners; until then clear and showKeyboard do nothing, since the input view
 * is still null.
 */
package com.selritix.jollychic.ui.pay.onekey.password.status;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;
import com.selritix.jollychic.ui.widget.PayPwdInputView;

public abstract class BasePwdViewController {
    @BindView(R.id.tv_payment_password_title)
    TextView tvPwdTitle;
    @BindView(R.id.tv_payment_password_tip)
    TextView tvPwdTip;
    @BindView(R.id.tv_payment_password_content)
    TextView tvPwdContent;
    @BindView(R.id.tv_payment_password_forgot)
    TextView tvForgotPassword;
    @BindView(R.id.et_payment_password)
    PayPwdInputView payPwdInputView;

    /**
     * Set once at construction and shared with subclasses, which read params for extra values and
     * call the callback.
     */
    protected Context context;
    protected PwdViewParams params;
    protected PwdActionCallback callback;

    public String getTitle() {
        return "Setting Payment Password";
    }

    public BasePwdViewController(@NonNull Context context, @NonNull PwdViewParams params, @NonNull PwdActionCallback callback) {
        this.context = context;
        this.params = params;
        this.callback = callback;
    }

    /**
     * Subclasses call this first and change texts afterwards, because the bound view fields are
     * null until ButterKnife.bind runs here.
     */
    @CallSuper
    public void initViews(View view, View.OnClickListener clickListener) {
        ButterKnife.bind(this, view);

        KeyboardUtils.showKeyboard(context, payPwdInputView);
        tvForgotPassword.setOnClickListener(clickListener);
        payPwdInputView.setOnPwdCompleteListener(passwordListener);
        payPwdInputView.setOnKeyListener(keyListener);
    }

    public int getMode() {
        return params.getMode();
    }

    public void clear() {
        if (payPwdInputView != null) {
            payPwdInputView.clear();
        }
    }

    public void showKeyboard() {
        if (payPwdInputView != null) {
            KeyboardUtils.showKeyboard(context, payPwdInputView);
        }
    }

    /**
     * params must not be null, because its mode is read at once. VERIFY_JP_SET_PWD gets the
     * controller that verifies with source type 1, and VERIFY_JC_SET_PWD gets the one that uses 0.
     * An unknown mode such as 9 gets the set-password screen.
     */
    public static BasePwdViewController createController(@NonNull Context context, PwdViewParams params, @NonNull PwdActionCallback callback) {
        switch (params.getMode()) {
            case PwdViewParams.EXIST_PHONE_SET_PWD:
            case PwdViewParams.BIND_PHONE_SET_PWD:
                return new SetPwdViewController(context, params, callback);
            case PwdViewParams.RESET_PWD:
                return new ResetPwdViewController(context, params, callback);
            case PwdViewParams.RESET_JC_PWD_2_JP:
                return new ResetJpPwdViewController(context, params, callback);
            case PwdViewParams.CONFIRM_PWD:
                return new ConfirmPwdViewController(context, params, callback);
            case PwdViewParams.VERIFY_JP_SET_PWD:
                return new VerifyJpPwdViewController(context, params, callback);
            case PwdViewParams.VERIFY_JC_SET_PWD:
                return new EnterPwdViewController(context, params, callback);
            default:
                return new SetPwdViewController(context, params, callback);
        }
    }

    /**
     * Forwards the input view's completion event to the subclass hook.
     */
    private PayPwdInputView.onPasswordListener passwordListener = new PayPwdInputView.onPasswordListener() {
        @Override
        public void onPwdComplete(String password) {
            onPasswordComplete(password);
        }
    };

    protected abstract void onPasswordComplete(String password);

    // Enter key submits the password once all six digits are typed
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only ACTION_UP is handled, so one press submits once and not on both key down and
            // key up.
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_UP) {
                String pwdString = payPwdInputView.getPasswordString();
                // A five-character entry such as 12345 fails the length check, so the method
                // returns false and the event goes on to normal handling; returning true consumes
                // it.
                if (!TextUtils.isEmpty(pwdString) && pwdString.length() == 6) {
                    onPasswordComplete(pwdString);
                    return true;
                }
            }
            return false;
        }
    };

    /**
     * Actions the hosting screen carries out. verifyPassword gets a source type (the controllers
     * here pass 0 or 1), submitPassword gets the password with the code and old password from
     * params, and setPassword2 gets the password typed on the set and reset screens.
     */
    public interface PwdActionCallback {
        void verifyPassword(String password, int sourceType);
        void submitPassword(String password, String validCode, String oldPassword);
        void setPassword2(String password);
    }
}
