/*
 * Hosts the card-payment screens in one container and switches between them on the flags the
 * fragments send to onResponse. Each screen receives the current CardRequest as the "bankCardData"
 * argument, which SetPayPasswordFragment reads back.
 */
package com.velsavik.pay.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.CardRequest;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.bankcard.BankCardPayFragment2;
import com.velsavik.pay.bankcard.BindPhoneFragment;
import com.velsavik.pay.bankcard.MadaPayFragment;
import com.velsavik.pay.bankcard.SetPayPasswordFragment;
import com.velsavik.pay.f.BankCardPaymentFragment;
import com.velsavik.pay.ui.base.BaseFragment;

/**
 * Card payment: the card form ("type" MADA or a plain card), then as the screens report back:
 * 0 the payment is through (result to the caller), 1 the card is to be saved but no payment
 * password is set yet (phone check), 2 phone checked (set the password, then bind the card),
 * 3 the card needs 3DS verification at a page.
 */
public class BankCardActivity extends AppCompatActivity implements ResponseListener {

    /**
     * Read once from the intent and copied into the CardRequest at flag 3.
     */
    private boolean mada;
    private CardRequest cardRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_container);
        mada = "MADA".equals(getIntent().getStringExtra("type"));
        // On recreation, the fragment manager restores the screen that was shown, so no new first
        // screen is added.
        if (savedInstanceState == null) {
            // The first screen gets null as its card data.
            show(mada ? new MadaPayFragment() : new BankCardPaymentFragment(), null);
        }
    }

    @Override
    public void onResponse(int flag, Object object) {
        switch (flag) {
            case 0:
                // Any other object still finishes the activity, but with no result set.
                if (object instanceof ApiResponse) {
                    setResult(Activity.RESULT_OK, BaseFragment.resultIntent((ApiResponse) object));
                }
                finish();
                break;
            case 1:
                cardRequest = (CardRequest) object;
                show(new BindPhoneFragment(), cardRequest);
                break;
            case 2:
                // The object passed with flag 2 is ignored and the request saved at flag 1 is
                // resent, so flag 1 must come first or the password screen gets null data.
                show(new SetPayPasswordFragment(), cardRequest);
                break;
            case 3:
                // A null object fails at setMada, and an object that is not a CardRequest fails at
                // the cast.
                cardRequest = (CardRequest) object;
                cardRequest.setMada(mada);
                show(new BankCardPayFragment2(), cardRequest);
                break;
            default:
                break;
        }
    }

    private void show(Fragment fragment, CardRequest data) {
        Bundle args = new Bundle();
        args.putSerializable("bankCardData", data);
        fragment.setArguments(args);
        // replace keeps a single screen in the container, and commitAllowingStateLoss lets the
        // switch go through even after the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.jp_container, fragment)
                .commitAllowingStateLoss();
    }
}
