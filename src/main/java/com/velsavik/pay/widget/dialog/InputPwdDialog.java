/*
 * A payment-password entry dialog. It reads an optional "enable" argument and disables the input
 * when the value is "N". On a complete entry it shows a loading view and makes the input
 * unfocusable and unclickable. The back and forgot-password controls forward to the listener, and
 * any dismissal also reports onBack when a listener is set.
 */
package com.velsavik.pay.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.velsavik.pay.R;
import com.velsavik.pay.widget.edit.PayPsdInputView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Dialog for entering the payment password. A listener must be set, since onClick calls it
 * without a null check; onDismiss skips it when none is set.
 */
public class InputPwdDialog extends BaseDialogFragment implements View.OnClickListener {
    private PayPsdInputView pwdInput;
    private TextView forgetPwdText;
    private LinearLayout loadingView;
    private ImageView backButton;
    /**
     * Null when there are no arguments or no "enable" key; only the value "N" changes behaviour.
     */
    private String enableFlag;
    private PwdInputListener listener;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            enableFlag=bundle.getString("enable");
        }
        pwdInput = (PayPsdInputView) view.findViewById(R.id.dialog_input_pwd_et);
        forgetPwdText = (TextView) view.findViewById(R.id.dialog_input_pwd_forget_pwd);
        loadingView = (LinearLayout) view.findViewById(R.id.dialog_input_pwd_loading);
        backButton=(ImageView)view.findViewById(R.id.dialog_input_pwd_back);
        if(enableFlag!=null&&enableFlag.equals("N")){
            pwdInput.setEnabled(false);
        }
        backButton.setOnClickListener(this);
        forgetPwdText.setOnClickListener(this);
        showKeyboard(getActivity());

        pwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String password) {

            }

            @Override
            public void onPasswordComplete(String password) {
                // After a full entry, the input stops taking focus and taps while the loading view
                // shows. Nothing in this class restores it.
                loadingView.setVisibility(View.VISIBLE);
                pwdInput.setFocusable(false);
                pwdInput.setFocusableInTouchMode(false);
                pwdInput.setClickable(false);

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pwd;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the two controls registered in initView; any other
        // view is ignored.
        if (v == forgetPwdText) {
            listener.onForgetPwd();
        }else if(v==backButton){
            listener.onBack();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // onBack is reported before the base class handles the dismissal, including a cancel from
        // an outside tap.
        if (listener != null) {
            listener.onBack();
        }
        super.onDismiss(dialog);
    }

    /**
     * Toggles the keyboard 200 ms later on a Timer thread, giving the dialog time to appear. Only
     * a failure to schedule the task is caught here.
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

    public interface PwdInputListener {
        void onForgetPwd();

        void onBack();
    }
}
