/*
 * Shows a dead-end error page: the title depends on errState and the message on initStatus. Every
 * way out (back press, the head's left button, the close button) ends this screen and every
 * activity on the SDK's stack, which returns the user to the merchant app with whatever result
 * Init holds.
 */
package com.velsavik.pay.ui.checkout;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ActivityStack;

/**
 * Why the payment cannot go on: "initStatus" 1 system failure, 2 refused by the server, 3 payment
 * or SMS code locked; "errState" 1 marks the payment-password flow. Closing it closes the SDK.
 */
public class InitStatusActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_init_status);
        String initStatus = getIntent().getStringExtra("initStatus");
        boolean payCodeFlow = getIntent().getIntExtra("errState", 0) == 1;

        View head = findViewById(R.id.jp_status_head);
        head.findViewById(R.id.head_skip).setVisibility(View.GONE);
        ((TextView) head.findViewById(R.id.head_tvTitleCenter))
                .setText(payCodeFlow ? R.string.jp_pwd_set : R.string.jp_payment_failed);
        int message;
        // initStatus is a string extra; "2", any other value and a missing one all fall to the
        // unknown-error text.
        if ("1".equals(initStatus)) {
            message = R.string.jp_time_out_due_to_system_error;
        } else if ("3".equals(initStatus)) {
            message = R.string.jp_pay_code_locked;
        } else {
            message = R.string.jp_unknow_err;
        }
        ((TextView) findViewById(R.id.jp_status_msg)).setText(message);

        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSdk();
            }
        };
        head.findViewById(R.id.rlTitleLeft).setOnClickListener(close);
        findViewById(R.id.jp_status_close).setOnClickListener(close);
    }

    @Override
    public void onBackPressed() {
        closeSdk();
    }

    private void closeSdk() {
        finish();
        // finishAll clears the rest of the SDK's activities, including Init, so no earlier pay
        // screen is left to go back to.
        ActivityStack.getInstance().finishAll();
    }
}
