/*
 * Loads the wallet page: onCreate sends a silent balance query and a password-status check. The
 * replies arrive through two listener interfaces: the three-argument onResult for the balance and
 * the two-argument ones for password requests. Setting a password opens PayCodeSetActivity for a
 * result and rechecks the status when it reports RESULT_OK. Checking a password goes through
 * InputPwdDialog; PaymentCodeApi validates the entry and the outcome is reported back to that
 * dialog.
 */
package com.velsavik.pay.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.api.BalanceResponse;
import com.velsavik.pay.wallet.api.BaseModel;
import com.velsavik.pay.wallet.api.BaseResponse;
import com.velsavik.pay.wallet.api.MessageDialog;
import com.velsavik.pay.wallet.api.MoneyUtils;
import com.velsavik.pay.wallet.api.ObjectResponseListener;
import com.velsavik.pay.wallet.api.PairResponseListener;
import com.velsavik.pay.wallet.api.PaymentCodeApi;
import com.velsavik.pay.wallet.api.PaymentCodeStatus;
import com.velsavik.pay.wallet.api.WithdrawApi;
import com.velsavik.pay.wallet.ui.base.BaseActivity2;
import com.velsavik.pay.wallet.w.InputPwdDialog;

import java.math.BigDecimal;

/**
 * The wallet: available and frozen balance, and the payment password (set it, or check one
 * entered against the server).
 */
public class WalletActivity extends BaseActivity2 implements ObjectResponseListener, PairResponseListener {

    /**
     * Request code for PayCodeSetActivity, used both by the button and by the dialog's
     * forgotten-password path.
     */
    private static final int REQUEST_SET_PAY_CODE = 1;

    private TextView balanceView;
    private TextView frozenView;
    private TextView payCodeStatusView;
    private View verifyButton;
    private PaymentCodeApi paymentCodeApi;
    /**
     * The last dialog shown, kept so the validation replies can report to it; null until the first
     * one opens.
     */
    private InputPwdDialog pwdDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.jpw_act_wallet);
        setTitleTexts(R.string.jpw_my_wallet, 0);
        balanceView = (TextView) findViewById(R.id.jpw_balance);
        frozenView = (TextView) findViewById(R.id.jpw_frozen_balance);
        payCodeStatusView = (TextView) findViewById(R.id.jpw_paycode_status);
        verifyButton = findViewById(R.id.jpw_verify_paycode);

        paymentCodeApi = new PaymentCodeApi(this);
        paymentCodeApi.setDialog(obtainDialog());
        paymentCodeApi.setListener(this);
        WithdrawApi withdrawApi = new WithdrawApi(this);
        withdrawApi.setListener(this);
        withdrawApi.queryBalanceSilently(new BaseModel());
        // Until this answers, the status label and the verify button keep whatever state the
        // layout gives them.
        paymentCodeApi.checkPaymentCode();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jpw_set_paycode) {
            openActivityForResult(REQUEST_SET_PAY_CODE, PayCodeSetActivity.class, null);
        } else if (v.getId() == R.id.jpw_verify_paycode) {
            showVerifyDialog();
        } else {
            // Any other view's click is left to the base class.
            super.onClick(v);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed setting leaves the shown status as it was.
        if (requestCode == REQUEST_SET_PAY_CODE && resultCode == Activity.RESULT_OK) {
            paymentCodeApi.checkPaymentCode();
        }
    }

    private void showVerifyDialog() {
        pwdDialog = new InputPwdDialog().newInstance("Y");
        pwdDialog.setResultListener(new InputPwdDialog.PwdResultListener() {
            @Override
            public void onPwdResult(int result, String pwd) {
                // Result 2 carries the entered password and 1 asks to set a new one; any other
                // value is ignored.
                if (result == 2) {
                    paymentCodeApi.validatePaymentCode(pwd);
                } else if (result == 1) {
                    // forgotten: set a new one
                    openActivityForResult(REQUEST_SET_PAY_CODE, PayCodeSetActivity.class, null);
                }
            }
        });
        pwdDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void onResult(int requestCode, Object obj1, Object obj2) {
        if (requestCode == WithdrawApi.CODE_QUERY_BALANCE && obj1 instanceof BalanceResponse) {
            BalanceResponse balance = (BalanceResponse) obj1;
            // The currency follows the amount after a space, or is left out when null: available
            // "12.5" in "USD" shows the formatted 12.5 followed by " USD".
            String currency = balance.getCurrency() == null ? "" : " " + balance.getCurrency();
            balanceView.setText(amount(balance.getAvailableBalance()) + currency);
            frozenView.setText(getString(R.string.jpw_frozen_balance, amount(balance.getFrozenBalance()) + currency));
        }
    }

    @Override
    public void onResult(int requestCode, Object obj) {
        if (requestCode == PaymentCodeApi.CODE_CHECK_PAYMENT_CODE && obj instanceof PaymentCodeStatus) {
            boolean set = ((PaymentCodeStatus) obj).isPayCodeSet();
            payCodeStatusView.setText(set ? R.string.jpw_paycode_set : R.string.jpw_paycode_not_set);
            // Verification is offered only once the server says a password is set.
            verifyButton.setEnabled(set);
        } else if (requestCode == PaymentCodeApi.CODE_VALIDATE_PAYMENT_CODE && pwdDialog != null) {
            pwdDialog.onVerifyResult(0);
            Toast.makeText(this, R.string.jpw_paycode_verified, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResult(int from, BaseResponse result) {
        if (from == PaymentCodeApi.CODE_VALIDATE_PAYMENT_CODE && pwdDialog != null) {
            if (result == null) {
                // network failure: the toast is already shown
                pwdDialog.onVerifyResult(0);
                return;
            }
            // A refusal from the server sends 1 to the dialog, then shows the server's message or
            // a default wrong-password text.
            pwdDialog.onVerifyResult(1);
            MessageDialog messageDialog = new MessageDialog();
            messageDialog.buildDialog(this, TextUtils.isEmpty(result.getMsg())
                    ? getString(R.string.jpw_paycode_wrong) : result.getMsg());
            messageDialog.show();
        } else if (result != null) {
            super.onResult(from, result);
        }
    }

    /**
     * Formats a server amount string. A null value throws NullPointerException and text that is
     * not a number throws NumberFormatException; both are shown as zero, so "abc" gives the
     * formatted 0.
     */
    private static String amount(String value) {
        try {
            return MoneyUtils.formatAmount(new BigDecimal(value));
        } catch (RuntimeException e) {
            return MoneyUtils.formatAmount(BigDecimal.ZERO);
        }
    }
}
