/*
 * Adapts the parent password view's CompareListener to PasswordCompareListener, forwarding each
 * input change and each completion, and exposes the parent's clearText as clearPassword.
 */
package com.velsavik.pay.widget.edit;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Payment password boxes of the pay screens: the wallet's box-drawing input, with the pay SDK's
 * listener names.
 */
public class PayPsdInputView extends com.velsavik.pay.wallet.w.PayPsdInputView {

    /**
     * Callers implement this instead of the parent's CompareListener.
     */
    public interface PasswordCompareListener {
        /**
         * The whole text entered so far.
         */
        void onPasswordInput(String password);

        /**
         * All boxes are filled.
         */
        void onPasswordComplete(String password);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComparePassword(final PasswordCompareListener listener) {
        // A null listener is passed on as null rather than wrapped; onInputChanged is forwarded as
        // onPasswordInput.
        setComparePassword(listener == null ? null : new CompareListener() {
            @Override
            public void onInputChanged(String passWord) {
                listener.onPasswordInput(passWord);
            }

            @Override
            public void onPasswordComplete(String pwd) {
                listener.onPasswordComplete(pwd);
            }
        });
    }

    public void clearPassword() {
        clearText();
    }
}
