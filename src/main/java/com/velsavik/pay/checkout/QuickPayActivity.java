/*
 * Shows the amount and, for a card payment, the card's last digits, then posts the payment
 * password as soon as it is fully entered. Order details come from SdkConfig's InitParam, read
 * once in onCreate. pay chooses trade/quickPayment or trade/balancePayment from type and locks the
 * input behind a loading view; retry releases that lock on every failure path. Only a trade status
 * of S or P returns RESULT_OK to the caller.
 */
package com.velsavik.pay.checkout;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.AesEncryptor;
import com.velsavik.pay.api.AmountFormatter;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.CardIconHelper;
import com.velsavik.pay.api.KeyboardUtils;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.PaymentResult;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.widget.edit.PayPsdInputView;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays with the payment password: "type" 0 with the saved card of the order (QUICK), 1 from the
 * wallet balance (BALANCE).
 */
public class QuickPayActivity extends AppCompatActivity {

    private PayPsdInputView pwdInput;
    private View loadingView;
    private InitParam initParam;
    /**
     * Defaults to 0 when the intent carries no "type", so a card payment is the default.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jp_act_quick_pay);
        type = getIntent().getIntExtra("type", 0);
        initParam = SdkConfig.getInstance().getPayModel().getInitParam();

        View head = findViewById(R.id.jp_quick_head);
        head.findViewById(R.id.head_skip).setVisibility(View.GONE);
        ((TextView) head.findViewById(R.id.head_tvTitleCenter)).setText(R.string.jp_enter_payment_password);
        head.findViewById(R.id.rlTitleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // QUICK shows what the server converted the order to; BALANCE the order itself.
        String currency = initParam.getOrderCurType();
        String amount = initParam.getOrderAmt();
        // For example, with type 0 and totalPrice "27", the swap currency and 27 are shown. With
        // an empty totalPrice or type 1, the order's own currency and amount are shown.
        if (type == 0 && !TextUtils.isEmpty(initParam.getTotalPrice())) {
            currency = initParam.getSwapCurrencies();
            amount = initParam.getTotalPrice();
        }
        ((TextView) findViewById(R.id.jp_quick_amount)).setText(AmountFormatter.formatPayAmount(this,
                StringUtils2.nullToEmpty(initParam.getLanguage()).toLowerCase(), currency, amount, 0, "N"));

        ImageView cardIcon = (ImageView) findViewById(R.id.jp_quick_card_icon);
        TextView cardNo = (TextView) findViewById(R.id.jp_quick_card_no);
        if (type == 0) {
            CardIconHelper.setJpCardIcon(cardIcon, initParam.getCardType());
            String number = StringUtils2.removeDashes(initParam.getBankCardNum());
            // Dashes are removed and only the last four digits kept, e.g. "1234-5678-9012-3456"
            // shows "**** 3456"; four digits or fewer are shown whole, so "12" shows "**** 12".
            cardNo.setText("**** " + (number.length() > 4 ? number.substring(number.length() - 4) : number));
        } else {
            cardIcon.setVisibility(View.GONE);
            cardNo.setVisibility(View.GONE);
        }

        loadingView = findViewById(R.id.jp_quick_loading);
        pwdInput = (PayPsdInputView) findViewById(R.id.jp_quick_pwd);
        pwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String password) {
            }

            @Override
            public void onPasswordComplete(String password) {
                // There is no confirm step: completing the PIN hides the keyboard and sends the
                // payment at once.
                KeyboardUtils.hideKeyboard(pwdInput, QuickPayActivity.this);
                pay(password);
            }
        });
        KeyboardUtils.showKeyboard(pwdInput, this);
    }

    private void pay(String password) {
        Map<String, Object> params = new HashMap<>();
        // tradeNo is read from getAppSecret; bankcardId is added only for a card payment, which
        // also switches the path.
        params.put("tradeNo", SdkConfig.getInstance().getAppSecret());
        params.put("payCode", AesEncryptor.encrypt(password));
        String path = "trade/balancePayment";
        if (type == 0) {
            params.put("bankcardId", initParam.getBankcardId());
            path = "trade/quickPayment";
        }
        // Disabling the input stops a second submission while the request is pending; every
        // failure path re-enables it through retry.
        loadingView.setVisibility(View.VISIBLE);
        pwdInput.setEnabled(false);
        new TypedResponseHandler<PaymentResult>(this) {
            @Override
            protected void onSuccess(PaymentResult result, int requestType) {
                // Any other status, including null, counts as a failure: the input is reset and
                // jp_pay_err is shown.
                if ("S".equals(result.getTradeStatus()) || "P".equals(result.getTradeStatus())) {
                    setResult(Activity.RESULT_OK, BaseFragment.resultIntent(result));
                    finish();
                } else {
                    retry(getString(R.string.jp_pay_err));
                }
            }

            @Override
            protected void onError(ApiResponse error) {
                // retry(null) resets the input without a dialog of its own. Then handleErrorCode
                // gets the first chance, and otherwise the server message, or jp_pay_err when it
                // is empty, is shown.
                retry(null);
                if (!MessageDialogs.handleErrorCode(QuickPayActivity.this, error.getCode(), error)) {
                    MessageDialogs.showDialog(QuickPayActivity.this, TextUtils.isEmpty(error.getMsg())
                            ? getString(R.string.jp_pay_err) : error.getMsg());
                }
            }

            @Override
            protected void onSystemError(Object code, Object data) {
                // System errors are reported with the timed-out message.
                retry(getString(R.string.jp_transaction_timed_out));
            }
        }.postWithVersion("2.2", path, params, PaymentResult.class);
    }

    /**
     * Hides the loading view, re-enables the input and clears the PIN so the user can type again;
     * a null message means no dialog is shown.
     */
    private void retry(String message) {
        loadingView.setVisibility(View.GONE);
        pwdInput.setEnabled(true);
        pwdInput.clearPassword();
        if (message != null) {
            MessageDialogs.showDialog(this, message);
        }
    }
}
