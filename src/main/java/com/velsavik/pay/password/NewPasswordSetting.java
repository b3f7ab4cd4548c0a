/*
 * Shows the password dialog. Once the dialog reports success, it starts the quick pay screen with
 * the chosen pay type and forwards this activity's pending result, so the payment's outcome
 * reaches the original caller; a cancel just closes.
 */
package com.velsavik.pay.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velsavik.pay.checkout.QuickPayActivity;
import com.velsavik.pay.widget.dialog.InputBankPwdDialog;

/**
 * Sets the payment password (entered twice) and goes on to pay with it; "payType" 0 quick, 1
 * balance. The payment's result goes to whoever started this screen.
 */
public class NewPasswordSetting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int payType = getIntent().getIntExtra("payType", 0);
        // After recreation the fragment manager has restored the dialog under its class-name tag,
        // but not its listener, so the dialog is looked up and the listener set again; if none is
        // found there is nothing to wait on.
        InputBankPwdDialog dialog = savedInstanceState == null ? new InputBankPwdDialog()
                : (InputBankPwdDialog) getSupportFragmentManager()
                        .findFragmentByTag(InputBankPwdDialog.class.getName());
        if (dialog == null) {
            return;
        }
        dialog.setListener(new InputBankPwdDialog.PwdResultListener() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(NewPasswordSetting.this, QuickPayActivity.class);
                intent.putExtra("type", payType);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        // Shown only on first creation, so a restored dialog is not doubled.
        if (savedInstanceState == null) {
            dialog.show(getSupportFragmentManager(), InputBankPwdDialog.class.getName());
        }
    }
}
