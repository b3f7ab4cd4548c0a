/*
 * Runs one checkout for the merchant app and returns its outcome as this activity's result.
 * onCreate records the start time that the order expiry check reads, stores a not-paid result up
 * front, and on first creation hands the order to the SDK's manager. When any pay screen comes
 * back, onActivityResult keeps its PayResult if it sent one and closes. The pay screens further
 * down forward their results here.
 */
package com.velsavik.pay.p;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;

import com.velsavik.pay.api.ActivityLifecycleTracker;
import com.velsavik.pay.api.ActivityStack;
import com.velsavik.pay.sdk.JollyPaySDK;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.sdk.a.PayResult;

/**
 * Entry of the pay SDK, started by the app for a result with the order in the "DATA" extra. It
 * runs the checkout and hands back what the pay screens return under "SEND_DATA" (PayResult code
 * 1 paid or pending, 2 left without paying, 3 failed).
 */
public class Init extends AppCompatActivity {

    /**
     * Time of the last onCreate on the elapsedRealtime clock, which changes to the wall clock do
     * not move; shared through getStartedAt.
     */
    private static long startedAt;

    public static long getStartedAt() {
        return startedAt;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status screen closes the whole SDK through the stack. Registered before this one is
        // created, so that closing the previous session's activities cannot close this one and the
        // tracker adds this one too.
        ActivityStack.getInstance().register(getApplication(), new ActivityLifecycleTracker());
        super.onCreate(savedInstanceState);
        startedAt = SystemClock.elapsedRealtime();
        // Leaving before any pay screen answers counts as not paid.
        setResult(Activity.RESULT_OK, payResultIntent(2));
        // A recreated activity finds the pay screens already running, so the payment is not
        // started again.
        if (savedInstanceState != null) {
            return;
        }
        JollyPayModel model = (JollyPayModel) getIntent().getSerializableExtra("DATA");
        JollyPaySDK.getJpManager().startPay(this, model, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getSerializableExtra("SEND_DATA") instanceof PayResult) {
            setResult(Activity.RESULT_OK, data);
        }
        // Any return closes the SDK; without a PayResult, the stored code 2 is what the app gets.
        finish();
    }

    private static Intent payResultIntent(int code) {
        Intent intent = new Intent();
        intent.putExtra("SEND_DATA", new PayResult().setCode(code).setMsg(""));
        return intent;
    }
}
