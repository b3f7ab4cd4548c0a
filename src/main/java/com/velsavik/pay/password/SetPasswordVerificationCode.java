/*
 * Hosts the phone-binding fragment. When a response with flag 2 comes in, it opens the password
 * setting screen with the same pay type and forwards its result, so the whole chain answers the
 * first caller.
 */
package com.velsavik.pay.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.bankcard.BindPhoneFragment;

/**
 * Confirms the user by an SMS code to the bound phone (or binds one) before the payment password
 * is set; "payType" 0 quick, 1 balance is passed on.
 */
public class SetPasswordVerificationCode extends AppCompatActivity implements ResponseListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_container);
        // On recreation the container already holds the restored fragment, so it is added only
        // once.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.jp_container, new BindPhoneFragment())
                    .commit();
        }
    }

    @Override
    public void onResponse(int flag, Object object) {
        // 2: the SMS code was accepted
        if (flag == 2) {
            // Other flags are ignored and the screen stays open.
            Intent intent = new Intent(this, NewPasswordSetting.class);
            intent.putExtra("payType", getIntent().getIntExtra("payType", 0));
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
        }
    }
}
